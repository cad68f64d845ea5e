/*
 * Writes a four-byte payload, built from the launch timestamp, into the user memory bank of the
 * tag whose EPC arrives in the launching intent. The write goes through a Bluetooth reader driven
 * by WriteModel over the shared AsciiCommander, or through Alien when the model is not connected.
 * Model events reach mGenericModelHandler, which collects reader lines in writeResponses until one
 * reports the write finished, then decides success from those lines. Alien is preloaded in
 * onCreate and onResume and closed in onPause and onStop. finish() reports RESULT_OK, or
 * RESULT_CANCELED carrying the original extras back to the caller.
 */
package com.valsatia.signatlas.rfidscanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alien.rfid.RFIDResult;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Session;
import com.valsatia.signatlas.Utils;
import com.gc.materialdesign.views.ButtonRectangle;
import com.uk.tsl.rfid.TSLBluetoothDeviceActivity;
import com.uk.tsl.rfid.WeakHandler;
import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.commands.FactoryDefaultsCommand;
import com.uk.tsl.rfid.asciiprotocol.enumerations.Databank;
import com.uk.tsl.rfid.asciiprotocol.enumerations.EnumerationBase;
import com.uk.tsl.rfid.asciiprotocol.responders.LoggerResponder;

import java.util.ArrayList;

@SuppressWarnings("ResourceAsColor")
public class WriteActivity extends TSLBluetoothDeviceActivity {

    private WriteModel mModel;
    private MenuItem mResetMenuItem;
    private MenuItem mReconnectMenuItem;
    private MenuItem mConnectMenuItem;
    private MenuItem mDisconnectMenuItem;
    private TextView mStatusTextView;
    private ProgressBar mWriteProgressBar;
    private ButtonRectangle mWriteActionButton;
    /**
     * Registered with the commander in onCreate and removed in finish(), so each activity instance
     * adds and removes exactly one logger.
     */
    private LoggerResponder logger;
    private String epc;
    private double lat;
    private double lng;
    private long timestamp;
    /**
     * Reader lines from the current write attempt only; both write paths clear it before starting,
     * so didWriteSucceed never sees an earlier attempt.
     */
    private ArrayList<String> writeResponses;

    /**
     * Reassigned on every write message, so it is true only right after the message that contains
     * "Write finished".
     */
    public boolean isWriteFinished = false;
    /**
     * Set only by onWriteSucceeded and read by finish() to choose between RESULT_OK and
     * RESULT_CANCELED.
     */
    public boolean success = false;

