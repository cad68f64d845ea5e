/*
 * Robolectric tests for the shipping flow: shipments, their pallets, and the signs added to a
 * pallet by reading a tag. The setup resets the stub server, keeps it so tests can check stored
 * pallets, and sets tsl.tags, the EPCs the simulated reader reports. The first test goes from
 * login through every list. The other two call the shipping API directly to create a shipment and
 * pallet, then open one screen. The list checks wait for the adapter to reach a row count, then
 * flatten each row's TextViews into newline-separated text. Tag picking drives ReadActivity and
 * hands its result back only when it finishes.
 */
package com.valsatia.signatlas.ship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.valsatia.signatlas.APIRequest;
import com.valsatia.signatlas.Dashboard;
import com.valsatia.signatlas.LoginActivity;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Session;
import com.valsatia.signatlas.SmartSignApp;
import com.valsatia.signatlas.TestSupport;
import com.valsatia.signatlas.Utils;
import com.valsatia.signatlas.rfidscanner.ReadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import stubserver.SignAtlasServer;

@RunWith(RobolectricTestRunner.class)
public class ShippingTest {
  /**
   * Kept so tests can assert on the data the server stores, such as a pallet's sign_ids.
   */
  private SignAtlasServer server;

  @Before
  public void setUp() throws Exception {
    server = TestSupport.freshServer();
    new SmartSignApp().setCommander(null);
    // Two tags: 1003 is a sign the server knows, and the tag ending in BEEF is unpaired.
    // readAndTap waits for exactly two rows, so this list must keep two entries.
    System.setProperty("tsl.tags", "E28011600000000000001003,E2801160000000000000BEEF");
  }

  /** The list's rows as text once it shows count of them. */
  private static String[] rows(Activity screen, int count) {
    ListView list = screen.findViewById(R.id.shipListView);
    // A count of 0 is also awaited, which confirms an empty list has finished loading before the
    // test adds to it.
    TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
    String[] rows = new String[count];
    // getView with a null convertView builds each row fresh. trim() drops the trailing newline
    // that texts adds, e.g. "Order 42\n05-Mar-2026 14:30".
    for (int i = 0; i < count; i++) rows[i] = texts(list.getAdapter().getView(i, null, list)).trim();
    return rows;
  }

