// Stand-in for the Alien ALR-H450 RFID API's RFID (not served): opens the built-in (here simulated) reader.
package com.alien.rfid;

public class RFID {
  public static RFIDReader open() throws ReaderException {
    return new RFIDReader();
  }
}
