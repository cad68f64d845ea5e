package com.valsatia.signatlas;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.uk.tsl.rfid.DeviceListActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubserver.SignAtlasServer;

/** Test helpers: the server stand-in (fresh data per test, one port per run) and waiting out background tasks. */
public final class TestSupport {
  private static SignAtlasServer server;
  private static int port;

  /** Starts the server stand-in anew on the run's port, with the seed's data, and points signatlas.url at it. */
  public static SignAtlasServer freshServer() throws Exception {
    if (server != null) {
      server.stop();
    }
    server = SignAtlasServer.start(port);
    port = Integer.parseInt(server.url().replaceAll(".*:", ""));
    System.setProperty("signatlas.url", server.url());
    return server;
  }

  /** Runs the main looper until the condition holds, letting AsyncTasks and threads finish. */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 15000;
    while (!condition.getAsBoolean()) {
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue("timed out", System.currentTimeMillis() < end);
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Connects the TSL reader from the activity's reader menu, as if a device was picked in the device list. */
  public static void connectReader(Activity activity) {
    shadowOf(activity).clickMenuItem(R.id.insecure_connect_reader_menu_item);
    Intent select = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(select, Activity.RESULT_OK,
        new Intent().putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, "00:11:22:33:AA:BB"));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Fills the Realm caches from the server stand-in's login answer for the seed's admin user. */
  public static void loginCaches() throws Exception {
    java.net.HttpURLConnection login = (java.net.HttpURLConnection)
        new java.net.URL(System.getProperty("signatlas.url") + "/portal/action/login").openConnection();
    login.setDoOutput(true);
    login.getOutputStream().write("username=admin%40signs.example&password=admin123".getBytes("UTF-8"));
    Utils.populateCaches(new String(login.getInputStream().readAllBytes(), "UTF-8"));
  }

  /** Makes this the last GPS fix the LocationManager knows. */
  public static void gpsFix(double lat, double lng) {
    android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
    fix.setLatitude(lat);
    fix.setLongitude(lng);
    shadowOf((android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
        .getSystemService(android.content.Context.LOCATION_SERVICE))
        .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
  }

  /** The message of the latest error dialog (Utils.showErrorMessage: title, message, button). */
  public static String errorMessage() {
    android.view.ViewGroup box = (android.view.ViewGroup) ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog
        .getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    return ((android.widget.TextView) box.getChildAt(1)).getText().toString();
  }

  /** Sets the Session as a login with these permissions would. */
  public static void session(boolean scan, boolean deploy, boolean inspect, boolean decommission, boolean manufacture, boolean epc) {
    Session.setHasScanSignPerm(scan);
    Session.setHasDeployPerm(deploy);
    Session.setHasInspectPerm(inspect);
    Session.setHasDecommissionPerm(decommission);
    Session.setHasManufaturePerm(manufacture);
    Session.setHasEPCManagerPerm(epc);
    Session.setEmail("admin@signs.example");
    Session.setPassword("admin123");
    Session.setCurrentOrgId(10);
    Session.setMasterOrgId(10);
    Session.setUserId(1);
    Session.setActive(true);
  }

  /** Recreates the screen, as a rotation does, and checks it leaves as many location listeners as before. */
  public static void recreateKeepsLocationListenerCount(Class<? extends Activity> type) {
    org.robolectric.android.controller.ActivityController<? extends Activity> screen = org.robolectric.Robolectric.buildActivity(type).setup();
    org.robolectric.shadows.ShadowLocationManager lm = shadowOf((android.location.LocationManager)
        screen.get().getSystemService(android.content.Context.LOCATION_SERVICE));
    int listeners = lm.getLocationUpdateListeners().size();
    screen.recreate();
    org.junit.Assert.assertEquals(listeners, lm.getLocationUpdateListeners().size());
  }

  /** Runs two filter passes on the list's adapter, then publishes the first, as a quick second keystroke does; the rows shown. */
  public static int rowsWhenFirstOfTwoFilterPassesShows(android.widget.ListView list, String first, String second) {
    android.widget.Filter filter = ((android.widget.Filterable) list.getAdapter()).getFilter();
    Object results = ReflectionHelpers.callInstanceMethod(filter, "performFiltering", ClassParameter.from(CharSequence.class, first));
    ReflectionHelpers.callInstanceMethod(filter, "performFiltering", ClassParameter.from(CharSequence.class, second));
    ReflectionHelpers.callInstanceMethod(filter, "publishResults", ClassParameter.from(CharSequence.class, first),
        ClassParameter.from(results.getClass(), results));
    return list.getAdapter().getCount();
  }
}
