// Plain stand-in for the game engine: draws nothing.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
  public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {}
}
