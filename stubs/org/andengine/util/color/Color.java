// Plain stand-in for the game engine: draws nothing.
package org.andengine.util.color;

/**
 * Immutable here; AndEngine's Color has setters.
 */
public class Color {
  private final float red, green, blue, alpha;

  public Color(float pRed, float pGreen, float pBlue) {
    this(pRed, pGreen, pBlue, 1);
  }

  public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
    red = pRed;
    green = pGreen;
    blue = pBlue;
    alpha = pAlpha;
  }

  public float getRed() {
    return red;
  }

  public float getGreen() {
    return green;
  }

  public float getBlue() {
    return blue;
  }
}
