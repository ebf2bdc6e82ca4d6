// Plain stand-in for the game engine: draws nothing.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
  final AutoWrap autoWrap;
  final float autoWrapWidth;

  public TextOptions() {
    this(HorizontalAlign.CENTER);
  }

  public TextOptions(HorizontalAlign pHorizontalAlign) {
    this(AutoWrap.NONE, 0, pHorizontalAlign, 0);
  }

  /**
   * Alignment and leading are dropped here; AndEngine keeps both.
   */
  public TextOptions(AutoWrap pAutoWrap, float pAutoWrapWidth, HorizontalAlign pHorizontalAlign,
      float pLeading) {
    autoWrap = pAutoWrap;
    autoWrapWidth = pAutoWrapWidth;
  }
}
