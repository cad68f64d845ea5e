// Stand-in for the TSL ASCII protocol library's LoggerResponder (not served): logs every line from the reader.
package com.uk.tsl.rfid.asciiprotocol.responders;

import android.util.Log;

public class LoggerResponder implements IAsciiCommandResponder {
  @Override
  public void processReceivedLine(String line) {
    Log.d("AsciiCommander", line);
  }
}
