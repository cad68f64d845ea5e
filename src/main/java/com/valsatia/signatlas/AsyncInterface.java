package com.valsatia.signatlas;

/**
 * Interface used for parsing results from the network and manipulating the UI.
 */
public interface AsyncInterface {
  /**
   * Parses the network result.
   * @param resultString - The result from the network call in string format.
   * @return - A NetworkResultSuccess object representing whether the result was parsed successfully or not.
   */
  NetworkResultSuccess parseResults(String resultString);
  /**
   * Loads the String result into the UI.
   * @param resultString - The result from the network call in string format.
   * @param autoRemovePD - Flag passed through by the network task to the callback.
   */
  void loadIntoUI(String resultString, boolean autoRemovePD);
}
