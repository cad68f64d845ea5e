// Stand-in for the TSL helper class DeviceListActivity (not served): lists the bonded Bluetooth devices and
// returns the chosen one's address as EXTRA_DEVICE_ADDRESS.
package com.uk.tsl.rfid;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity extends Activity {
  public static final String EXTRA_DEVICE_ADDRESS = "device_address";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("Select a device");
    final List<BluetoothDevice> devices = new ArrayList<BluetoothDevice>(BluetoothAdapter.getDefaultAdapter().getBondedDevices());
    List<String> rows = new ArrayList<String>();
    for (BluetoothDevice device : devices) rows.add(device.getName() + "\n" + device.getAddress());
    ListView list = new ListView(this);
    list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    list.setOnItemClickListener((parent, view, position, id) -> {
      setResult(RESULT_OK, new Intent().putExtra(EXTRA_DEVICE_ADDRESS, devices.get(position).getAddress()));
      finish();
    });
    setContentView(list);
  }
}
