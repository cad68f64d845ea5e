/*
 * Checks that deploy, inspection and decommission events saved in the Realm reach the server,
 * whether the Dashboard opening, the sync menu item or the once-a-minute check sends them. Before
 * each test the server is reset, a session with every permission is set, and the caches are filled
 * from a login. Events come from the real screens or are written into Realm directly. stored()
 * counts events not yet sent, and finished() counts SYNC_FINISHED broadcasts over the whole test,
 * so its expected numbers grow step by step.
 */
package com.valsatia.signatlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.valsatia.signatlas.decommission.DecommissionActivity;
import com.valsatia.signatlas.deploy.DeployActivity;
import com.valsatia.signatlas.inspect.InspectionActivity;
import com.valsatia.signatlas.model.DecommissionEvent;
import com.valsatia.signatlas.model.DeployEvent;
import com.valsatia.signatlas.model.InspectionEvent;
import com.valsatia.signatlas.search.SearchLocations;

import io.realm.Realm;
import io.realm.RealmObject;

import java.time.Duration;
import java.util.Arrays;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.SignAtlasServer;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
  private SignAtlasServer server;
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * The server must start first: loginCaches reads signatlas.url to send its login request.
   */
  @Before
  public void login() throws Exception {
    server = TestSupport.freshServer();
    TestSupport.session(true, true, true, true, true, true);
    TestSupport.loginCaches();
  }

  @Test
  public void eventsSavedOnTheScreensAreSyncedWhenTheDashboardOpens() {
    // This fix is what the deploy event records, and it shows on the server as event_lat 45.5 and
    // event_lng -75.5.
    TestSupport.gpsFix(45.5, -75.5);
    DeployActivity deploy = open(DeployActivity.class, "1004");
    Utils.setSpinnerSelection((Spinner) deploy.findViewById(R.id.DF_sign_condition), "2", true);
    deploy.findViewById(R.id.DF_searchLocations).performClick();
    // Delivers the result SearchLocations would return, picking location 504 without opening that
    // screen.
    shadowOf(deploy).receiveResult(new Intent(deploy, SearchLocations.class), Activity.RESULT_OK,
        new Intent().putExtra("com.valsatia.signatlas.EXTRA_SELECTED_LOCATION", "504"));
    save(deploy, R.id.DF_save);
    InspectionActivity inspect = open(InspectionActivity.class, "1002");
    Utils.setSpinnerSelection((Spinner) inspect.findViewById(R.id.post_condition), "3", true);
    save(inspect, R.id.IF_save);
    save(open(DecommissionActivity.class, "1003"), R.id.DCF_save);
    // Three saved events, one of each kind, are waiting before the Dashboard opens.
    assertEquals(3, stored());

    // Opening the Dashboard is what sends the stored events.
    Robolectric.buildActivity(Dashboard.class).setup();
    TestSupport.waitFor(() -> stored() == 0);
    JsonObject signs = server.data().getAsJsonObject("signs");
    assertEquals(Arrays.asList("504", "1", "2", "45.5", "-75.5"), fields(signs.getAsJsonObject("1004"),
        "location_id", "state_state_id", "condition_condition_id", "event_lat", "event_lng"));
    assertEquals(Arrays.asList("502", "1", "3"), fields(signs.getAsJsonObject("1002"), "location_id", "state_state_id", "post_condition_id"));
    // After the decommission the sign has an empty location and state 27.
    assertEquals(Arrays.asList("", "27"), fields(signs.getAsJsonObject("1003"), "location_id", "state_state_id"));
    assertEquals(9, server.data().getAsJsonArray("events").size());
  }

  @Test
  public void refusedEventStaysAndIsSentAgain() throws Exception {
    Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
    InspectionEvent inspection = new InspectionEvent();
    inspection.setEventKey(1);
    // The server has no sign 2007 yet, so it refuses this inspection, while the decommission of
    // 2001 goes through.
    inspection.setAssetId("2007"); // the next sign the server makes
    inspection.setConditionId("2");
    DecommissionEvent decommission = new DecommissionEvent();
    decommission.setEventKey(1);
    decommission.setAssetId("2001");
    store(inspection, decommission);

    shadowOf(dashboard).clickMenuItem(R.id.sync);
    TestSupport.waitFor(() -> "Sync complete".equals(ShadowToast.getTextOfLatestToast()));
    // The refused inspection stays stored for the next sync, and this one sync gives one
    // SYNC_FINISHED broadcast.
    assertEquals(1, stored());
    assertEquals(1, finished());
    assertEquals("27", server.data().getAsJsonObject("signs").getAsJsonObject("1001").get("state_state_id").getAsString());

    // Adding a sign through the API creates 2007, so the kept inspection is accepted by the next
    // sync; the server keys that sign as 1007.
    APIRequest.getResult(APIRequest.makeAPIRequest("/signatlas/sign/action/addSign", Session.getEmail(), Session.getPassword(), Arrays.asList(
        new BasicNameValuePair("product_id", "1"), new BasicNameValuePair("epc", "E2801160000000000000ABCD"))), app);
    shadowOf(dashboard).clickMenuItem(R.id.sync);
    TestSupport.waitFor(() -> stored() == 0);
    assertEquals(2, finished());
    assertEquals("2", server.data().getAsJsonObject("signs").getAsJsonObject("1007").get("condition_condition_id").getAsString());
  }

  @Test
  public void syncThreadSendsNothingWhenNothingIsStoredThenChecksEveryMinute() {
    Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
    // The menu's sync always posts; tasks run one after another, so a post from the thread would have answered first.
    shadowOf(dashboard).clickMenuItem(R.id.sync);
    TestSupport.waitFor(() -> "Sync complete".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(1, finished());

    DeployEvent deploy = new DeployEvent();
    deploy.setEventKey(1);
    deploy.setAssetId("2004");
    deploy.setLocationId("504");
    store(deploy);
    // 59 seconds of looper time leave the event stored; the next second completes the minute, and
    // the thread's check sends it.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
    assertEquals(1, stored());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    TestSupport.waitFor(() -> stored() == 0);
    assertEquals(2, finished());
  }

  private <T extends Activity> T open(Class<T> screen, String signId) {
    // The sign id travels in EXTRA_SIGN, the extra each event screen reads.
    return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("com.valsatia.signatlas.EXTRA_SIGN", signId)).setup().get();
  }

  private static void save(Activity screen, int saveButton) {
    // Save asks for confirmation; the positive button stores the event, and the screen must finish
    // after the looper runs.
    screen.findViewById(saveButton).performClick();
    ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  private static void store(RealmObject... events) {
    Realm realm = Realm.getDefaultInstance();
    realm.beginTransaction();
    // All events go in one transaction; copyToRealm stores copies of the objects it is given.
    for (RealmObject e : events) realm.copyToRealm(e);
    realm.commitTransaction();
    realm.close();
  }

  private static int stored() {
    Realm realm = Realm.getDefaultInstance();
    // The sum of all three event tables, so it is 0 only when every kind of event has been sent.
    int n = realm.where(DeployEvent.class).findAll().size() + realm.where(InspectionEvent.class).findAll().size()
        + realm.where(DecommissionEvent.class).findAll().size();
    realm.close();
    return n;
  }

  private int finished() {
    // Counts every SYNC_FINISHED broadcast the application has sent since the test began.
    return (int) shadowOf(app).getBroadcastIntents().stream()
        .filter(i -> "com.valsatia.signatlas.SYNC_FINISHED".equals(i.getAction())).count();
  }

  private static java.util.List<String> fields(JsonObject o, String... keys) {
    // Gson's get returns null for a missing key, so a missing field fails here with a
    // NullPointerException.
    return Arrays.stream(keys).map(k -> o.get(k).getAsString()).collect(java.util.stream.Collectors.toList());
  }
}
