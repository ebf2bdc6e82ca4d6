// Plain stand-in for the game engine: draws nothing.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class LayoutGameActivity extends Activity implements IGameInterface {
  protected Engine mEngine;
  private final VertexBufferObjectManager vbom = new VertexBufferObjectManager();
  private final TextureManager textureManager = new TextureManager();
  private final FontManager fontManager = new FontManager();

  protected abstract int getLayoutID();

  protected abstract int getRenderSurfaceViewID();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mEngine = new Engine(onCreateEngineOptions());
    setContentView(getLayoutID());
    ((RenderSurfaceView) findViewById(getRenderSurfaceViewID())).setRenderer(mEngine);
    // Runs the whole start chain inside onCreate here; AndEngine starts it later, once the render
    // surface has been created.
    onCreateResources(() -> onCreateScene(scene -> {
      try {
        onPopulateScene(scene, () -> mEngine.setScene(scene));
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }));
  }

  public VertexBufferObjectManager getVertexBufferObjectManager() {
    return vbom;
  }

  public TextureManager getTextureManager() {
    return textureManager;
  }

  public FontManager getFontManager() {
    return fontManager;
  }
}
