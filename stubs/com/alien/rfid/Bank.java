// Stand-in for the Alien ALR-H450 RFID API's Bank (not served): the tag memory bank the app uses.
package com.alien.rfid;

public enum Bank {
  USER
}
