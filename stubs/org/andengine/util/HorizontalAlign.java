// Plain stand-in for the game engine: draws nothing.
package org.andengine.util;

public enum HorizontalAlign {
  CENTER
}
