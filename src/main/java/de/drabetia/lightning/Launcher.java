/*
 * Draws a round push button as an ellipse over a transparent square and turns touch events into
 * start, stop and cancel callbacks that subclasses override. A press fires onStart, a release that
 * follows an event inside the ellipse fires onStop, and a cancel event or a touch outside the
 * ellipse fires onCancel. A state field stops a callback from firing twice in a row. The ellipse
 * colour follows the pressed, in-button and enabled flags, and setX and setY move both shapes
 * together.
 */
package de.drabetia.lightning;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Ellipse;
import org.andengine.entity.primitive.Mesh;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class Launcher extends Entity implements ITouchArea {

  private static int STARTED = 0;
  private static int CANCELED = 1;
  private static int STOPPED = 2;

  private float x, y, radius;
  private Rectangle body;
  private Ellipse ellipse;

  private Color colorNormal = new Color(1, 0.85f, 0);
  private Color colorPressed = new Color(1, 0.95f, 0.2f);
  private Color colorDisabled = new Color(0.5f, 0.5f, 0.5f);
  private boolean inButton, down;
  /**
   * Starts at -1, which matches none of the three states, so the first press always fires onStart.
   */
  private int state = -1;
  private boolean enabled = true;

  private VertexBufferObjectManager vbom;

  public Launcher(float pX, float pY, float radius,
      VertexBufferObjectManager vbom) {
    this.x = pX;
    this.y = pY;
    this.radius = radius;
    this.vbom = vbom;
    this.create();
  }

  private void create() {
    // The square has side radius and supplies the width, height and position this entity reports;
    // the ellipse sits radius/2 in from its corner, which is 200 for a radius of 400.
    body = new Rectangle(x, y, radius, radius, vbom);
    body.setColor(0, 0, 0, 0);

    ellipse =
        new Ellipse(x + radius / 2, y + radius / 2, radius / 1.75f,
            radius / 1.75f, vbom);
    ellipse.setDrawMode(Mesh.DrawMode.TRIANGLE_FAN);
    ellipse.setColor(colorNormal);

    attachChild(body);
    attachChild(ellipse);
  }

  @Override
  public boolean contains(float pX, float pY) {
    // While down is set, every point counts as inside, so move and up events that land off the
    // ellipse still reach onAreaTouched and can cancel the press.
    return isVisible()
        && (ellipse.contains(pX, pY) || down)
        && !isIgnoreUpdate();
  }

  @Override
  public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
      float pTouchAreaLocalY) {
    if (enabled) {
      if (pSceneTouchEvent.isActionDown()) {
        down = true;
        if (state != STARTED) {
          state = STARTED;
          onStart();
        }
      } else if (pSceneTouchEvent.isActionUp()) {
        // inButton still holds the previous event's result here because it is only recomputed
        // below, so a release fires onStop only if the last move was inside the ellipse.
        if (inButton && down && state != STOPPED) {
          state = STOPPED;
          onStop();
        }
        down = false;
      } else if (pSceneTouchEvent.isActionCancel()) {
        down = false;
        // A cancel event always calls onCancel, even when the state is already CANCELED.
        state = CANCELED;
        onCancel();
      }

      // This position is stored for the next event's release check and decides the colour just
      // below.
      inButton = ellipse.contains(pTouchAreaLocalX, pTouchAreaLocalY);

      if (down && inButton) {
        ellipse.setColor(colorPressed);
      } else {
        ellipse.setColor(colorNormal);
      }

      // Any event outside the ellipse fires onCancel once, whether the state was STARTED or
      // STOPPED; further outside events are ignored until the state changes.
      if (!inButton && state != CANCELED) {
        state = CANCELED;
        onCancel();
      }

      // While enabled the event is consumed; when disabled, false lets it pass and nothing
      // changes.
      return true;
    }
    return false;
  }

  public float getWidth() {
    return body.getWidth();
  }

  public float getHeight() {
    return body.getHeight();
  }

  @Override
  public float getX() {
    return body.getX();
  }

  @Override
  public float getY() {
    return body.getY();
  }

  @Override
  public void setX(float pX) {
    body.setX(pX);
    ellipse.setX(radius / 2 + pX);
  }

  @Override
  public void setY(float pY) {
    body.setY(pY);
    ellipse.setY(radius / 2 + pY);
  }

  private void updateColor() {
    if (down && inButton) {
      // When disabled, grey replaces both the normal and the pressed colour.
      ellipse.setColor(enabled ? colorPressed : colorDisabled);
    } else {
      ellipse.setColor(enabled ? colorNormal : colorDisabled);
    }
  }

  @Override
  public void setColor(Color pColor) {
    colorNormal = pColor;

    // The pressed colour is the new colour brightened by 25% per channel and capped at 1: 0.4
    // becomes 0.5, and 0.9 becomes 1.125, which is capped to 1.
    float red = pColor.getRed() * 1.25f;
    float green = pColor.getGreen() * 1.25f;
    float blue = pColor.getBlue() * 1.25f;

    colorPressed =
        new Color(red < 1 ? red : 1, green < 1 ? green : 1,
            blue < 1 ? blue : 1);

    updateColor();
  }

  /**
   * Only the colour is refreshed; down and state are left as they are.
   */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    updateColor();
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void onStart() {}

  public void onStop() {}

  public void onCancel() {}
}
