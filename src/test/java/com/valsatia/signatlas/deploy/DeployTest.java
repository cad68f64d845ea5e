/*
 * Tests the install flow and the two search screens it relies on. The DeployActivity tests mirror
 * the uninstall tests: a tag read or a sign extra picks the sign, and SearchLocations supplies the
 * location id. Saving goes either through the confirm dialog or through a WriteActivity result,
 * and leaves DeployEvent rows in Realm. The SearchLocations and SearchSigns tests check
 * nearest-first order, text and product filtering, adding a location at the current position,
 * icons on recycled rows, and listener removal on destroy. The row, rows and texts helpers flatten
 * views into pipe-joined strings, so one assertion can compare a whole list.
 */
package com.valsatia.signatlas.deploy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valsatia.signatlas.Dashboard;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.SpinnerListItem;
import com.valsatia.signatlas.TestSupport;
import com.valsatia.signatlas.Utils;
import com.valsatia.signatlas.model.CachedLocation;
import com.valsatia.signatlas.model.CachedSign;
import com.valsatia.signatlas.model.DeployEvent;
import com.valsatia.signatlas.rfidscanner.ReadActivity;
import com.valsatia.signatlas.rfidscanner.WriteActivity;
import com.valsatia.signatlas.search.SearchLocations;
import com.valsatia.signatlas.search.SearchSigns;

import io.realm.Realm;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.SignAtlasServer;

@RunWith(RobolectricTestRunner.class)
public class DeployTest {
  /**
   * Kept so tests can inspect the JSON the server holds, such as the aLocations map before and
   * after a location is added.
   */
  private SignAtlasServer server;

  @Before
  public void loggedInNearElmSt() throws Exception {
    server = TestSupport.freshServer();
    TestSupport.session(true, true, true, true, true, true);
    TestSupport.loginCaches();
    TestSupport.gpsFix(45.4250, -75.6935);
  }

