/*
 * Holds the logged-in user's state in static fields, so any activity can read it without passing
 * it along. Before each sign-in attempt, LoginActivity clears the six permission flags and the
 * active flag. After a successful login it sets the flags the server granted, along with email,
 * password, the ids and active. The values are not persisted; they last only as long as the
 * process.
 */
package com.valsatia.signatlas;

import android.content.Context;

/*
 * The Session is a container for the information that will be globally accessible from any Activity in the application.
 */

public class Session {

  /**
   * Returns true only when all six permission flags are false. This is the case right after the
   * sign-in button resets them and before parsePerms sets any.
   */
  public static boolean hasNoPerms() {
    return !hasDecommissionPerm && !hasDeployPerm && !hasEPCManagerPerm && !hasInspectPerm && !hasManufaturePerm && !hasScanSignPerm;
  }

  /**
   * Set to false when sign-in is pressed and to true once login succeeds.
   */
  private static boolean active = false;

  public static boolean isActive() {
    return active;
  }

  public static void setActive(boolean active) {
    Session.active = active;
  }
  public static boolean hasScanSignPerm() {
    return hasScanSignPerm;
  }

  public static void setHasScanSignPerm(boolean hasScanSignPerm) {
    Session.hasScanSignPerm = hasScanSignPerm;
  }

  public static boolean hasDeployPerm() {
    return hasDeployPerm;
  }

  public static void setHasDeployPerm(boolean hasDeployPerm) {
    Session.hasDeployPerm = hasDeployPerm;
  }

  public static boolean hasInspectPerm() {
    return hasInspectPerm;
  }

  public static void setHasInspectPerm(boolean hasInspectPerm) {
    Session.hasInspectPerm = hasInspectPerm;
  }

  public static boolean hasEPCManagerPerm() {
    return hasEPCManagerPerm;
  }

  public static void setHasEPCManagerPerm(boolean hasEPCManagerPerm) {
    Session.hasEPCManagerPerm = hasEPCManagerPerm;
  }

  public static boolean hasManufaturePerm() {
    return hasManufaturePerm;
  }

  public static void setHasManufaturePerm(boolean hasManufaturePerm) {
    Session.hasManufaturePerm = hasManufaturePerm;
  }

  public static boolean hasDecommissionPerm() {
    return hasDecommissionPerm;
  }

  public static void setHasDecommissionPerm(boolean hasDecommissionPerm) {
    Session.hasDecommissionPerm = hasDecommissionPerm;
  }

  static private boolean hasScanSignPerm =  false;
  static private boolean hasDeployPerm = false;
  static private boolean hasInspectPerm = false;
  static private boolean hasEPCManagerPerm = false;
  static private boolean hasManufaturePerm = false;
  static private boolean hasDecommissionPerm = false;
  /**
   * Email and password are copied here after a successful login, and NetworkTask sends them with
   * every API request.
   */
  static private String email;
  static private String password;
    // the currently selected organization
  static private int currentOrgId;
    // the master organization of the currently logged in user
  static private int masterOrgId;
  static private int userId;

  public static String getEmail() {
    return email;
  }

  public static void setEmail(String email) {
    Session.email = email;
  }

  public static String getPassword() {
    return password;
  }

  public static void setPassword(String password) {
    Session.password = password;
  }

    /**
     * A currentOrgId of 0 is the static default before login sets it, and this getter treats it as
     * an expired session. It shows the timeout message and still returns 0, so callers must handle
     * 0.
     */
    static public int getCurrentOrgId(Context c) {
      if (currentOrgId == 0) {
        Utils.showSessionTimeoutMessage(c);
        return 0;
      }
      return currentOrgId;
    }

    /**
     * Set to masterOrgId at login. Because the setter is public, it can point to another
     * organization afterwards, while masterOrgId keeps the user's own.
     */
    static public void setCurrentOrgId(int currentOrgId) {
      Session.currentOrgId = currentOrgId;
    }

    static public int getMasterOrgId() {
      return masterOrgId;
    }

  public static void setMasterOrgId(int masterOrgId) {
    Session.masterOrgId = masterOrgId;
  }

  public static int getUserId() {
    return userId;
  }

  public static void setUserId(int userId) {
    Session.userId = userId;
  }
}
