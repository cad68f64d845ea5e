// Stand-in for the Alien ALR-H450 RFID API's RFIDResult (not served): success, error text and the data of an operation.
package com.alien.rfid;

public class RFIDResult {
  private final boolean mSuccess;
  private final String mError;
  private final Object mData;

  RFIDResult(boolean success, String error, Object data) {
    mSuccess = success;
    mError = error;
    mData = data;
  }

  public boolean isSuccess() {
    return mSuccess;
  }

  public String getError() {
    return mError;
  }

  public Object getData() {
    return mData;
  }
}