  @Test
  public void installReadsTagPicksLocationAndConditionAndSaves() {
    Dashboard dash = Robolectric.buildActivity(Dashboard.class).setup().get();
    dash.findViewById(R.id.dashboardInstall).performClick();
    // Unlike uninstall, opening install starts the reader at once, so the pending request is taken
    // without clicking Scan.
    DeployActivity a = Robolectric.buildActivity(DeployActivity.class, shadowOf(dash).getNextStartedActivity()).setup().get();
    IntentForResult read = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(ReadActivity.class.getName(), read.intent.getComponent().getClassName());
    assertEquals(100, read.requestCode);
    assertTrue(read.intent.getBooleanExtra(Utils.EXTRA_PAIRED_EPCS_ONLY, false));
    // The read fills product code, label, tracking code, EPC and manufacturer, which are compared
    // as one pipe-joined string.
    shadowOf(a).receiveResult(read.intent, Activity.RESULT_OK, new Intent().putExtra(Utils.EXTRA_EPC, "E28011600000000000001004"));
    assertEquals("R1-1|Stop|R1-1-00004|E28011600000000000001004|Metro Sign Works", texts(a,
        R.id.DF_product_code, R.id.DF_product_label, R.id.DF_trackingCode, R.id.DF_EPC, R.id.DF_manufacturer));

    a.findViewById(R.id.DF_searchLocations).performClick();
    IntentForResult search = shadowOf(a).getNextStartedActivityForResult();
    // The location search is filtered by the product of the read sign, here product id 1.
    assertEquals("1", search.intent.getStringExtra(Utils.EXTRA_PRODUCT_ID_FILTER));
    // The real SearchLocations screen is built from this intent and its first row is clicked. Its
    // result code and intent are fed back to install, so the picked id comes from the list rather
    // than from a handmade extra.
    SearchLocations locations = Robolectric.buildActivity(SearchLocations.class, search.intent).setup().get();
    ((ListView) locations.findViewById(R.id.locationListView)).performItemClick(null, 0, 0);
    shadowOf(a).receiveResult(search.intent, shadowOf(locations).getResultCode(), shadowOf(locations).getResultIntent());
    assertEquals("Elm St and 3rd Ave", texts(a, R.id.DF_searchLocations));

    Spinner condition = a.findViewById(R.id.DF_sign_condition);
    // Position 0 of the condition list is the placeholder, so position 2 is Adequate. Saving
    // stores its id, 2.
    assertEquals(Utils.PLACEHOLDERTEXT, ((SpinnerListItem) condition.getItemAtPosition(0)).getItem());
    assertEquals("Adequate", ((SpinnerListItem) condition.getItemAtPosition(2)).getItem());
    condition.setSelection(2);
    ((EditText) a.findViewById(R.id.DF_notes)).setText("new post");
    long before = System.currentTimeMillis() / 1000;
    a.findViewById(R.id.DF_save).performClick();
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Confirm save without writing to tag", shadowOf(confirm).getTitle().toString());
    confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals("Deploy event saved successfully", ShadowToast.getTextOfLatestToast());
    assertTrue(a.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

    List<DeployEvent> events = events();
    assertEquals(1, events.size());
    DeployEvent e = events.get(0);
    assertEquals(1, e.getEventKey());
    assertTrue(e.getEventTs() >= before && e.getEventTs() <= System.currentTimeMillis() / 1000);
    // Location 504 is the row picked from the search list, and asset 2004 is the sign behind the
    // read EPC.
    assertEquals("10|2004|45.425|-75.6935|2|new post|false|504", e.getOrgId() + "|" + e.getAssetId() + "|" + e.getLat() + "|"
        + e.getLng() + "|" + e.getConditionId() + "|" + e.getNotes() + "|" + e.isWrittenTo() + "|" + e.getLocationId());
  }

  /**
   * Covers the refusals in order: an empty form, a sign without an EPC, an EPC with no sign, and
   * finally a paired EPC written to its tag.
   */
  @Test
  public void refusalsThenTagWriteSavesWrittenEvent() {
    // Starting with sign 1006 still launches the reader. That pending request is discarded, so
    // later requests come from the clicks.
    DeployActivity a = Robolectric.buildActivity(DeployActivity.class, new Intent().putExtra(Utils.EXTRA_SIGN, "1006")).setup().get();
    shadowOf(a).getNextStartedActivityForResult();
    a.findViewById(R.id.DF_save).performClick();
    // With no location and no condition chosen, Save reports the incomplete form.
    assertEquals("Please complete the entire install form.", TestSupport.errorMessage());

    a.findViewById(R.id.DF_searchLocations).performClick();
    IntentForResult search = shadowOf(a).getNextStartedActivityForResult();
    // A handmade result supplies location 502 without running the search screen.
    shadowOf(a).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra(Utils.EXTRA_SELECTED_LOCATION, "502"));
    ((Spinner) a.findViewById(R.id.DF_sign_condition)).setSelection(1);
    a.findViewById(R.id.DF_save).performClick();
    // With location and condition set, sign 1006 is refused on both Save and Write because it has
    // no EPC, and Write starts no activity.
    assertEquals("This sign does not have an EPC code associated with it.", TestSupport.errorMessage());
    a.findViewById(R.id.DF_write).performClick();
    assertEquals("This sign does not have an EPC code associated with it.", TestSupport.errorMessage());
    assertNull(shadowOf(a).getNextStartedActivityForResult());

    // An EPC with no matching sign turns the error into "No sign selected."
    read(a, "E280116000000000000099AA");
    a.findViewById(R.id.DF_save).performClick();
    assertEquals("No sign selected.", TestSupport.errorMessage());

    // A paired EPC now selects a sign. The location and condition chosen earlier carry over, as
    // the final event shows.
    read(a, "E28011600000000000001002");
    a.findViewById(R.id.DF_write).performClick();
    IntentForResult write = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(WriteActivity.class.getName(), write.intent.getComponent().getClassName());
    assertEquals(101, write.requestCode);
    assertEquals("E28011600000000000001002", write.intent.getStringExtra(Utils.WRITE_EPC));
    // The writer also receives the latitude of the current position, 45.425, compared within 1e-9.
    assertEquals(45.425, write.intent.getDoubleExtra(Utils.WRITE_LAT, 0), 1e-9);
    shadowOf(a).receiveResult(write.intent, Activity.RESULT_OK, new Intent());
    idle();
    assertEquals("Deploy event saved successfully", ShadowToast.getTextOfLatestToast());
    DeployEvent e = events().get(0);
    // On this list, condition position 1 stores id 1, and the event is marked as written.
    assertEquals("2002|1|true|502", e.getAssetId() + "|" + e.getConditionId() + "|" + e.isWrittenTo() + "|" + e.getLocationId());
  }

