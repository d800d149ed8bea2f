/*
 * One shared instance, from a(), keeps the recorded app id.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's internal initialiser, which no registry here serves. It keeps the
 * app id the ads were initialised with and fetches nothing.
 */
public class eaq {
  private static final eaq instance = new eaq();

  /** The app id given to the last initialisation, or null before any. */
  public String appId;

  public static eaq a() {
    return instance;
  }

  /** Initialises the ads for the app id; the listener (none is passed) would hear when done. */
  public void a(Context context, String appId, eba settings, Object listener) {
    this.appId = appId;
  }
}
