// Plain stand-in for the game engine: draws nothing.
package org.andengine.engine.options;

public class RenderOptions {
  public void setMultiSampling(boolean pMultiSampling) {}
}
