// Stand-in for Chainway's device SDK com.rscja.deviceapi.ScannerEvents (not served): the scanner's event
// hub; keeps the scanner's state and decode count and logs each event.
package com.rscja.deviceapi;

import android.util.Log;

public class ScannerEvents {
  private static final ScannerEvents instance = new ScannerEvents();
  private String state = "closed";
  private int decoded;

  public static ScannerEvents getInstance() {
    return instance;
  }

  public void onOpened() {
    event("opened", 0);
  }

  public void onDecoded() {
    event(state, 1);
  }

  public void onStopped() {
    event("stopped", 0);
  }

  public void onClosed() {
    event("closed", 0);
  }

  private synchronized void event(String state, int decodes) {
    this.state = state;
    decoded += decodes;
    Log.i("ScannerEvents", state + ", decoded " + decoded);
  }
}
