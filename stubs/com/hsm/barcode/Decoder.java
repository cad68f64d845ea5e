// Stand-in for Honeywell's com.hsm.barcode.Decoder (H_6603 imager decoder, native, not served).
// The barcode in front of the imager comes from system properties: barcode.data (its text, sent as UTF-8
// bytes) and barcode.symbology (the code id the engine reports, a number; default 106, 'j' = Code 128).
// waitForDecode looks for it until its timeout, then fails with error 5.
package com.hsm.barcode;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class Decoder {
  public static final String DATA = "barcode.data", SYMBOLOGY = "barcode.symbology";
  private static final int ENGINE_ID = 6603, POLL_MS = 20;
  private volatile boolean connected;
  private final Set<Integer> symbologies = new HashSet<>();
  private c callback;
  private byte[] data;
  private byte codeId;

  public void connectDecoderLibrary() throws DecoderException {
    connected = true;
  }

  public void disconnectDecoderLibrary() throws DecoderException {
    check();
    connected = false;
  }

  public int getEngineID() throws DecoderException {
    check();
    return ENGINE_ID;
  }

  public void enableSymbology(int symbology) throws DecoderException {
    check();
    symbologies.add(symbology);
  }

  public void a(c callback) {
    this.callback = callback;
  }

  public void waitForDecode(int timeout) throws DecoderException {
    check();
    data = null;
    long end = System.currentTimeMillis() + timeout;
    String text;
    while ((text = System.getProperty(DATA)) == null) {
      if (System.currentTimeMillis() >= end) throw new DecoderException(5, "no decode");
      try {
        Thread.sleep(POLL_MS);
      } catch (InterruptedException e) {
        throw new DecoderException(5, "interrupted");
      }
    }
    data = text.getBytes(StandardCharsets.UTF_8);
    codeId = (byte) Integer.getInteger(SYMBOLOGY, 'j').intValue();
  }

  public byte[] getBarcodeByteData() {
    return data;
  }

  public int getBarcodeLength() {
    return data == null ? 0 : data.length;
  }

  public byte getBarcodeCodeID() {
    return codeId;
  }

  private void check() throws DecoderException {
    if (!connected) throw new DecoderException(6, "decoder not connected");
  }
}
