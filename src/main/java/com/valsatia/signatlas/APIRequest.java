package com.valsatia.signatlas;

import android.content.Context;
import android.util.Log;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;

/**
 * Posts to the API through the shared LoginActivity.httpclient, so the login session cookie goes
 * along, and reads the answers.
 */
public class APIRequest {

  /**
   * Posts the pairs (may be null) plus username and password to SA_URL + url.
   * @return the response, or null when the request could not be made.
   */
  public static HttpResponse makeAPIRequest(String url, String email, String password, List<NameValuePair> nameValuePairs) {
    HttpClient httpclient = LoginActivity.httpclient;
    httpclient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, System.getProperty("http.agent"));

    HttpPost httppost = new HttpPost(LoginActivity.SA_URL + url);

    List<NameValuePair> params = new ArrayList<NameValuePair>();
    if (nameValuePairs != null)
      params.addAll(nameValuePairs);
    params.add(new BasicNameValuePair("username", email));
    params.add(new BasicNameValuePair("password", password));

    httppost.addHeader("X_APP_API", "1.2");
    httppost.addHeader("X_APP_API_VERSION", "1.2");
    httppost.addHeader("X_APP_API_APPLICATION_ID", "YOUR_APPLICATION_ID");

    try {
      httppost.setEntity(new UrlEncodedFormEntity(params));
      return httpclient.execute(httppost);
    } catch (Exception e) {
      Log.e("APIRequest", "request to " + url + " failed", e);
      return null;
    }
  }

  /**
   * Reads the whole body as UTF-8.
   * @return the body, or null when there is no response or no body.
   */
  public static String getResult(HttpResponse response, Context context) {
    if (response == null || response.getEntity() == null)
      return null;
    HttpEntity entity = response.getEntity();
    try {
      BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent(), "UTF-8"), 8);
      StringBuilder sb = new StringBuilder();
      String line = null;
      while ((line = reader.readLine()) != null) {
        sb.append(line + "\n");
      }
      reader.close();
      return sb.toString();
    } catch (Exception e) {
      // Track errors for Google Analytics
      EasyTracker easyTracker = EasyTracker.getInstance(context);
      easyTracker.send(MapBuilder
          .createException(new StandardExceptionParser(context, null)
              .getDescription(Thread.currentThread().getName(), e), false)
          .build());
      e.printStackTrace();
      return null;
    }
  }
}
