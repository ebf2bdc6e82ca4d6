// Plain stand-in for the game engine: draws nothing.
package org.andengine.input.touch;

import android.view.MotionEvent;

/** A touch at a scene position; the action is a MotionEvent action, a move is none of the three. */
public class TouchEvent {
  private final float x, y;
  private final int action;

  public TouchEvent(float pX, float pY, int pAction) {
    x = pX;
    y = pY;
    action = pAction;
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }

  public boolean isActionDown() {
    return action == MotionEvent.ACTION_DOWN;
  }

  public boolean isActionUp() {
    return action == MotionEvent.ACTION_UP;
  }

  public boolean isActionCancel() {
    return action == MotionEvent.ACTION_CANCEL;
  }
}
