// Stand-in for Chainway's device SDK com.rscja.deviceapi.DeviceInfo (not served): the handheld's identity,
// read from android.os.Build. Device type is Build.DEVICE (C4000, C40006582, C40506582, C60006735 are MTK
// handhelds, anything else a Qualcomm one), model is Build.MODEL.
package com.rscja.deviceapi;

import android.os.Build;

public class DeviceInfo {
  public static String getDeviceType() {
    return Build.DEVICE;
  }

  public static String getModel() {
    return Build.MODEL;
  }
}
