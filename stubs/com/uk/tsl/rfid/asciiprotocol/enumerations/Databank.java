// Stand-in for the TSL ASCII protocol library's Databank (not served): the transponder memory banks the app writes.
package com.uk.tsl.rfid.asciiprotocol.enumerations;

public final class Databank extends EnumerationBase {
  public static final Databank ELECTRONIC_PRODUCT_CODE = new Databank("Electronic Product Code"), USER = new Databank("User");

  private Databank(String description) {
    super(description);
  }
}
