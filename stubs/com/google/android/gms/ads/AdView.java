/*
 * Unlike the SDK's AdView, this extends plain View.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view, which no registry here serves. It is an empty view that
 * fetches and shows no ads; the launcher shows and hides it.
 */
public class AdView extends View {
  public AdView(Context context) {
    super(context);
  }
}
