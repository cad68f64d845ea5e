/*
 * Tests the EPC Manager screen against a reader whose tags are set by the tsl.tags system
 * property, and against a server that issues EPCs. openConnected reaches the screen from the
 * Dashboard and waits until connecting the reader enables Write. write clears the status and waits
 * for a "Write ..." message with the button enabled again. inventory runs a read on ReadActivity
 * to see which EPC the tag now holds. The tests cover generating then writing, writing with
 * nothing shown, a failed write followed by a server error, and a server reply that is not hex.
 */
package com.valsatia.signatlas.epcmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valsatia.signatlas.Dashboard;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Session;
import com.valsatia.signatlas.SmartSignApp;
import com.valsatia.signatlas.TestSupport;
import com.valsatia.signatlas.model.CachedSign;
import com.valsatia.signatlas.rfidscanner.ReadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EPCManagerTest {
  private EPCManager epcManager;

  /**
   * Clearing the commander makes each test start with Write disabled until openConnected connects
   * the reader.
   */
  @Before
  public void setUp() throws Exception {
    TestSupport.freshServer();
    TestSupport.session(false, false, false, false, false, true);
    new SmartSignApp().setCommander(null);
  }

  /** Opens the EPC Manager from the Dashboard and connects the TSL reader through the reader menu. */
  private void openConnected(String tags) {
    // Must be set before the screen connects. An empty value gives a reader that sees no tag,
    // which makes writes fail, as the failed-write test relies on.
    System.setProperty("tsl.tags", tags);
    Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
    dashboard.findViewById(R.id.dashboardSmrtManager).performClick();
    Intent intent = shadowOf(dashboard).getNextStartedActivity();
    epcManager = Robolectric.buildActivity(EPCManager.class, intent).setup().get();
    // Write starts disabled and turns on only once the reader is connected, which is the condition
    // the wait below polls.
    assertFalse(epcManager.findViewById(R.id.epcManWriteButton).isEnabled());
    TestSupport.connectReader(epcManager);
    TestSupport.waitFor(() -> epcManager.findViewById(R.id.epcManWriteButton).isEnabled());
  }

  private String text(int id) {
    return ((TextView) epcManager.findViewById(id)).getText().toString();
  }

  /** Presses write and waits until the write model is idle again with a result shown. */
  private void write() {
    ((TextView) epcManager.findViewById(R.id.writeStatus)).setText("");
    // The status was cleared first, so the wait cannot be satisfied by the message from an earlier
    // write.
    epcManager.findViewById(R.id.epcManWriteButton).performClick();
    TestSupport.waitFor(() -> text(R.id.writeStatus).startsWith("Write ")
        && epcManager.findViewById(R.id.epcManWriteButton).isEnabled());
  }

  /** The EPCs an inventory on the read screen lists. */
  private String inventory() {
    // A new ReadActivity runs an inventory, and the EPC of the first listed item is what the tag
    // holds now.
    ReadActivity read = Robolectric.buildActivity(ReadActivity.class).setup().get();
    read.findViewById(R.id.readButton).performClick();
    ListView list = read.findViewById(R.id.tagList);
    TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
    return ((CachedSign) list.getAdapter().getItem(0)).getEpc();
  }

  @Test
  public void generatedEpcIsWrittenToTheTagInTheField() {
    openConnected("E28011600000000000009001");
    epcManager.findViewById(R.id.generateButton).performClick();
    TestSupport.waitFor(() -> !text(R.id.generatedEpc).isEmpty());
    String shown = text(R.id.generatedEpc);
    // The shown value is "3400" followed by 24 hex digits. Only the 24 digits after that prefix
    // end up on the tag, as the last assertion checks.
    assertTrue(shown, shown.matches("3400[0-9A-F]{24}"));

    write();
    assertEquals("Write succeeded!", text(R.id.writeStatus));
    // A successful write clears the shown EPC.
    assertEquals("", text(R.id.generatedEpc));
    assertEquals(shown.substring(4), inventory());
  }

  @Test
  public void writeWithNoEpcShownGeneratesAFreshOneEachTime() {
    openConnected("E28011600000000000009002");
    write();
    assertEquals("Write succeeded!", text(R.id.writeStatus));
    String first = inventory();
    assertTrue(first, first.matches("[0-9A-F]{24}") && !first.equals("E28011600000000000009002"));

    write();
    assertEquals("Write succeeded!", text(R.id.writeStatus));
    String second = inventory();
    assertTrue(second, second.matches("[0-9A-F]{24}") && !second.equals(first));
  }

  @Test
  public void failedWriteKeepsTheEpcAndServerErrorIsShown() {
    // No tags are present, so the write fails and the shown EPC is kept for another try.
    openConnected("");
    epcManager.findViewById(R.id.generateButton).performClick();
    TestSupport.waitFor(() -> !text(R.id.generatedEpc).isEmpty());
    String shown = text(R.id.generatedEpc);
    write();
    assertEquals("Write failed. Try again.", text(R.id.writeStatus));
    assertEquals(shown, text(R.id.generatedEpc));

    // With a wrong password, generating fails with a dialog quoting "No value for epc", and the
    // earlier EPC stays shown.
    Session.setPassword("wrong");
    epcManager.findViewById(R.id.generateButton).performClick();
    TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.gc.materialdesign.widgets.Dialog);
    String dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    assertTrue(dialog, dialog.contains("Unable to generate EPC") && dialog.contains("Error message: No value for epc"));
    assertEquals(shown, text(R.id.generatedEpc));
  }

  /**
   * Collects the text of every TextView in depth-first order, each followed by a newline. Other
   * leaf views contribute nothing.
   */
  private static String texts(View v) {
    if (v instanceof TextView) return ((TextView) v).getText() + "\n";
    StringBuilder sb = new StringBuilder();
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
    return sb.toString();
  }

  @Test
  public void epcThatIsNotHexIsNeitherShownNorWritten() throws Exception {
    openConnected("E28011600000000000009003");
    write();
    String first = inventory();
    // Starts a fresh server only to stop it, then binds a plain HttpServer on the same port. Every
    // request to that port then gets 200 with an epc that is not hex.
    TestSupport.freshServer().stop();
    // Everything after the last colon of signatlas.url is taken as the port.
    int port = Integer.parseInt(System.getProperty("signatlas.url").replaceAll(".*:", ""));
    com.sun.net.httpserver.HttpServer bad = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", port), 0);
    bad.createContext("/", ex -> {
      byte[] b = "{\"epc\":\"E2801160000000000000ZZZZ\"}".getBytes("UTF-8");
      ex.sendResponseHeaders(200, b.length);
      ex.getResponseBody().write(b);
      ex.close();
    });
    bad.start();
    try {
      ((TextView) epcManager.findViewById(R.id.writeStatus)).setText("");
      epcManager.findViewById(R.id.epcManWriteButton).performClick();
      TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.gc.materialdesign.widgets.Dialog);
      String dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
      assertTrue(dialog, dialog.contains("Unable to generate EPC") && dialog.contains("EPC is not hex"));
      // Neither an EPC nor a write status appears, and the tag still holds the EPC from the first
      // write.
      assertEquals("", text(R.id.generatedEpc) + text(R.id.writeStatus));
      assertEquals(first, inventory());
    } finally {
      bad.stop(0);
    }
  }
}
