/*
 * Tests of BarcodeScanner under Robolectric. Barcode data comes from the barcode.data system
 * property, and ScannerDetector's scanner id file is moved into the app's files directory. Each
 * engine test first checks which model ScannerDetector picked for the device name. It then opens,
 * scans and closes twice, checking that the decode listener gets the symbology, a length of 9 and
 * the UTF-8 bytes of "SIGN-0042". One test detects the model from a saved scanner id, and one
 * shows that a scan with no listener does not stop later scans.
 */
package com.zebra.adc.decoder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/**
 * The engine is picked once per class loader, so each test instruments its engine's package and with it gets
 * its own Robolectric sandbox; robolectric.properties instruments com.zebra.adc.decoder, which makes
 * System.loadLibrary a no-op.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeScannerTest {

  @After
  public void clear() {
    // Cleared so the barcode data does not carry into other tests in the same JVM.
    System.clearProperty("barcode.data");
  }

  @Test
  @Config(instrumentedPackages = "com.rscja")
  public void motorolaEngineDeliversBarcode() throws Exception {
    ShadowBuild.setDevice("C40006582"); // MTK handheld without a 6603 camera: Motorola engine
    // This engine reports symbology 3.
    scanTwice(ScannerDetector.ScannerModel.MOTOROLA, 3);
  }

  @Test
  @Config(instrumentedPackages = "com.hsm.barcode")
  public void honeywellEngineDeliversBarcode() throws Exception {
    ShadowBuild.setDevice("C4050Q"); // Qualcomm handheld, no scanner id yet: the Honeywell probe answers
    scanTwice(ScannerDetector.ScannerModel.H_6603, 'j');
  }

  private void scanTwice(ScannerDetector.ScannerModel model, int symbology) throws Exception {
    System.setProperty("barcode.data", "SIGN-0042");
    // The path is set before getInstance, so detection reads and writes the id under the app's
    // files directory.
    ScannerDetector.scannerIdPath = RuntimeEnvironment.getApplication().getFilesDir() + "/.2DScannerId";
    BarcodeScanner scanner = BarcodeScanner.getInstance();
    assertEquals(model, ScannerDetector.scannerModel);
    // Two rounds show the scanner can be opened again after close2.
    for (int open = 0; open < 2; open++) {
      assertTrue(scanner.open2(RuntimeEnvironment.getApplication()));
      final List<Object[]> got = new ArrayList<>();
      // The listener is set after each open2 and collects every decode into a list.
      scanner.setDecodeListener((sym, length, bytes) -> got.add(new Object[] {sym, length, bytes}));
      Thread.sleep(100); // lets the Honeywell scan thread reach its wait
      scanner.scan2();
      // Polls up to 750 × 20 ms = 15 s, idling the main looper each time so posted callbacks run.
      for (int i = 0; i < 750 && got.isEmpty(); i++) {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
      }
      assertEquals(symbology, got.get(0)[0]);
      // 9 is the length of "SIGN-0042".
      assertEquals(9, got.get(0)[1]);
      assertArrayEquals("SIGN-0042".getBytes("UTF-8"), (byte[]) got.get(0)[2]);
      scanner.stopScan();
      assertTrue(scanner.close2());
    }
  }

  @Test
  public void storedHoneywellIdNamesTheHoneywellEngine() {
    ShadowBuild.setDevice("C4050Q"); // Qualcomm handheld where an earlier probe saved id 5
    ScannerDetector.scannerIdPath = RuntimeEnvironment.getApplication().getFilesDir() + "/.2DScannerId";
    // detectScannerModel returns the string "H_6003" and sets scannerModel to H_6603.
    ScannerDetector.saveScannerId(5);
    assertEquals("H_6003", ScannerDetector.detectScannerModel());
    assertEquals(ScannerDetector.ScannerModel.H_6603, ScannerDetector.scannerModel);
  }

  @Test
  @Config(instrumentedPackages = "com.rscja")
  public void motorolaDecodeWithNullListenerIsDropped() throws Exception {
    ShadowBuild.setDevice("C40006582");
    ScannerDetector.scannerIdPath = RuntimeEnvironment.getApplication().getFilesDir() + "/.2DScannerId";
    System.setProperty("barcode.data", "SIGN-0042");
    BarcodeScanner scanner = BarcodeScanner.getInstance();
    assertTrue(scanner.open2(RuntimeEnvironment.getApplication()));
    // With a null listener, the scan must complete without failing. Running scanTwice on the same
    // instance then shows that normal decoding still works.
    scanner.setDecodeListener(null);
    scanner.scan2();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(scanner.close2());
    scanTwice(ScannerDetector.ScannerModel.MOTOROLA, 3);
  }
}
