// Stand-in for the TSL ASCII protocol library's responder interface (not served): receives each line the reader sends.
package com.uk.tsl.rfid.asciiprotocol.responders;

public interface IAsciiCommandResponder {
  void processReceivedLine(String line);
}
