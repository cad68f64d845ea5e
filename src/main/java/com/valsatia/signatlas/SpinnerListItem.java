package com.valsatia.signatlas;

/**
 * One spinner row: the id sent to the server and the text shown.
 */
public class SpinnerListItem {
  private String id;
  private String item;

  public SpinnerListItem(String id, String item) {
    this.id = id;
    this.item = item;
  }

  public String getId() {
    return id;
  }

  public String getItem() {
    return item;
  }
}
