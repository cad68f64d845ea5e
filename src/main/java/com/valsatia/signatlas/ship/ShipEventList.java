/*
 * Shows the server's shipping events in a list and opens the pallets of the one tapped. onCreate
 * wires the row taps and the Add button, then calls refresh. refresh starts a NetworkTask whose
 * callbacks parse the JSON into eventsArray and set a new ShipEventArrayAdapter over it.
 * eventsArray is shared state: the parse callback writes it and the click listener reads it by row
 * position, so rows and array stay in step only because the adapter is built from that same list.
 */
package com.valsatia.signatlas.ship;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valsatia.signatlas.AsyncInterface;
import com.valsatia.signatlas.NetworkResultSuccess;
import com.valsatia.signatlas.NetworkTask;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Utils;

import java.util.ArrayList;

/**
 * Lists the shipping events from the server. Tapping one opens its pallets; Add creates a new one.
 */
public class ShipEventList extends AppCompatActivity {

    private ListView eventListView;
    private ArrayList<ShipEventObject> eventsArray;
    /**
     * The activity itself, kept so the anonymous listeners and callbacks can pass it where a
     * Context is needed.
     */
    private Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ship_list);
        setTitle("Shipments");

        eventListView = (ListView) findViewById(R.id.shipListView);
        eventListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ShipPalletList.class);
                // The event's int id goes to ShipPalletList under EXTRA_SHIPPING; that screen
                // reads it with 0 as the default.
                intent.putExtra(Utils.EXTRA_SHIPPING, eventsArray.get(position).getId());
                startActivity(intent);
            }
        });

        findViewById(R.id.shipAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CreateNewShipmentForm(context, false).showForm();
            }
        });

        // Runs on every creation, so each new instance of the screen fetches the list again.
        refresh();
    }

    /**
     * Loads the events again and replaces the list's adapter.
     */
    public void refresh() {
        NetworkTask getEvents = new NetworkTask(context, "/signatlas/shipping/action/getShippingEvents", new AsyncInterface() {
            @Override
            public NetworkResultSuccess parseResults(String resultString) {
                // Starts as a success with an empty message; only a parse exception turns it into
                // a failure carrying that exception's message.
                NetworkResultSuccess resultSuccess = new NetworkResultSuccess(true, "");
                try {
                    // On success the field is replaced, so later taps index the new list; if
                    // parsing throws, the previous list stays.
                    eventsArray = Utils.parseJSONToArrayList(ShipEventObject.class, resultString);
                } catch (Exception e) {
                    e.printStackTrace();
                    resultSuccess.setErrorMsg(e.getMessage());
                    resultSuccess.setSuccess(false);
                }
                return resultSuccess;
            }

            @Override
            public void loadIntoUI(String resultString, boolean insertingForUpdate) {
                // Parses here, so eventsArray holds this response's events right before the
                // adapter is built from it.
                NetworkResultSuccess resultSuccess = parseResults(resultString);
                if (resultSuccess.isSuccess()) {
                    eventListView.setAdapter(new ShipEventArrayAdapter(context, R.layout.shipping_event_list_cell_layout, eventsArray));
                } else {
                    // The old adapter stays in place; a null exception message shows as "Error
                    // message: null".
                    Utils.showErrorMessage(context, "Unable to retrieve shipments", "Error message: " + resultSuccess.getErrorMsg(), false);
                }
            }
        });
        getEvents.execute((Void) null);
    }
}
