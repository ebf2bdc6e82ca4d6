// Plain stand-in for the game engine: draws nothing.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;

public class Mesh extends Entity {
  public enum DrawMode {
    TRIANGLE_FAN
  }

  public Mesh(float pX, float pY) {
    super(pX, pY);
  }

  public void setDrawMode(DrawMode pDrawMode) {}
}
