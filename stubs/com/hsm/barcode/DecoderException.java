// Stand-in for Honeywell's com.hsm.barcode.DecoderException (H_6603 engine, not served): the error the
// Decoder throws, a kind of b.
package com.hsm.barcode;

public class DecoderException extends b {
  public DecoderException(int code, String message) {
    super(code, message);
  }
}
