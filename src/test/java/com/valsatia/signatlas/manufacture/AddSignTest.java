/*
 * Robolectric tests that drive the AddSignForm activity against the stub server. A test starts the
 * form, waits for its spinners to fill, and picks a product through SearchProducts (request 115).
 * It then reads a tag through ReadActivity (request 109) and saves. The save is checked in Realm's
 * CachedSign, in the stub server's stored JSON and in ScanActivity. The helpers stand in for the
 * other screens: they take the intent the form started and hand a result back with receiveResult.
 * Each test calls TestSupport.freshServer and TestSupport.session before any activity is built.
 */
package com.valsatia.signatlas.manufacture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.gc.materialdesign.widgets.Dialog;
import com.google.gson.JsonObject;
import com.valsatia.signatlas.Dashboard;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.TestSupport;
import com.valsatia.signatlas.Utils;
import com.valsatia.signatlas.model.CachedSign;
import com.valsatia.signatlas.rfidscanner.ReadActivity;
import com.valsatia.signatlas.scan.ScanActivity;
import com.valsatia.signatlas.search.ProductObject;
import com.valsatia.signatlas.search.SearchProducts;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.SignAtlasServer;

@RunWith(RobolectricTestRunner.class)
public class AddSignTest {
  /**
   * Extra key that carries an EPC in three places: starting the form with a preset tag, the
   * ReadActivity result and the ScanActivity start intent.
   */
  private static final String EPC = "com.valsatia.signatlas.EXTRA_EPC";

