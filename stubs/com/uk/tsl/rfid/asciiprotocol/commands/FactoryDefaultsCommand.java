// Stand-in for the TSL ASCII protocol library's FactoryDefaultsCommand (not served): resets the reader's settings.
package com.uk.tsl.rfid.asciiprotocol.commands;

import com.uk.tsl.rfid.asciiprotocol.SimulatedField;

import java.util.List;

public class FactoryDefaultsCommand extends AsciiCommandBase {
  public static FactoryDefaultsCommand synchronousCommand() {
    FactoryDefaultsCommand command = new FactoryDefaultsCommand();
    command.mSynchronous = true;
    return command;
  }

  @Override
  public void respond(List<SimulatedField.Transponder> field, List<String> reply) {
    reply.add("OK:");
  }
}
