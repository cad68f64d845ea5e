/*
 * Wraps a single shared barcode scanner that drives one of two native back ends, chosen once when
 * the class loads. The H_6603 model runs decodes on a background ScanThread and hands results to
 * the main thread through a Handler. Every other model uses a BarCodeReader that reports results
 * through a decode callback. Callers open with open2, register a DecodeListener, trigger with
 * scan2, and finish with stopScan or close2. The canScan flag is shared by both paths: scan2
 * starts a decode only when it is true and then clears it, and a finished decode, stopScan or
 * open2 sets it again, so a trigger during a running decode is ignored.
 */
package com.zebra.adc.decoder;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.hsm.barcode.Decoder;
import com.hsm.barcode.HalInterface;
import com.rscja.deviceapi.ScannerEvents;

import java.util.concurrent.atomic.AtomicBoolean;

public class BarcodeScanner {
  private static final String TAG = BarcodeScanner.class.getSimpleName();
  private static boolean debugEnabled;
  private BarCodeReader barCodeReader = null;
  private Context context;
  private DecodeListener listener;
  private AtomicBoolean canScan = new AtomicBoolean(true);
  protected boolean opened = false;
  /**
   * Set to HONEYWELL_6603 by the static block; the methods branch on ScannerDetector.scannerModel
   * rather than on this field.
   */
  private static ScannerType scannerType = ScannerType.MOTO;
  private com.hsm.barcode.Decoder decoder = new Decoder();
  private com.hsm.barcode.HalInterface halInterface = new HalInterface();
  private com.hsm.barcode.a decoderAdapter = new com.hsm.barcode.a();
  private ScanThread scanThread = null;
  private SymbologyConfig symbologyConfig = new SymbologyConfig();

  private BarcodeScanner() {
  }

  static {
    debugEnabled = com.rscja.utility.DebugConfig.debugEnabled;
    // Detection runs before any instance exists, because the branch below picks which native
    // libraries to load; the reader library is chosen by SDK level: KITKAT and up, then
    // JELLY_BEAN_MR2 up to KITKAT, else the base one.
    ScannerDetector.detectScannerModel();
    if (ScannerDetector.scannerModel == ScannerDetector.ScannerModel.H_6603) {
      scannerType = ScannerType.HONEYWELL_6603;

      if (ScannerDetector.mtkPlatform) {
        if (debugEnabled) {
          android.util.Log.d(TAG, "2D-------------H_6003  library MTK  HsmKil");
        }
      } else {
        if (debugEnabled) {
          android.util.Log.d(TAG, "2D-------------H_6003  library HsmKil_qcomm");
        }
      }

      System.loadLibrary("HsmKil");

      System.loadLibrary("HHPScanInterface");
      System.loadLibrary("HSMDecoderAPI");
    } else {
      System.loadLibrary("IAL");
      System.loadLibrary("SDL");
      if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        System.loadLibrary("barcodereader44");
      } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        System.loadLibrary("barcodereader43");
      } else System.loadLibrary("barcodereader");

