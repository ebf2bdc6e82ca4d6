// Plain stand-in for the ad SDK: no ad server exists here, it shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
  private AdRequest request;
  private boolean paused, destroyed;

  public AdView(Context pContext, AttributeSet pAttrs) {
    super(pContext, pAttrs);
  }

  public void loadAd(AdRequest pAdRequest) {
    request = pAdRequest;
  }

  public void pause() {
    paused = true;
  }

  public void resume() {
    paused = false;
  }

  public void destroy() {
    destroyed = true;
  }
}
