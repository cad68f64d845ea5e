/*
 * Lets the user collect RFID tags into a list of signs and pick one, which is returned to the
 * launching activity as the result EPC. Two readers feed the same list: a TSL Bluetooth reader
 * driven through ReadModel, whose handler messages carry "EPC: " text, and the Alien handheld
 * through the static Alien helper, started by key 139 or by the read button when no Bluetooth
 * reader is connected. Every EPC passes through onReadEPC on the UI thread, where it is looked up
 * as a CachedSign and added only if that EPC is not already listed. Launch extras choose whether
 * only blank or only paired EPCs may be selected. The Alien reader is opened in the background on
 * create and resume, and closed on pause and stop.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.alien.rfid.RFIDCallback;
import com.alien.rfid.Tag;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Session;
import com.valsatia.signatlas.Utils;
import com.valsatia.signatlas.model.CachedSign;
import com.valsatia.signatlas.search.SignArrayAdapter;
import com.gc.materialdesign.views.ButtonRectangle;
import com.uk.tsl.rfid.TSLBluetoothDeviceActivity;
import com.uk.tsl.rfid.WeakHandler;
import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.commands.FactoryDefaultsCommand;
import com.uk.tsl.rfid.asciiprotocol.enumerations.QuerySession;
import com.uk.tsl.rfid.asciiprotocol.responders.LoggerResponder;

import java.util.ArrayList;

public class ReadActivity extends TSLBluetoothDeviceActivity {
	/**
	 * success is set only when a tapped row passes the blank/paired checks; finish uses it to
	 * choose RESULT_OK or RESULT_CANCELED.
	 */
	public boolean success = false, blankEPCsOnly, pairedEPCsOnly;
	public Context c = this;
	// Log and Toast
	private LoggerResponder logger;
	// Reader
	public boolean lock = false;
	// UI
	private MenuItem mReconnectMenuItem;
	private MenuItem mDisconnectMenuItem;
	private MenuItem mResetMenuItem;
	private MenuItem mConnectMenuItem;
	private ReadModel mModel;
	private TableRow progressRow;
	private SignArrayAdapter mResultsArrayAdapter;
	private ListView mResultsListView;
	private TextView instructions;
	private String selectedEpc;
	public ArrayList<CachedSign> signsArray;

	/**
	 * Only messages with what == 2 are handled; their obj is reader text containing an "EPC: "
	 * label. Empty strings are skipped, and any exception from the cast or parsing is discarded so
	 * a bad message cannot crash the UI.
	 */
	private final WeakHandler<ReadActivity> mGenericModelHandler = new WeakHandler<ReadActivity>(this) {
		@Override
		public void handleMessage(Message msg, ReadActivity thisActivity) {
			try {
				switch (msg.what) {
					case 2:
						if (!((String)msg.obj).equals("")) {
							String message = (String)msg.obj;
							String epc = parseEpcFromMessage(message);
							onReadEPC(epc);
						}
						break;
				}
			}
			catch (Exception e) {}
		}
	};

	// Handles device connection messages
	private BroadcastReceiver mCommanderMessageReceiver = new BroadcastReceiver() {
		// Runs on each commander state change: shows the reason as a toast and refreshes the
		// title. When the reader has just connected, it also resets the device and reapplies the
		// model configuration.
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d(getClass().getName(), "AsciiCommander state changed - isConnected: " + getCommander().isConnected());
			String connectionStateMsg = intent.getStringExtra(AsciiCommander.REASON_KEY);
			Toast.makeText(context, connectionStateMsg, Toast.LENGTH_LONG).show();

			displayReaderState();

			if (getCommander().isConnected()) {
				mModel.resetDevice();
				mModel.updateConfiguration();
			}

			UpdateUI();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rfid_read);
		instructions = (TextView) findViewById(R.id.instructions_textview);
		progressRow = (TableRow)findViewById(R.id.tableRow3);

		Intent intent = getIntent();
		// Both flags default to false, so with no extras any non-empty EPC can be selected.
		blankEPCsOnly = intent.getBooleanExtra(Utils.EXTRA_BLANK_EPCS_ONLY, false);
		pairedEPCsOnly = intent.getBooleanExtra(Utils.EXTRA_PAIRED_EPCS_ONLY, false);
		String instr = intent.getStringExtra(Utils.EXTRA_READ_INSTRUCTIONS);
		// Falls back to "Select a sign" when the extra is missing or empty.
		instructions.setText((instr != null && !instr.equals("")) ? instr : "Select a sign");

		// Initialize the array adapter for the read signs
		signsArray = new ArrayList<CachedSign>();
		// The adapter is backed by signsArray, so rows added to that list appear after
		// notifyDataSetChanged.
		mResultsArrayAdapter = new SignArrayAdapter(this, R.layout.sign_cell_layout, signsArray);
		mResultsListView = (ListView) findViewById(R.id.tagList);
		mResultsListView.setAdapter(mResultsArrayAdapter);
		mResultsListView.setFastScrollEnabled(true);
		mResultsListView.setOnItemClickListener(onTagSelectedListener);

		ButtonRectangle sButton = (ButtonRectangle) findViewById(R.id.readButton);
		sButton.setOnClickListener(mScanButtonListener);

		ButtonRectangle cButton = (ButtonRectangle) findViewById(R.id.clearButton);
		cButton.setOnClickListener(mClearButtonListener);
		cButton.setTextColor(Color.parseColor("#A6A6A6"));

		// Initialize the reader
		AsciiCommander commander = getCommander();

		// Add the LoggerResponder - this simply echoes all lines received from the reader to the log
		logger = new LoggerResponder();
		// These responders stay on the shared commander until finish removes them.
		commander.addResponder(logger);
		commander.addSynchronousResponder();

		// Create the model to manage the reader
		mModel = new ReadModel();
		// The commander and handler must be set before updateConfiguration, because read results
		// reach this activity only through the handler.
		mModel.setCommander(getCommander());
		mModel.setHandler(mGenericModelHandler);
		mModel.updateConfiguration();

		// Opens the Alien reader off the UI thread so the first trigger press or button read does
		// not have to wait for RFID.open.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void[] params) {
				Alien.preload();
				return null;
			}}.execute();
	}

	@Override
	public synchronized void onPause() {
		super.onPause();
		// Disables the model, stops listening for state changes and closes the Alien reader.
		// Alien.close does nothing when the reader is already closed, so repeating it in onStop is
		// harmless.
		mModel.setEnabled(false);
		Log.v("removing reader listener", "pause");
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mCommanderMessageReceiver);
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void[] params) {
				Alien.close();
				return null;
			}}.execute();
	}

	@Override
	public void onStop(){
		Log.v("removing reader listener", "stop");
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mCommanderMessageReceiver);
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void[] params) {
				Alien.close();
				return null;
			}}.execute();
		super.onStop();
	}

	@Override
	public synchronized void onResume() {
		super.onResume();
		// Re-enables the model and re-registers the receiver removed in onPause, then reopens the
		// Alien reader in the background.
		mModel.setEnabled(true);
		LocalBroadcastManager.getInstance(this).registerReceiver(mCommanderMessageReceiver, new IntentFilter(AsciiCommander.STATE_CHANGED_NOTIFICATION));
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void[] params) {
				Alien.preload();
				return null;
			}}.execute();
		displayReaderState();
		UpdateUI();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.reader_menu, menu);
		mResetMenuItem = menu.findItem(R.id.reset_reader_menu_item);
		mReconnectMenuItem = menu.findItem(R.id.reconnect_reader_menu_item);
		mConnectMenuItem = menu.findItem(R.id.insecure_connect_reader_menu_item);
		mDisconnectMenuItem = menu.findItem(R.id.disconnect_reader_menu_item);

		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Reset and disconnect are offered only while connected, and connect and reconnect only
		// while disconnected. The fields are filled by onCreateOptionsMenu, which must run first.
		boolean isConnected = getCommander().isConnected();
		mResetMenuItem.setEnabled(isConnected);
		mDisconnectMenuItem.setEnabled(isConnected);

		mReconnectMenuItem.setEnabled(!isConnected);
		mConnectMenuItem.setEnabled(!isConnected);

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
			case R.id.reconnect_reader_menu_item:
				Toast.makeText(getApplicationContext(), "Reconnecting...", Toast.LENGTH_LONG).show();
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
				handled = super.onOptionsItemSelected(item);
				break;
		}

		return handled;
	}

	/**
	 * Called from the model handler, the Alien inventory callback and a background read task, so
	 * the list work is posted to the UI thread. The sign is found by EPC for the current
	 * organisation id.
	 */
	private void onReadEPC(String epc){
		final String epcString = epc;
		this.runOnUiThread(new Runnable(){
			@Override
			public void run(){
				if(!lock) {
					if (!tagAlreadyInList(epcString)) {
						lock = true;
						progressRow.setVisibility(View.VISIBLE);
						signsArray.add(Utils.findSignByEPC(epcString, String.valueOf(Session.getCurrentOrgId(c))));
						mResultsArrayAdapter.notifyDataSetChanged();
						scrollResultsListViewToBottom();
						lock = false;
						progressRow.setVisibility(View.INVISIBLE);
					}
				}
			}
		});

	}

	/**
	 * Runs on a background thread and performs a single read; readEPC returns null when no reader
	 * could be opened or no tag was read, and then nothing is added.
	 */
	private void Alien_readTag(){
		Log.d("Alien", "Alien_readTag");
		String epc = Alien.readEPC();
		if (epc != null) {
			onReadEPC(epc);
		}
	}

	// key code 139 is the Alien handheld's trigger
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		Log.d("Alien", "onKeyDown");
		boolean processed = false;
		// Holding the trigger runs continuous inventory: key down starts it and key up (onKeyUp)
		// stops it.
		if (keyCode == 139) {
			Alien_startScan();
			processed = true;
		} else {
			processed = super.onKeyDown(keyCode, event);
		}
		return processed;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event){
		Log.d("Alien", "onKeyUp");
		boolean processed = false;
		if (keyCode == 139) {
			Alien_stopScan();
			processed = true;
		} else {
			processed = super.onKeyUp(keyCode, event);
		}
		return processed;
	}

	private void Alien_startScan() {
		Log.d("Alien", "Alien_startScan");
				// Alien.startScan does nothing if the reader could not be opened or is already
				// running, so auto-repeated key-down events do not start a second inventory.
				Alien.startScan(new RFIDCallback() {
				@Override
				public void onTagRead(Tag t) {
					String epc = t.getEPC();
					onReadEPC(epc);
				}
			});
	}

	private void Alien_stopScan() {
		Log.d("Alien", "Alien_stopScan");
		Alien.stopScan();
	}



	private void displayReaderState() {
		// The title shows the connected Bluetooth device name, or "Disconnected".
		String connectionMsg = "Reader: " + (getCommander().isConnected() ? getCommander().getConnectedDeviceName() : "Disconnected");
		setTitle(connectionMsg);
	}

	/**
	 * Linear search over the rows comparing EPCs; this is what keeps each EPC from being listed
	 * more than once.
	 */
	private boolean tagAlreadyInList(String epc){
		for(int i = 0; i < mResultsArrayAdapter.getCount(); i++){
			if(mResultsArrayAdapter.getItem(i).getEpc().equals(epc)) {
				return true;
			}
		}
		return false;
	}

	private void UpdateUI(){
	}

	private void scrollResultsListViewToBottom() {
		// Although we could just use 'setSelection' we wrap this in a 'post' to ensure that
		// it has the desired result, especially when used in response to the list being modified.
		mResultsListView.post(new Runnable() {
			@Override
			public void run() {
				// Posted so the selection runs after the list view has laid out the row that was
				// just added.
				mResultsListView.setSelection(mResultsArrayAdapter.getCount() - 1);
			}
		});
	}

	private void resetReader() {
		try {
			// The synchronous command finishes inside executeCommand, so isSuccessful can be read
			// right away for the toast.
			FactoryDefaultsCommand command = FactoryDefaultsCommand.synchronousCommand();

			AsciiCommander commander = getCommander();
			commander.executeCommand(command);

			String statusMsg = "Reset " + (command.isSuccessful() ? "succeeded" : "failed");
			Toast toast = Toast.makeText(getApplicationContext(), statusMsg, Toast.LENGTH_SHORT);
			toast.show();
			UpdateUI();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A product code of "No sign found for this EPC" marks an unpaired EPC. For example, with
	 * blankEPCsOnly true and a row that has a sign, the user gets a toast and the activity stays
	 * open. Rows with an empty EPC are ignored.
	 */
	private AdapterView.OnItemClickListener onTagSelectedListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			selectedEpc = mResultsArrayAdapter.getItem(position).getEpc();
			if (!TextUtils.isEmpty(selectedEpc)) {
				if (blankEPCsOnly && !mResultsArrayAdapter.getItem(position).getProductCode().equals("No sign found for this EPC")) {
					Toast.makeText(c, "Please select an EPC that has not been paired.", Toast.LENGTH_LONG).show();
				} else if (pairedEPCsOnly && mResultsArrayAdapter.getItem(position).getProductCode().equals("No sign found for this EPC")) {
					Toast.makeText(c, "Please select an EPC that has been paired.", Toast.LENGTH_LONG).show();
				} else {
					success = true;
					finish();
				}
			}
		}
	};

	private View.OnClickListener mScanButtonListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Uses the Bluetooth reader when it is connected; otherwise it does a single Alien
			// read on a background thread instead of the UI thread.
			if(mModel.isConnected()) {
				try {
					mModel.scan();
					UpdateUI();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... params) {
						Alien_readTag();
						return null;
					}
				}.execute();
			}
		}
	};

	private View.OnClickListener mClearButtonListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				// Clears both the adapter and its backing list, so tags read earlier can be added
				// again.
				mResultsArrayAdapter.clear();
				signsArray.clear();
				UpdateUI();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	public void finish(){
		Intent data = new Intent();
		// The EPC is returned even when cancelling; callers tell the cases apart by the result
		// code.
		data.putExtra(Utils.EXTRA_EPC, selectedEpc); // returns the selected EPC
		setResult(success ? RESULT_OK : RESULT_CANCELED, data);
		// Undoes the responder setup from onCreate and unregisters the receiver before the
		// activity closes.
		getCommander().removeResponder(logger);
		getCommander().removeSynchronousResponder();
		Log.v("removing reader listener", "finish");
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mCommanderMessageReceiver);
		super.finish();
	}

	/**
	 * Returns the text between "EPC: " and the first newline; for "EPC: 3000ABCD\nRSSI: -50" it
	 * gives "3000ABCD". A null or empty message gives "". The label has to come before the first
	 * newline.
	 */
	private String parseEpcFromMessage(String message){
		String returnMessage = "";
		if (message != null){
			if (!message.matches("")){
				int epcLabelLocation = message.indexOf("EPC: ");
				int newLineLocation = message.indexOf("\n");
				returnMessage = message.substring(epcLabelLocation + 5, newLineLocation);
			}
		}
		return returnMessage;
	}

	/**
	 * Shows each QuerySession's description in both the closed view and the drop-down instead of
	 * the adapter's default text; mValues maps the position to the session.
	 */
	public class SessionArrayAdapter extends ArrayAdapter<QuerySession> {
		private final QuerySession[] mValues;

		public SessionArrayAdapter(Context context, int textViewResourceId, QuerySession[] objects) {
			super(context, textViewResourceId, objects);

			mValues = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textView = (TextView) super.getView(position, convertView, parent);
			textView.setText(mValues[position].getDescription());
			return textView;
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
			textView.setText(mValues[position].getDescription());

			return textView;
		}
	}
}
