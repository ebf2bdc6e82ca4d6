// Plain stand-in for the game engine: draws nothing.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
  private static String assetBasePath = "";

  /**
   * Takes any path here; AndEngine throws unless it ends with a slash or has zero length.
   */
  public static void setAssetBasePath(String pAssetBasePath) {
    assetBasePath = pAssetBasePath;
  }

  public static Font createFromAsset(FontManager pFontManager, ITexture pTexture,
      AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias,
      int pColor) {
    return new Font(pFontManager, pTexture,
        Typeface.createFromAsset(pAssetManager, assetBasePath + pAssetPath), pSize, pAntiAlias,
        pColor);
  }
}
