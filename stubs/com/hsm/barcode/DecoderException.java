// Stand-in for Honeywell's com.hsm.barcode.DecoderException (H_6603 engine, not served): the error the
// Decoder throws; a() is the error code (5: nothing decoded in time, 6: decoder not connected).
package com.hsm.barcode;

public class DecoderException extends Exception {
  private final int code;

  public DecoderException(int code, String message) {
    super(message);
    this.code = code;
  }

  public int a() {
    return code;
  }
}
