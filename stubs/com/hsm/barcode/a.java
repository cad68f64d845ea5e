// Stand-in for Honeywell's com.hsm.barcode.a (H_6603 engine, not served): a decoder helper object that
// BarcodeScanner only creates.
package com.hsm.barcode;

public class a {
}
