// Plain stand-in for the game engine: draws nothing.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/** Without transforms: an area gets the scene position as its local one. */
public class Scene extends Entity {
  private Background background;
  private final List<ITouchArea> touchAreas = new ArrayList<>();

  public void setBackground(Background pBackground) {
    background = pBackground;
  }

  public void registerTouchArea(ITouchArea pTouchArea) {
    touchAreas.add(pTouchArea);
  }

  /** Gives the touch to the areas that contain it, in turn, until one takes it. */
  public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
    float x = pSceneTouchEvent.getX();
    float y = pSceneTouchEvent.getY();
    for (ITouchArea area : touchAreas) {
      if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x, y)) {
        return true;
      }
    }
    return false;
  }
}
