// Stand-in for TSL's BluetoothReaderService (not served), here the serial link to a simulated RoadVista 992
// retroreflectometer. System property retro.readings: the readings the device takes, one measurement per
// ';'-separated pair "<0.2° reading>,<0.5° reading>", used in order, e.g. "350,310;45,40".
// "M\n" takes the next measurement, "N\n" sends it as the line "<n>, <0.2° reading>, <0.5° reading>" to the observers.
package com.uk.tsl.rfid.asciiprotocol;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.Observable;

public class BluetoothReaderService extends Observable {
  private static final int MESSAGE_STATE_CHANGE = 1, STATE_DISCONNECTED = 1, STATE_CONNECTING = 2, STATE_CONNECTED = 3;
  private final Handler mHandler;
  private int mState = STATE_DISCONNECTED, mTaken;
  private String mReading;

  public BluetoothReaderService(Handler handler) {
    mHandler = handler;
  }

  public void connect(BluetoothDevice device, boolean secure) {
    setState(STATE_CONNECTING, "Connecting to " + device.getAddress());
    setState(STATE_CONNECTED, "Connected to " + device.getAddress());
  }

  public void stop() {
    setState(STATE_DISCONNECTED, "Stopped");
  }

  public void write(byte[] out) {
    if (mState != STATE_CONNECTED) return;
    String command = new String(out).trim();
    if (command.equals("M")) {
      String[] pairs = System.getProperty("retro.readings", "").split(";");
      mReading = mTaken < pairs.length && !pairs[mTaken].trim().isEmpty()
          ? (mTaken + 1) + ", " + pairs[mTaken++].trim().replaceAll("\\s*,\\s*", ", ") : null;
    } else if (command.equals("N") && mReading != null) {
      final String line = mReading;
      mHandler.post(() -> {
        setChanged();
        notifyObservers(line);
      });
    }
  }

  private void setState(int state, String reason) {
    mState = state;
    Message msg = mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1);
    Bundle data = new Bundle();
    data.putString("reason", reason);
    msg.setData(data);
    msg.sendToTarget();
  }
}
