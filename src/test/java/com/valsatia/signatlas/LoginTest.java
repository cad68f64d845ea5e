/*
 * Checks the login screen and the Dashboard it opens, against a fresh SignAtlasServer that each
 * test starts first so that signatlas.url points at it. Each login goes through logIn or signIn,
 * which click Sign in and then run the looper until one outcome shows: the activity finishing, a
 * field error or an alert dialog. The tests then read the results from the static Session, the
 * default Realm's caches, SharedPreferences and the Dashboard's views. Session, Realm and the
 * shadow dialog and intent queues are shared state, so helpers reset or drain them before the next
 * step reads them.
 */
package com.valsatia.signatlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valsatia.signatlas.decommission.DecommissionActivity;
import com.valsatia.signatlas.deploy.DeployActivity;
import com.valsatia.signatlas.epcmanager.EPCManager;
import com.valsatia.signatlas.inspect.InspectionActivity;
import com.valsatia.signatlas.manufacture.AddSignForm;
import com.valsatia.signatlas.model.CachedCondition;
import com.valsatia.signatlas.model.CachedLocation;
import com.valsatia.signatlas.model.CachedPostCondition;
import com.valsatia.signatlas.model.CachedPostType;
import com.valsatia.signatlas.model.CachedSign;
import com.valsatia.signatlas.model.CachedState;
import com.valsatia.signatlas.model.DeployEvent;
import com.valsatia.signatlas.model.RetroEnvironment;
import com.valsatia.signatlas.model.RetroMetric;
import com.valsatia.signatlas.model.RetroRule;
import com.valsatia.signatlas.scan.ScanActivity;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.SignAtlasServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
  /**
   * Dashboard sections that are shown or hidden by permission: with every permission each is
   * VISIBLE, and with none each is GONE.
   */
  private static final int[] SECTIONS = {R.id.scanLayout, R.id.inspectLayout, R.id.installLayout, R.id.uninstallLayout,
      R.id.manufactureLayout, R.id.epcLayout};

  /** Fills in the login screen, taps Sign in and waits for the answer. */
  private static LoginActivity logIn(LoginActivity a, String email, String password, boolean remember) {
    // Writes the EditTexts directly, so the screen's own input handling is skipped and only the
    // sign-in logic runs.
    field(a, R.id.email).setText(email);
    field(a, R.id.password).setText(password);
    // The remember flag decides what LoginActivity keeps in its preferences, as both login tests
    // check afterwards.
    a.rememberPassword.setChecked(remember);
    return signIn(a);
  }

  private static LoginActivity signIn(LoginActivity a) {
    // Clears the last shown dialog. Otherwise a dialog from an earlier attempt would satisfy the
    // wait below at once, before this attempt has answered.
    ShadowAlertDialog.reset();
    a.findViewById(R.id.sign_in_button).performClick();
    // Any of the four outcomes ends the wait: success finishes the activity, a local check or a
    // refusal sets a field error, and a connection failure shows a dialog. If none appears within
    // waitFor's 15 seconds, the test fails.
    TestSupport.waitFor(() -> a.isFinishing() || field(a, R.id.password).getError() != null
        || field(a, R.id.email).getError() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
    return a;
  }

  private static LoginActivity open(Intent intent) {
    // setup() takes the activity through create, start and resume, so the remembered values are
    // already in the fields when this returns.
    return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
  }

  private static EditText field(Activity a, int id) {
    return (EditText) a.findViewById(id);
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** Opens the Dashboard the login started and waits for its welcome text. */
  private static Dashboard dashboard(LoginActivity login) {
    // getNextStartedActivity removes the intent from the queue, so each login can be turned into a
    // Dashboard only once.
    Intent next = shadowOf(login).getNextStartedActivity();
    assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
    Dashboard d = Robolectric.buildActivity(Dashboard.class, next).setup().get();
    TestSupport.waitFor(() -> text(d, R.id.welcomeName).startsWith("Welcome,"));
    // Drains this intent so that a later getNextStartedActivity returns the activity the test
    // itself started.
    shadowOf(d).getNextStartedActivity(); // the runtime permission request
    return d;
  }

  private static int count(Class<? extends io.realm.RealmObject> type) {
    // Each default instance taken here is closed after counting, so no open Realm is left behind
    // between steps.
    Realm realm = Realm.getDefaultInstance();
    int n = realm.where(type).findAll().size();
    realm.close();
    return n;
  }

  @Test
  @SuppressWarnings("unchecked")
  public void logInOpensDashboardWithCachesAndWelcome() throws Exception {
    // Must come before any activity opens: it resets the server's data and points signatlas.url at
    // it.
    SignAtlasServer server = TestSupport.freshServer();
    // Remember is on so that the second login screen, opened near the end, finds the stored email
    // and password.
    LoginActivity login = logIn(open(new Intent()), "admin@signs.example", "admin123", true);
    assertTrue(login.isFinishing());
    assertTrue(Session.isActive() && Session.hasScanSignPerm() && Session.hasDeployPerm() && Session.hasInspectPerm()
        && Session.hasDecommissionPerm() && Session.hasManufaturePerm() && Session.hasEPCManagerPerm());
    assertEquals(10, Session.getMasterOrgId());
    assertEquals(1, Session.getUserId());
    assertEquals("admin@signs.example", Session.getEmail());

    // Pairs of model class and the row count expected from the seed's login answer. For example,
    // CachedSign must hold 6 rows after this one login.
    Object[][] caches = {{CachedSign.class, 6}, {CachedLocation.class, 4}, {CachedCondition.class, 3}, {CachedState.class, 3},
        {CachedPostType.class, 3}, {CachedPostCondition.class, 3}, {RetroEnvironment.class, 2}, {RetroMetric.class, 8},
        {RetroRule.class, 2}};
    for (Object[] c : caches) {
      // The simple class name is the failure message, so a wrong count names its cache.
      assertEquals(((Class<?>) c[0]).getSimpleName(), c[1], count((Class<? extends io.realm.RealmObject>) c[0]));
    }
    // Looks the sign up by EPC within org "10", the master org the Session got above.
    CachedSign sign = Utils.findSignByEPC("E28011600000000000001001", "10");
    assertEquals("R1-1-00001", sign.getTrackingCode());
    assertEquals("45.4215296", sign.getLat());
    assertEquals("-75.6971931", Utils.findLocationById("501").getLng());

    Dashboard d = dashboard(login);
    assertEquals("Welcome, admin@signs.example", text(d, R.id.welcomeName));
    // A fresh server has no earlier login for this user, so the Dashboard shows N/A.
    assertEquals("Your last login: N/A", text(d, R.id.lastLogin));
    for (int id : SECTIONS) {
      assertEquals(View.VISIBLE, d.findViewById(id).getVisibility());
    }
    assertEquals(View.GONE, d.findViewById(R.id.noPerms).getVisibility());
    assertEquals(View.GONE, d.findViewById(R.id.noPermsDesc).getVisibility());

    // Next time the remembered email and password are filled in, and the Dashboard shows the first login's time.
    String first = server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("this_login").getAsString();
    // A new screen that reads the preferences the first login saved.
    LoginActivity again = open(new Intent());
    assertEquals("admin@signs.example", field(again, R.id.email).getText().toString());
    assertEquals("admin123", field(again, R.id.password).getText().toString());
    assertTrue(again.rememberPassword.isChecked());
    // signIn does not fill the fields, so this login uses only the remembered values.
    assertEquals("Your last login: " + first, text(dashboard(signIn(again)), R.id.lastLogin));
  }

  @Test
  public void emptyFieldWrongPasswordAndUserWithoutPermissions() throws Exception {
    TestSupport.freshServer();
    LoginActivity login = open(new Intent());
    // The expected texts are read from resources, so the asserts follow any change to the wording.
    String required = login.getString(R.string.error_field_required);
    // With the email empty only the email field is flagged; the password field stays without an
    // error.
    logIn(login, "", "admin123", false);
    assertEquals(required, field(login, R.id.email).getError().toString());
    assertNull(field(login, R.id.password).getError());
    logIn(login, "admin@signs.example", "", false);
    assertEquals(required, field(login, R.id.password).getError().toString());

    // A wrong password reaches the server. The refusal shows as a password field error, no screen
    // is started and no session is opened.
    logIn(login, "admin@signs.example", "wrong", false);
    assertEquals(login.getString(R.string.error_incorrect_password), field(login, R.id.password).getError().toString());
    assertFalse(login.isFinishing() || Session.isActive());
    assertNull(shadowOf(login).getNextStartedActivity());

    // Without "remember password" only the email is kept; a user without permissions sees the no-permissions texts.
    Dashboard d = dashboard(logIn(login, "guest@signs.example", "guest123", false));
    // The activity's own preferences object, read directly to see what the login kept.
    SharedPreferences prefs = login.prefs;
    assertEquals("guest@signs.example", prefs.getString(LoginActivity.PREFS_EMAIL, null));
    // The default of true makes this fail when PREFS_REMEMBER is absent, so the key must be stored
    // with false and no password may be kept.
    assertFalse(prefs.contains(LoginActivity.PREFS_PASSWORD) || prefs.getBoolean(LoginActivity.PREFS_REMEMBER, true));
    assertTrue(Session.isActive() && Session.hasNoPerms());
    assertEquals("Welcome, guest@signs.example", text(d, R.id.welcomeName));
    for (int id : SECTIONS) {
      assertEquals(View.GONE, d.findViewById(id).getVisibility());
    }
    assertEquals(View.VISIBLE, d.findViewById(R.id.noPerms).getVisibility());
    assertEquals(View.VISIBLE, d.findViewById(R.id.noPermsDesc).getVisibility());
  }

  @Test
  public void unreachableServerNoNetworkAndTimeoutMessage() throws Exception {
    // The server is started and then stopped, so signatlas.url names a port that refuses
    // connections.
    TestSupport.freshServer().stop();
    // A message passed in EXTRA_ERROR_MSG is shown in the errorMsg view as soon as the screen
    // opens.
    LoginActivity login = open(new Intent().putExtra(Utils.EXTRA_ERROR_MSG, "Your session has timed out."));
    assertEquals(View.VISIBLE, login.findViewById(R.id.errorMsg).getVisibility());
    assertEquals("Your session has timed out.", text(login, R.id.errorMsg));

    logIn(login, "admin@signs.example", "admin123", false);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Error", shadowOf(dialog).getTitle().toString());
    // The refused connection surfaces as an "Error" dialog whose message carries the exception
    // text.
    assertTrue(shadowOf(dialog).getMessage().toString().contains("refused"));

    ConnectivityManager cm = (ConnectivityManager) login.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    // Both mobile and Wi-Fi are marked disconnected, so the connectivity check finds no network
    // before any request is made.
    for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
      shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
          NetworkInfo.State.DISCONNECTED));
    }
    // The fields still hold the previous attempt's values, so this attempt differs only in the
    // network state.
    signIn(login);
    dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Connection Failed", shadowOf(dialog).getTitle().toString());
    assertEquals("No network connection.", shadowOf(dialog).getMessage().toString());
    assertFalse(login.isFinishing() || Session.isActive());
  }

  @Test
  public void dashboardGpsPromptSyncMenuAndButtons() throws Exception {
    SignAtlasServer server = TestSupport.freshServer();
    // Sets a logged-in session with every permission directly, without the login screen.
    TestSupport.session(true, true, true, true, true, true);
    // Stored before the Dashboard opens, so the sync the Dashboard starts has one event to send.
    store(1, "2004", "501");
    LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    // The GPS provider is turned off so that the Dashboard shows its "GPS is disabled" prompt on
    // start.
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
    shadowOf(d).getNextStartedActivity(); // the runtime permission request

    AlertDialog gps = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("GPS is disabled", shadowOf(gps).getTitle().toString());
    // The positive button starts the location settings screen; idle() runs the work the click
    // posts.
    gps.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(d).getNextStartedActivity().getAction());

    // The sync thread sends the stored event at once; the server records it.
    TestSupport.waitFor(() -> count(DeployEvent.class) == 0);
    assertEquals("501", server.data().getAsJsonObject("signs").getAsJsonObject("1004").get("location_id").getAsString());

    // The second event is stored after the first sync, so only the menu's sync can send it.
    store(2, "2006", "502");
    shadowOf(d).clickMenuItem(R.id.sync);
    TestSupport.waitFor(() -> "Sync complete".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(0, count(DeployEvent.class));

    // ShadowLog is cleared after this store, so the count below holds only what the dump item
    // logs; the entry must name the stored asset 9999.
    store(3, "9999", "502");
    ShadowLog.clear();
    shadowOf(d).clickMenuItem(R.id.dump);
    assertEquals(1, ShadowLog.getLogsForTag("Dashboard").size());
    assertTrue(ShadowLog.getLogsForTag("Dashboard").get(0).msg.contains("9999"));

    // Pairs of Dashboard button and the activity it must start.
    Object[][] buttons = {{R.id.dashboardScan, ScanActivity.class}, {R.id.dashboardInstall, DeployActivity.class},
        {R.id.dashboardUninstall, DecommissionActivity.class}, {R.id.dashboardManufacture, AddSignForm.class},
        {R.id.dashboardSmrtManager, EPCManager.class}};
    for (Object[] b : buttons) {
      d.findViewById((Integer) b[0]).performClick();
      assertEquals(((Class<?>) b[1]).getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }
    // Inspect first opens a list dialog; choosing the first item starts the inspection screen.
    d.findViewById(R.id.dashboardInspect).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    assertEquals(InspectionActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    d.findViewById(R.id.dashboardShip).performClick();
    assertEquals("Add Shipping Event", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

    // Logout returns to the login screen and finishes the Dashboard.
    shadowOf(d).clickMenuItem(R.id.logout);
    assertEquals(LoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    assertTrue(d.isFinishing());
  }

  /** Stores a deploy event of the asset at the location, as the install screen would. */
  private static void store(int key, String assetId, String locationId) {
    // Sets the org, asset, location and condition a deploy event carries. The org is "10", the
    // session's org.
    DeployEvent e = new DeployEvent();
    e.setEventKey(key);
    e.setOrgId("10");
    e.setAssetId(assetId);
    e.setLocationId(locationId);
    e.setConditionId("1");
    // A write needs its own transaction; the instance is closed afterwards, as in count.
    Realm realm = Realm.getDefaultInstance();
    realm.beginTransaction();
    realm.copyToRealm(e);
    realm.commitTransaction();
    realm.close();
  }
}
