package com.valsatia.signatlas.rfidscanner;

import android.os.AsyncTask;
import android.os.Handler;

import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.commands.FactoryDefaultsCommand;
import com.uk.tsl.rfid.asciiprotocol.commands.InventoryCommand;

/**
 * Runs inventories on the TSL commander off the UI thread. Each transponder found is sent to the handler as a
 * what == 2 message with the text "EPC: <epc>\n", but only while the model is enabled.
 */
public class ReadModel {
  private AsciiCommander mCommander;
  private Handler mHandler;
  private volatile boolean mEnabled;

  public void setCommander(AsciiCommander commander) {
    mCommander = commander;
  }

  public void setHandler(Handler handler) {
    mHandler = handler;
  }

  public void setEnabled(boolean enabled) {
    mEnabled = enabled;
  }

  public boolean isConnected() {
    return mCommander != null && mCommander.isConnected();
  }

  public void resetDevice() {
    mCommander.executeCommand(FactoryDefaultsCommand.synchronousCommand());
  }

  // Sends the inventory settings to the reader without scanning
  public void updateConfiguration() {
    InventoryCommand configuration = new InventoryCommand();
    configuration.setTakeNoAction(true);
    mCommander.executeCommand(configuration);
  }

  public void scan() {
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... params) {
        InventoryCommand inventory = new InventoryCommand();
        mCommander.executeCommand(inventory);
        for (String epc : inventory.getTransponders()) {
          if (mEnabled) {
            mHandler.obtainMessage(2, "EPC: " + epc + "\n").sendToTarget();
          }
        }
        return null;
      }
    }.execute();
  }
}
