// Plain stand-in for the game engine: draws nothing.
package org.andengine.entity.primitive;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** An ellipse centred on its position. */
public class Ellipse extends Mesh {
  private final float radiusX, radiusY;

  public Ellipse(float pX, float pY, float pRadiusX, float pRadiusY,
      VertexBufferObjectManager pVertexBufferObjectManager) {
    super(pX, pY);
    radiusX = pRadiusX;
    radiusY = pRadiusY;
  }

  public boolean contains(float pX, float pY) {
    float dx = (pX - getX()) / radiusX;
    float dy = (pY - getY()) / radiusY;
    return dx * dx + dy * dy <= 1;
  }
}
