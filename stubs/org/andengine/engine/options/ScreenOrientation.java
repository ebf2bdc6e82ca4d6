// Plain stand-in for the game engine: draws nothing.
package org.andengine.engine.options;

public enum ScreenOrientation {
  PORTRAIT_SENSOR
}
