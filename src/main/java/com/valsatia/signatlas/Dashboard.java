/*
 * Builds the main menu screen. onCreate shows a progress dialog, asks for runtime permissions, and
 * fetches the welcome data through a NetworkTask whose callback fills the welcome and last-login
 * labels and then closes the dialog. It also sets up the global ImageLoader, hides each section
 * the Session does not allow, and starts the application's event sync thread. All buttons share
 * one click listener design that switches on the view id to open an activity, dialog or form. The
 * options menu offers logout, a manual sync and a log dump of stored events, and a refused
 * permission leads to a dialog whose OK ends the app.
 */
package com.valsatia.signatlas;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsatia.signatlas.decommission.DecommissionActivity;
import com.valsatia.signatlas.deploy.DeployActivity;
import com.valsatia.signatlas.epcmanager.EPCManager;
import com.valsatia.signatlas.manufacture.AddSignForm;
import com.valsatia.signatlas.model.DecommissionEvent;
import com.valsatia.signatlas.model.DeployEvent;
import com.valsatia.signatlas.model.InspectionEvent;
import com.valsatia.signatlas.scan.ScanActivity;
import com.valsatia.signatlas.ship.CreateNewShipmentForm;
import com.gc.materialdesign.views.ButtonRectangleFlat;
import com.gc.materialdesign.widgets.ProgressDialog;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.realm.Realm;
import io.realm.RealmResults;

import org.json.JSONObject;

/**
 * "Dashboard" is the main activity from which the user can navigate to several different activities based
 * on the options presented on the screen.
 */

public class Dashboard extends AppCompatActivity {
  private static final String TAG = "Dashboard";
  /**
   * Holds the activity itself so the anonymous listeners and callbacks below can pass it where a
   * Context is needed.
   */
  private Context c = this;
  /**
   * Shown at the start of onCreate and dismissed by the welcome callback whether parsing succeeds
   * or fails.
   */
  private ProgressDialog progressDialog;
  /**
   * parseResults writes userName and lastLoginTime, and loadIntoUI reads them right after; they
   * stay null until a response is parsed, which the isEmpty checks in loadIntoUI cover.
   */
  private String userName;
  private String lastLoginTime;
  private TextView mWelcomeName;
  private TextView mLastLogin;

