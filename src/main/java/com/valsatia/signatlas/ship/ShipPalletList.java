/*
 * Shows the pallets of one shipping event and opens the signs of the one tapped. onCreate reads
 * the event id from EXTRA_SHIPPING, wires the row taps and the Add button, then calls refresh.
 * refresh fetches getPallets for that id, parses the JSON into palletsArray and shows it through a
 * plain ArrayAdapter, which labels each row with ShipPalletObject.toString. A tap passes both the
 * event id and the pallet id to ShipSignList.
 */
package com.valsatia.signatlas.ship;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valsatia.signatlas.AsyncInterface;
import com.valsatia.signatlas.NetworkResultSuccess;
import com.valsatia.signatlas.NetworkTask;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Utils;

import java.util.ArrayList;

/**
 * Lists the pallets of the shipment in EXTRA_SHIPPING. Tapping one opens its signs; Add asks for a
 * new pallet's name.
 */
public class ShipPalletList extends AppCompatActivity {

    private ListView palletListView;
    private ArrayList<ShipPalletObject> palletsArray;
    private Context context = this;
    private int eventId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ship_list);
        setTitle("Pallets");
        // Defaults to 0 when the extra is missing, and that 0 then goes into the getPallets query.
        eventId = getIntent().getIntExtra(Utils.EXTRA_SHIPPING, 0);

        palletListView = (ListView) findViewById(R.id.shipListView);
        palletListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ShipSignList.class);
                intent.putExtra(Utils.EXTRA_SHIPPING, eventId);
                // palletId arrives as a String and is turned into an int here: "17" gives 17,
                // while a non-numeric or null id throws NumberFormatException.
                intent.putExtra(Utils.EXTRA_SHIPPING_PALLET, Integer.parseInt(palletsArray.get(position).getPalletId()));
                startActivity(intent);
            }
        });

        findViewById(R.id.shipAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this screen's event id, so the name form acts on this shipment.
                new PalletDisplayForm(eventId, context).displayPalletNameForm();
            }
        });

        refresh();
    }

    /**
     * Loads the shipment's pallets again and replaces the list's adapter.
     */
    public void refresh() {
        // The query starts with "?&"; for event 5 the path ends in
        // "getPallets?&shipping_event_id=5".
        NetworkTask getPallets = new NetworkTask(context, "/signatlas/shipping/action/getPallets?&shipping_event_id=" + eventId, new AsyncInterface() {
            @Override
            public NetworkResultSuccess parseResults(String resultString) {
                NetworkResultSuccess resultSuccess = new NetworkResultSuccess(true, "");
                try {
                    // On success this replaces the list the click listener indexes; if parsing
                    // throws, the earlier list is kept.
                    palletsArray = Utils.parseJSONToArrayList(ShipPalletObject.class, resultString);
                } catch (Exception e) {
                    e.printStackTrace();
                    resultSuccess.setErrorMsg(e.getMessage());
                    resultSuccess.setSuccess(false);
                }
                return resultSuccess;
            }

            @Override
            public void loadIntoUI(String resultString, boolean insertingForUpdate) {
                NetworkResultSuccess resultSuccess = parseResults(resultString);
                if (resultSuccess.isSuccess()) {
                    // simple_list_item_1 shows each object's toString, which is the pallet name.
                    palletListView.setAdapter(new ArrayAdapter<ShipPalletObject>(context, android.R.layout.simple_list_item_1, palletsArray));
                } else {
                    // The previous adapter, if any, stays in place; only the message is shown.
                    Utils.showErrorMessage(context, "Unable to retrieve pallets", "Error message: " + resultSuccess.getErrorMsg(), false);
                }
            }
        });
        getPallets.execute((Void) null);
    }
}
