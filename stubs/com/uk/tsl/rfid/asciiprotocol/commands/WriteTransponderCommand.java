// Stand-in for the TSL ASCII protocol library's WriteTransponderCommand (not served): writes length words of data
// (zero-padded) at a word offset of a bank, on every transponder whose EPC is the select data (all if none is set).
// Reply per transponder "EP: <epc>", "WW: <words written>"; "ER: 005" when no transponder answered.
package com.uk.tsl.rfid.asciiprotocol.commands;

import com.uk.tsl.rfid.asciiprotocol.SimulatedField;
import com.uk.tsl.rfid.asciiprotocol.enumerations.Databank;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WriteTransponderCommand extends AsciiCommandBase {
  private Databank mBank;
  private int mOffset, mLength;
  private byte[] mData;
  private String mSelectData;
  private final List<Integer> mWordsWritten = new ArrayList<Integer>();

  public void setBank(Databank bank) {
    mBank = bank;
  }

  public void setOffset(int offset) {
    mOffset = offset;
  }

  public void setLength(int length) {
    mLength = length;
  }

  public int getLength() {
    return mLength;
  }

  public void setData(byte[] data) {
    mData = data;
  }

  public void setSelectData(String selectData) {
    mSelectData = selectData;
  }

  /** Words written to each transponder of getTransponders() by the last execution. */
  public List<Integer> getWordsWritten() {
    return mWordsWritten;
  }

  @Override
  public void respond(List<SimulatedField.Transponder> field, List<String> reply) {
    for (SimulatedField.Transponder t : field) {
      if (mSelectData == null || mSelectData.equalsIgnoreCase(t.epc())) {
        reply.add("EP: " + t.epc());
        reply.add("WW: " + t.write(mBank, mOffset, Arrays.copyOf(mData, mLength * 2)));
      }
    }
    reply.add(reply.isEmpty() ? "ER: 005" : "OK:");
  }

  @Override
  public void reset() {
    super.reset();
    mWordsWritten.clear();
  }

  @Override
  public void processReceivedLine(String line) {
    super.processReceivedLine(line);
    if (line.startsWith("WW: ")) mWordsWritten.add(Integer.valueOf(line.substring(4)));
  }
}