  private TextView noPerms;
  private TextView noPermsDesc;
  private ButtonRectangleFlat scan,inspect,install,uninstall,manufacture,epcManager,ship;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_dashboard);
    Utils.setActionBarText(c,this,"<b>smart</b>signs");

    progressDialog = new ProgressDialog(c,"Loading...");
    progressDialog.show();

    mWelcomeName = (TextView)findViewById(R.id.welcomeName);
    mLastLogin = (TextView)findViewById(R.id.lastLogin);
    noPerms = (TextView)findViewById(R.id.noPerms);
    noPermsDesc = (TextView)findViewById(R.id.noPermsDesc);

    //Request the runtime permissions the app needs
    requestPerms();

    //Indicate to the current user if there are no permissions
    noPerms.setVisibility(Session.hasNoPerms() ? View.VISIBLE : View.GONE);
    noPermsDesc.setVisibility(Session.hasNoPerms() ? View.VISIBLE : View.GONE);

    // The callback expects a JSON object carrying "username" and "last_login".
    NetworkTask getWelcomeMsg = new NetworkTask(c, "/signatlas/sign/action/getWelcomePage", new AsyncInterface() {
      @Override
      public NetworkResultSuccess parseResults(String resultString) {
        // Starts as a success with an empty message; any exception while parsing switches it to
        // failure and stores the exception message.
        NetworkResultSuccess resultSuccess = new NetworkResultSuccess(true, "");
        try {

          JSONObject resultObj = new JSONObject(resultString);

          // getString throws when a key is absent, so a response without "last_login" still keeps
          // the username already assigned but reports failure and leaves the labels unchanged.
          userName = resultObj.getString("username");
          lastLoginTime = resultObj.getString("last_login");

        } catch (Exception e) {

          //Report to google analytics
          EasyTracker easyTracker = EasyTracker.getInstance(c);
          // The exception is sent to Google Analytics as non-fatal (the false flag) before the
          // stack trace is printed.
          easyTracker.send(MapBuilder.createException(new StandardExceptionParser(c, null)
                  .getDescription(Thread.currentThread().getName(), e), false).build());

          e.printStackTrace();
          resultSuccess.setErrorMsg(e.getMessage());
          resultSuccess.setSuccess(false);

        }

        return resultSuccess;
      }

      @Override
      public void loadIntoUI(String resultString, boolean insertingForUpdate) {
        //Parse out the JSON result
        NetworkResultSuccess resultSuccess = parseResults(resultString);
        if(resultSuccess.isSuccess()) {
          // An empty or null name gives "Welcome, stranger!", while a name such as "admin" gives
          // "Welcome, admin".
          mWelcomeName.setText(TextUtils.isEmpty(userName) ? "Welcome, stranger!" : "Welcome, " + userName);
          // Html.fromHtml renders the bold prefix, and a missing login time is shown as "N/A".
          mLastLogin.setText(Html.fromHtml("<b>Your last login:</b> " + (TextUtils.isEmpty(lastLoginTime) ? "N/A" : lastLoginTime)));
          progressDialog.dismiss();
        } else {
          progressDialog.dismiss();
        }
      }
    });

    // Starts the request with a single null Void argument; the labels are filled later by the
    // callback, and nothing else in onCreate depends on them.
    getWelcomeMsg.execute((Void) null);

    // Create global configuration and initialize ImageLoader with this configuration
    DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    // Memory and disk caching become the defaults for any image loaded through the shared
    // ImageLoader without its own options; the loader must be initialised before other code uses
    // it.
    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
            .defaultDisplayImageOptions(defaultOptions)
            .build();

    ImageLoader.getInstance().init(config);

    // An expired session only triggers the timeout message; the rest of the dashboard setup still
    // runs.
    if(!Session.isActive()){
      Utils.showSessionTimeoutMessage(c);
    }

    /* Set up the SVG icons */
    Utils.setSVGInImageView(c, (ImageView) findViewById(R.id.dashboard_scan_img), "scan_icon.svg");
    Utils.setSVGInImageView(c, (ImageView) findViewById(R.id.dashboard_decommission_img), "uninstall_icon.svg");
    Utils.setSVGInImageView(c, (ImageView) findViewById(R.id.dashboard_deploy_img), "install_icon.svg");
    Utils.setSVGInImageView(c, (ImageView) findViewById(R.id.dashboard_inspect_img), "inspect_icon.svg");
    // Manufacture and the EPC manager have no dedicated icon and share the placeholder thumbnail.
    Utils.setSVGInImageView(c, (ImageView) findViewById(R.id.dashboard_manufacture_img), "media/placeholder_thumbnail.svg");
    Utils.setSVGInImageView(c, (ImageView) findViewById(R.id.dashboard_epc_img), "media/placeholder_thumbnail.svg");

    scan = (ButtonRectangleFlat)findViewById(R.id.dashboardScan);
    inspect = (ButtonRectangleFlat)findViewById(R.id.dashboardInspect);
    install = (ButtonRectangleFlat)findViewById(R.id.dashboardInstall);
    uninstall = (ButtonRectangleFlat)findViewById(R.id.dashboardUninstall);
    manufacture = (ButtonRectangleFlat)findViewById(R.id.dashboardManufacture);
    epcManager = (ButtonRectangleFlat)findViewById(R.id.dashboardSmrtManager);
    ship = (ButtonRectangleFlat)findViewById(R.id.dashboardShip);

    //Show only the sections the user has permission for
    findViewById(R.id.scanLayout).setVisibility(Session.hasScanSignPerm() ? View.VISIBLE : View.GONE);
    findViewById(R.id.inspectLayout).setVisibility(Session.hasInspectPerm() ? View.VISIBLE : View.GONE);
    findViewById(R.id.installLayout).setVisibility(Session.hasDeployPerm() ? View.VISIBLE : View.GONE);
    findViewById(R.id.uninstallLayout).setVisibility(Session.hasDecommissionPerm() ? View.VISIBLE : View.GONE);
    findViewById(R.id.manufactureLayout).setVisibility(Session.hasManufaturePerm() ? View.VISIBLE : View.GONE);
    findViewById(R.id.epcLayout).setVisibility(Session.hasEPCManagerPerm() ? View.VISIBLE : View.GONE);

    // Each button gets its own listener instance, but every instance behaves the same and tells
    // the buttons apart by view id.
    scan.setOnClickListener(createDashboardClickListener());
    manufacture.setOnClickListener(createDashboardClickListener());
    install.setOnClickListener(createDashboardClickListener());
    inspect.setOnClickListener(createDashboardClickListener());
    uninstall.setOnClickListener(createDashboardClickListener());
    epcManager.setOnClickListener(createDashboardClickListener());
    ship.setOnClickListener(createDashboardClickListener());

    //Start EasyTracker hooks for analytics
    EasyTracker.getInstance(this).activityStart(this);

    //Check if the gps is on
    Utils.checkGpsStatus(c);

    //Start the thread that syncs events
    ((SmartSignApp)getApplicationContext()).getEventSyncHandler().startSyncThread();
  }

  /**
   * The switch opens an activity for scan, deploy, decommission, manufacture and the EPC manager,
   * the inspection-type dialog for inspect, and a new shipment form for ship; any other id does
   * nothing.
   */
  private View.OnClickListener createDashboardClickListener(){
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switch(v.getId()){
          case R.id.dashboardScan:
            // intent is declared in this case and reused by the later cases, because all cases of
            // a switch share one scope.
            Intent intent=new Intent(c,ScanActivity.class);
            startActivity(intent);
            break;
          case R.id.dashboardInspect:
            Utils.showInspectionTypeDialog(c,null);
            break;
          case R.id.dashboardInstall:
            intent=new Intent(c,DeployActivity.class);
            startActivity(intent);
            break;
          case R.id.dashboardUninstall:
            intent=new Intent(c,DecommissionActivity.class);
            startActivity(intent);
            break;
          case R.id.dashboardManufacture:
            intent=new Intent(c,AddSignForm.class);
            startActivity(intent);
            break;
          case R.id.dashboardSmrtManager:
            intent=new Intent(c,EPCManager.class);
            startActivity(intent);
            break;
          case R.id.dashboardShip:
            new CreateNewShipmentForm(c, true).showForm();
            break;
          default: break;
        }
      }
    };
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.main, menu);
    // Returning true makes the inflated menu visible.
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    //Navigate to login page
    if(id == R.id.logout){
      // Finishing after starting LoginActivity keeps Back from returning to the dashboard; this
      // branch returns early, while sync and dump fall through to super.
      Intent i = new Intent(c,LoginActivity.class);
      startActivity(i);
      finish();
      return true;
    } else if(id == R.id.sync){
      // A manual sync uses a fresh EventSyncHandler with the flag set, separate from the
      // application's handler whose thread onCreate starts.
      EventSyncHandler syncHandler = new EventSyncHandler(c);
      syncHandler.syncEvents(true);
    } else if(id == R.id.dump){
      // Writes every stored deploy, inspection and decommission event to the debug log, then
      // closes the instance taken from getDefaultInstance.
      Realm realm = Realm.getDefaultInstance();

      RealmResults<DeployEvent> deployEvents = realm.where(DeployEvent.class).findAll();
      for(DeployEvent e : deployEvents){
        Log.d(TAG,e.toString());
      }

      RealmResults<InspectionEvent> inspectionEvents = realm.where(InspectionEvent.class).findAll();
      for(InspectionEvent e : inspectionEvents){
        Log.d(TAG,e.toString());
      }

      RealmResults<DecommissionEvent> decommissionEvents = realm.where(DecommissionEvent.class).findAll();
      for(DecommissionEvent e : decommissionEvents){
        Log.d(TAG,e.toString());
      }

      realm.close();
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Checks the permissions in order and, at the first one not granted, requests the whole list in
   * one call and stops. For example, a missing CAMERA grant requests all nine permissions. When
   * all are granted, no request is made and onRequestPermissionsResult is not called.
   */
  private void requestPerms(){
    final String[] permList = new String[]{Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    for(int i=0; i< permList.length; i++) {
      int permissionState = ContextCompat.checkSelfPermission(c, permList[i]);

      if (permissionState != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, permList, Utils.REQUEST_CODE_ASK_PERMISSIONS);
        break;
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the analytics tracking that onCreate started.
    EasyTracker.getInstance(this).activityStop(this);
  }

  /**
   * A single denied entry is enough to show the warning, and its OK button finishes the activity
   * and ends the process with System.exit(0). An empty grantResults array leaves granted true, so
   * no warning appears.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String permissions[], int[] grantResults) {
    switch (requestCode) {
      case Utils.REQUEST_CODE_ASK_PERMISSIONS: {
        boolean granted = true;
        for(int grantResult : grantResults){
          if(grantResult != PackageManager.PERMISSION_GRANTED){
            granted = false;
          }
        }
        //If not granted on any of the permissions
        if (!granted) {
          //Show warning
          new AlertDialog.Builder(c)
                  .setTitle("Permission error")
                  .setMessage("Please grant the app the permissions it requires.")
                  .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      finish();
                      System.exit(0);
                    }
                  })
                  .setIcon(android.R.drawable.ic_dialog_alert)
                  .show();
        }
        break;
      }
      default: break;
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}
