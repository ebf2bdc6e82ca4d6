// Plain stand-in for the game engine: draws nothing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.util.color.Color;

public class Entity {
  private float x, y;
  private float scaleX = 1, scaleY = 1;
  private boolean visible = true;
  private boolean ignoreUpdate;
  private Color color = new Color(1, 1, 1);
  private final List<Entity> children = new ArrayList<>();

  public Entity() {}

  public Entity(float pX, float pY) {
    x = pX;
    y = pY;
  }

  /**
   * Only appends here; AndEngine also sets the child's parent and throws if it already has one.
   */
  public void attachChild(Entity pEntity) {
    children.add(pEntity);
  }

  public boolean isVisible() {
    return visible;
  }

  public boolean isIgnoreUpdate() {
    return ignoreUpdate;
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }

  public void setX(float pX) {
    x = pX;
  }

  public void setY(float pY) {
    y = pY;
  }

  public Color getColor() {
    return color;
  }

  /**
   * Keeps the given object; AndEngine copies its values instead.
   */
  public void setColor(Color pColor) {
    color = pColor;
  }

  public void setColor(float pRed, float pGreen, float pBlue) {
    color = new Color(pRed, pGreen, pBlue);
  }

  public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
    color = new Color(pRed, pGreen, pBlue, pAlpha);
  }

  public void setScale(float pScale) {
    scaleX = pScale;
    scaleY = pScale;
  }

  public float getScaleX() {
    return scaleX;
  }

  public float getScaleY() {
    return scaleY;
  }
}
