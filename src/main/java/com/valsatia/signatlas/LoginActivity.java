package com.valsatia.signatlas;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.CheckBox;
import com.gc.materialdesign.widgets.ProgressDialog;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity which requests user credentials, validate user input
 * and allow the user to access the application. User credentials are validated
 * against the server and if successful, the user is sent to the Dashboard activity.
 *
 */
public class LoginActivity extends AppCompatActivity {

  // Server URL
  public static final String SA_URL = System.getProperty("signatlas.url", "https://www.signs.example");
  // Media Download URL
  public static final String SA_MEDIA_DOWNLOAD = SA_URL + "/media/action/download/frmMediaId/";

  // Extra String name for the HttpClient
  public static final String EXTRA_HTTPCLIENT = "com.valsatia.signatlas.HTTPCLIENT";

  // Key String name for the "Remember My Password" checkbox value in the SharedPreferences
  public static final String PREFS_REMEMBER = "com.valsatia.signatlas.remember";
  // Key String name for the email value that is to be stored in the SharedPreferences
  public static final String PREFS_EMAIL = "com.valsatia.signatlas.email";
  // Key String name for the password value that is to be stored in the SharedPreferences (if user chooses)
  public static final String PREFS_PASSWORD = "com.valsatia.signatlas.password";

  // A shared HttpClient used for connecting to the server.
  public static DefaultHttpClient httpclient = new DefaultHttpClient();

  // Declare a new AsyncTask
  private UserLoginTask mAuthTask = null;

  // Values for email and password at the time of the login attempt.
  private String mEmail;
  private String mPassword;
  private String errorMsg;

  // UI references.
  private EditText mEmailView;
  private EditText mPasswordView;
  // The SharedPreferences object used to store the login information (email, password, and "remember password" checkbox value)
  public SharedPreferences prefs;

  public int masterOrgId;
  public int userId;
  private TextView mErrorMsg;
  public CheckBox rememberPassword;
  public Context context = this;
  private ProgressDialog progressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Set up the login form.
    getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
    getSupportActionBar().hide();
    setContentView(R.layout.activity_login);
    Utils.setActionBarText(context, this, "<b>smart</b>signs");

    prefs = getSharedPreferences("com.valsatia.signatlas", Context.MODE_PRIVATE);
    errorMsg = getIntent().getStringExtra(Utils.EXTRA_ERROR_MSG);
    mErrorMsg = (TextView) findViewById(R.id.errorMsg);
    rememberPassword = (CheckBox) findViewById(R.id.rememberPassword);
    mEmailView = (EditText) findViewById(R.id.email);
    mPasswordView = (EditText) findViewById(R.id.password);

