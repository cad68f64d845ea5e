// Stand-in for the TSL ASCII protocol library's command base (not served): a command AsciiCommander sends to the
// simulated reader, reading the reply lines ("EP: <epc>" per transponder, then "OK:" or "ER: <code>").
package com.uk.tsl.rfid.asciiprotocol.commands;

import com.uk.tsl.rfid.asciiprotocol.SimulatedField;
import com.uk.tsl.rfid.asciiprotocol.responders.IAsciiCommandResponder;

import java.util.ArrayList;
import java.util.List;

public abstract class AsciiCommandBase implements IAsciiCommandResponder {
  boolean mSynchronous;
  private boolean mSuccessful;
  private final List<String> mTransponders = new ArrayList<String>();

  public boolean isSynchronous() {
    return mSynchronous;
  }

  public boolean isSuccessful() {
    return mSuccessful;
  }

  /** EPCs of the transponders the reader reported for the last execution. */
  public List<String> getTransponders() {
    return mTransponders;
  }

  /** The simulated reader's reply lines to this command for the transponders in its field. */
  public abstract void respond(List<SimulatedField.Transponder> field, List<String> reply);

  public void reset() {
    mSuccessful = false;
    mTransponders.clear();
  }

  @Override
  public void processReceivedLine(String line) {
    if (line.startsWith("EP: ")) mTransponders.add(line.substring(4));
    if (line.startsWith("OK:")) mSuccessful = true;
  }
}