  private static <T extends Activity> T open(Activity from, Class<T> type) {
    // peek waits without consuming, and the get below consumes. Any unrelated activity started
    // earlier must be popped first, or this would pick it up instead.
    TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  private static AlertDialog form() {
    // Idling the main looper lets a dialog posted by a click show before the latest dialog is
    // read.
    ShadowLooper.idleMainLooper();
    return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
  }

  /** Reads the tags on the read screen started from the sign list, taps the row of the EPC and hands back what it returns. */
  private static ReadActivity readAndTap(ShipSignList signs, String epc) {
    signs.findViewById(R.id.shipAdd).performClick();
    Intent intent = shadowOf(signs).getNextStartedActivityForResult().intent;
    // The sign list asks the read screen to accept only EPCs that are already paired.
    assertTrue(intent.getBooleanExtra(Utils.EXTRA_PAIRED_EPCS_ONLY, false));
    ReadActivity read = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
    TestSupport.connectReader(read);
    read.findViewById(R.id.readButton).performClick();
    ListView tags = read.findViewById(R.id.tagList);
    TestSupport.waitFor(() -> tags.getAdapter().getCount() == 2);
    // The row is chosen by its text. This relies on exactly two tags, so if row 0 lacks the EPC,
    // row 1 is taken.
    int row = texts(tags.getAdapter().getView(0, null, tags)).contains(epc) ? 0 : 1;
    tags.performItemClick(null, row, 0);
    // A result goes back to the sign list only when the read screen accepted the pick and
    // finished. A refused tag leaves it open and delivers nothing.
    if (read.isFinishing()) shadowOf(signs).receiveResult(intent, shadowOf(read).getResultCode(), shadowOf(read).getResultIntent());
    return read;
  }

  @Test
  public void shipmentPalletAndReadSignEachShowInTheirList() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.email)).setText("guest@signs.example");
    ((EditText) login.findViewById(R.id.password)).setText("guest123");
    login.findViewById(R.id.sign_in_button).performClick();
    Dashboard dashboard = open(login, Dashboard.class);
    // This pops an unrelated start so the next open() expects the shipment list.
    shadowOf(dashboard).getNextStartedActivity(); // the Dashboard's permission request, so open() waits for the shipment list
    assertTrue(dashboard.findViewById(R.id.dashboardShip).isShown());

    dashboard.findViewById(R.id.dashboardShip).performClick();
    // The ship button shows the new-shipment form.
    AlertDialog form = form();
    ((DatePicker) form.findViewById(R.id.NS_Date)).updateDate(2026, 2, 5);
    ((TimePicker) form.findViewById(R.id.NS_Time)).setHour(14);
    ((TimePicker) form.findViewById(R.id.NS_Time)).setMinute(30);
    ((EditText) form.findViewById(R.id.NS_name)).setText("Order 42");
    form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ShipEventList events = open(dashboard, ShipEventList.class);
    assertEquals("Order 42\n05-Mar-2026 14:30", rows(events, 1)[0]);

    ((ListView) events.findViewById(R.id.shipListView)).performItemClick(null, 0, 0);
    ShipPalletList pallets = open(events, ShipPalletList.class);
    // Waiting for the empty list first keeps the later count of 1 from matching stale state.
    rows(pallets, 0);
    pallets.findViewById(R.id.shipAdd).performClick();
    form = form();
    ((EditText) form.findViewById(R.id.PD_palletName)).setText("Pallet A");
    form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    assertEquals("Pallet A", rows(pallets, 1)[0]);

    ((ListView) pallets.findViewById(R.id.shipListView)).performItemClick(null, 0, 0);
    ShipSignList signs = open(pallets, ShipSignList.class);
    rows(signs, 0);
    ReadActivity read = readAndTap(signs, "E28011600000000000001003");
    // A finished read screen means the paired tag was accepted.
    assertTrue(read.isFinishing());
    AlertDialog summary = form();
    // The summary dialog fills asynchronously, so the test waits until the EPC is shown.
    TestSupport.waitFor(() -> !((TextView) summary.findViewById(R.id.SD_EPC)).getText().toString().isEmpty());
    assertEquals("W1-1-00003", ((TextView) summary.findViewById(R.id.SD_trackingCode)).getText().toString());
    summary.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The second line of a sign row is its tracking code.
    assertEquals("W1-1-00003", rows(signs, 1)[0].split("\n")[1]);
    JsonObject pallet = server.data().getAsJsonObject("pallets").getAsJsonObject("1");
    // The pallet stores the sign's id, not its EPC, as a string inside a JSON array.
    assertEquals("[\"1003\"]", pallet.get("sign_ids").toString());
  }

  @Test
  public void unknownEpcIsRefusedForThePallet() {
    // All six session flags are cleared.
    TestSupport.session(false, false, false, false, false, false);
    // The shipment and pallet are created straight through the API, bypassing the UI. On the fresh
    // server they are the first of each and are found as id 1 below.
    for (String call : new String[] {"newShippingEvent?date_added=x&order_name=O", "addNewPalletToShipment?&shipping_event_id=1&pallet_name=P"})
      APIRequest.getResult(APIRequest.makeAPIRequest("/signatlas/shipping/action/" + call, Session.getEmail(), Session.getPassword(), null), null);
    ShipSignList signs = Robolectric.buildActivity(ShipSignList.class, new Intent()
        .putExtra(Utils.EXTRA_SHIPPING, 1).putExtra(Utils.EXTRA_SHIPPING_PALLET, 1)).setup().get();
    rows(signs, 0);

    ReadActivity read = readAndTap(signs, "E2801160000000000000BEEF");
    // The unpaired tag is refused: the read screen stays open and shows a toast.
    assertFalse(read.isFinishing());
    assertEquals("Please select an EPC that has been paired.", ShadowToast.getTextOfLatestToast());

    // the read screen's answer for a tag the server does not know
    shadowOf(signs).receiveResult(new Intent(signs, ReadActivity.class), Activity.RESULT_OK,
        new Intent().putExtra(Utils.EXTRA_EPC, "E2801160000000000000BEEF"));
    AlertDialog summary = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    // The summary dialog gets the title "Unable to load record" for a tag the server does not
    // know.
    TestSupport.waitFor(() -> "Unable to load record".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
    // Add To Pallet with no sign loaded does nothing, and the form stays open.
    summary.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(summary.isShowing());
    // Nothing was added to the pallet.
    assertEquals("[]", server.data().getAsJsonObject("pallets").getAsJsonObject("1").get("sign_ids").toString());
  }

  private static String texts(View v) {
    // TextViews, including Buttons and EditTexts, are leaves that give their text plus "\n".
    // Groups join their children depth-first, and any other view gives "".
    if (v instanceof TextView) return ((TextView) v).getText() + "\n";
    StringBuilder sb = new StringBuilder();
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
    return sb.toString();
  }

  @Test
  public void aLoadedPalletFillsTheOpenPalletForm() {
    TestSupport.session(false, false, false, false, false, false);
    // This creates shipment 1 for the pallet screen below.
    APIRequest.getResult(APIRequest.makeAPIRequest("/signatlas/shipping/action/newShippingEvent?date_added=x&order_name=O",
        Session.getEmail(), Session.getPassword(), null), null);
    ShipPalletList pallets = Robolectric.buildActivity(ShipPalletList.class, new Intent().putExtra(Utils.EXTRA_SHIPPING, 1)).setup().get();
    PalletDisplayForm form = new PalletDisplayForm(1, pallets);
    form.displayPalletNameForm();
    AlertDialog shown = form();
    // Running the pallet request through the form's HandlePallet task fills the form already on
    // screen with the new pallet's name "P" and id "1".
    form.new HandlePallet(pallets, "/signatlas/shipping/action/addNewPalletToShipment?&shipping_event_id=1&pallet_name=P").execute();
    TestSupport.waitFor(() -> ((EditText) shown.findViewById(R.id.PD_palletName)).getText().toString().equals("P"));
    assertEquals("1", ((TextView) shown.findViewById(R.id.PD_palletId)).getText().toString());
  }
}
