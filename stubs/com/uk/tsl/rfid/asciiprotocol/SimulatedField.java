// Stand-in part of the TSL reader (not served): the transponders in the simulated reader's field.
// System property tsl.tags: comma-separated transponders, each "<EPC hex>" or "<EPC hex>:<USER memory hex>",
// e.g. "300833B2DDD9014000000001,E2000001:0000ABCD". USER memory is 32 words (zero-filled past what is given).
// Writes stay for the rest of the run; giving the property another value puts a fresh field in front of the reader.
package com.uk.tsl.rfid.asciiprotocol;

import com.uk.tsl.rfid.asciiprotocol.enumerations.Databank;
import com.uk.tsl.utils.HexEncoding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SimulatedField {
  private static String sLoaded;
  private static List<Transponder> sTransponders;

  public static synchronized List<Transponder> transponders() {
    String spec = System.getProperty("tsl.tags", "");
    if (!spec.equals(sLoaded)) {
      sLoaded = spec;
      sTransponders = new ArrayList<Transponder>();
      for (String tag : spec.split(",")) if (!tag.trim().isEmpty()) sTransponders.add(new Transponder(tag.trim()));
    }
    return sTransponders;
  }

  /** EPC bank: CRC word, PC word (EPC length in words in its top 5 bits), EPC words. */
  public static class Transponder {
    private final byte[] mEpcBank, mUser;

    Transponder(String spec) {
      String[] parts = spec.split(":");
      byte[] epc = HexEncoding.stringToBytes(parts[0]);
      mEpcBank = new byte[Math.max(16, 4 + epc.length)];
      mEpcBank[2] = (byte) (epc.length / 2 << 3);
      System.arraycopy(epc, 0, mEpcBank, 4, epc.length);
      byte[] user = parts.length > 1 ? HexEncoding.stringToBytes(parts[1]) : new byte[0];
      mUser = Arrays.copyOf(user, Math.max(64, user.length));
    }

    public synchronized String epc() {
      return HexEncoding.bytesToString(Arrays.copyOfRange(mEpcBank, 4, 4 + (mEpcBank[2] >> 3 & 0x1F) * 2));
    }

    /** Writes the data at the word offset; returns the words written, 0 if it runs past the bank. */
    public synchronized int write(Databank bank, int offset, byte[] data) {
      byte[] memory = bank == Databank.USER ? mUser : mEpcBank;
      if (offset * 2 + data.length > memory.length) return 0;
      System.arraycopy(data, 0, memory, offset * 2, data.length);
      return data.length / 2;
    }
  }
}