      if (debugEnabled) {
        android.util.Log.d(TAG, "2D-------------M_4750  library");
      }
    }
  }

  public enum ScannerType {
    MOTO, HONEYWELL_6603
  }

  private static BarcodeScanner instance = null;

  /**
   * Creates the instance lazily on the first call; later calls return the same object.
   */
  public synchronized static BarcodeScanner getInstance() {
    if (instance == null) {
      synchronized (BarcodeScanner.class) {
        if (instance == null) {
          instance = new BarcodeScanner();
        }
      }
    }
    return instance;
  }

  /* @param  outContext context
   * @return id of the reader whose parameters match the standard ones, or -1 */
  public static int findScannerId(Context outContext) {
    // Returns -1 at once on the H_6603 model; if the reader count query throws, max stays 0, the
    // loop never runs and the result is also -1.
    int scannerId = -1;
    if (ScannerDetector.scannerModel == ScannerDetector.ScannerModel.H_6603) {
      return scannerId;
    }

    int max = 0;
    try {
      max = com.zebra.adc.decoder.BarCodeReader.getNumberOfReaders();
    } catch (Exception e) {
      e.printStackTrace();
    }
    android.util.Log.d("getScannerIdFromCamera2", "all bcr Number=" + max);

    com.zebra.adc.decoder.BarCodeReader bcr = null;
    boolean succFlag;
    com.zebra.adc.decoder.BarCodeReader.Parameters defparms = null;

    // Probes from the highest index down, so with 3 readers it tries 2, then 1, then 0, and the
    // highest matching index wins.
    for (int i = max - 1; i > -1; i--) {
      bcr = null;
      try {
        bcr = com.zebra.adc.decoder.BarCodeReader.open(i, outContext);
      } catch (Exception e) {
        e.printStackTrace();
      }

      if (bcr == null) {
        continue;
      }
      //设置一个标准参数
      if (defparms == null) {
        // Built once from the first reader that opens and reused as the reference for every later
        // reader.
        defparms = bcr.getParametersFromString("picture-size-values=752x480,720x480,640x480,352x288,320x240,176x144,160x120;preferred-preview-size-for-video=752x480;preview-size=752x480;preview-size-values=752x480,720x480,640x480,576x432,480x360,384x288,352x288,320x240,240x160,176x144,160x120,144x176;raw-size=752x480;supported-live-snapshot-sizes=752x480,720x480,640x480,352x288,320x240,176x144,160x120;video-size=752x480;video-size-values=752x480,720x480,640x480,480x360,352x288,320x240,176x144,160x120");
      }
      //获取参数
      com.zebra.adc.decoder.BarCodeReader.Parameters parms = bcr.getParameters();

      succFlag = defparms.get("picture-size-values").equals(parms.get("picture-size-values")) && defparms.get("preferred-preview-size-for-video").equals(parms.get("preferred-preview-size-for-video"))
          && defparms.get("preview-size").equals(parms.get("preview-size")) && defparms.get("preview-size-values").equals(parms.get("preview-size-values"))
          && defparms.get("raw-size").equals(parms.get("raw-size")) && defparms.get("supported-live-snapshot-sizes").equals(parms.get("supported-live-snapshot-sizes"))
          && defparms.get("video-size").equals(parms.get("video-size"))
          && defparms.get("video-size-values").equals(parms.get("video-size-values"));
      // Released before the match check, so no probed reader stays open whether it matches or not.
      bcr.release();
      if (succFlag) {
        scannerId = i;
        break;
      }
    }
    android.util.Log.i("getScannerIdFromCamera2"," scannerid="+scannerId);
    return scannerId;
  }

  private void setScanLed(boolean on) {
    // Acts only on the one device model string and only after open2 has stored a context;
    // otherwise the call does nothing.
    if (com.rscja.deviceapi.DeviceInfo.getModel().equals("C60006735") && context != null) {
      Intent i = new Intent("com.chengwei.scanled.statuschanged");
      if (debugEnabled) {
        android.util.Log.i(TAG, "ScanLED----------on=" + on);
      }
      if (on) {
        i.putExtra("value", 255);
      } else {
        i.putExtra("value", 0);
      }
      context.sendBroadcast(i);
    }
  }

  public interface DecodeListener {
    public void onDecode(int symbology, int length, byte[] barcode);
  }

  /**
   * On H_6603 the listener is stored in the field that ScanThread's handler reads, and a null
   * argument keeps the previous one; on other models open2 must come first, since the method
   * returns silently while no reader is open.
   */
  public synchronized void setDecodeListener(final DecodeListener listener) {
    if (ScannerDetector.scannerModel == ScannerDetector.ScannerModel.H_6603) {
      if (listener != null) {
        this.listener = listener;
      }
    } else {
      if (barCodeReader == null) return;
      barCodeReader.setDecodeCallback(new BarCodeReader.DecodeCallback() {

        @Override
        public void onDecodeComplete(int symbology, int length, byte[] data,
                                     BarCodeReader reader) {
          // Re-enables scan2 for any result, including the multi-decode count case, which is not
          // passed to the listener.
          canScan.set(true);
          if (length == -3) { // DECODE_STATUS_MULTI_DEC_COUNT
            Log.i(TAG, "onDecodeComplete() DECODE_STATUS_MULTI_DEC_COUNT ");
            //To handle the multi-barcode-read setting.
          } else {
            // The decoded event fires only for non-empty data with a length above 1, while the
            // listener still gets every result.
            if (data != null && data.length > 0 && length > 1) {
              ScannerEvents.getInstance().onDecoded();
            }
            // This is the listener passed to this method, which shadows the field; a null one
            // drops the result.
            if (listener != null) {
              listener.onDecode(symbology, length, data);
            }
            setScanLed(false);
          }
        }

        @Override
        public void onEvent(int event, int info, byte[] data,
                            BarCodeReader reader) {
        }
      });
    }
  }

  protected void setOpened(boolean opened) {
    this.opened = opened;
  }

  /**
   * True only when the reader reports 0; always false on H_6603 or before a reader is open.
   */
  public boolean setParameter(int type, int saveFlag) {
    if (ScannerDetector.scannerModel == ScannerDetector.ScannerModel.H_6603) {
      return false;
    }

    if (barCodeReader != null) {
      return barCodeReader.setParameter(type, saveFlag) == 0;
    }
    return false;
  }

  public synchronized boolean open2(Context context) {
    boolean result = true;
    // Kept for the LED broadcasts and for the reopen that decodeBarcode performs after decoder
    // error 6.
    this.context = context;
    if (ScannerDetector.scannerModel == ScannerDetector.ScannerModel.H_6603) {
      try {
        String packageName = context.getPackageName();
        if (debugEnabled) {
          Log.d(TAG, "open H_6003  PackageName=" + packageName);
        }
        if (ScannerDetector.mtkPlatform) {
          halInterface.SetPackageName(packageName);
        }
        decoder.connectDecoderLibrary();
        enableAllSymbologies();
        // An existing scan thread is reused, so calling open2 again does not start a second one.
        if (scanThread == null) {
          scanThread = new ScanThread(context);
          new Thread(scanThread).start();
        }
        if (debugEnabled) {
          Log.i(TAG, "open ok");
        }

        decoder.a(new com.hsm.barcode.c() {
        });
        setOpened(true);
        canScan.set(true);
      } catch (Exception ex) {
        if (debugEnabled)
          Log.e(TAG, ex.getMessage());
        setOpened(false);
        result = false;
      }
    } else {
      try {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
          try {
            int max = com.zebra.adc.decoder.BarCodeReader.getNumberOfReaders();
            if (debugEnabled) {
              Log.d(TAG, "[open] all bcr Number=" + max);
            }
            // With more than one reader, index 1 is opened; with none, no open is attempted and
            // the null check below decides the result.
            if (max > 1) {
              barCodeReader = com.zebra.adc.decoder.BarCodeReader.open(1, context);
            } else if (max == 1) {
              barCodeReader = com.zebra.adc.decoder.BarCodeReader.open(0, context);
            }
          } catch (Exception e) {
            e.printStackTrace();
            return false;
          }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          // Waits 500 ms before findScannerId probes the readers; a probe result of -1 is passed
          // to open unchanged.
          Thread.sleep(500);
          int scannerid = findScannerId(context);
          try {
            barCodeReader = BarCodeReader.open(scannerid, context);
          } catch (Exception e) {
            e.printStackTrace();
            return false;
          }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
          barCodeReader = com.zebra.adc.decoder.BarCodeReader.open(context);
        } else barCodeReader = com.zebra.adc.decoder.BarCodeReader.open();
      } catch (Exception e) {
        e.printStackTrace();
        return false;
      }
      // A null reader makes open2 return false without marking the scanner opened.
      if (barCodeReader == null) {
        result = false;
      } else {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
          barCodeReader.setParameter(765, 0);
        }
        Log.i(TAG, "open() succ");
        ScannerEvents.getInstance().onOpened();
        canScan.set(true);
        setOpened(true);
        // Stores scanner id 1 only when no id has been saved yet, shown by a negative read.
        if (ScannerDetector.readScannerId() < 0)
          ScannerDetector.saveScannerId(1);
      }
    }
    return result;
  }

  /**
   * Both paths start a decode only while canScan is true and then clear it, so repeated calls
   * during one decode do nothing.
   */
  public synchronized void scan2() {
    if (debugEnabled)
      Log.i(TAG, "scan()");

    if (ScannerDetector.scannerModel == ScannerDetector.ScannerModel.H_6603) {
      if (scanThread != null && canScan.get()) {
        scanThread.triggerScan();
        canScan.set(false);
      }
    } else {
      if (barCodeReader == null) return;
      if (canScan.get()) {
        setScanLed(true);
        if (debugEnabled)
          Log.i(TAG, "moto scan()");
        // No-display mode is set before every decode start, not once at open.
        setNoDisplay();
        barCodeReader.startDecode();
        canScan.set(false);
      }
    }
  }

  /**
   * On H_6603 this only withdraws the pending request; a decode already waiting in waitForDecode
   * runs until it returns or times out.
   */
  public synchronized void stopScan() {
    if (ScannerDetector.scannerModel == ScannerDetector.ScannerModel.H_6603) {
      if (scanThread != null) {
        setScanLed(false);
        scanThread.stopDecoding();
        canScan.set(true);
      }
      Log.i(TAG, "stopScan ");
    } else {
      if (barCodeReader == null) return;
      setScanLed(false);
      barCodeReader.stopDecode();
      canScan.set(true);
      ScannerEvents.getInstance().onStopped();
    }
  }

  public void setNoDisplay() {
    if (ScannerDetector.scannerModel == ScannerDetector.ScannerModel.H_6603) {
      return;
    } else {
      if (barCodeReader == null) return;
      barCodeReader.setNoDisplayMode();
    }
  }

  public void enableAllSymbologies() {
    if (ScannerDetector.scannerModel == ScannerDetector.ScannerModel.H_6603) {
      try {
        // Decoder errors are printed, not thrown, so open2 goes on and reports success.
        decoder.enableSymbology(100);
      } catch (com.hsm.barcode.DecoderException e) {
        e.printStackTrace();
      }
    } else {
      if (barCodeReader == null) return;
      barCodeReader.enableAllCodeTypes();
    }
  }

  /**
   * Always returns true, also when nothing was open.
   */
  public synchronized boolean close2() {
    if (debugEnabled)
      Log.d(TAG, "close() begin");

    if (ScannerDetector.scannerModel == ScannerDetector.ScannerModel.H_6603) {
      if (scanThread != null) {
        // Asks the thread to stop, then polls isDecoding every 10 ms, at most 100 times (about 1
        // s), before dropping the reference.
        scanThread.exitThread();
        int i = 0;
        do {
          if (i >= 100 || !scanThread.isDecoding())
            break;
          try {
            Thread.sleep(10);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
          i++;
        } while (true);
        scanThread = null;
      }
      if (decoder != null) {
        try {
          decoder.disconnectDecoderLibrary();
          if (debugEnabled) {
            Log.d(TAG, "close() succ");
          }
        } catch (com.hsm.barcode.DecoderException e) {
          if (debugEnabled)
            Log.e(TAG, e.getMessage());
          e.printStackTrace();
        }
      }
      // Clearing canScan makes scan2 do nothing until open2 sets it again.
      canScan.set(false);
      setOpened(false);
    } else {
      if (barCodeReader == null) return true;
      barCodeReader.release();
      barCodeReader = null;
      canScan.set(false);
      setOpened(false);
      ScannerEvents.getInstance().onClosed();
      if (debugEnabled) {
        Log.i(TAG, "close() succ");
      }
    }
    return true;
  }

  /**
   * Runs the H_6603 decode loop; the volatile flags are shared with caller threads: running keeps
   * the loop alive, scanning marks a pending request, and decoding marks a decode in progress;
   * lock carries the wait and notify signals.
   */
  private class ScanThread implements Runnable {
    /**
     * Passed to waitForDecode as the longest time one decode may wait.
     */
    private int timeOut = 6000;// ms
    private volatile boolean running = false;
    private volatile boolean scanning = false;
    private volatile boolean decoding = false;
    private Object lock = new Object();
    private Context context;
    private Handler handler;

    public ScanThread(Context context) {
      this.context = context;
      running = true;
      scanning = false;
      decoding = false;
      // Runs on the main looper, so the listener is called on the main thread; message 1 carries
      // the data and code id, and message 2 carries the status in arg1.
      handler = new Handler(context.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
          switch (msg.what) {
            case 1:
              if (listener != null) {
                byte barcode[] = (byte[]) msg.obj;
                if (debugEnabled)
                  Log.i(TAG, "handleMessage barcode[]=" + barcode.length + " barcodeID=" + msg.arg1);

                listener.onDecode(msg.arg1, barcode.length, barcode);
              }
              break;

            case 2:
              if (listener != null) {
                byte bs[] = new byte[1];
                // A no-result status reaches the listener as symbology -1, length set to the
                // status, and a one-byte array.
                listener.onDecode(-1, msg.arg1, bs);
              }
              break;
          }
          // The LED is switched off after every message, whatever its kind.
          setScanLed(false);
        }

      };
    }

    /**
     * Waits for one decode result and passes it to the main thread.
     */
    private void decodeBarcode() {
      if (!scanning) {
        return;
      }// 处于未扫描的时候 return
      decoding = true;
      // Status -2 covers an empty result and any decoder error code other than 5, 11 or 6; for
      // example, error 11 sets status -1, which reaches the listener as onDecode(-1, -1, one-byte
      // array).
      int status = -2;
      boolean isTrigStop = true;
      try {
        if (debugEnabled)
          Log.i(TAG, "decoder.waitForDecodeTwo(timeOut,decodeResult) timeOut=" + timeOut);
        decoder.waitForDecode(timeOut);
        byte[] bytes = decoder.getBarcodeByteData();
        int len = decoder.getBarcodeLength();
        byte codeType = decoder.getBarcodeCodeID();
        if (debugEnabled)
          Log.i(TAG, "scan resultLeng=" + len);
        if (len > 0 && listener != null && bytes != null && bytes.length > 0
            && handler != null) {
          // Sent only when a listener is set at this moment; otherwise the result falls through to
          // the status message.
          handler.sendMessage(Message.obtain(handler, 1, codeType, -1, bytes));
          status = -2;
          isTrigStop = false;
        } else {
          isTrigStop = true;
          status = -2;
        }
      } catch (com.hsm.barcode.DecoderException e) {
        if (debugEnabled)
          Log.i(TAG, "DecoderException " + e.a());
        if (e.a() == 5) {
          isTrigStop = true;
          status = 0;
        } else if (e.a() == 11) {
          isTrigStop = true;
          status = -1;
        } else if (e.a() == 6) {
          status = -3;
          isTrigStop = true;
          //重试
          if (getInstance().context != null) {
            // close2 ends this thread's loop after the current pass, and open2 starts a new
            // ScanThread because close2 cleared the reference.
            close2();
            open2(getInstance().context);
          }
        }
      }
      // Every outcome other than a delivered barcode sends message 2, so the listener learns that
      // the decode ended.
      if (isTrigStop) {
        synchronized (lock) {
          lock.notifyAll();
        }
        if (handler != null) {
          handler.sendMessage(Message.obtain(handler, 2, status, -1));
        }
      }
      // Flags are cleared and scan2 is re-enabled whatever the outcome, including after an
      // exception.
      scanning = false;
      decoding = false;
      canScan.set(true);
    }

    /**
     * Wakes the thread to start decoding.
     */
    private void triggerScan() {
      if (debugEnabled)
        Log.i(TAG, "scanBarcode");
      // Ignored while a decode is in progress; scanning is set before the notify, so the loop sees
      // the request even when it is not yet waiting.
      if (!decoding) {
        setScanLed(true);
        scanning = true;
        synchronized (lock) {
          lock.notifyAll();
        }
      }
    }

    /**
     * Clears the pending scan request.
     */
    private void stopDecoding() {
      if (debugEnabled)
        Log.i(TAG, "stopBarcode");
      scanning = false;
    }

    /**
     * stop decode thread
     */
    private void exitThread() {
      if (debugEnabled)
        Log.i(TAG, "exitThread");
      scanning = false;
      // The loop ends after at most one more pass, whose decodeBarcode returns at once because
      // scanning is false.
      running = false;
      synchronized (lock) {
        lock.notifyAll();
      }
    }

    public boolean isDecoding() {
      return decoding;
    }

    @Override
    public void run() {
      while (running) {
        synchronized (lock) {
          try {
            // Waits only while no scan is requested, so a trigger that came before this point
            // is not lost; wakes on notify or after 10 s. decodeBarcode returns at once unless a
            // scan was requested.
            if (!scanning) lock.wait(10000);// wait signal
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }

        if (debugEnabled)
          Log.i(TAG, "waitScanBarcode");
        decodeBarcode();
      }
    }
  }

}