    if (!TextUtils.isEmpty(errorMsg)) {
      mErrorMsg.setVisibility(View.VISIBLE);
      mErrorMsg.setText(errorMsg);
      rememberPassword.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, 0, 0.5f));
    }

    rememberPassword.post(new Runnable() {
      @Override
      public void run() {
        rememberPassword.setChecked(prefs.getBoolean(PREFS_REMEMBER, false));
        if (rememberPassword.isChecked()) {
          mPassword = prefs.getString(PREFS_PASSWORD, "");
        }
        mPasswordView.setText(mPassword);
      }
    });


    mEmail = prefs.getString(PREFS_EMAIL, "");
    mEmailView.setText(mEmail);

    mPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (id == R.id.login || id == EditorInfo.IME_NULL) {
          attemptLogin();
          return true;
        }
        return false;
      }
    });

    findViewById(R.id.sign_in_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        //reset perms before a new login attempt.
        Session.setHasDecommissionPerm(false);
        Session.setHasDeployPerm(false);
        Session.setHasInspectPerm(false);
        Session.setHasManufaturePerm(false);
        Session.setHasEPCManagerPerm(false);
        Session.setHasScanSignPerm(false);
        Session.setActive(false);
        attemptLogin();
      }
    });


    // Start Google Analytics Tracking
    EasyTracker.getInstance(this).activityStart(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    if (progressDialog != null)
      progressDialog.dismissNoAnim();
    // Stop Google Analytics Tracking
    EasyTracker.getInstance(this).activityStop(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.login, menu);
    return true;
  }

  public void attemptLogin() {
    if (mAuthTask != null) {
      return;
    }

    // Reset errors.
    mEmailView.setError(null);
    mPasswordView.setError(null);

    // Store values at the time of the login attempt.
    mEmail = mEmailView.getText().toString();
    mPassword = mPasswordView.getText().toString();

    boolean cancel = false;
    View focusView = null;

    // Check for a valid password.
    if (TextUtils.isEmpty(mPassword)) {
      mPasswordView.setError(getString(R.string.error_field_required));
      focusView = mPasswordView;
      cancel = true;
    }

    // Check for a valid email address.
    if (TextUtils.isEmpty(mEmail)) {
      mEmailView.setError(getString(R.string.error_field_required));
      focusView = mEmailView;
      cancel = true;
    }

    if (cancel) {
      // There was an error; don't attempt login and focus the first
      // form field with an error.
      focusView.requestFocus();
    } else {
      progressDialog = new ProgressDialog(this, "Logging in...");
      progressDialog.show();
      mAuthTask = new UserLoginTask();
      mAuthTask.execute((Void) null);
    }
  }

  public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {
    String noNetworkConnection = "";
    JSONObject aPerms = null;
    String errorMessage = "";
    @Override
    protected Boolean doInBackground(Void... params) {

      if (!Utils.isNetworkOnline(getApplicationContext())) {
        noNetworkConnection = Utils.NO_NETWORK;
        return false;
      }

      HttpClient httpclient = LoginActivity.httpclient;

      // Set the User Agent
      httpclient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, System.getProperty("http.agent"));

      // Use a POST to the api url to login
      HttpPost httppost = new HttpPost(LoginActivity.SA_URL + "/portal/action/login");

      // Using a name value pairs to store the most important parameters
      List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
      nameValuePairs.add(new BasicNameValuePair("username", mEmail));
      nameValuePairs.add(new BasicNameValuePair("password", mPassword));

      try {
        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
      } catch (UnsupportedEncodingException e1) {
        // Track errors for Google Analytics
        EasyTracker easyTracker = EasyTracker.getInstance(context);
        easyTracker.send(MapBuilder
            .createException(new StandardExceptionParser(context, null) // Context and optional collection of package names to be used in reporting the exception.
                .getDescription(Thread.currentThread().getName(), // The name of the thread on which the exception occurred.
                    e1), // The exception.
                false) // False indicates a non-fatal exception
            .build());
        e1.printStackTrace();
        errorMessage = e1.getMessage();
        return false;
      }

      // Add an X-Parameter header
      httppost.addHeader("X_APP_API", "1.2");

      // Add an extra x-parameter header
      httppost.addHeader("X_APP_API_VERSION", "1.2");

      // Add an extra x-parameter header
      httppost.addHeader("X_APP_API_APPLICATION_ID", "YOUR_APPLICATION_ID");

      HttpResponse response;
      try {
        // Execute HTTP Post Request
        response = httpclient.execute(httppost);
      } catch (Exception e) {
        // Track errors for Google Analytics
        EasyTracker easyTracker = EasyTracker.getInstance(context);
        easyTracker.send(MapBuilder
            .createException(new StandardExceptionParser(context, null) // Context and optional collection of package names to be used in reporting the exception.
                .getDescription(Thread.currentThread().getName(), // The name of the thread on which the exception occurred.
                    e), // The exception.
                false) // False indicates a non-fatal exception
            .build());
        e.printStackTrace();
        errorMessage = e.getMessage();
        return false;
      }

      // Read the server response and attempt to parse it as JSON
      BufferedReader reader = null;
      String result = "";
      try {
        InputStream instream = response.getEntity().getContent();
        reader = new BufferedReader(new InputStreamReader(instream, "UTF-8"), 8);

        StringBuilder sb = new StringBuilder();

        String line = null;
        while ((line = reader.readLine()) != null) {
          sb.append(line + "\n");
        }
        result = sb.toString();

      } catch (Exception e) {
        e.printStackTrace();
        errorMessage = e.getMessage();
        return false;
      }
      Log.v("result", " " + result);

      // Try to parse the result into a JSON Object
      try {
        boolean success = false;
        JSONObject jsonresult = new JSONObject(result);

        Object obj = null;

        if (jsonresult != null) {
          String value = jsonresult.getString("isLoggedIn");
          if (!TextUtils.isEmpty(value) && value.equals("false")) {
            success = false;
          } else {
            success = true;
          }
        }
        if (success) {
          // Get the value of the "perms" property
          obj = jsonresult.get("perms");
          if (obj instanceof JSONArray) {
            aPerms = new JSONObject();
          } else {
            aPerms = jsonresult.getJSONObject("perms");
          }


          masterOrgId = Integer.parseInt(jsonresult.getString("defaultOrgId"));
          userId = Integer.parseInt(jsonresult.getString("userId"));
          Utils.populateCaches(result);
        }
        return success;

      } catch (Exception e) {
        // Track errors for Google Analytics
        EasyTracker easyTracker = EasyTracker.getInstance(context);
        easyTracker.send(MapBuilder
            .createException(new StandardExceptionParser(context, null) // Context and optional collection of package names to be used in reporting the exception.
                .getDescription(Thread.currentThread().getName(), // The name of the thread on which the exception occurred.
                    e), // The exception.
                false) // False indicates a non-fatal exception
            .build());
        e.printStackTrace();
        errorMessage = e.getMessage();
        return false;
      }
    }

    @Override
    protected void onPostExecute(final Boolean success) {
      mAuthTask = null;

      if (success) {
        parsePerms(aPerms);
        prefs.edit().putString(PREFS_EMAIL, mEmail).apply();

        prefs.edit().putBoolean(PREFS_REMEMBER, rememberPassword.isChecked()).apply();
        if (rememberPassword.isChecked()) {
          prefs.edit().putString(PREFS_PASSWORD, mPassword).apply();
        }
        finish();
        //Open Dashboard Activity
        Intent intent = new Intent(LoginActivity.this, Dashboard.class);
        //Store the login information in Session
        Session.setEmail(mEmail);
        Session.setPassword(mPassword);
        Session.setMasterOrgId(masterOrgId);
        Session.setCurrentOrgId(masterOrgId);
        Session.setUserId(userId);
        Session.setActive(true);
        progressDialog.dismiss();
        startActivity(intent);
      } else {
        progressDialog.dismiss();
        if (TextUtils.isEmpty(noNetworkConnection) && "".equals(errorMessage)) {
          mPasswordView.setError(getString(R.string.error_incorrect_password));
          mPasswordView.requestFocus();
        } else if (!TextUtils.isEmpty(noNetworkConnection)) {
          showErrorMessage(context, "Connection Failed", noNetworkConnection);
        } else {
          showErrorMessage(context, "Error", errorMessage);
        }
      }
    }

    @Override
    protected void onCancelled() {
      mAuthTask = null;
      progressDialog.dismiss();
    }
  }
  public void parsePerms(JSONObject aPerms) {
    Iterator aIterator = aPerms.keys();
    while (aIterator.hasNext()) {
      String key = (String) aIterator.next();
      try {
        if (contains(aPerms.getString(key))) {
          switch (Utils.Permissions.valueOf(aPerms.getString(key))) {
            case app_decommission_sign:
              Session.setHasDecommissionPerm(true);
              break;
            case app_deploy_sign:
              Session.setHasDeployPerm(true);
              break;
            case app_inspect_sign:
              Session.setHasInspectPerm(true);
              break;
            case app_manufacture_sign:
              Session.setHasManufaturePerm(true);
              break;
            case app_epc_manager:
              Session.setHasEPCManagerPerm(true);
              break;
            case app_scan_sign:
              Session.setHasScanSignPerm(true);
              break;
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
  public static boolean contains(String test) {

    for (Utils.Permissions c : Utils.Permissions.values()) {
      if (c.name().equals(test)) {
        return true;
      }
    }

    return false;
  }

  public static void showErrorMessage(Context c, String title, String message) {
    new AlertDialog.Builder(c)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        })
        .setIcon(android.R.drawable.ic_dialog_alert)
        .show();
  }
}
