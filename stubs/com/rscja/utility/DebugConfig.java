// Stand-in for Chainway's device SDK com.rscja.utility.DebugConfig (not served): its debug switch,
// on when the system property barcode.debug is "true".
package com.rscja.utility;

public class DebugConfig {
  public static boolean debugEnabled = Boolean.getBoolean("barcode.debug");
}
