// Plain stand-in for the game engine: draws nothing.
package org.andengine.entity.primitive;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Keeps vertices only to measure size, ignoring the buffer manager AndEngine draws with.
 */
public class Polygon extends Mesh {
  private final float[] vertexX, vertexY;

  public Polygon(float pX, float pY, float[] pVertexX, float[] pVertexY,
      VertexBufferObjectManager pVertexBufferObjectManager) {
    super(pX, pY);
    vertexX = pVertexX;
    vertexY = pVertexY;
  }

  public float getWidth() {
    return extent(vertexX);
  }

  public float getHeight() {
    return extent(vertexY);
  }

  private static float extent(float[] pValues) {
    float min = pValues[0], max = pValues[0];
    for (float value : pValues) {
      min = Math.min(min, value);
      max = Math.max(max, value);
    }
    return max - min;
  }
}
