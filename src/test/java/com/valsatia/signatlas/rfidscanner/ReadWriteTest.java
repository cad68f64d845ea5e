/*
 * Tests ReadActivity and WriteActivity on two readers. One is the TSL Bluetooth reader, connected
 * through the options menu and DeviceListActivity. The other is the Alien handheld, chosen by
 * setting the build model to "ALR-H450". The tags each reader finds come from the tsl.tags and
 * alien.tags system properties. setUp sets both to one paired and one blank EPC, after resetting
 * the commander, stub server, session and login caches.
 */
package com.valsatia.signatlas.rfidscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alien.rfid.Bank;
import com.alien.rfid.Mask;
import com.alien.rfid.RFID;
import com.uk.tsl.rfid.DeviceListActivity;
import com.uk.tsl.rfid.TSLBluetoothDeviceActivity;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.SmartSignApp;
import com.valsatia.signatlas.TestSupport;
import com.valsatia.signatlas.model.CachedSign;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadWriteTest {
  /**
   * PAIRED has a sign on the stub server (product R1-1); BLANK has none.
   */
  private static final String PAIRED = "E28011600000000000001001", BLANK = "E28011600000000000009999";

  @Before
  public void setUp() throws Exception {
    // Starts each test with no reader commander set; the TSL tests set one through connect.
    new SmartSignApp().setCommander(null);
    TestSupport.freshServer();
    TestSupport.session(true, true, true, true, true, true);
    TestSupport.loginCaches();
    System.setProperty("tsl.tags", PAIRED + "," + BLANK);
    System.setProperty("alien.tags", PAIRED + "," + BLANK);
  }

  /** Connects the TSL reader through the reader menu and the bonded-device list. */
  private static void connect(TSLBluetoothDeviceActivity activity) {
    // Grants the Bluetooth permission and bonds one fake device, so the device list has exactly
    // one row.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
    shadowOf(device).setName("1128 Reader");
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
    // The connect item must be enabled while disconnected and disabled once connected.
    assertTrue(menu(activity).findItem(R.id.insecure_connect_reader_menu_item).isEnabled());
    shadowOf(activity).clickMenuItem(R.id.insecure_connect_reader_menu_item);
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, started.intent).setup().get();
    // The device list view has no id here, so it is taken as the first child of the content view.
    ListView rows = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
    // Each row shows the device name and address on two lines.
    assertEquals("1128 Reader\n00:11:22:33:44:55", rows.getAdapter().getItem(0));
    rows.performItemClick(null, 0, 0);
    // Hands the chosen device back to the reader activity as its request result; the connection
    // then finishes in the background, hence the wait on the title.
    shadowOf(activity).receiveResult(started.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    TestSupport.waitFor(() -> activity.getTitle().equals("Reader: 1128 Reader"));
    assertEquals("Connected to 1128 Reader", ShadowToast.getTextOfLatestToast());
    assertFalse(menu(activity).findItem(R.id.insecure_connect_reader_menu_item).isEnabled());
  }

  /**
   * Builds a new menu through onCreate and onPrepare, so item enabled states reflect the
   * activity's current connection.
   */
  private static RoboMenu menu(Activity activity) {
    RoboMenu menu = new RoboMenu(activity);
    activity.onCreateOptionsMenu(menu);
    activity.onPrepareOptionsMenu(menu);
    return menu;
  }

  private static ListView list(ReadActivity read) {
    return (ListView) read.findViewById(R.id.tagList);
  }

  private static CachedSign row(ReadActivity read, int i) {
    return (CachedSign) list(read).getAdapter().getItem(i);
  }

  @Test
  public void readsTagsOnTslReaderAndReturnsChosenEpc() {
    ReadActivity read = Robolectric.buildActivity(ReadActivity.class).setup().get();
    assertEquals("Reader: Disconnected", read.getTitle());
    connect(read);
    read.findViewById(R.id.readButton).performClick();
    TestSupport.waitFor(() -> list(read).getCount() == 2);
    // A third tag is added before the second read, so the list should grow to three rows.
    System.setProperty("tsl.tags", PAIRED + "," + BLANK + ",E28011600000000000001002");
    read.findViewById(R.id.readButton).performClick();
    TestSupport.waitFor(() -> list(read).getCount() == 3);
    // Rows follow the property order. The blank tag's row shows a placeholder product code but
    // keeps its EPC.
    String[] codes = {"R1-1", "No sign found for this EPC", "R2-1"};
    for (int i = 0; i < 3; i++) {
      assertEquals(codes[i], row(read, i).getProductCode());
    }
    assertEquals(BLANK, row(read, 1).getEpc());

    // Reset succeeds while connected and fails after disconnect. Reconnect then restores the same
    // reader without the device list.
    shadowOf(read).clickMenuItem(R.id.reset_reader_menu_item);
    assertEquals("Reset succeeded", ShadowToast.getTextOfLatestToast());
    shadowOf(read).clickMenuItem(R.id.disconnect_reader_menu_item);
    assertEquals("Reader: Disconnected", read.getTitle());
    shadowOf(read).clickMenuItem(R.id.reset_reader_menu_item);
    assertEquals("Reset failed", ShadowToast.getTextOfLatestToast());
    shadowOf(read).clickMenuItem(R.id.reconnect_reader_menu_item);
    TestSupport.waitFor(() -> read.getTitle().equals("Reader: 1128 Reader"));

    // Tapping the first row returns its EPC with RESULT_OK and finishes the reader.
    list(read).performItemClick(null, 0, 0);
    assertTrue(read.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(read).getResultCode());
    assertEquals(PAIRED, shadowOf(read).getResultIntent().getStringExtra("com.valsatia.signatlas.EXTRA_EPC"));
  }

  @Test
  public void readsOnAlienReaderWithButtonAndTrigger() throws Exception {
    ShadowBuild.setModel("ALR-H450");
    ReadActivity read = Robolectric.buildActivity(ReadActivity.class).setup().get();
    read.findViewById(R.id.readButton).performClick();
    // A button read on this reader lists only PAIRED; the second tag appears only while key 139 is
    // held down.
    TestSupport.waitFor(() -> list(read).getCount() == 1);
    assertEquals(PAIRED, row(read, 0).getEpc());
    read.onKeyDown(139, new KeyEvent(KeyEvent.ACTION_DOWN, 139));
    TestSupport.waitFor(() -> list(read).getCount() == 2);
    // After the key is released and the list is cleared, the list must end up empty.
    read.onKeyUp(139, new KeyEvent(KeyEvent.ACTION_UP, 139));
    Thread.sleep(300);
    TestSupport.waitFor(() -> true);
    read.findViewById(R.id.clearButton).performClick();
    Thread.sleep(300);
    TestSupport.waitFor(() -> true);
    assertEquals(0, list(read).getCount());
  }

  @Test
  public void blankOnlyAndPairedOnlyRefuseTheOtherKindAndClosingCancels() {
    // Only PAIRED is in range, so a blank-only reader must refuse the tapped row with a toast and
    // stay open.
    System.setProperty("alien.tags", PAIRED);
    ReadActivity blank = readOnly("com.valsatia.signatlas.EXTRA_BLANK_EPCS_ONLY");
    assertEquals("Please select an EPC that has not been paired.", ShadowToast.getTextOfLatestToast());
    assertFalse(blank.isFinishing());
    blank.findViewById(R.id.clearButton).performClick();
    assertEquals(0, list(blank).getCount());
    // Closing without a choice gives RESULT_CANCELED and still a non-null result intent.
    blank.finish();
    assertEquals(Activity.RESULT_CANCELED, shadowOf(blank).getResultCode());
    assertNotNull(shadowOf(blank).getResultIntent());

    // The mirror case: only BLANK is in range and the reader accepts only paired EPCs.
    System.setProperty("alien.tags", BLANK);
    ReadActivity paired = readOnly("com.valsatia.signatlas.EXTRA_PAIRED_EPCS_ONLY");
    assertEquals("Please select an EPC that has been paired.", ShadowToast.getTextOfLatestToast());
    assertFalse(paired.isFinishing());
  }

  /** Opens ReadActivity with the restricting extra, reads one tag and taps its row. */
  private static ReadActivity readOnly(String extra) {
    ReadActivity read = Robolectric.buildActivity(ReadActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class).putExtra(extra, true)).setup().get();
    read.findViewById(R.id.readButton).performClick();
    TestSupport.waitFor(() -> list(read).getCount() == 1);
    list(read).performItemClick(null, 0, 0);
    return read;
  }

  private static WriteActivity write(String epc) {
    // The timestamp 0x0102030405 spans five bytes, so tests can see which bytes get written.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteActivity.class)
        .putExtra("WRITE_EPC", epc).putExtra("WRITE_LAT", -33.5).putExtra("WRITE_TIMESTAMP", 0x0102030405L);
    return Robolectric.buildActivity(WriteActivity.class, intent).setup().get();
  }

  private static String status(WriteActivity write) {
    return ((TextView) write.findViewById(R.id.writeStatus)).getText().toString();
  }

  @Test
  public void writesTimestampOnTslReader() {
    WriteActivity write = write(PAIRED);
    connect(write);
    write.findViewById(R.id.writeButton).performClick();
    TestSupport.waitFor(write::isFinishing);
    assertEquals("Write succeeded!", status(write));
    assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
  }

  @Test
  public void writeToTagNotInFieldFailsAndBackReturnsExtras() {
    WriteActivity write = write("E28011600000000000007777");
    connect(write);
    write.findViewById(R.id.writeButton).performClick();
    // EPC ...7777 is not in tsl.tags, so the write fails and the activity stays open.
    TestSupport.waitFor(() -> status(write).equals("Write failed. Try again."));
    assertFalse(write.isFinishing());
    write.finish();
    // Backing out returns RESULT_CANCELED and echoes the EPC, latitude and timestamp extras it was
    // started with.
    Intent back = shadowOf(write).getResultIntent();
    assertEquals(Activity.RESULT_CANCELED, shadowOf(write).getResultCode());
    assertEquals("E28011600000000000007777", back.getStringExtra("WRITE_EPC"));
    assertEquals(-33.5, back.getDoubleExtra("WRITE_LAT", 0), 0);
    assertEquals(0x0102030405L, back.getLongExtra("WRITE_TIMESTAMP", 0));
  }

  @Test
  public void writesTimestampOnAlienReader() throws Exception {
    ShadowBuild.setModel("ALR-H450");
    WriteActivity write = write(BLANK);
    // The Alien reader needs no connect step; the write button is enabled straight away.
    assertTrue(write.findViewById(R.id.writeButton).isEnabled());
    write.findViewById(R.id.writeButton).performClick();
    TestSupport.waitFor(write::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
    // Reading two units from the USER bank at offset 0 of the BLANK tag gives "02030405", the
    // timestamp's low four bytes; the top byte 01 is not there.
    assertEquals("02030405", RFID.open().read(Bank.USER, 0, 2, Mask.maskEPC(BLANK)).getData());
  }
}
