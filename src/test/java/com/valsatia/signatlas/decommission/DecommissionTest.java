/*
 * Drives the uninstall screen end to end under Robolectric. Each test starts from a fresh server,
 * a logged-in session, the login caches and a GPS position, so the first saved event gets key 1.
 * The sign comes in through receiveResult, either from a tag read or from a sign search. The event
 * is then saved in one of two ways: through the "save without writing" confirm dialog, or through
 * a write result from WriteActivity. Each test then checks the DecommissionEvent rows in the
 * default Realm. The helpers wrap the scan round trip, read the chosen spinner id and return
 * detached copies of the stored events.
 */
package com.valsatia.signatlas.decommission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valsatia.signatlas.Dashboard;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.SpinnerListItem;
import com.valsatia.signatlas.TestSupport;
import com.valsatia.signatlas.Utils;
import com.valsatia.signatlas.model.DecommissionEvent;
import com.valsatia.signatlas.rfidscanner.ReadActivity;
import com.valsatia.signatlas.rfidscanner.WriteActivity;
import com.valsatia.signatlas.search.SearchSigns;

import io.realm.Realm;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DecommissionTest {

  /**
   * Runs before each test and sets the GPS position to 45.4250, -75.6935. Saved events report
   * these coordinates as 45.425 and -75.6935, so moving the position changes the expected strings
   * below.
   */
  @Before
  public void loggedIn() throws Exception {
    TestSupport.freshServer();
    TestSupport.session(true, true, true, true, true, true);
    TestSupport.loginCaches();
    TestSupport.gpsFix(45.4250, -75.6935);
  }

  @Test
  public void uninstallReadsTagChoosesConditionAndSavesDecommissioned() {
    Dashboard dash = Robolectric.buildActivity(Dashboard.class).setup().get();
    dash.findViewById(R.id.dashboardUninstall).performClick();
    // The Dashboard button only starts an intent, so the screen is built from that intent, as it
    // would be when opened from the dashboard.
    DecommissionActivity a = Robolectric.buildActivity(DecommissionActivity.class, shadowOf(dash).getNextStartedActivity()).setup().get();
    // The read helper clicks Scan and answers the ReadActivity request with this EPC. The request
    // it returns lets the test check how the reader was started.
    IntentForResult read = read(a, "E28011600000000000001002");
    assertEquals(ReadActivity.class.getName(), read.intent.getComponent().getClassName());
    assertEquals(102, read.requestCode);
    // The reader is asked to return only EPCs that are already paired with a sign.
    assertTrue(read.intent.getBooleanExtra(Utils.EXTRA_PAIRED_EPCS_ONLY, false));
    assertEquals("R2-1-00002", ((TextView) a.findViewById(R.id.DCF_trackingCode)).getText().toString());
    Spinner state = a.findViewById(R.id.DCF_sign_state), condition = a.findViewById(R.id.DCF_sign_condition);
    // After the read, the state spinner is locked on id 27 and the condition spinner starts at id
    // 2. The saved event later carries state 27.
    assertEquals("27", selected(state));
    assertFalse(state.isEnabled());
    assertEquals("2", selected(condition));

    // Condition position 3 is stored as condition id 3, as the final joined string shows.
    condition.setSelection(3);
    ((EditText) a.findViewById(R.id.DCF_notes)).setText("hit by truck");
    // Event timestamps are whole seconds, so the lower bound is also taken in seconds, before Save
    // is pressed.
    long before = System.currentTimeMillis() / 1000;
    a.findViewById(R.id.DCF_save).performClick();
    // Saving without a tag write first asks for confirmation. Nothing is stored until the positive
    // button is pressed.
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Confirm save without writing to tag", shadowOf(confirm).getTitle().toString());
    confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The save finishes through main-looper tasks, so the looper is drained before the toast and
    // the result code are checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Decommission event saved successfully", ShadowToast.getTextOfLatestToast());
    assertTrue(a.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

    List<DecommissionEvent> events = events();
    assertEquals(1, events.size());
    DecommissionEvent e = events.get(0);
    assertEquals(1, e.getEventKey());
    assertTrue(e.getEventTs() >= before && e.getEventTs() <= System.currentTimeMillis() / 1000);
    // The fields are joined with pipes so one assertion shows every mismatch. Asset 2002 is the
    // sign behind the scanned EPC, and the coordinates come from the setup position.
    assertEquals("10|2002|45.425|-75.6935|3|27|hit by truck|false", e.getOrgId() + "|" + e.getAssetId() + "|" + e.getLat()
        + "|" + e.getLng() + "|" + e.getConditionId() + "|" + e.getStateId() + "|" + e.getNotes() + "|" + e.isWrittenTo());
  }

  /**
   * Covers the refusals in order: an empty form, then an EPC that no cached sign has, and finally
   * a sign chosen by search and written to its tag.
   */
  @Test
  public void refusalsThenTagWriteSavesWrittenEvent() {
    DecommissionActivity a = Robolectric.buildActivity(DecommissionActivity.class).setup().get();
    // With nothing filled in, Save reports the incomplete form.
    a.findViewById(R.id.DCF_save).performClick();
    assertEquals("Please complete the entire uninstall form.", TestSupport.errorMessage());

    // No sign matches this EPC, so after a condition is picked, both Save and Write report that no
    // sign is selected.
    read(a, "E280116000000000000099AA");
    ((Spinner) a.findViewById(R.id.DCF_sign_condition)).setSelection(1);
    a.findViewById(R.id.DCF_save).performClick();
    assertEquals("No sign selected.", TestSupport.errorMessage());
    a.findViewById(R.id.DCF_write).performClick();
    assertEquals("No sign selected.", TestSupport.errorMessage());
    // Write must not start the writer while no sign is selected.
    assertNull(shadowOf(a).getNextStartedActivityForResult());

    a.findViewById(R.id.DCF_searchSign).performClick();
    IntentForResult search = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(SearchSigns.class.getName(), search.intent.getComponent().getClassName());
    assertEquals(114, search.requestCode);
    // Search returns sign 1003, which replaces the failed read. Write then targets that sign's
    // EPC.
    shadowOf(a).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra(Utils.EXTRA_SELECTED_SIGN, "1003"));
    a.findViewById(R.id.DCF_write).performClick();
    IntentForResult write = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(WriteActivity.class.getName(), write.intent.getComponent().getClassName());
    assertEquals(103, write.requestCode);
    assertEquals("E28011600000000000001003", write.intent.getStringExtra(Utils.WRITE_EPC));
    // A successful write result saves the event directly, with no confirm dialog, and marks it as
    // written to the tag.
    shadowOf(a).receiveResult(write.intent, Activity.RESULT_OK, new Intent());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Decommission event saved successfully", ShadowToast.getTextOfLatestToast());
    DecommissionEvent e = events().get(0);
    // Position 1 was picked, yet condition id 3 is stored. Spinner positions do not map to ids, so
    // the assertions compare stored ids.
    assertEquals("2003|3|27|true", e.getAssetId() + "|" + e.getConditionId() + "|" + e.getStateId() + "|" + e.isWrittenTo());
  }

  /**
   * Clicks Scan, takes the pending ReadActivity request and answers it with RESULT_OK and the EPC
   * extra, as the reader would. If Scan started nothing, read is null and read.intent throws
   * NullPointerException.
   */
  private static IntentForResult read(DecommissionActivity a, String epc) {
    a.findViewById(R.id.DCF_scanSign).performClick();
    IntentForResult read = shadowOf(a).getNextStartedActivityForResult();
    shadowOf(a).receiveResult(read.intent, Activity.RESULT_OK, new Intent().putExtra(Utils.EXTRA_EPC, epc));
    return read;
  }

  /**
   * Returns the id of the selected SpinnerListItem, not its label.
   */
  private static String selected(Spinner spinner) {
    return ((SpinnerListItem) spinner.getSelectedItem()).getId();
  }

  /**
   * Copies the results out of Realm before the instance is closed, because managed objects cannot
   * be read once it is closed.
   */
  private static List<DecommissionEvent> events() {
    Realm realm = Realm.getDefaultInstance();
    List<DecommissionEvent> events = realm.copyFromRealm(realm.where(DecommissionEvent.class).findAll());
    realm.close();
    return events;
  }

  /**
   * Checks that after the screen is recreated, only the new instance's location listener stays
   * registered.
   */
  @Test
  public void recreatingTheScreenLeavesOnlyTheNewLocationListener() {
    TestSupport.recreateKeepsLocationListenerCount(DecommissionActivity.class);
  }
}
