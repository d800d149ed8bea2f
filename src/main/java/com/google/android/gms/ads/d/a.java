/*
 * Holds seven int constants, s1 to s7, with values rising by one, declared final static so they
 * compile in as constants.
 */
package com.google.android.gms.ads.d;

public final class a {
  /**
   * Nested holder; its constants are read as a.a_2.s1 and so on, with no instance needed.
   */
  public static final class a_2 {
    public static final int s1 = 2131230722;
    
    public static final int s2 = 2131230723;
    
    public static final int s3 = 2131230724;
    
    public static final int s4 = 2131230725;
    
    public static final int s5 = 2131230726;
    
    public static final int s6 = 2131230727;
    
    public static final int s7 = 2131230728;
  }
}
