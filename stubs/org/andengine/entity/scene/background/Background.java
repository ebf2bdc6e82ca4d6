// Plain stand-in for the game engine: draws nothing.
package org.andengine.entity.scene.background;

public class Background {
  public Background(float pRed, float pGreen, float pBlue) {}
}
