// Stand-in for the Alien ALR-H450 RFID API's Mask (not served): limits an operation to the tag with one EPC.
package com.alien.rfid;

public class Mask {
  public static final Mask NONE = new Mask(null);
  private final String mEpc;

  private Mask(String epc) {
    mEpc = epc;
  }

  public static Mask maskEPC(String epc) {
    return new Mask(epc);
  }

  boolean matches(Tag tag) {
    return mEpc == null || mEpc.equalsIgnoreCase(tag.getEPC());
  }
}
