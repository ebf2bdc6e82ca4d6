// Plain stand-in for the game engine: draws nothing.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Ignores the buffer manager, which AndEngine needs to draw.
 */
public class Rectangle extends Entity {
  private final float width, height;

  public Rectangle(float pX, float pY, float pWidth, float pHeight,
      VertexBufferObjectManager pVertexBufferObjectManager) {
    super(pX, pY);
    width = pWidth;
    height = pHeight;
  }

  public float getWidth() {
    return width;
  }

  public float getHeight() {
    return height;
  }
}
