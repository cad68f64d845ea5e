/*
 * Writes a server-issued EPC onto an RFID tag through a Bluetooth reader driven by the
 * application's AsciiCommander. A NetworkTask fetches the EPC, the activity prepends a fixed
 * four-digit prefix, converts the hex to bytes and loads them into the WriteModel's write command,
 * which onCreate aims at the EPC bank, seven words from word offset 1. The model reports back
 * through a WeakHandler: reader response lines are gathered in writeResponses until a "Write
 * finished" line, and then the gathered lines decide success. A broadcast receiver registered in
 * onResume and removed in onPause keeps the title and write button in step with the connection,
 * and the options menu connects, disconnects or resets the reader.
 */
package com.valsatia.signatlas.epcmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valsatia.signatlas.AsyncInterface;
import com.valsatia.signatlas.NetworkResultSuccess;
import com.valsatia.signatlas.NetworkTask;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Utils;
import com.valsatia.signatlas.rfidscanner.WriteModel;
import com.gc.materialdesign.views.ButtonRectangle;
import com.gc.materialdesign.widgets.ProgressDialog;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;
import com.uk.tsl.rfid.TSLBluetoothDeviceActivity;
import com.uk.tsl.rfid.WeakHandler;
import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.commands.FactoryDefaultsCommand;
import com.uk.tsl.rfid.asciiprotocol.enumerations.Databank;
import com.uk.tsl.rfid.asciiprotocol.enumerations.EnumerationBase;
import com.uk.tsl.rfid.asciiprotocol.responders.LoggerResponder;

import java.util.ArrayList;

import org.json.JSONObject;

public class EPCManager extends TSLBluetoothDeviceActivity {
    /**
     * The activity itself, kept as a Context for use inside anonymous listener and callback
     * classes, where this refers to the inner object.
     */
    private Context c = this;
    private LoggerResponder logger;
    private MenuItem mReconnectMenuItem;
    private MenuItem mResetMenuItem;
    private MenuItem mDisconnectMenuItem;
    private MenuItem mConnectMenuItem;
    private ProgressDialog progressDialog;

    private ProgressBar mWriteProgressBar;
    private TextView mStatusTextView;
    private ButtonRectangle mWriteActionButton;
    private TextView generateEpcView;
    private ButtonRectangle generateButton;

    private WriteModel mModel;
    /**
     * Assigned from every response line, so it is true only while the line containing "Write
     * finished" is being handled.
     */
    private boolean isWriteFinished = false;
    /**
     * Reader lines for the current write attempt; each path that calls mModel.write() clears it
     * first, so didWriteSucceed sees only the latest attempt.
     */
    private ArrayList<String> writeResponses;


    /**
     * Length in 16-bit words: 7 words are 14 bytes or 28 hex digits. The same 7 appears in the
     * "Words Written: 7 of 7" text that didWriteSucceed matches, so changing one means changing
     * the other.
     */
    private static final int EPC_HEX_WORDS = 7;

    /**
     * Hex string set in parseResults, shown in generateEpcView, and reset to "" after a successful
     * write.
     */
    private String generatedEpc;

