// Stand-in for the TSL helper class TSLBluetoothDeviceActivity (not served): an activity using the process-wide
// AsciiCommander kept by SmartSignApp, connecting it to the device chosen in DeviceListActivity.
package com.uk.tsl.rfid;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.valsatia.signatlas.SmartSignApp;

public class TSLBluetoothDeviceActivity extends AppCompatActivity {
  private static final int REQUEST_SELECT_DEVICE = 1;

  public AsciiCommander getCommander() {
    SmartSignApp app = (SmartSignApp) getApplication();
    if (app.getCommander() == null) app.setCommander(new AsciiCommander(getApplicationContext()));
    return app.getCommander();
  }

  public void selectDevice() {
    startActivityForResult(new Intent(this, DeviceListActivity.class), REQUEST_SELECT_DEVICE);
  }

  public void reconnectDevice() {
    getCommander().reconnect();
  }

  public void disconnectDevice() {
    getCommander().disconnect();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_SELECT_DEVICE && resultCode == RESULT_OK) {
      String address = data.getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
      getCommander().connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address));
    }
  }
}
