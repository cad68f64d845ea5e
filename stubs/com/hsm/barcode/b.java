// Stand-in for Honeywell's decoder library com.hsm.barcode (H_6603 engine, native, not served): b is its
// decoder error; a() is the error code (5: nothing decoded in time, 6: decoder not connected).
package com.hsm.barcode;

public class b extends Exception {
  private final int code;

  public b(int code, String message) {
    super(message);
    this.code = code;
  }

  public int a() {
    return code;
  }
}
