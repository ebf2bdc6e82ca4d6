// Plain stand-in for the game engine: draws nothing.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
  private final Font font;
  private CharSequence text;
  private TextOptions textOptions;

  public Text(float pX, float pY, Font pFont, CharSequence pText,
      VertexBufferObjectManager pVertexBufferObjectManager) {
    this(pX, pY, pFont, pText, new TextOptions(), pVertexBufferObjectManager);
  }

  public Text(float pX, float pY, Font pFont, CharSequence pText, TextOptions pTextOptions,
      VertexBufferObjectManager pVertexBufferObjectManager) {
    super(pX, pY);
    font = pFont;
    text = pText;
    textOptions = pTextOptions;
  }

  public CharSequence getText() {
    return text;
  }

  /**
   * Accepts any length here; AndEngine's Text throws once the text outgrows the character count
   * fixed at construction.
   */
  public void setText(CharSequence pText) {
    text = pText;
  }

  public void setTextOptions(TextOptions pTextOptions) {
    textOptions = pTextOptions;
  }

  /** The widest line, no wider than the wrap width when the options wrap. */
  public float getWidth() {
    float width = 0;
    for (String line : text.toString().split("\n")) {
      width = Math.max(width, font.measureText(line));
    }
    return textOptions.autoWrap == AutoWrap.NONE ? width
        : Math.min(width, textOptions.autoWrapWidth);
  }
}
