/*
 * Wraps a BluetoothReaderService to connect to a retroreflectometer, send it commands and parse
 * its replies. The constructor wires the service's handler so that connection-state messages turn
 * into RetroActions callbacks. connect() either reuses an address saved in shared preferences or
 * opens a device picker. The activity must pass the picker's result to onActivityResult(), which
 * saves the address and connects. takeMeasurement() registers a one-shot observer, writes two
 * commands, and turns the reply's comma-separated fields into two readings. The static getters
 * apply the same field positions to any reply object.
 */
package com.valsatia.signatlas.retroreflectometer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.uk.tsl.rfid.DeviceListActivity;
import com.uk.tsl.rfid.asciiprotocol.BluetoothReaderService;
import com.valsatia.signatlas.Utils;

import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class RetroreflectometerHelper {
    private RetroActions retroActions;
    private static final String TAG = "RetroHelper";
    private Context context;
    private BluetoothReaderService reader;
    /**
     * Holds the saved device address under Utils.ROADVISTA_992_ADDRESS. connect() reads it and
     * onActivityResult() writes it.
     */
    private SharedPreferences retroReflectometerDeviceAddressPrefs;

    public RetroreflectometerHelper(Context context, RetroActions retroActions){
        this.context = context;
        this.retroActions = retroActions;
        retroReflectometerDeviceAddressPrefs = context.getSharedPreferences("com.valsatia.signatlas", Context.MODE_PRIVATE);
        // Handler(Callback) binds to the constructing thread's Looper, so this constructor must
        // run on a thread that has one, and the state callbacks then run on that thread.
        reader = new BluetoothReaderService(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Log.d(TAG, "msg.what: " + msg.what);
                Log.d(TAG, "msg.arg1: " + msg.arg1);
                Log.d(TAG, "msg.arg2: " + msg.arg2);

                for(String key: msg.getData().keySet()) {
                    Log.d(TAG, "msg.getData(): KEY: " + key + " - VALUE: " + msg.getData().get(key));
                }

                // Connection state change; arg1 holds the new state
                if (msg.what == 1) {
                    // Only 3, 2 and 1 map to callbacks; any other state value is ignored.
                    switch (msg.arg1) {
                        case 3: {
                            retroActions.onStateConnected();
                            break;
                        }
                        case 2: {
                            retroActions.onStateConnecting();
                            break;
                        }
                        case 1:
                        {
                            retroActions.onStateDisconnected();
                            break;
                        }
                    }
                }

                // Returning false leaves the message unconsumed, so the Handler's own
                // handleMessage also runs, which does nothing for a plain Handler.
                return false;
            }
        }));
    }

    public void connect(){
        String roadVista992Address = retroReflectometerDeviceAddressPrefs.getString(Utils.ROADVISTA_992_ADDRESS, null);

        // With no saved address, the user picks a device. The result comes back to the activity
        // under REQUEST_CONNECT_DEVICE_INSECURE. Here context must be an AppCompatActivity, or the cast throws
        // ClassCastException.
        if(TextUtils.isEmpty(roadVista992Address)){
            Intent serverIntent = new Intent(context, DeviceListActivity.class);
            ((AppCompatActivity)context).startActivityForResult(serverIntent, Utils.REQUEST_CONNECT_DEVICE_INSECURE);
        }else{
            // Connects straight to the saved address without asking the user; onActivityResult
            // makes the same connect call once a device is picked.
            BluetoothDevice mDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice( roadVista992Address );
            reader.connect(mDevice, false);
        }

    }

    /**
     * Writes the same first command as takeMeasurement but registers no observer, so any reply
     * goes only to observers already registered.
     */
    public void measure(){
        byte[] buf = "M\n".getBytes();
        reader.write(buf);
    }

    public void save(){
        byte[] buf = "N\n".getBytes();
        reader.write(buf);
    }

    public void stop(){
        reader.stop();
    }

    /**
     * Registers a one-shot observer, sends M, then sends N two seconds later. The observer removes
     * itself after its first update, whether or not that update held a usable reading. An observer
     * still waiting from an earlier measurement that got no reply is dropped first, so the next
     * reply reaches only this one.
     */
    public void takeMeasurement(final RetroReading onReading){
        reader.deleteObservers();
        reader.addObserver(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // A reply without a comma still removes the observer. Example: "X, 120 ,45" splits
                // into [X, 120, 45], giving reading02 "120" and reading05 "45". A reply with only
                // two fields gives no callback.
                if(arg.toString().contains(",")){
                    String[] tempArray = arg.toString().split("\\s*,\\s*");

                    List<String> items = Arrays.asList(tempArray);
                    if (items.size() > 2) {
                        onReading.onReading(items.get(1), items.get(2));
                    }
                }
                o.deleteObserver(this);
            }
        });

        byte[] buf = "M\n".getBytes();
        reader.write(buf);

        // new Handler() uses the calling thread's Looper, so takeMeasurement must be called on a
        // thread that has one; the delay counts from the first write.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                byte[] buf = "N\n".getBytes();
                reader.write(buf);
            }
        }, 2000);
    }

    /**
     * Expects the picker's result Intent with EXTRA_DEVICE_ADDRESS. commit() writes synchronously,
     * so later connect() calls skip the picker.
     */
    public void onActivityResult(Intent data){
        String address = data.getExtras()
                .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);

        BluetoothDevice mDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);

        if (mDevice != null) {
            retroReflectometerDeviceAddressPrefs.edit().putString(Utils.ROADVISTA_992_ADDRESS, address).commit();
            reader.connect(mDevice, false);
        }
    }

    /**
     * Returns the second field, or "" when there is no comma or fewer than two fields. Example:
     * "A,1" gives "1".
     */
    public static String get02DegreeReading(Object readerData){
        if(readerData.toString().contains(",")){
            String[] tempArray02 = readerData.toString().split("\\s*,\\s*");

            List<String> items02 = Arrays.asList(tempArray02);
            if (items02.size() > 1) {
                return items02.get(1);
            }
        }
        return "";
    }

    /**
     * Returns the third field, or "" when there are fewer than three. Example: "A,1" gives ""
     * here, while get02DegreeReading gives "1".
     */
    public static String get05DegreeReading(Object readerData){
        if(readerData.toString().contains(",")) {
            String[] tempArray05 = readerData.toString().split("\\s*,\\s*");
            List<String> items05 = Arrays.asList(tempArray05);
            if (items05.size() > 2) {
                return items05.get(2);
            }
        }
        return "";
    }
}
