// Plain stand-in for the game engine: draws nothing.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
  private final Camera camera;
  private final RenderOptions renderOptions = new RenderOptions();

  /**
   * Drops all but the camera; AndEngine's EngineOptions keeps each argument.
   */
  public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
      RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
    camera = pCamera;
  }

  public RenderOptions getRenderOptions() {
    return renderOptions;
  }

  public Camera getCamera() {
    return camera;
  }
}
