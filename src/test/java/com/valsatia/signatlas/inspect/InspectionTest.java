/*
 * Drives the inspection screen through a retroreflectivity inspection with a Bluetooth
 * reflectometer. The main test picks a bonded device through DeviceListActivity and measures two
 * colours, whose readings come from the retro.readings system property. It then calculates pass or
 * fail and saves. Next, it opens a second screen that reuses the saved reader and saves an event
 * through a tag write. A timing test checks that a measurement with no reply does not take a later
 * reading. The text and texts helpers flatten views into space-joined strings, and events reads
 * InspectionEvent rows from Realm.
 */
package com.valsatia.signatlas.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.uk.tsl.rfid.DeviceListActivity;
import com.valsatia.signatlas.Dashboard;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.TestSupport;
import com.valsatia.signatlas.Utils;
import com.valsatia.signatlas.model.InspectionEvent;

import io.realm.Realm;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InspectionTest {

  /** Dashboard, Retroreflectivity, sign 1001 (White on Red): connect, measure, calculate, save; then a tag-read sign saved by a tag write. */
  @Test
  public void inspectSignWithRetroreflectometer() throws Exception {
    TestSupport.freshServer();
    TestSupport.session(true, true, true, true, true, true);
    TestSupport.loginCaches();
    // Each semicolon-separated pair answers one measurement in order. The first value is shown and
    // saved as reading_02_degree, and the second is saved as reading_05_degree.
    System.setProperty("retro.readings", "350,310;45,40");
    Context app = RuntimeEnvironment.getApplication();
    shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
    TestSupport.gpsFix(45.42, -75.69);
    BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
    shadowOf(device).setName("RoadVista 992");
    // The single bonded device is the only entry the picker lists, so clicking position 0 selects
    // it.
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
    ShadowLooper looper = shadowOf(Looper.getMainLooper());

    Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
    dashboard.findViewById(R.id.dashboardInspect).performClick();
    // Inspect offers a type chooser. Item 1 is Retroreflectivity and starts InspectionActivity
    // with EXTRA_RETRO_INSPECTION set.
    AlertDialog type = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Retroreflectivity", shadowOf(type).getItems()[1]);
    shadowOf(type).clickOnItem(1);
    Intent retro = shadowOf(dashboard).getNextStartedActivity();
    assertTrue(retro.getBooleanExtra(Utils.EXTRA_RETRO_INSPECTION, false));
    InspectionActivity a = Robolectric.buildActivity(InspectionActivity.class, retro).setup().get();

    // Saving before a sign is chosen shows the incomplete-form message in a dialog.
    a.findViewById(R.id.IF_save).performClick();
    assertTrue(texts(ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).contains("Please complete the entire inspection form."));
    a.findViewById(R.id.IF_searchSign).performClick();
    IntentForResult search = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(113, search.requestCode);
    shadowOf(a).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra(Utils.EXTRA_SELECTED_SIGN, "1001"));
    // Sign 1001 fills the header and its spinners. The retro table gets one row per colour, White
    // then Red, each with no reading yet.
    assertEquals("R1-1 Stop R1-1-00001 E28011600000000000001001 Northway Signs Deployed Good Steel U-channel Sound Urban",
        text(a, R.id.IF_product_code, R.id.IF_product_label, R.id.IF_trackingCode, R.id.IF_EPC, R.id.IF_manufacturer,
            R.id.IF_sign_state, R.id.IF_sign_condition, R.id.post_type, R.id.post_condition, R.id.environmentSpinner));
    TableLayout rows = a.findViewById(R.id.retroColors);
    assertEquals("White reading No reading Measure Red reading No reading Measure", texts(rows));

    // No saved reader: the picker, then "Connecting..." and "Connected" enabling Measure.
    Button connect = a.findViewById(R.id.retroConnect);
    connect.performClick();
    IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(118, pick.requestCode);
    DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, pick.intent).setup().get();
    ((ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
    shadowOf(a).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    // A single task moves the button to "Connecting..." while Measure stays disabled. Draining the
    // rest completes the connection.
    looper.runOneTask();
    assertEquals("Connecting...", connect.getText().toString());
    assertFalse(rows.getChildAt(0).findViewWithTag("measureButton").isEnabled());
    looper.idle();
    assertEquals("Connected true", connect.getText() + " " + rows.getChildAt(1).findViewWithTag("measureButton").isEnabled());

    // Each measurement shows "Measuring..." at 1900 ms and has its reading by 2000 ms. The shown
    // readings 350 and 45 are the first values of the two pairs.
    for (int i = 0; i < 2; i++) {
      rows.getChildAt(i).findViewWithTag("measureButton").performClick();
      looper.idleFor(Duration.ofMillis(1900));
      assertEquals("Measuring...", ((Button) rows.getChildAt(i).findViewWithTag("measureButton")).getText().toString());
      looper.idleFor(Duration.ofMillis(100));
    }
    assertEquals("White reading 350 Measure Red reading 45 Measure", texts(rows));

    // Both 350 and 45 pass, and the result row shows the check drawable.
    a.findViewById(R.id.calcPassFail).performClick();
    ViewGroup results = a.findViewById(R.id.passFailResult);
    assertEquals("White: Pass. Red: Pass.", texts(results));
    assertEquals(R.drawable.ic_check_grey600_24dp, shadowOf(((ImageView) ((ViewGroup) results.getChildAt(2)).getChildAt(0)).getDrawable()).getCreatedFromResId());

    a.findViewById(R.id.IF_save).performClick();
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Confirm save without writing to tag", shadowOf(confirm).getTitle().toString());
    confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    looper.idle();
    assertTrue(a.isFinishing());
    assertEquals("Inspection event saved successfully", ShadowToast.getTextOfLatestToast());
    // Notes are empty, hence the double space. The environment, condition, state, post type and
    // post condition ids are all 1.
    InspectionEvent e = events().get(0);
    assertEquals("10 2001 45.42 -75.69 1 1 1 1 1  false", String.join(" ", e.getOrgId(), e.getAssetId(), "" + e.getLat(), "" + e.getLng(),
        e.getRetroEnvironmentId(), e.getConditionId(), e.getStateId(), e.getPostTypeId(), e.getPostConditionId(), e.getNotes(), "" + e.isWrittenTo()));
    assertTrue(e.getStartTs() > 0 && e.getStartTs() <= e.getEventTs() && e.getEventTs() <= e.getEndTs());
    // Retro data is JSON keyed by colour id, holding both readings, the pass flag and the
    // rationale for each colour. The single quotes in the literal are turned into double quotes to
    // form that JSON.
    assertEquals(("{'1':{'retro_color_id':'1','reading_02_degree':'350','reading_05_degree':'310','pass':true,'rationale':'White: Pass.'},"
        + "'2':{'retro_color_id':'2','reading_02_degree':'45','reading_05_degree':'40','pass':true,'rationale':'Red: Pass.'}}").replace('\'', '"'), e.getRetroInspectionData());

    // The saved reader: Connect goes straight to it; the menu opens the picker again.
    InspectionActivity b = Robolectric.buildActivity(InspectionActivity.class).setup().get();
    while (shadowOf(b).getNextStartedActivityForResult() != null) ;
    // Activities started when the screen opens were drained above, so the null check after Connect
    // sees only what Connect starts. Connect goes straight to the reader saved by the first
    // screen, without the picker.
    b.findViewById(R.id.retroConnect).performClick();
    looper.idle();
    assertNull(shadowOf(b).getNextStartedActivityForResult());
    assertEquals("Connected", ((Button) b.findViewById(R.id.retroConnect)).getText().toString());
    // The menu item still opens the picker so a different reader can be chosen.
    shadowOf(b).clickMenuItem(R.id.connect_diff_reader);
    assertEquals(DeviceListActivity.class.getName(), shadowOf(b).getNextStartedActivityForResult().intent.getComponent().getClassName());
    b.findViewById(R.id.IF_scanSign).performClick();
    IntentForResult read = shadowOf(b).getNextStartedActivityForResult();
    assertEquals("102 true", read.requestCode + " " + read.intent.getBooleanExtra(Utils.EXTRA_PAIRED_EPCS_ONLY, false));
    shadowOf(b).receiveResult(read.intent, Activity.RESULT_OK, new Intent().putExtra(Utils.EXTRA_EPC, "E28011600000000000001002"));
    // Sign 1002 gets a single colour row, White, with no reading.
    assertEquals("R2-1-00002 White reading No reading Measure", text(b, R.id.IF_trackingCode) + " " + texts(b.findViewById(R.id.retroColors)));
    b.findViewById(R.id.IF_write).performClick();
    IntentForResult write = shadowOf(b).getNextStartedActivityForResult();
    assertEquals("103 E28011600000000000001002", write.requestCode + " " + write.intent.getStringExtra("WRITE_EPC"));
    // A null result intent is enough to save. The second event has key 2, is marked as written and
    // carries empty retro data because nothing was measured.
    shadowOf(b).receiveResult(write.intent, Activity.RESULT_OK, null);
    e = events().get(1);
    assertEquals("2 2002 true {}", e.getEventKey() + " " + e.getAssetId() + " " + e.isWrittenTo() + " " + e.getRetroInspectionData());
  }

  /**
   * Returns live results from a Realm instance that is left open, so the test can read them
   * afterwards.
   */
  private static List<InspectionEvent> events() {
    return Realm.getDefaultInstance().where(InspectionEvent.class).findAll();
  }

  /** The shown text of the views with these ids (a spinner's selected label), joined by spaces. */
  private static String text(Activity a, int... ids) {
    // For a Spinner, the texts of the selected row view are used. Any other view that is not a
    // TextView throws ClassCastException.
    StringBuilder s = new StringBuilder();
    for (int id : ids) {
      View v = a.findViewById(id);
      s.append(s.length() > 0 ? " " : "").append(v instanceof TextView ? ((TextView) v).getText() : texts(((Spinner) v).getSelectedView()));
    }
    return s.toString();
  }

  /** Every TextView's text under the view, joined by spaces. */
  private static String texts(View v) {
    // A Button counts as a TextView, so button labels such as "Measure" are included. Empty texts
    // are skipped, so they add no extra spaces.
    if (v instanceof TextView) return ((TextView) v).getText().toString();
    StringBuilder s = new StringBuilder();
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      String t = texts(((ViewGroup) v).getChildAt(i));
      if (!t.isEmpty()) s.append(s.length() > 0 ? " " : "").append(t);
    }
    return s.toString();
  }

  @Test
  public void recreatingTheScreenLeavesOnlyTheNewLocationListener() throws Exception {
    TestSupport.freshServer();
    TestSupport.session(true, true, true, true, true, true);
    TestSupport.loginCaches();
    TestSupport.recreateKeepsLocationListenerCount(InspectionActivity.class);
  }

  /** A measurement that got no reply must not take the reading of a later one on another colour. */
  @Test
  public void unansweredMeasurementDoesNotTakeALaterReading() throws Exception {
    TestSupport.freshServer();
    TestSupport.session(true, true, true, true, true, true);
    TestSupport.loginCaches();
    // No readings are configured at first, so the White measurement gets no reply.
    System.setProperty("retro.readings", "");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(ShadowBluetoothDevice.newInstance("00:11:22:33:44:66")));
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    InspectionActivity a = Robolectric.buildActivity(InspectionActivity.class, new Intent().putExtra(Utils.EXTRA_SIGN, "1001")).setup().get();
    TableLayout rows = a.findViewById(R.id.retroColors);
    for (int i = 0; i < 2; i++) { // (re)connect through the menu, then measure White (no reply), then Red
      // Each pass reconnects through the menu, so Red is measured over a new connection.
      shadowOf(a).clickMenuItem(R.id.connect_diff_reader);
      IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
      DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, pick.intent).setup().get();
      ((ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
      shadowOf(a).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
      looper.idle();
      // Readings are supplied only before Red. The White request from the first pass must not take
      // this 45.
      if (i == 1) System.setProperty("retro.readings", "45,40");
      rows.getChildAt(i).findViewWithTag("measureButton").performClick();
      // 2000 ms is the wait after which the main test already sees a reading.
      looper.idleFor(Duration.ofMillis(2000));
    }
    // White stays without a reading while Red shows 45.
    assertEquals("White reading No reading Measure Red reading 45 Measure", texts(rows));
  }
}
