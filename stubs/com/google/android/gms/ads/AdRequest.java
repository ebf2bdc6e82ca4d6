// Plain stand-in for the ad SDK: no ad server exists here, it shows no ad.
package com.google.android.gms.ads;

public class AdRequest {
  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
