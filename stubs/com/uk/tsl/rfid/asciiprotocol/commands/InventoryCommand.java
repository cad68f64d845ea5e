// Stand-in for the TSL ASCII protocol library's InventoryCommand (not served): reports the EPC of every transponder
// in the field; with take-no-action set the reader only takes the command's settings.
package com.uk.tsl.rfid.asciiprotocol.commands;

import com.uk.tsl.rfid.asciiprotocol.SimulatedField;

import java.util.List;

public class InventoryCommand extends AsciiCommandBase {
  private boolean mTakeNoAction;

  public void setTakeNoAction(boolean takeNoAction) {
    mTakeNoAction = takeNoAction;
  }

  @Override
  public void respond(List<SimulatedField.Transponder> field, List<String> reply) {
    if (!mTakeNoAction) for (SimulatedField.Transponder t : field) reply.add("EP: " + t.epc());
    reply.add("OK:");
  }
}