  /**
   * Covers the add-location dialog. It is hidden without a product filter and refused without a
   * street. On success, the location is stored on the server, cached locally and returned as the
   * selection.
   */
  @Test
  public void newLocationAtCurrentPositionNeedsStreetAndIsStoredAndReturned() {
    SearchLocations plain = Robolectric.buildActivity(SearchLocations.class).setup().get();
    // Without EXTRA_PRODUCT_ID_FILTER, the use-current-location row is hidden. With product 3 it
    // is shown.
    assertEquals(View.GONE, plain.findViewById(R.id.useCurrentLocationLayout).getVisibility());
    SearchLocations s = Robolectric.buildActivity(SearchLocations.class,
        new Intent().putExtra(Utils.EXTRA_PRODUCT_ID_FILTER, "3")).setup().get();
    assertEquals(View.VISIBLE, s.findViewById(R.id.useCurrentLocationLayout).getVisibility());
    s.findViewById(R.id.useCurrentLocationButton).performClick();
    // The dialog appears through the main looper, so the looper is drained before the dialog is
    // fetched.
    idle();
    AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
    form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // An empty first street keeps the dialog open with a field error and adds nothing: the server
    // still holds 4 locations.
    assertEquals("Please specify a street", ((EditText) form.findViewById(R.id.street1)).getError().toString());
    assertTrue(form.isShowing());
    assertEquals(4, server.data().getAsJsonObject("aLocations").size());

    ((EditText) form.findViewById(R.id.street1)).setText("Oak St");
    ((EditText) form.findViewById(R.id.street2)).setText("4th Ave");
    form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The save is awaited by polling isFinishing rather than by draining the looper.
    TestSupport.waitFor(s::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
    String id = shadowOf(s).getResultIntent().getStringExtra(Utils.EXTRA_SELECTED_LOCATION);
    // The new id is both the returned selection and the key of the new entry under aLocations on
    // the server.
    assertEquals("505", id);
    JsonObject stored = server.data().getAsJsonObject("aLocations").getAsJsonObject(id);
    // The server copy keeps the two streets apart and stores the position as coordinates. The
    // cached copy joins the streets as "Oak St and 4th Ave" and adds product 3's code, label and
    // media id.
    assertEquals("10|3|Oak St|4th Ave|45.425|-75.6935", stored.get("org_id").getAsString() + "|" + stored.get("product_id").getAsString()
        + "|" + stored.get("street").getAsString() + "|" + stored.get("street2").getAsString() + "|"
        + stored.get("lat").getAsString() + "|" + stored.get("lng").getAsString());
    CachedLocation cached = Utils.findLocationById(id);
    assertEquals("10|3|Oak St and 4th Ave|W1-1|Curve Ahead|103", cached.getOrgId() + "|" + cached.getProductId() + "|"
        + cached.getShortTitle() + "|" + cached.getCode() + "|" + cached.getLabel() + "|" + cached.getMediaId());
  }

  /**
   * Product filter 1 only takes effect once the checkbox is ticked. Until then the list shows
   * every location, nearest first.
   */
  @Test
  public void locationListIsNearestFirstAndFiltersByTextAndProduct() {
    SearchLocations s = Robolectric.buildActivity(SearchLocations.class,
        new Intent().putExtra(Utils.EXTRA_PRODUCT_ID_FILTER, "1")).setup().get();
    ListView list = s.findViewById(R.id.locationListView);
    assertEquals("Elm St - R1-1 Stop|Main St - R2-1 Speed Limit 50|Main St - R1-1 Stop|River Rd - W1-1 Curve Ahead",
        rows(list, R.id.SL_location_line1));
    assertEquals("Distance: 26 m", row(list, 0, R.id.SL_location_line3));
    ((EditText) s.findViewById(R.id.locationQuery)).setText("MAIN");
    // Filtering runs asynchronously, so the row counts are polled. "MAIN" matches two rows
    // regardless of case, and ticking the product box keeps only the Stop location.
    TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
    ((android.widget.CheckBox) s.findViewById(R.id.filterProduts)).setChecked(true);
    TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
    assertEquals("Main St - R1-1 Stop", rows(list, R.id.SL_location_line1));
    ((EditText) s.findViewById(R.id.locationQuery)).setText("");
    // Clearing the text while the box stays ticked leaves the two Stop locations, so the text and
    // product filters apply independently.
    TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
    assertEquals("Stop|Stop", rows(list, R.id.SL_expected_product));
  }

  /**
   * Signs are listed nearest first. The query matches text beyond the tracking code, for example
   * "metro sign" matches the manufacturer shown for R1-1-00004.
   */
  @Test
  public void signSearchIsNearestFirstAndFiltersAsYouType() {
    SearchSigns s = Robolectric.buildActivity(SearchSigns.class).setup().get();
    ListView list = s.findViewById(R.id.signListView);
    assertEquals("R2-1-00002|R1-1-00001|W1-1-00003|R1-1-00004|D3-1-00005|R2-1-00006", rows(list, R.id.SS_tracking_code));
    assertEquals("Distance: 273 m", row(list, 0, R.id.SS_sign_distance));
    ((EditText) s.findViewById(R.id.signQuery)).setText("poor");
    TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
    assertEquals("W1-1-00003|D3-1-00005", rows(list, R.id.SS_tracking_code));
    ((EditText) s.findViewById(R.id.signQuery)).setText("metro sign");
    TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
    // Position 1 of the filtered list is sign 1004, which is returned as EXTRA_SELECTED_SIGN with
    // RESULT_OK.
    list.performItemClick(null, 1, 0);
    assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
    assertEquals("1004", shadowOf(s).getResultIntent().getStringExtra(Utils.EXTRA_SELECTED_SIGN));
  }

  /**
   * Runs every task queued on the main looper, such as dialog shows and save callbacks.
   */
  private static void idle() {
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  /**
   * Same round trip as the uninstall helper, but it returns nothing because callers only need the
   * EPC delivered.
   */
  private static void read(DeployActivity a, String epc) {
    a.findViewById(R.id.DF_scanSign).performClick();
    IntentForResult read = shadowOf(a).getNextStartedActivityForResult();
    shadowOf(a).receiveResult(read.intent, Activity.RESULT_OK, new Intent().putExtra(Utils.EXTRA_EPC, epc));
  }

  /**
   * Returns detached copies, so the fields stay readable after the Realm instance is closed.
   */
  private static List<DeployEvent> events() {
    Realm realm = Realm.getDefaultInstance();
    List<DeployEvent> events = realm.copyFromRealm(realm.where(DeployEvent.class).findAll());
    realm.close();
    return events;
  }

  /**
   * Joins the text of each id in order with "|". An id whose view is not a TextView throws
   * ClassCastException.
   */
  private static String texts(Activity a, int... ids) {
    StringBuilder b = new StringBuilder();
    for (int id : ids) b.append(b.length() > 0 ? "|" : "").append(((TextView) a.findViewById(id)).getText());
    return b.toString();
  }

  /**
   * Builds a fresh view for position i without a recycled view and reads one TextView. It drops
   * the "Expected product: " prefix so location rows compare by product label alone.
   */
  private static String row(ListView list, int i, int id) {
    return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString()
        .replace("Expected product: ", "");
  }

  /**
   * Joins row(i, id) for every adapter position with "|". An empty adapter gives an empty string.
   */
  private static String rows(ListView list, int id) {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < list.getAdapter().getCount(); i++) b.append(i > 0 ? "|" : "").append(row(list, i, id));
    return b.toString();
  }

  @Test
  public void recreatingTheScreenLeavesOnlyTheNewLocationListener() {
    TestSupport.recreateKeepsLocationListenerCount(DeployActivity.class);
  }

  /**
   * The TestSupport helper returns the row count shown when the first of two overlapping filter
   * passes publishes. For locations, "Elm|" leaves 1 row; for signs, "poor" leaves 2, the same as
   * the earlier "poor" search.
   */
  @Test
  public void overlappingOrNullFilterPassesShowTheirOwnRows() {
    SearchLocations locations = Robolectric.buildActivity(SearchLocations.class).setup().get();
    ListView list = locations.findViewById(R.id.locationListView);
    assertEquals(1, TestSupport.rowsWhenFirstOfTwoFilterPassesShows(list, "Elm|", "Main|"));
    ((Filterable) list.getAdapter()).getFilter().filter(null);
    // The null constraint is filtered and the count is read at once, without waiting, and the rows
    // from the first pass are expected to remain.
    assertEquals(1, list.getAdapter().getCount());

    SearchSigns signs = Robolectric.buildActivity(SearchSigns.class).setup().get();
    ListView signList = signs.findViewById(R.id.signListView);
    assertEquals(2, TestSupport.rowsWhenFirstOfTwoFilterPassesShows(signList, "poor", "metro sign"));
    ((Filterable) signList.getAdapter()).getFilter().filter(null);
    assertEquals(2, signList.getAdapter().getCount());
  }

  @Test
  public void signRowWithoutMediaIdDropsTheRecycledIcon() {
    SearchSigns s = Robolectric.buildActivity(SearchSigns.class).setup().get();
    ListView list = s.findViewById(R.id.signListView);
    ((CachedSign) list.getAdapter().getItem(1)).setMediaId("");
    // Position 1's media id has been cleared, and row 0's view is then reused for it. The icon
    // must differ from the one row 0 drew, so a row without media does not keep the recycled
    // image.
    View row = list.getAdapter().getView(0, null, list);
    Drawable icon = ((ImageView) row.findViewById(R.id.SS_imgIcon)).getDrawable();
    assertEquals("R1-1-00001", ((TextView) list.getAdapter().getView(1, row, list).findViewById(R.id.SS_tracking_code)).getText());
    assertNotSame(icon, ((ImageView) row.findViewById(R.id.SS_imgIcon)).getDrawable());
  }

  /**
   * Without any last known GPS location, saving a new location shows an error, keeps the dialog
   * and the screen open, and posts nothing to the server.
   */
  @Test
  public void newLocationWithoutAnyFixIsRefused() {
    // Clears only the GPS provider's last known location that setup provided.
    shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
        .setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
    SearchLocations s = Robolectric.buildActivity(SearchLocations.class,
        new Intent().putExtra(Utils.EXTRA_PRODUCT_ID_FILTER, "3")).setup().get();
    s.findViewById(R.id.useCurrentLocationButton).performClick();
    idle();
    AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) form.findViewById(R.id.street1)).setText("Oak St");
    form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    assertEquals("Unable to get GPS location.", TestSupport.errorMessage());
    assertTrue(form.isShowing());
    assertFalse(s.isFinishing());
    assertEquals(4, server.data().getAsJsonObject("aLocations").size());
  }

  /**
   * Each search screen holds one location listener while alive, and none remain after destroy,
   * even after a row click has set a result.
   */
  @Test
  public void searchScreensStopLocationUpdatesWhenDestroyed() {
    ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    ActivityController<SearchSigns> signs = Robolectric.buildActivity(SearchSigns.class).setup();
    assertEquals(1, gps.getLocationUpdateListeners().size());
    ((ListView) signs.get().findViewById(R.id.signListView)).performItemClick(null, 0, 0);
    signs.pause().stop().destroy();
    assertEquals(0, gps.getLocationUpdateListeners().size());
    ActivityController<SearchLocations> locations = Robolectric.buildActivity(SearchLocations.class).setup();
    assertEquals(1, gps.getLocationUpdateListeners().size());
    locations.pause().stop().destroy();
    assertEquals(0, gps.getLocationUpdateListeners().size());
  }
}
