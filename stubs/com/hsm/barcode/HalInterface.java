// Stand-in for Honeywell's com.hsm.barcode.HalInterface (H_6603 hardware layer, native, not served):
// keeps the package name of the app that uses the imager.
package com.hsm.barcode;

public class HalInterface {
  private String packageName;

  public void SetPackageName(String packageName) {
    this.packageName = packageName;
  }
}
