package com.valsatia.signatlas;

/**
 * Outcome of parsing a network result: whether it succeeded and, if not, the message to show.
 */
public class NetworkResultSuccess {
  private boolean success;
  private String errorMsg;

  public NetworkResultSuccess(boolean success, String errorMsg) {
    this.success = success;
    this.errorMsg = errorMsg;
  }

  public boolean isSuccess() {
    return success;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  public void setErrorMsg(String errorMsg) {
    this.errorMsg = errorMsg;
  }
}
