// Plain stand-in for the game engine: draws nothing.
package org.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class Engine {
  private final Camera camera;
  private Scene scene;

  public Engine(EngineOptions pEngineOptions) {
    camera = pEngineOptions.getCamera();
  }

  public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {}

  public void setScene(Scene pScene) {
    scene = pScene;
  }

  /** Hands a touch on the view to the scene, in camera coordinates. */
  public boolean onTouch(View pView, MotionEvent pEvent) {
    if (scene != null) {
      scene.onSceneTouchEvent(new TouchEvent(
          pEvent.getX() * camera.getWidth() / pView.getWidth(),
          pEvent.getY() * camera.getHeight() / pView.getHeight(), pEvent.getActionMasked()));
    }
    return true;
  }
}
