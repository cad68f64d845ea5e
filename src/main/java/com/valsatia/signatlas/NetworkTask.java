package com.valsatia.signatlas;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;

public class NetworkTask extends AsyncTask<Void, Void, String> {

  // The useful address that the task will connect to
  private String url;
  // Information about application's activity context, passed through class constructor, used to display UI elements among other things
  Context c;
  // The interface that will get the JSON string result after it's returned to onPostExecute
  AsyncInterface asyncInterface;
  // The JSON string returned by the server after querying it
  String result = "";
  // Flag passed back to the interface together with the result
  boolean booleanFlag = false;
  // some extra string holder
  String extra = "";
  // List of Name Value Pairs that store parameters for requests to the API
  List<NameValuePair> nameValuePairs;

  boolean checkForNetwork = true;

  public NetworkTask(Context c, String url, AsyncInterface asyncInterface) {
    this.url = url;
    this.c = c;
    this.asyncInterface = asyncInterface;
    booleanFlag = false;
  }

  @Override
  protected String doInBackground(Void... params) {

    // Makes sure a network connection exists before continuing
    if (shouldCheckForNetwork() && !Utils.isNetworkOnline(c))
      return Utils.NO_NETWORK;
    // Creates a new HttpResponse with the result of an APIRequest to the API with the name value pairs attached to it as parameters
    HttpResponse response = APIRequest.makeAPIRequest(url, Session.getEmail(), Session.getPassword(), nameValuePairs);
    result = APIRequest.getResult(response, c); // request the result from the HttpResponse
    return result;
  }

  @Override
  protected void onPostExecute(String result) {
    //Checks to make sure the result doesnt return no network connection
    if (result != null && result.equals(Utils.NO_NETWORK)) {
      Utils.showErrorMessage(c, "Error", Utils.NO_NETWORK, true);
      return;
    }
    // Function parses data from JSON result and loads it into the required UI elements
    asyncInterface.loadIntoUI(result, booleanFlag);
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public boolean isInsertingForUpdate() {
    return booleanFlag;
  }

  public void setBooleanFlag(boolean booleanFlag) {
    this.booleanFlag = booleanFlag;
  }

  public void setStringExtra(String extra) {
    this.extra = extra;
  }

  public String getStringExtra() {
    return extra;
  }

  public List<NameValuePair> getNameValuePairs() {
    return nameValuePairs;
  }

  public void setNameValuePairs(List<NameValuePair> nameValuePairs) {
    this.nameValuePairs = nameValuePairs;
  }

  public boolean shouldCheckForNetwork() {
    return checkForNetwork;
  }

  public void setCheckForNetwork(boolean checkForNetwork) {
    this.checkForNetwork = checkForNetwork;
  }
}
