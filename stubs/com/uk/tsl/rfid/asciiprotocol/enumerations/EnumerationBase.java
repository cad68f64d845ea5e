// Stand-in for the TSL ASCII protocol library's EnumerationBase (not served): a parameter value with its description.
package com.uk.tsl.rfid.asciiprotocol.enumerations;

public abstract class EnumerationBase {
  private final String mDescription;

  protected EnumerationBase(String description) {
    mDescription = description;
  }

  public String getDescription() {
    return mDescription;
  }
}
