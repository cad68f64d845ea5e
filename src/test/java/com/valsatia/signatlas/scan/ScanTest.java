/*
 * Robolectric tests for the sign scan screen. Each test starts ScanActivity, answers the tag read
 * that the screen requests on start, and then checks what the screen shows or which activity it
 * opens next. TestSupport.freshServer and TestSupport.session reset the stub server and the login
 * before each scenario, so every expected value comes from the signs the server stores. Sign data
 * and dialogs arrive asynchronously, so assertions first wait with TestSupport.waitFor for a field
 * or dialog to appear. The scenarios cover a deployed sign with its history and inspect round
 * trip, a missing tag, an undeployed sign, an unknown EPC with and without pairing rights, and the
 * location map.
 */
package com.valsatia.signatlas.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.gc.materialdesign.widgets.Dialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsatia.signatlas.Dashboard;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.TestSupport;
import com.valsatia.signatlas.inspect.InspectionActivity;
import com.valsatia.signatlas.manufacture.AddSignForm;
import com.valsatia.signatlas.rfidscanner.ReadActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
  /**
   * Extra key for the EPC. It carries the tag in the read result and is also expected on the
   * AddSignForm intent when pairing an unknown tag.
   */
  private static final String EPC = "com.valsatia.signatlas.EXTRA_EPC";

  /** Opens the scan screen and answers its tag read (request 104) with the EPC, or with no tag for null. */
  private static ScanActivity scan(Intent start, String epc) {
    // setup() runs create, start and resume, so the screen's read request is already recorded when
    // its shadow is queried below.
    ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, start).setup().get();
    // This pops the first activity started for result. The same intent is handed back to
    // receiveResult so the shadow can match it to request 104.
    IntentForResult read = shadowOf(scan).getNextStartedActivityForResult();
    assertEquals(ReadActivity.class.getName(), read.intent.getComponent().getClassName());
    assertEquals(104, read.requestCode);
    // A null EPC answers RESULT_CANCELED, which the no-tag test expects to show "No tags read."
    // and finish the screen. The extra is put either way.
    shadowOf(scan).receiveResult(read.intent, epc == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
        new Intent().putExtra(EPC, epc));
    return scan;
  }

  private static String text(Activity a, int id) {
    // This cast needs the id to name a TextView or a subclass of one.
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static String day(String pattern, long seconds) {
    // Seconds are turned into milliseconds and formatted in the JVM's default zone, e.g.
    // 1704067200 s becomes 1704067200000 ms. The expected dates therefore follow the same zone the
    // screen formats in.
    return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
  }

  /** Waits for an error dialog newer than the given one. */
  private static Dialog errorDialog(Dialog before) {
    // A null `before` accepts any material Dialog. Passing the previous dialog makes a repeat scan
    // wait for its own dialog instead of matching the one already shown.
    TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog && ShadowDialog.getLatestDialog() != before);
    return (Dialog) ShadowDialog.getLatestDialog();
  }

  private static View button(View v, String label) {
    // Depth-first search for a Button whose text equals the label exactly. It returns null when
    // none exists, which lets a test assert that no "No" button is shown.
    if (v instanceof Button && ((Button) v).getText().toString().equals(label)) return v;
    // The instanceof check in the loop condition ends the loop at once for views that are not
    // groups.
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View b = button(((ViewGroup) v).getChildAt(i), label);
      if (b != null) return b;
    }
    return null;
  }

  @Test
  public void scanningATagShowsTheSignItsLastInspectionAndHistory() throws Exception {
    TestSupport.freshServer();
    // All six session flags are set. The pairing test shows that clearing the fifth flag removes
    // the offer to pair an unknown tag.
    TestSupport.session(true, true, true, true, true, true);
    Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
    // The Dashboard starts the scan screen with a plain start, and that intent becomes scan()'s
    // start intent.
    dashboard.findViewById(R.id.dashboardScan).performClick();
    ScanActivity scan = scan(shadowOf(dashboard).getNextStartedActivity(), "E28011600000000000001001");
    // A non-empty product code marks the sign as loaded, because the screen fills its fields
    // asynchronously.
    TestSupport.waitFor(() -> text(scan, R.id.SF_product_code).length() > 0);

    // ids and shown are parallel arrays, so entry i of each must stay aligned when either changes.
    int[] ids = {R.id.SF_product_code, R.id.SF_trackingCode, R.id.SF_EPC, R.id.SF_size, R.id.SF_manufacturer,
        R.id.SF_date_of_manufacture, R.id.SF_street, R.id.SF_gps_coords, R.id.SF_curb_dist, R.id.SF_height_to_base,
        R.id.SF_prod_at_location, R.id.SF_last_inspection, R.id.SF_next_inspection, R.id.SF_sign_condition,
        R.id.SF_inspector_name, R.id.SF_notes};
    // Manufacture dates use dd-MM-yyyy while inspection dates use yyyy-MM-dd. The GPS field shows
    // the latitude and longitude cut to two decimals and joined by "\r\n". The next inspection is
    // the last one plus 365 × 24 × 3600 = 31,536,000 seconds, summed as a long because of 365L.
    String[] shown = {"R1-1 Stop", "R1-1-00001", "E28011600000000000001001", "750 x 750 mm", "Northway Signs",
        day("dd-MM-yyyy", 1672531200), "Main St and 1st Ave, NE Corner, Facing North", "45.42 \r\n-75.69", "0.6 m", "2.1 m",
        "R1-1 Stop", day("yyyy-MM-dd", 1704067200), day("yyyy-MM-dd", 1704067200 + 365L * 24 * 3600), "Good",
        "Fran Field", "Legible, no damage"};
    for (int i = 0; i < ids.length; i++) {
      assertEquals(shown[i], text(scan, ids[i]));
    }
    // Age depends on the current time, so only its shape is checked.
    assertTrue(text(scan, R.id.SF_age).matches("\\d+ days, \\d+ hours"));
    // The not-deployed notice stays hidden for a deployed sign.
    assertEquals(View.GONE, scan.findViewById(R.id.SF_notDeployed).getVisibility());
    TableLayout history = scan.findViewById(R.id.eventHistoryTable);
    // The history table has three rows here, and the inspection event is the third one (index 2).
    assertEquals(3, history.getChildCount());
    TableRow inspection = (TableRow) history.getChildAt(2);
    // Expected columns in order: date, status, event type, street and inspector.
    String[] row = {day("yyyy-MM-dd", 1704067200), "Deployed", "Inspection", "Main St and 1st Ave", "Fran Field"};
    for (int i = 0; i < row.length; i++) {
      assertEquals(row[i], ((TextView) inspection.getChildAt(i)).getText().toString());
    }

    // Inspect: the type dialog opens the inspection screen with the sign; coming back reloads the sign.
    scan.findViewById(R.id.SF_inspect).performClick();
    // The Inspect button opens a list of inspection types, and the test picks the first one.
    AlertDialog types = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    shadowOf(types.getListView()).performItemClick(0);
    IntentForResult inspect = shadowOf(scan).getNextStartedActivityForResult();
    assertEquals(InspectionActivity.class.getName(), inspect.intent.getComponent().getClassName());
    // The inspection screen receives the sign id "1001" as a string, not the EPC.
    assertEquals("1001", inspect.intent.getStringExtra("com.valsatia.signatlas.EXTRA_SIGN"));
    // An OK result from the inspection finishes this screen and starts a new ScanActivity in its
    // place.
    shadowOf(scan).receiveResult(inspect.intent, Activity.RESULT_OK, new Intent());
    assertTrue(scan.isFinishing());
    Intent reload = shadowOf(scan).getNextStartedActivity();
    assertEquals(ScanActivity.class.getName(), reload.getComponent().getClassName());
    ScanActivity again = Robolectric.buildActivity(ScanActivity.class, reload).setup().get();
    // The rebuilt screen loads the sign without another tag result being fed to it, so the reload
    // intent carries enough to find the sign.
    TestSupport.waitFor(() -> text(again, R.id.SF_trackingCode).equals("R1-1-00001"));
  }

  @Test
  public void noTagClosesAndASignNeitherInstalledNorInspectedShowsNA() throws Exception {
    TestSupport.freshServer();
    // Only the first session flag is set.
    TestSupport.session(true, false, false, false, false, false);
    // A null start intent is enough here, and a cancelled read ends the screen with a toast.
    ScanActivity none = scan(null, null);
    assertEquals("No tags read.", ShadowToast.getTextOfLatestToast());
    assertTrue(none.isFinishing());

    ScanActivity scan = scan(null, "E28011600000000000001004");
    TestSupport.waitFor(() -> text(scan, R.id.SF_product_code).length() > 0);
    // This sign has not been installed, so the not-deployed notice is visible.
    assertEquals(View.VISIBLE, scan.findViewById(R.id.SF_notDeployed).getVisibility());
    for (int id : new int[] {R.id.SF_street, R.id.SF_last_inspection, R.id.SF_sign_condition, R.id.SF_notes}) {
      assertEquals("N/A", text(scan, id));
    }
    // Both missing coordinates show N/A, joined by the same "\r\n" separator the GPS field uses
    // for real values.
    assertEquals("N/A \r\nN/A", text(scan, R.id.SF_gps_coords));
    // With this session and this undeployed sign, all three action buttons are hidden.
    for (int id : new int[] {R.id.SF_inspect, R.id.SF_deploy, R.id.SF_decommission}) {
      assertEquals(View.GONE, scan.findViewById(id).getVisibility());
    }
  }

  @Test
  public void unknownEpcOffersPairingOnlyWithTheManufacturePermission() throws Exception {
    TestSupport.freshServer();
    // The stub server has no sign for this EPC.
    String unknown = "E2801160000000000000BEEF";
    TestSupport.session(true, true, true, true, true, true);
    ScanActivity scan = scan(null, unknown);
    // No dialog came before this one, so null accepts the first error dialog shown.
    Dialog offer = errorDialog(null);
    // The question about pairing is added to the server's message only when the session allows
    // pairing (compare the third case).
    assertEquals("Response from server: No sign found for EPC " + unknown
        + "\n\nWould you like to pair this EPC with a new sign?", TestSupport.errorMessage());
    // Accepting the offer opens AddSignForm with the unread EPC, and an OK result from it finishes
    // the scan screen.
    offer.getButtonAccept().performClick();
    IntentForResult add = shadowOf(scan).getNextStartedActivityForResult();
    assertEquals(AddSignForm.class.getName(), add.intent.getComponent().getClassName());
    assertEquals(unknown, add.intent.getStringExtra(EPC));
    shadowOf(scan).receiveResult(add.intent, Activity.RESULT_OK, new Intent());
    assertTrue(scan.isFinishing());

    // Same EPC again, but this time the offer is declined.
    ScanActivity declined = scan(null, unknown);
    // Passing the first dialog makes this wait for the newer one.
    Dialog second = errorDialog(offer);
    // Declining finishes the screen without starting any activity.
    button(second.getWindow().getDecorView(), "No").performClick();
    assertTrue(declined.isFinishing());
    assertNull(shadowOf(declined).getNextStartedActivityForResult());

    // The fifth flag is cleared, which removes the pairing offer.
    TestSupport.session(true, true, true, true, false, true);
    ScanActivity refused = scan(null, unknown);
    Dialog third = errorDialog(second);
    assertEquals("Response from server: No sign found for EPC " + unknown, TestSupport.errorMessage());
    // Without pairing rights the dialog has no "No" button, and accepting it only closes the
    // screen.
    assertNull(button(third.getWindow().getDecorView(), "No"));
    third.getButtonAccept().performClick();
    assertTrue(refused.isFinishing());
    assertNull(shadowOf(refused).getNextStartedActivityForResult());
  }

  @Test
  public void aSignArrivingAfterLayoutStillGetsItsLocationMap() throws Exception {
    TestSupport.freshServer();
    TestSupport.session(true, true, true, true, true, true);
    // The Dashboard is built only for the effects of its setup, and the activity is not used
    // afterwards.
    Robolectric.buildActivity(Dashboard.class).setup();
    ScanActivity scan = scan(null, "E28011600000000000001001");
    TestSupport.waitFor(() -> text(scan, R.id.SF_product_code).length() > 0);
    ImageView map = scan.findViewById(R.id.SF_locationImgView);
    // The loader records the URI it is fetching for the view. That is null if no map request was
    // made.
    String uri = ImageLoader.getInstance().getLoadingUriForView(map);
    // The failure message shows the URI. The request carries full-precision coordinates and the
    // map view's laid-out width, even though the sign data arrived after layout.
    assertTrue(String.valueOf(uri), uri != null && uri.contains("lat=45.4215296&lng=-75.6971931&zoom=17&width=" + map.getWidth()));
  }
}
