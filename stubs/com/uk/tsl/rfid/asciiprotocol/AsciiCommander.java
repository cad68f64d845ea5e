// Stand-in for the TSL ASCII protocol library's AsciiCommander (not served): instead of a Bluetooth link to a TSL
// reader it talks to a simulated reader whose field is SimulatedField (system property tsl.tags). Connection changes
// are broadcast locally as "TSLAsciiCommanderStateChangedNotification" with the reason under "reason_key".
package com.uk.tsl.rfid.asciiprotocol;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.uk.tsl.rfid.asciiprotocol.commands.AsciiCommandBase;
import com.uk.tsl.rfid.asciiprotocol.responders.IAsciiCommandResponder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AsciiCommander {
  public static final String STATE_CHANGED_NOTIFICATION = "TSLAsciiCommanderStateChangedNotification";
  public static final String REASON_KEY = "reason_key";

  private final Context mContext;
  private final List<IAsciiCommandResponder> mResponders = new CopyOnWriteArrayList<IAsciiCommandResponder>();
  private int mSynchronousResponders;
  private BluetoothDevice mDevice;
  private volatile boolean mConnected;

  public AsciiCommander(Context context) {
    mContext = context.getApplicationContext();
  }

  public void connect(BluetoothDevice device) {
    mDevice = device;
    setConnected(true, "Connected to " + device.getName());
  }

  /** Connects again to the last device; does nothing if none was connected before. */
  public void reconnect() {
    if (mDevice != null) connect(mDevice);
  }

  public void disconnect() {
    setConnected(false, "Disconnected");
  }

  private void setConnected(boolean connected, String reason) {
    mConnected = connected;
    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(STATE_CHANGED_NOTIFICATION).putExtra(REASON_KEY, reason));
  }

  public boolean isConnected() {
    return mConnected;
  }

  public String getConnectedDeviceName() {
    return mConnected ? mDevice.getName() : null;
  }

  public void addResponder(IAsciiCommandResponder responder) {
    mResponders.add(responder);
  }

  public void removeResponder(IAsciiCommandResponder responder) {
    mResponders.remove(responder);
  }

  public synchronized void addSynchronousResponder() {
    mSynchronousResponders++;
  }

  public synchronized void removeSynchronousResponder() {
    if (mSynchronousResponders > 0) mSynchronousResponders--;
  }

  /**
   * Sends the command to the reader and hands each reply line to the command and then to every responder.
   * A disconnected reader gives no reply, so the command is not successful.
   */
  public synchronized void executeCommand(AsciiCommandBase command) {
    if (command.isSynchronous() && mSynchronousResponders == 0) throw new IllegalStateException("No synchronous responder");
    command.reset();
    List<String> reply = new ArrayList<String>();
    if (mConnected) command.respond(SimulatedField.transponders(), reply);
    for (String line : reply) {
      command.processReceivedLine(line);
      for (IAsciiCommandResponder responder : mResponders) responder.processReceivedLine(line);
    }
  }
}