    /**
     * Receives WriteModel messages on this activity; only msg.what 1 and 2 are handled, and any
     * other value passes through the switch with no effect.
     */
    private final WeakHandler<EPCManager> mGenericModelHandler = new WeakHandler<EPCManager>(this) {
        @Override
        public void handleMessage(Message msg, EPCManager thisActivity) {
            try {
                switch (msg.what) {
                    // busy state changed
                    case 1:
                        // An error recorded by the model replaces the status text; in every case
                        // UpdateUI then enables or disables the write button from the new busy
                        // state.
                        if (mModel.error() != null) {
                                mStatusTextView.setText("Write failed! Try again.(BUSY_STATE_CHANGED_NOTIFICATION)");
                        }
                        UpdateUI();
                        break;
                    // response line from the reader
                    case 2:
                        String message = (String) msg.obj;
                        Log.v("msg", message);

                        writeResponses.add(message);
                        // Recomputed for each line, so a later line without the marker sets it
                        // back to false.
                        isWriteFinished = message.contains("Write finished");

                        // On the finishing line, success is judged from every line gathered since
                        // the write began, so a word-count line received earlier in the same
                        // attempt still counts.
                        if (isWriteFinished) {
                            if (didWriteSucceed()) {
                                mWriteProgressBar.setVisibility(View.INVISIBLE);
                                mStatusTextView.setText("Write succeeded!");
                                // Emptying both the view and the field makes the next write button
                                // press fetch a fresh EPC instead of writing the same one again.
                                generateEpcView.setText("");
                                generatedEpc = "";
                            } else {
                                mWriteProgressBar.setVisibility(View.INVISIBLE);
                                // The view keeps its EPC here, so pressing write again retries the
                                // same bytes without another server call.
                                mStatusTextView.setText("Write failed. Try again.");
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                // errors while handling model messages are ignored
            }
        }
    };

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.epc_manager_write );


        generateEpcView = (TextView)findViewById(R.id.generatedEpc);
        generateEpcView.setText("");
        generateButton = (ButtonRectangle)findViewById(R.id.generateButton);
        mWriteProgressBar = (ProgressBar)findViewById(R.id.writeProgressBar);
        mStatusTextView = (TextView)findViewById(R.id.writeStatus);
        mWriteActionButton = (ButtonRectangle)findViewById(R.id.epcManWriteButton);
        mWriteActionButton.setRippleSpeed(120);
        mWriteActionButton.setDisabledBackgroundColor(Color.parseColor("#A5CFF5"));

        // Created before any listener can run, since both write paths call clear() on it.
        writeResponses = new ArrayList<String>();

        // Fetches and shows an EPC without writing it. This path calls setBooleanFlag(false), the
        // write button calls setBooleanFlag(true), and loadIntoUI starts a write only when its
        // booleanFlag argument is true.
        generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Kept in a field so loadIntoUI can dismiss it once the response arrives.
                progressDialog = new ProgressDialog(c, "Loading...");
                progressDialog.show();
                NetworkTask generateEPC = new NetworkTask(c, "", new AsyncInterface() {
                    @Override
                    public NetworkResultSuccess parseResults(String resultString) {
                        //set if parsing was successful, did we get the data we needed from the response.
                        NetworkResultSuccess resultSuccess = new NetworkResultSuccess(true, "");
                        try {
                            // A body that is not a JSON object, or one with no "epc" key, throws a
                            // JSONException and reaches the catch.
                            JSONObject resultObj = new JSONObject(resultString);
                            // The four-digit prefix fills the first of the EPC_HEX_WORDS words.
                            // The server's "epc" value must supply the remaining 24 hex digits for
                            // the data to match the command length. This field is set as a side
                            // effect of parsing and is read later in loadIntoUI. An EPC that does not
                            // convert to bytes fails the parse, so it is neither shown nor written.
                            generatedEpc = "3400" + resultObj.getString("epc");
                            if (Utils.convertHexToBytes(generatedEpc) == null) throw new Exception("EPC is not hex: " + generatedEpc);

                        } catch (Exception e) {
                            //log exception
                            EasyTracker easyTracker = EasyTracker.getInstance(c);
                            easyTracker.send(MapBuilder.createException(new StandardExceptionParser(c, null) // Context and optional collection of package names to be used in reporting the exception.
                                    .getDescription(Thread.currentThread().getName(), // The name of the thread on which the exception occurred.
                                            e), // The exception.
                                    false) // False indicates a non-fatal exception
                                    .build()
                            );

                            e.printStackTrace();
                            resultSuccess.setErrorMsg(e.getMessage());
                            resultSuccess.setSuccess(false);
                        }
                        return resultSuccess;
                    }

                    @Override
                    public void loadIntoUI(String resultString, boolean booleanFlag) {
                        // Parsing here sets generatedEpc from this response before it is shown or
                        // converted.
                        NetworkResultSuccess resultSuccess = parseResults(resultString);
                        progressDialog.dismiss();
                        if(resultSuccess.isSuccess()) {
                            generateEpcView.setText(generatedEpc);

                            byte[] byteArray = Utils.convertHexToBytes(generatedEpc);
                            // parseResults has already failed an EPC that does not convert.
                            if(byteArray != null) {
                                // Loads the bytes the write command sends; after the generate
                                // button, a later write button press writes these bytes directly
                                // because the view is no longer empty.
                                mModel.getWriteCommand().setData(byteArray);
                            }

                            if(booleanFlag) {
                                mWriteProgressBar.setVisibility(ProgressBar.VISIBLE);
                                mStatusTextView.setText("Writing...");
                                // Cleared just before the write, so success is judged only from
                                // lines belonging to this attempt.
                                writeResponses.clear();
                                mModel.write();
                            }

                        } else {
                            //error case
                            Utils.showErrorMessage(c, "Unable to generate EPC", "The server reported an error while attempting to generate an EPC. \nError message: " + resultSuccess.getErrorMsg(), false);
                        }
                    }
                });
                generateEPC.setUrl("/signatlas/sign/action/generateEPC");
                generateEPC.setBooleanFlag(false);
                generateEPC.execute((Void) null);
            }
        });

        // The listener is an instance field, and field initialisers run when the object is
        // constructed, so it is already set when onCreate runs.
        mWriteActionButton.setOnClickListener(mWriteButtonListener);

        // Get the application's commander class
        AsciiCommander commander = getCommander();

        // Add the LoggerResponder - this simply echoes all lines received from the RFID reader to the log
        logger = new LoggerResponder();
        // This responder and the synchronous one are removed again in finish or onDestroy; without
        // that they would stay attached to the commander after this activity is gone.
        commander.addResponder(logger);

        // Add a synchronous responder to handle synchronous commands
        commander.addSynchronousResponder();

        // Create the write model object
        mModel = new WriteModel();
        // The model needs the commander before write() is called; the handler and the command's
        // bank, length and offset are set next.
        mModel.setCommander(getCommander());

        // Initialise the write model
        mModel.setHandler(mGenericModelHandler);	// Handler for model events
        // Together with the length and offset below, a write covers words 1 to 7 of the EPC bank:
        // the 4-digit prefix fills word 1 and the 24 server digits fill words 2 to 7.
        mModel.getWriteCommand().setBank(Databank.ELECTRONIC_PRODUCT_CODE);
        mModel.getWriteCommand().setLength(EPC_HEX_WORDS);
        mModel.getWriteCommand().setOffset(1);

        EasyTracker.getInstance(this).activityStart(this);

    }

    @Override
    public synchronized void onPause() {
        // Pairs with the registration in onResume, so connection broadcasts are handled only while
        // the activity is in the foreground.
        super.onPause();
        // Stop listening for changes to the AsciiCommander
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public synchronized void onResume() {
        super.onResume();

        // Register to receive notifications from the AsciiCommander
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter(AsciiCommander.STATE_CHANGED_NOTIFICATION));

        // Check the state of the reader and display
        displayReaderState();

        // Update the write button state
        UpdateUI();
    }

    // Handles AsciiCommander state changes
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Inside the anonymous receiver, this.getClass() gives the receiver's class name, used
            // only as the log tag.
            Log.d(this.getClass().getName(), "AsciiCommander state changed - isConnected: " + getCommander().isConnected());
            String connectionStateMsg = intent.getStringExtra(AsciiCommander.REASON_KEY);
            // The commander's reason text is shown to the user as it arrives before the title and
            // button are refreshed.
            Toast.makeText(context, connectionStateMsg, Toast.LENGTH_LONG).show();
            displayReaderState();
            UpdateUI();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.reader_menu, menu);

        // These items are kept for onPrepareOptionsMenu and stay null until this method has run.
        mResetMenuItem = menu.findItem(R.id.reset_reader_menu_item);
        mReconnectMenuItem = menu.findItem(R.id.reconnect_reader_menu_item);
        mConnectMenuItem = menu.findItem(R.id.insecure_connect_reader_menu_item);
        mDisconnectMenuItem = menu.findItem(R.id.disconnect_reader_menu_item);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Reset and disconnect are enabled only while connected, reconnect and connect only while
        // not, so exactly one pair is usable.
        boolean isConnected = getCommander().isConnected();

        mResetMenuItem.setEnabled(isConnected);
        mDisconnectMenuItem.setEnabled(isConnected);
        mReconnectMenuItem.setEnabled(!isConnected);
        mConnectMenuItem.setEnabled(!isConnected);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.reconnect_reader_menu_item:
                Toast.makeText(getApplicationContext(), "Reconnecting...", Toast.LENGTH_LONG).show();
                // UpdateUI reads the connection state straight away; the receiver calls UpdateUI
                // again whenever the commander broadcasts a state change.
                reconnectDevice();
                UpdateUI();
                return true;

            case R.id.insecure_connect_reader_menu_item:
                selectDevice();
                return true;

            case R.id.disconnect_reader_menu_item:
                Toast.makeText(getApplicationContext(), "Disconnecting...", Toast.LENGTH_SHORT).show();
                disconnectDevice();
                // Updates the title at once instead of waiting for the commander's broadcast.
                displayReaderState();
                return true;

            case R.id.reset_reader_menu_item:
                resetReader();
                UpdateUI();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void finish() {
        // Disconnect listeners
        getCommander().removeResponder(logger);
        // Runs when finish() is called; onDestroy checks isFinishing and skips its own removal in
        // that case, so the responders are removed once per activity.
        getCommander().removeSynchronousResponder();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // A destroy without finish(), e.g. on rotation, removes the two responders here; the new
        // instance adds its own in onCreate.
        if (!isFinishing()) {
            getCommander().removeResponder(logger);
            getCommander().removeSynchronousResponder();
        }
        super.onDestroy();
    }

    private void displayReaderState() {
        // Shows the device name while connected, e.g. "Reader: " followed by the name, and
        // "Reader: Disconnected" otherwise.
        String connectionMsg = "Reader: " + (getCommander().isConnected() ? getCommander().getConnectedDeviceName() : "Disconnected");
        setTitle(connectionMsg);
    }

    /**
     * Scans the lines from the current attempt and returns true on the first one containing "Words
     * Written: 7 of 7". An empty list gives false, and a partial write such as "Words Written: 6
     * of 7" does not match, so it counts as failure.
     */
    public boolean didWriteSucceed() {
        boolean success = false;

        for(String message:writeResponses) {
            if(message.contains("Words Written: 7 of 7")) {
                success = true;
                break;
            }
        }

        return success;
    }

    private void UpdateUI() {
        boolean isConnected = getCommander().isConnected();
        // The write button is enabled only when the reader is connected and the model is not busy.
        boolean canIssueCommand = isConnected & !mModel.isBusy();

        mWriteActionButton.setEnabled(canIssueCommand);
    }

    private void resetReader() {
        try {
            // Created as a synchronous command, and its success is read right after executeCommand
            // returns.
            FactoryDefaultsCommand fdCommand = FactoryDefaultsCommand.synchronousCommand();
            getCommander().executeCommand(fdCommand);

            String msg = "Reset " + (fdCommand.isSuccessful() ? "succeeded" : "failed");
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();

            UpdateUI();
        }
        catch (Exception e) {
            // Any exception during the reset shows "Reset failed" and leaves the button state as
            // it was.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Reset failed", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * @class ParameterEnumerationArrayAdapter(T extends EnumerationBase) This class fills an ArrayAdapter with the values
     * of an EnumerationBase enumeration
     */
    public class ParameterEnumerationArrayAdapter<T extends EnumerationBase> extends ArrayAdapter<T> {

        /**
         * Holds the same array given to the superclass, so a position indexes the same item in
         * both.
         */
        private final T[] mValues;

        /*
         * (non-Javadoc)
         *
         * @see android.widget.ArrayAdapter#ArrayAdapter(Context, int, T[])
         */
        public ParameterEnumerationArrayAdapter(Context context, int textViewResourceId, T[] objects) {

            super(context, textViewResourceId, objects);
            mValues = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The superclass inflates or reuses the row, and its text is replaced with the
            // enumeration's description instead of the default toString text; the cast needs the
            // resource to be a TextView.
            TextView view = (TextView) super.getView(position, convertView, parent);

            view.setText(mValues[position].getDescription());
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The dropdown rows get the same description text as the collapsed view.
            TextView view = (TextView) super.getDropDownView(position, convertView, parent);

            view.setText(mValues[position].getDescription());
            return view;
        }
    }


    /**
     * The write button fetches an EPC and writes it when none is shown, and otherwise writes the
     * bytes already loaded into the write command.
     */
    private View.OnClickListener mWriteButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The view is empty after onCreate and after a successful write, so either case leads
            // to a fresh server call.
            if(generateEpcView.getText().equals("")) {
                progressDialog = new ProgressDialog(c, "Loading...");
                progressDialog.show();
                NetworkTask generateEPC = new NetworkTask(c, "", new AsyncInterface() {
                    @Override
                    public NetworkResultSuccess parseResults(String resultString) {
                        //set if parsing was successful, did we get the data we needed from the response.
                        NetworkResultSuccess resultSuccess = new NetworkResultSuccess(true, "");
                        try {
                            JSONObject resultObj = new JSONObject(resultString);
                            // Same rule as the generate button: a 4-digit prefix plus 24 server
                            // digits give the 28 hex digits of a 7-word write.
                            generatedEpc = "3400" + resultObj.getString("epc");
                            if (Utils.convertHexToBytes(generatedEpc) == null) throw new Exception("EPC is not hex: " + generatedEpc);

                        } catch (Exception e) {
                            //log exception
                            EasyTracker easyTracker = EasyTracker.getInstance(c);
                            easyTracker.send(MapBuilder.createException(new StandardExceptionParser(c, null) // Context and optional collection of package names to be used in reporting the exception.
                                            .getDescription(Thread.currentThread().getName(), // The name of the thread on which the exception occurred.
                                                    e), // The exception.
                                    false) // False indicates a non-fatal exception
                                    .build()
                            );

                            e.printStackTrace();
                            resultSuccess.setErrorMsg(e.getMessage());
                            resultSuccess.setSuccess(false);
                        }
                        return resultSuccess;
                    }

                    @Override
                    public void loadIntoUI(String resultString, boolean booleanFlag) {
                        NetworkResultSuccess resultSuccess = parseResults(resultString);
                        progressDialog.dismiss();
                        if(resultSuccess.isSuccess()) {
                            generateEpcView.setText(generatedEpc);

                            byte[] byteArray = Utils.convertHexToBytes(generatedEpc);
                            if(byteArray != null) {
                                mModel.getWriteCommand().setData(byteArray);
                            }

                            if(booleanFlag) {
                                mWriteProgressBar.setVisibility(ProgressBar.VISIBLE);
                                mStatusTextView.setText("Writing...");
                                writeResponses.clear();
                                // Runs only when booleanFlag is true, which is the case on this
                                // path because of setBooleanFlag(true) below.
                                mModel.write();
                            }

                        } else {
                            //error case
                            Utils.showErrorMessage(c, "Unable to generate EPC", "The server reported an error while attempting to generate an EPC. \nError message: " + resultSuccess.getErrorMsg(), false);
                        }
                    }
                });
                generateEPC.setUrl("/signatlas/sign/action/generateEPC");
                generateEPC.setBooleanFlag(true);
                generateEPC.execute((Void) null);
            } else {
                // Writes the bytes set by the last successful fetch; the progress bar and status
                // are set first so handler messages can replace them with the result.
                mWriteProgressBar.setVisibility(ProgressBar.VISIBLE);
                writeResponses.clear();
                mStatusTextView.setText("Writing...");
                mModel.write();
            }
        }
    };
}
