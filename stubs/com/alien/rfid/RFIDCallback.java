// Stand-in for the Alien ALR-H450 RFID API's RFIDCallback (not served): told of each tag an inventory sees.
package com.alien.rfid;

public interface RFIDCallback {
  void onTagRead(Tag tag);
}
