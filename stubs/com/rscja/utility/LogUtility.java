// Stand-in for Chainway's device SDK com.rscja.utility.LogUtility (not served): its logging switch,
// following DebugConfig.
package com.rscja.utility;

public class LogUtility {
  public static boolean isDebug = DebugConfig.debugEnabled;
}
