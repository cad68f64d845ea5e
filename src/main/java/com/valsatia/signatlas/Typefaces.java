package com.valsatia.signatlas;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads each asset font once and hands out the same Typeface afterwards.
 */
public class Typefaces {
  private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

  public static Typeface get(Context c, String assetPath) {
    synchronized (cache) {
      Typeface typeface = cache.get(assetPath);
      if (typeface == null) {
        typeface = Typeface.createFromAsset(c.getAssets(), assetPath);
        cache.put(assetPath, typeface);
      }
      return typeface;
    }
  }
}
