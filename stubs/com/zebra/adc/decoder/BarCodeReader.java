// Stand-in for Motorola/Zebra's com.zebra.adc.decoder.BarCodeReader (SE4750 imager engine, native, not served).
// The barcode in front of the imager comes from system properties: barcode.data (its text, sent as UTF-8
// bytes) and barcode.symbology (the symbology number the engine reports; default 3 = Code 128).
// The handheld has one reader, the imager, with the camera parameters IMAGER. A decode looks for the barcode
// until DECODE_TIMEOUT_MS and reports to the DecodeCallback on the main looper: symbology, length and bytes,
// or length 0 (timeout).
package com.zebra.adc.decoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Simulates the single imager: open claims the static inUse slot until release, and startDecode
 * polls the barcode.data property on the main looper every 20 ms until it makes one delivery.
 */
public class BarCodeReader {
  public static final String DATA = "barcode.data", SYMBOLOGY = "barcode.symbology";
  private static final int DECODE_TIMEOUT_MS = 5000, POLL_MS = 20;
  private static final String IMAGER = "picture-size-values=752x480,720x480,640x480,352x288,320x240,176x144,160x120;preferred-preview-size-for-video=752x480;preview-size=752x480;preview-size-values=752x480,720x480,640x480,576x432,480x360,384x288,352x288,320x240,240x160,176x144,160x120,144x176;raw-size=752x480;supported-live-snapshot-sizes=752x480,720x480,640x480,352x288,320x240,176x144,160x120;video-size=752x480;video-size-values=752x480,720x480,640x480,480x360,352x288,320x240,176x144,160x120";
  private static final boolean[] inUse = new boolean[1];
  private final int id;
  private final Map<Integer, Integer> settings = new HashMap<>();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private DecodeCallback callback;
  private boolean allCodeTypes, noDisplay;

  public interface DecodeCallback {
    void onDecodeComplete(int symbology, int length, byte[] data, BarCodeReader reader);

    void onEvent(int event, int info, byte[] data, BarCodeReader reader);
  }

  public static class Parameters {
    private final Map<String, String> values = new HashMap<>();

    Parameters(String flattened) {
      for (String pair : flattened.split(";")) {
        int eq = pair.indexOf('=');
        if (eq > 0) values.put(pair.substring(0, eq), pair.substring(eq + 1));
      }
    }

    public String get(String key) {
      return values.get(key);
    }
  }

  private BarCodeReader(int id) {
    this.id = id;
  }

  public static int getNumberOfReaders() {
    return inUse.length;
  }

  public static BarCodeReader open() {
    return open(0, null);
  }

  public static BarCodeReader open(Context context) {
    return open(0, context);
  }

  public static synchronized BarCodeReader open(int id, Context context) {
    if (id < 0 || id >= inUse.length) throw new RuntimeException("no reader " + id);
    if (inUse[id]) throw new RuntimeException("reader " + id + " in use");
    inUse[id] = true;
    return new BarCodeReader(id);
  }

  public void release() {
    stopDecode();
    synchronized (BarCodeReader.class) {
      inUse[id] = false;
    }
  }

  public Parameters getParameters() {
    return new Parameters(IMAGER);
  }

  public Parameters getParametersFromString(String flattened) {
    return new Parameters(flattened);
  }

  /**
   * Only recorded, with 0 returned for any parameter, and nothing here reads the values back,
   * unlike the engine, which applies them.
   */
  public int setParameter(int param, int value) {
    settings.put(param, value);
    return 0;
  }

  public void setDecodeCallback(DecodeCallback callback) {
    this.callback = callback;
  }

  public void setNoDisplayMode() {
    noDisplay = true;
  }

  public void enableAllCodeTypes() {
    allCodeTypes = true;
  }

  public void startDecode() {
    final long end = SystemClock.uptimeMillis() + DECODE_TIMEOUT_MS;
    handler.post(new Runnable() {
      @Override
      public void run() {
        String text = System.getProperty(DATA);
        if (text != null) {
          byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
          deliver(Integer.getInteger(SYMBOLOGY, 3), bytes.length, bytes);
        } else if (SystemClock.uptimeMillis() >= end) {
          deliver(0, 0, null);
        } else {
          handler.postDelayed(this, POLL_MS);
        }
      }
    });
  }

  public void stopDecode() {
    handler.removeCallbacksAndMessages(null);
  }

  private void deliver(int symbology, int length, byte[] data) {
    if (callback != null) callback.onDecodeComplete(symbology, length, data, this);
  }
}
