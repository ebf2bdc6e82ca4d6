// Plain stand-in for the game engine: draws nothing.
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
  private final List<Font> fonts = new ArrayList<>();

  void loadFont(Font pFont) {
    fonts.add(pFont);
  }
}
