package com.valsatia.signatlas.rfidscanner;

import android.os.AsyncTask;
import android.os.Handler;

import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.commands.WriteTransponderCommand;
import com.uk.tsl.rfid.asciiprotocol.enumerations.Databank;
import com.valsatia.signatlas.Utils;

import java.util.List;

/**
 * Runs the write command on the TSL commander off the UI thread. The handler gets what == 1 whenever the busy state
 * changes and what == 2 with response text: "Words Written: <n> of <m>" for each transponder written ("0 of <m>"
 * when none answered), then "Write finished". By default it writes the USER bank from offset 0 over HEX_WORDS words.
 */
public class WriteModel {
  private AsciiCommander mCommander;
  private Handler mHandler;
  private volatile boolean mBusy;
  private volatile Exception mError;
  private final WriteTransponderCommand mWriteCommand = new WriteTransponderCommand();

  public WriteModel() {
    mWriteCommand.setBank(Databank.USER);
    mWriteCommand.setOffset(0);
    mWriteCommand.setLength(Utils.HEX_WORDS);
  }

  public void setCommander(AsciiCommander commander) {
    mCommander = commander;
  }

  public void setHandler(Handler handler) {
    mHandler = handler;
  }

  public WriteTransponderCommand getWriteCommand() {
    return mWriteCommand;
  }

  public boolean isBusy() {
    return mBusy;
  }

  public boolean isConnected() {
    return mCommander != null && mCommander.isConnected();
  }

  // The exception of the last write, or null
  public Exception error() {
    return mError;
  }

  public void write() {
    mError = null;
    setBusy(true);
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... params) {
        try {
          mCommander.executeCommand(mWriteCommand);
          List<String> epcs = mWriteCommand.getTransponders();
          int length = mWriteCommand.getLength();
          if (epcs.isEmpty()) {
            sendText("Words Written: 0 of " + length);
          }
          for (int i = 0; i < epcs.size(); i++) {
            sendText("EPC: " + epcs.get(i) + "\nWords Written: " + mWriteCommand.getWordsWritten().get(i) + " of " + length);
          }
        } catch (Exception e) {
          mError = e;
        }
        sendText("Write finished");
        setBusy(false);
        return null;
      }
    }.execute();
  }

  private void setBusy(boolean busy) {
    mBusy = busy;
    mHandler.obtainMessage(1).sendToTarget();
  }

  private void sendText(String text) {
    mHandler.obtainMessage(2, text).sendToTarget();
  }
}
