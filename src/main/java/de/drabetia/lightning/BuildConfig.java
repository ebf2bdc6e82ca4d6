package de.drabetia.lightning;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