    /**
     * Runs model notifications on the thread that owns the handler; msg.what selects the kind and
     * msg.obj holds the reader text for write messages.
     */
    private final WeakHandler<WriteActivity> mGenericModelHandler = new WeakHandler<WriteActivity>(this) {
        @Override
        public void handleMessage(Message msg, WriteActivity thisActivity) {
            try {
                switch (msg.what) {
                    // Busy state changed
                    case 1:
                        // A non-null model error at a busy-state change is shown as a failed
                        // write; the button state is refreshed either way.
                        if (mModel.error() != null) {
                            mStatusTextView.setText("Write failed! Try again.(BUSY_STATE_CHANGED_NOTIFICATION)");
                        }
                        UpdateUI();
                        break;

                    // Write message received
                    case 2:
                        String message = (String) msg.obj;
                        onWriteMessage(message);
                        break;

                    default:
                        break;
                }

            } catch (Exception e) {
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rfid_write);
        Intent intent = getIntent();
        // Missing numeric extras fall back to 0, so a missing timestamp produces four zero bytes
        // of user data.
        epc = intent.getStringExtra(Utils.WRITE_EPC);
        lat = intent.getDoubleExtra(Utils.WRITE_LAT, 0);
        lng = intent.getDoubleExtra(Utils.WRITE_LONG, 0);
        timestamp = intent.getLongExtra(Utils.WRITE_TIMESTAMP, 0);
        writeResponses = new ArrayList<String>();
        // Setup the action button
        mWriteActionButton = (ButtonRectangle) findViewById(R.id.writeButton);
        mWriteActionButton.setRippleSpeed(120);
        mWriteActionButton.setDisabledBackgroundColor(Color.parseColor("#A5CFF5"));
        mWriteActionButton.setOnClickListener(mWriteButtonListener);

        mStatusTextView = (TextView) findViewById(R.id.writeStatus);

        mWriteProgressBar = (ProgressBar) findViewById(R.id.writeProgressBar);

        // Setup the comms
        AsciiCommander commander = getCommander();

        // Add the LoggerResponder for all lines received from the reader
        logger = new LoggerResponder();
        commander.addResponder(logger);

        // The synchronous responder stays registered until finish(), which covers the blocking
        // FactoryDefaultsCommand used by resetReader.
        commander.addSynchronousResponder();

        // Set up the Model
        mModel = new WriteModel();
        mModel.setCommander(getCommander());
        mModel.setHandler(mGenericModelHandler);

        Log.v("epc", epc);
        // The EPC selects which tag receives the write, and the payload is placed in the USER bank
        // rather than the EPC bank.
        mModel.getWriteCommand().setSelectData(epc);
        mModel.getWriteCommand().setBank(Databank.USER);
        byte[] byteArray = getTagUserData();
        if (byteArray != null) {
            mModel.getWriteCommand().setData(byteArray);
        }

        //alien preload
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Alien.preload();
                return null;
            }
        }.execute();

    }

    /**
     * Unregistering here and in onPause and finish() pairs with the registration made in onResume.
     */
    @Override
    public void onStop() {
        // Unregister since the activity is about to be closed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);

        //alien
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Alien.close();
                return null;
            }
        }.execute();
        super.onStop();
    }

    @Override
    public synchronized void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Alien.close();
                return null;
            }
        }.execute();
    }

    @Override
    public synchronized void onResume() {
        super.onResume();
        // Registered in onResume so connection changes update the title and button only while the
        // activity is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter(AsciiCommander.STATE_CHANGED_NOTIFICATION));

        //alien
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Alien.preload();
                return null;
            }
        }.execute();

        // Title and button are refreshed here because the connection may have changed while the
        // activity was paused.
        displayReaderState();
        UpdateUI();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.reader_menu, menu);

        // Get the menu items so that they can be enabled/disabled as required
        mResetMenuItem = menu.findItem(R.id.reset_reader_menu_item);
        mReconnectMenuItem = menu.findItem(R.id.reconnect_reader_menu_item);
        mConnectMenuItem = menu.findItem(R.id.insecure_connect_reader_menu_item);
        mDisconnectMenuItem = menu.findItem(R.id.disconnect_reader_menu_item);

        return true;
    }

    /**
     * Relies on the item fields set in onCreateOptionsMenu. Reset and disconnect are offered only
     * while connected, and reconnect and connect only while disconnected.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Set the enabled state of the menu items according to the connection state
        boolean isConnected = getCommander().isConnected();

        mResetMenuItem.setEnabled(isConnected);
        mDisconnectMenuItem.setEnabled(isConnected);

        mReconnectMenuItem.setEnabled(!isConnected);
        mConnectMenuItem.setEnabled(!isConnected);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean didHandle = true;

        switch (item.getItemId()) {
            case R.id.reconnect_reader_menu_item:
                Toast.makeText(getApplicationContext(), "Reconnecting...", Toast.LENGTH_LONG).show();
                // UpdateUI runs right after the request, so the button may reflect the old state
                // until mMessageReceiver gets the state-change broadcast and refreshes it.
                reconnectDevice();
                UpdateUI();
                break;

            case R.id.insecure_connect_reader_menu_item:
                selectDevice();
                break;

            case R.id.disconnect_reader_menu_item:
                Toast.makeText(getApplicationContext(), "Disconnecting...", Toast.LENGTH_SHORT).show();
                disconnectDevice();
                displayReaderState();
                break;

            case R.id.reset_reader_menu_item:
                resetReader();
                UpdateUI();
                break;

            default:
                didHandle = super.onOptionsItemSelected(item);
                break;
        }

        return didHandle;
    }

    // Handle write responses
    private void onWriteMessage(String message) {
        Log.v("msg", message);
        writeResponses.add(message);

        isWriteFinished = message.contains("Write finished");

        if (isWriteFinished) {
            if (didWriteSucceed()) {
                onWriteSucceeded();
            } else {
                onWriteFailed();
            }
        }
    }

    /**
     * success must be set before finish(), because finish() reads it to return RESULT_OK instead
     * of the cancel result.
     */
    private void onWriteSucceeded() {
        mWriteProgressBar.setVisibility(View.INVISIBLE);
        success = true;
        mStatusTextView.setText("Write succeeded!");
        finish();
    }

    /**
     * Leaves the activity open with the button usable, so the user can retry.
     */
    private void onWriteFailed() {
        mWriteProgressBar.setVisibility(View.INVISIBLE);
        mStatusTextView.setText("Write failed. Try again.");
    }

    // Finishing the activity, clear up.
    @Override
    public void finish() {
        // On failure, the EPC, coordinates and timestamp go back to the caller, so it still has
        // the data this activity was started with.
        if (!success) {
            Intent intent = new Intent();
            intent.putExtra(Utils.WRITE_EPC, epc);
            intent.putExtra(Utils.WRITE_LAT, lat);
            intent.putExtra(Utils.WRITE_LONG, lng);
            intent.putExtra(Utils.WRITE_TIMESTAMP, timestamp);
            setResult(RESULT_CANCELED, intent);
        } else
            setResult(RESULT_OK);

        // Removes the two responders added in onCreate so they do not stay on the commander after
        // this activity ends.
        getCommander().removeResponder(logger);
        getCommander().removeSynchronousResponder();

        // Cancel listening for AsciiCommander state change event.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);

        super.finish();
    }

    private void displayReaderState() {
        String connectionMsg = "Reader: " + (getCommander().isConnected() ?
                getCommander().getConnectedDeviceName() :
                "Disconnected");

        setTitle(connectionMsg);
    }

    /**
     * Scans every line collected in this attempt and stops at the first one containing "Words
     * Written: 32 of 32". With no lines, or none matching, the result is false.
     */
    public boolean didWriteSucceed() {
        boolean result = false;

        for (String message : writeResponses) {
            if (message.contains("Words Written: 32 of 32")) {
                result = true;
                break;
            }
        }

        return result;
    }

    // Check to see if we need to update the UI which depends upon the state of the reader and app
    private void UpdateUI() {
        boolean buttonEnabled = false;
        if (Alien.isConnected(getApplicationContext())) {
            buttonEnabled = true;
        } else if (mModel.isConnected() && !mModel.isBusy()) {
            buttonEnabled = true;
        }
        mWriteActionButton.setEnabled(buttonEnabled);

    }

    /**
     * executeCommand waits for the synchronous command's reply, so isSuccessful can be read right
     * after it. Any exception is only printed, and no toast is shown.
     */
    private void resetReader() {
        try {
            final FactoryDefaultsCommand fdCommand = FactoryDefaultsCommand.synchronousCommand();
            getCommander().executeCommand(fdCommand);

            String msg = "Reset " + (fdCommand.isSuccessful() ? "succeeded" : "failed");
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            UpdateUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Write button click listener.
     */
    private View.OnClickListener mWriteButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mModel.isConnected()) {
                mWriteProgressBar.setVisibility(View.VISIBLE);
                writeResponses.clear();
                mStatusTextView.setText("Writing...");
                mModel.write();
            } else {
                Alien_write();
            }
        }
    };

    /**
     * Shows the reason carried by the commander's state-change broadcast, then updates the title
     * and button to match the new connection state.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(getClass().getName(), "AsciiCommander state changed - isConnected: " + getCommander().isConnected());
            String connectionStateMsg = intent.getStringExtra(AsciiCommander.REASON_KEY);

            Toast.makeText(context, connectionStateMsg, Toast.LENGTH_LONG).show();
            displayReaderState();
            UpdateUI();
        }
    };

    /**
     * Shows each enumeration value by its getDescription text in both the closed view and the
     * dropdown list. mValues is indexed by the same position the adapter passes in.
     */
    public class ParameterEnumerationArrayAdapter<T extends EnumerationBase> extends ArrayAdapter<T> {
        private final T[] mValues;

        public ParameterEnumerationArrayAdapter(Context context, int textViewResourceId, T[] objects) {
            super(context, textViewResourceId, objects);

            mValues = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            view.setText(mValues[position].getDescription());
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getDropDownView(position, convertView, parent);
            view.setText(mValues[position].getDescription());
            return view;
        }
    }

    // Lower 4 bytes of the timestamp, big-endian
    private byte[] getTagUserData() {
        final int len = 4;
        byte[] data = new byte[len];
        for (int i = 0; i < len; i++) {
            data[i] = (byte) ((timestamp >> (8 * (len - 1 - i))) & 0xFF);
        }

        Log.i("getTagUserData", Utils.convertBytesToHex(data));
        return data;
    }

    private String buildTagString_old() {
        String data = "";
        data += "eid:" + String.format("%07d", 0) + "|";
        data += "uid:" + String.format("%03d", Session.getUserId()) + "|";
        data += "lat:" + (lat < 0 ? "-" : "+") + String.format("%09.6f", Math.abs(lat)) + "|";
        data += "lng:" + (lng < 0 ? "-" : "+") + String.format("%010.6f", Math.abs(lng)) + "|";
        data += "ts:" + timestamp;
        return data;
    }

    /**
     * Shows progress on the UI thread, then runs the blocking Alien.writeUser on an AsyncTask
     * worker. Each outcome is posted back with runOnUiThread because the views may only be changed
     * on the main thread.
     */
    private void Alien_write() {
        mWriteProgressBar.setVisibility(View.VISIBLE);
        writeResponses.clear();
        mStatusTextView.setText("Writing...");
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    RFIDResult result = Alien.writeUser(epc, getTagUserData());

                    if (result.isSuccess()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onWriteSucceeded();
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onWriteFailed();
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onWriteFailed();
                        }
                    });
                }
                return null;
            }
        }.execute();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean didHandle = false;
        // Hardware trigger key starts a write
        if (keyCode == 139 && event.getRepeatCount() == 0) {
            Alien_write();
            didHandle = true;
        } else {
            didHandle = super.onKeyDown(keyCode, event);
        }
        return didHandle;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean didHandle = super.onKeyUp(keyCode, event);


        return didHandle;
    }
}
