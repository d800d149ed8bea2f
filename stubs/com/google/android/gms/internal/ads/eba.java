package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's settings holder, which no registry here serves. It holds nothing.
 */
public class eba {
}
