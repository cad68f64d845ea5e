package com.valsatia.signatlas;

/**
 * One dashboard row: its title, description and icon (an asset name without ".svg").
 */
public class DashboardObject {
  private String actionTitle;
  private String actionDesc;
  private String imageName;

  public DashboardObject(String actionTitle, String actionDesc, String imageName) {
    this.actionTitle = actionTitle;
    this.actionDesc = actionDesc;
    this.imageName = imageName;
  }

  public String getActionTitle() {
    return actionTitle;
  }

  public String getActionDesc() {
    return actionDesc;
  }

  public String getImageName() {
    return imageName;
  }
}
