/*
 * Static entry points that hand a Context and a string to the shared eaq instance, passing
 * settings as their eba value.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.eaq;
import com.google.android.gms.internal.ads.eba;

public class l {
  public static void a(Context paramContext, String paramString) {
    // Same as the three-argument form with no settings.
    a(paramContext, paramString, null);
  }
  
  @Deprecated
  public static void a(Context paramContext, String paramString, a paramSettings) {
    // Null settings pass null in place of an eba; the fourth argument is always null.
    eaq.a().a(paramContext, paramString, (paramSettings == null) ? null : paramSettings.a(), null);
  }
  
  public static final class a {
    private eba a;
    
    /**
     * Package-private, so only same-package code such as the static method unwraps settings.
     */
    final eba a() {
      return this.a;
    }
  }
}
