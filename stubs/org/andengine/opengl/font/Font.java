// Plain stand-in for the game engine: draws nothing.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
  private final FontManager fontManager;
  private final Paint paint = new Paint();

  /**
   * The texture is unused here; AndEngine's Font draws its glyphs into it.
   */
  Font(FontManager pFontManager, ITexture pTexture, Typeface pTypeface, float pSize,
      boolean pAntiAlias, int pColor) {
    fontManager = pFontManager;
    paint.setTypeface(pTypeface);
    paint.setTextSize(pSize);
    paint.setAntiAlias(pAntiAlias);
    paint.setColor(pColor);
  }

  public void load() {
    fontManager.loadFont(this);
  }

  public float measureText(String pText) {
    return paint.measureText(pText);
  }
}
