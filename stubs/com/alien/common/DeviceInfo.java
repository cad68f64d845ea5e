// Stand-in for the Alien ALR-H450 API's DeviceInfo (not served): the handheld's model is android.os.Build.MODEL.
package com.alien.common;

import android.content.Context;
import android.os.Build;

public class DeviceInfo {
  public DeviceInfo(Context context) {
  }

  public String getModel() {
    return Build.MODEL;
  }
}
