// Stand-in for the TSL ASCII protocol library's QuerySession (not served): the Gen2 inventory sessions.
package com.uk.tsl.rfid.asciiprotocol.enumerations;

public final class QuerySession extends EnumerationBase {
  public static final QuerySession SESSION_0 = new QuerySession("Session 0"), SESSION_1 = new QuerySession("Session 1"),
      SESSION_2 = new QuerySession("Session 2"), SESSION_3 = new QuerySession("Session 3");

  private QuerySession(String description) {
    super(description);
  }
}
