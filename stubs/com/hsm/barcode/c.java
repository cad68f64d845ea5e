// Stand-in for Honeywell's com.hsm.barcode.c (H_6603 engine, not served): the callback object handed to
// Decoder.a(c); BarcodeScanner overrides nothing in it.
package com.hsm.barcode;

public class c {
}
