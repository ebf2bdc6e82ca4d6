// Plain stand-in for the game engine: draws nothing.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

/** The engine's surface, a plain view: it hands each touch to the engine. */
public class RenderSurfaceView extends View {
  private Engine engine;

  public RenderSurfaceView(Context pContext, AttributeSet pAttrs) {
    super(pContext, pAttrs);
  }

  public void setRenderer(Engine pEngine) {
    engine = pEngine;
  }

  @Override
  public boolean onTouchEvent(MotionEvent pEvent) {
    return engine != null && engine.onTouch(this, pEvent);
  }
}