  /**
   * Returns once the form has either opened an error Dialog or filled the manufacturer spinner.
   * This lets tests whose start EPC is refused get the form back as well.
   */
  private static AddSignForm form(Intent start) {
    AddSignForm form = Robolectric.buildActivity(AddSignForm.class, start).setup().get();
    TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog
        || ((Spinner) form.findViewById(R.id.AS_manufacturer)).getCount() > 0);
    return form;
  }

  /**
   * Gives the id of a spinner's selected item as a string, through Utils, so tests compare ids
   * rather than labels.
   */
  private static String selected(Activity a, int spinner) {
    return Utils.getSelectedSpinnerItemId((Spinner) a.findViewById(spinner));
  }

  /** Answers the open tag read (request 109, blank tags only) with the EPC. */
  private static void readTag(AddSignForm form, String epc) {
    // The last activity the form started for a result must be the tag read; the asserts check its
    // class, request code and blank-only flag before the reply is sent.
    IntentForResult read = shadowOf(form).getNextStartedActivityForResult();
    assertEquals(ReadActivity.class.getName(), read.intent.getComponent().getClassName());
    assertEquals(109, read.requestCode);
    assertTrue(read.intent.getBooleanExtra("com.valsatia.signatlas.EXTRA_BLANK_EPCS_ONLY", false));
    // The reply reuses the started intent so Robolectric routes it to request 109; the EPC goes
    // back under the same extra key the form reads.
    shadowOf(form).receiveResult(read.intent, Activity.RESULT_OK, new Intent().putExtra(EPC, epc));
  }

  /** Opens the product search from the form; the product list has loaded when this returns. */
  private static SearchProducts searchProducts(AddSignForm form) {
    form.findViewById(R.id.AS_search_product).performClick();
    IntentForResult search = shadowOf(form).getNextStartedActivityForResult();
    assertEquals(115, search.requestCode);
    // SearchProducts is built from the exact intent the form started, so it sees whatever extras
    // the form put there.
    SearchProducts products = Robolectric.buildActivity(SearchProducts.class, search.intent).setup().get();
    TestSupport.waitFor(() -> ((ListView) products.findViewById(R.id.productListView)).getAdapter() != null);
    return products;
  }

  /**
   * Taps a product row, which must make SearchProducts finish, then passes its result code and
   * intent back to the form.
   */
  private static void pick(AddSignForm form, SearchProducts products, int row) {
    ListView list = products.findViewById(R.id.productListView);
    shadowOf(list).performItemClick(row);
    assertTrue(products.isFinishing());
    // A new intent for SearchProducts is enough to match the pending request, because Android
    // intent matching ignores extras.
    shadowOf(form).receiveResult(new Intent(form, SearchProducts.class), shadowOf(products).getResultCode(),
        shadowOf(products).getResultIntent());
  }

  @Test
  public void makingASignPairsItInRealmAndOnTheServerSoAScanFindsIt() throws Exception {
    SignAtlasServer server = TestSupport.freshServer();
    TestSupport.session(true, true, true, true, true, true);
    Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
    dashboard.findViewById(R.id.dashboardManufacture).performClick();
    // The Manufacture tile uses a plain startActivity, so the form is built from that intent and
    // has no EPC.
    AddSignForm form = form(shadowOf(dashboard).getNextStartedActivity());
    // Before a product is picked, manufacturer id "1" and substrate id "0" are selected.
    assertEquals("1", selected(form, R.id.AS_manufacturer));
    assertEquals("0", selected(form, R.id.AS_substrate));

    // Picking row 1 fills the product title and presets substrate 1, sheeting 3 and colour 5, plus
    // a tracking code that arrives later. The wait covers that code.
    pick(form, searchProducts(form), 1);
    EditText tracking = form.findViewById(R.id.AS_trackingCode);
    TestSupport.waitFor(() -> tracking.getText().length() > 0);
    assertEquals("R2-1: Speed Limit 50", ((TextView) form.findViewById(R.id.AS_search_product)).getText().toString());
    assertEquals("1 3 5", selected(form, R.id.AS_substrate) + " " + selected(form, R.id.AS_sheeting) + " "
        + selected(form, R.id.AS_sheetingColour));
    String presetCode = tracking.getText().toString();
    // Generate must replace the preset code with one built from the product code, so it starts
    // with "R2-1-".
    form.findViewById(R.id.AS_generateTrackingCode).performClick();
    TestSupport.waitFor(() -> !tracking.getText().toString().equals(presetCode));
    String code = tracking.getText().toString();
    assertTrue(code.startsWith("R2-1-"));

    form.findViewById(R.id.AS_EPC_button).performClick();
    readTag(form, "E2801160000000000000ABCD");
    TestSupport.waitFor(() -> ((TextView) form.findViewById(R.id.AS_EPC)).getText().length() > 0);
    form.findViewById(R.id.AS_manufactureDate).performClick();
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePicker months count from zero, so month 2 is March; the label below shows 05-Mar-2024.
    picker.updateDate(2024, 2, 5);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs the pending main-looper work so the date-set callback has updated the label before it
    // is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("05-Mar-2024", ((TextView) form.findViewById(R.id.AS_manufactureDate)).getText().toString());

    // A successful save finishes the form and shows the pairing toast.
    form.findViewById(R.id.AS_save).performClick();
    TestSupport.waitFor(form::isFinishing);
    assertEquals("Successfully paired new sign", ShadowToast.getTextOfLatestToast());
    Realm realm = Realm.getDefaultInstance();
    // The cached sign is looked up by its EPC and must hold the generated code and organisation
    // "10".
    CachedSign cached = realm.where(CachedSign.class).equalTo("epc", "E2801160000000000000ABCD").findFirst();
    realm.close();
    assertEquals(code, cached.getTrackingCode());
    assertEquals("10", cached.getOrgId());
    JsonObject stored = server.data().getAsJsonObject("signs").getAsJsonObject(cached.getSignId());
    // The server keeps the three material choices as ids under "materials", in the same 1/3/5
    // order the spinners showed.
    assertEquals("{\"substrate\":\"1\",\"sheeting\":\"3\",\"sheeting_color\":\"5\"}", stored.get("materials").toString());

    // A scan of the same EPC must show the saved code, the product as "R2-1 Speed Limit 50" (no
    // colon) and the date as 05-03-2024.
    ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, new Intent().putExtra(EPC, "E2801160000000000000ABCD"))
        .setup().get();
    TestSupport.waitFor(() -> ((TextView) scan.findViewById(R.id.SF_trackingCode)).getText().length() > 0);
    assertEquals(code, ((TextView) scan.findViewById(R.id.SF_trackingCode)).getText().toString());
    assertEquals("R2-1 Speed Limit 50", ((TextView) scan.findViewById(R.id.SF_product_code)).getText().toString());
    assertEquals("05-03-2024", ((TextView) scan.findViewById(R.id.SF_date_of_manufacture)).getText().toString());
  }

  @Test
  public void anEpcAlreadyPairedSendsTheUserBackToTheReader() throws Exception {
    TestSupport.freshServer();
    TestSupport.session(true, true, true, true, true, true);
    // EPC ...1002 is already paired on the stub server, so the form opens straight into the
    // server's error dialog.
    AddSignForm form = form(new Intent().putExtra(EPC, "E28011600000000000001002"));
    Dialog inUse = (Dialog) ShadowDialog.getLatestDialog();
    assertEquals("Message from server:\n This EPC is already paired with sign R2-1-00002", TestSupport.errorMessage());
    // Accepting the dialog starts a new blank-only tag read; tag ...1003 is also paired, this time
    // with W1-1-00003.
    inUse.getButtonAccept().performClick();
    readTag(form, "E28011600000000000001003");
    // The wait must see a dialog that is not the first one, or the second refusal could not be
    // told apart from the first.
    TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != inUse && ShadowDialog.getLatestDialog() instanceof Dialog);
    assertEquals("Message from server:\n This EPC is already paired with sign W1-1-00003", TestSupport.errorMessage());
    ((Dialog) ShadowDialog.getLatestDialog()).getButtonAccept().performClick();
    // A free tag ends the loop: the EPC field takes its value and no dialog follows.
    readTag(form, "E2801160000000000000FFFF");
    TestSupport.waitFor(() -> ((TextView) form.findViewById(R.id.AS_EPC)).getText().toString().equals("E2801160000000000000FFFF"));
  }

  @Test
  public void saveAndGenerateRefuseAnIncompleteForm() throws Exception {
    TestSupport.freshServer();
    TestSupport.session(true, true, true, true, true, true);
    AddSignForm form = form(new Intent().putExtra(EPC, "E2801160000000000000FFFF"));
    // Every check here is read back at once, with no wait. Saving an empty form fails first on
    // completeness.
    form.findViewById(R.id.AS_save).performClick();
    assertEquals("Please complete the entire form.", TestSupport.errorMessage());
    form.findViewById(R.id.AS_generateTrackingCode).performClick();
    assertEquals("Please select a product to generate a tracking code for.", TestSupport.errorMessage());
    ((EditText) form.findViewById(R.id.AS_trackingCode)).setText("R1-1-09999");
    form.findViewById(R.id.AS_save).performClick();
    assertEquals("No product selected.", TestSupport.errorMessage());
  }

  @Test
  public void theProductSearchFiltersByTitleAndReturnsTheTappedProduct() throws Exception {
    TestSupport.freshServer();
    TestSupport.session(true, true, true, true, true, true);
    AddSignForm form = form(new Intent());
    SearchProducts products = searchProducts(form);
    ListView list = products.findViewById(R.id.productListView);
    // All four stub products are listed before any query is typed.
    assertEquals(4, list.getCount());
    ((EditText) products.findViewById(R.id.productQuery)).setText("cUrVe");
    TestSupport.waitFor(() -> list.getCount() == 1);
    // Creates the row views, so getChildAt(0) exists for the column checks.
    shadowOf(list).populateItems();
    String[] row = {"W1-1: Curve Ahead", "Warning", "750 x 750 mm"};
    int[] ids = {R.id.SP_product_type, R.id.SP_product_desc, R.id.SP_product_type_size};
    for (int i = 0; i < ids.length; i++) {
      assertEquals(row[i], ((TextView) list.getChildAt(0).findViewById(ids[i])).getText().toString());
    }
    shadowOf(list).performItemClick(0);
    // The tapped product comes back as a serialized ProductObject under the selected-product
    // extra.
    ProductObject chosen = (ProductObject) shadowOf(products).getResultIntent()
        .getSerializableExtra("com.valsatia.signatlas.EXTRA_SELECTED_PRODUCT");
    assertEquals("3", chosen.getProductId());
    assertEquals("W1-1: Curve Ahead", chosen.getDisplayTitle());
  }

  @Test
  public void aTagRefusedAsInUseAndThenCancelledIsNotTheOneSaved() throws Exception {
    SignAtlasServer server = TestSupport.freshServer();
    TestSupport.session(true, true, true, true, true, true);
    AddSignForm form = form(new Intent().putExtra(EPC, "E2801160000000000000FFFF"));
    pick(form, searchProducts(form), 1);
    TestSupport.waitFor(() -> ((EditText) form.findViewById(R.id.AS_trackingCode)).getText().length() > 0);
    form.findViewById(R.id.AS_EPC_button).performClick();
    // Tag ...1003 is already paired, so reading it raises the in-use dialog.
    readTag(form, "E28011600000000000001003");
    TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog);
    Dialog inUse = (Dialog) ShadowDialog.getLatestDialog();
    // Accepting reopens the reader; answering that read with RESULT_CANCELED must leave the
    // earlier EPC in place.
    inUse.getButtonAccept().performClick();
    shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, new Intent());
    assertEquals("E2801160000000000000FFFF", ((TextView) form.findViewById(R.id.AS_EPC)).getText().toString());
    form.findViewById(R.id.AS_save).performClick();
    // The wait ends on either a finished form or a new dialog, so a refused save fails at the
    // assert below instead of timing out.
    TestSupport.waitFor(() -> form.isFinishing() || ShadowDialog.getLatestDialog() != inUse && ShadowDialog.getLatestDialog() instanceof Dialog);
    assertTrue(form.isFinishing());
    // The new sign is stored under id "1007" and carries the EPC kept from before the refused
    // read.
    assertEquals("\"E2801160000000000000FFFF\"", server.data().getAsJsonObject("signs").getAsJsonObject("1007").get("asset_epc").toString());
  }

  @Test
  public void theManufactureDateGoesOutInEnglishOnADeviceInFrench() throws Exception {
    java.util.Locale device = java.util.Locale.getDefault();
    // The device default locale is switched to France and put back in the finally block, so later
    // tests run in the original locale.
    java.util.Locale.setDefault(java.util.Locale.FRANCE);
    try {
      SignAtlasServer server = TestSupport.freshServer();
      TestSupport.session(true, true, true, true, true, true);
      AddSignForm form = form(new Intent().putExtra(EPC, "E2801160000000000000FFFF"));
      pick(form, searchProducts(form), 1);
      TestSupport.waitFor(() -> ((EditText) form.findViewById(R.id.AS_trackingCode)).getText().length() > 0);
      form.findViewById(R.id.AS_manufactureDate).performClick();
      DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
      picker.updateDate(2024, 2, 5);
      picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      form.findViewById(R.id.AS_save).performClick();
      TestSupport.waitFor(form::isFinishing);
      // The expected value is local midnight of 5 March 2024 in seconds: the calendar's millis
      // divided by 1000, compared with asset_manufactured_ts.
      assertEquals(new java.util.GregorianCalendar(2024, 2, 5).getTimeInMillis() / 1000,
          server.data().getAsJsonObject("signs").getAsJsonObject("1007").get("asset_manufactured_ts").getAsLong());
    } finally {
      java.util.Locale.setDefault(device);
    }
  }

  @Test
  public void overlappingOrNullProductFilterPassesShowTheirOwnRows() throws Exception {
    TestSupport.freshServer();
    TestSupport.session(true, true, true, true, true, true);
    ListView list = searchProducts(form(new Intent())).findViewById(R.id.productListView);
    // The helper runs two filter passes, "cUrVe" then the empty string, and must report one row.
    assertEquals(1, TestSupport.rowsWhenFirstOfTwoFilterPassesShows(list, "cUrVe", ""));
    ((Filterable) list.getAdapter()).getFilter().filter(null);
    assertEquals(1, list.getCount());
  }
}
