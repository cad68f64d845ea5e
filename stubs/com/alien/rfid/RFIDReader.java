// Stand-in for the Alien ALR-H450 RFID API's RFIDReader (not served): the built-in reader over a simulated field.
// System property alien.tags: comma-separated tags, each "<EPC hex>" or "<EPC hex>:<USER memory hex>",
// e.g. "300833B2DDD9014000000001,E2000001:0000ABCD". USER memory is 32 words (zero-filled past what is given).
// Writes stay for the rest of the run; giving the property another value puts a fresh field in front of the reader.
package com.alien.rfid;

import java.util.ArrayList;
import java.util.List;

public class RFIDReader {
  private static String sLoaded;
  private static List<Tag> sField;
  private volatile boolean mRunning;

  private static synchronized List<Tag> field() {
    String spec = System.getProperty("alien.tags", "");
    if (!spec.equals(sLoaded)) {
      sLoaded = spec;
      sField = new ArrayList<Tag>();
      for (String tag : spec.split(",")) {
        String[] parts = tag.trim().split(":");
        if (!parts[0].isEmpty()) sField.add(new Tag(parts[0], parts.length > 1 ? Tag.bytes(parts[1]) : new byte[0]));
      }
    }
    return sField;
  }

  /** Singulates one tag; its result data is the Tag. */
  public RFIDResult read() throws ReaderException {
    for (Tag tag : field()) return new RFIDResult(true, null, tag);
    return new RFIDResult(false, "No tag", null);
  }

  /** Reads words from the bank of the first tag the mask matches; the result data is the hex text. */
  public RFIDResult read(Bank bank, int offset, int words, Mask mask) throws ReaderException {
    for (Tag tag : field()) if (mask.matches(tag)) return new RFIDResult(true, null, tag.read(offset, words));
    throw new ReaderException("No tag");
  }

  /** Writes the hex data at the word offset of the bank of the first tag the mask matches. */
  public RFIDResult write(Bank bank, int offset, String data, Mask mask) throws ReaderException {
    for (Tag tag : field()) {
      if (mask.matches(tag)) {
        return tag.write(offset, Tag.bytes(data)) ? new RFIDResult(true, null, data) : new RFIDResult(false, "Memory overrun", null);
      }
    }
    return new RFIDResult(false, "No tag", null);
  }

  /** Reports every tag the mask matches to the callback, round after round, until stop() or close(). */
  public void inventory(final RFIDCallback callback, final Mask mask) throws ReaderException {
    mRunning = true;
    new Thread(() -> {
      while (mRunning) {
        for (Tag tag : field()) if (mRunning && mask.matches(tag)) callback.onTagRead(tag);
        try {
          Thread.sleep(100);
        } catch (InterruptedException e) {
          return;
        }
      }
    }).start();
  }

  public boolean isRunning() {
    return mRunning;
  }

  public void stop() throws ReaderException {
    mRunning = false;
  }

  public void close() {
    mRunning = false;
  }
}
