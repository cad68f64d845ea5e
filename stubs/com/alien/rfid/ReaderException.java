// Stand-in for the Alien ALR-H450 RFID API's ReaderException (not served).
package com.alien.rfid;

public class ReaderException extends Exception {
  public ReaderException(String message) {
    super(message);
  }
}
