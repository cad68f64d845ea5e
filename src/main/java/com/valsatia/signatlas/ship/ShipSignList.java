/*
 * Shows the signs on one pallet and lets the user add one by reading a tag. Add starts
 * ReadActivity for a result, limited to paired EPCs. onActivityResult hands a non-empty EPC, with
 * the event and pallet ids, to AddSignToPalletForm. refresh fetches getPalletSigns for the pallet
 * and turns each SignObject into a three-line text row. Both ids come from the launching intent
 * and default to 0.
 */
package com.valsatia.signatlas.ship;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valsatia.signatlas.AsyncInterface;
import com.valsatia.signatlas.NetworkResultSuccess;
import com.valsatia.signatlas.NetworkTask;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Utils;
import com.valsatia.signatlas.rfidscanner.ReadActivity;
import com.valsatia.signatlas.search.SignObject;

import java.util.ArrayList;

/**
 * Lists the signs on the pallet in EXTRA_SHIPPING_PALLET. Add reads a paired tag and offers its
 * sign for the pallet.
 */
public class ShipSignList extends AppCompatActivity {

    private ListView signListView;
    private Context context = this;
    private int eventId;
    private int palletId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ship_list);
        setTitle("Signs on pallet");
        eventId = getIntent().getIntExtra(Utils.EXTRA_SHIPPING, 0);
        palletId = getIntent().getIntExtra(Utils.EXTRA_SHIPPING_PALLET, 0);

        signListView = (ListView) findViewById(R.id.shipListView);

        findViewById(R.id.shipAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReadActivity.class);
                // Sets the flag that limits ReadActivity to paired EPCs, together with the prompt
                // it shows.
                intent.putExtra(Utils.EXTRA_PAIRED_EPCS_ONLY, true);
                intent.putExtra(Utils.EXTRA_READ_INSTRUCTIONS, "Select a sign to add to the pallet");
                // The request code lets onActivityResult pick out this read's answer.
                startActivityForResult(intent, Utils.GENERAL_REQUEST_READ);
            }
        });

        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only after both checks pass; a cancelled read can return no data at all.
        if (resultCode == RESULT_OK && requestCode == Utils.GENERAL_REQUEST_READ) {
            String epc = data.getStringExtra(Utils.EXTRA_EPC);
            // Skips both null and empty EPCs, so a read with no tag chosen opens no form.
            if (!TextUtils.isEmpty(epc))
                new AddSignToPalletForm(epc, eventId, palletId, this).displayForm();
        }
    }

    /**
     * Loads the pallet's signs again and replaces the list's adapter.
     */
    public void refresh() {
        // Uses the same "?&" form as the pallet query; pallet 9 gives
        // "getPalletSigns?&pallet_id=9".
        NetworkTask getSigns = new NetworkTask(context, "/signatlas/shipping/action/getPalletSigns?&pallet_id=" + palletId, new AsyncInterface() {
            // A new list is created with each refresh's callback, so every refresh starts empty,
            // while each parseResults call on this callback appends to it.
            ArrayList<String> rows = new ArrayList<String>();

            @Override
            public NetworkResultSuccess parseResults(String resultString) {
                NetworkResultSuccess resultSuccess = new NetworkResultSuccess(true, "");
                try {
                    // Each sign becomes three lines: code and label, then tracking code, then EPC.
                    // For example: "A1: Stop", "TC100", "EPC: E1".
                    for (SignObject sign : Utils.parseJSONToArrayList(SignObject.class, resultString))
                        rows.add(sign.getProductCode() + ": " + sign.getProductLabel() + "\n" + sign.getTrackingCode() + "\nEPC: " + sign.getEpc());
                } catch (Exception e) {
                    e.printStackTrace();
                    resultSuccess.setErrorMsg(e.getMessage());
                    // If parsing throws part way, the rows added before the throw stay in the
                    // list, but no adapter is set.
                    resultSuccess.setSuccess(false);
                }
                return resultSuccess;
            }

            @Override
            public void loadIntoUI(String resultString, boolean insertingForUpdate) {
                NetworkResultSuccess resultSuccess = parseResults(resultString);
                if (resultSuccess.isSuccess()) {
                    // Each string is shown as is, newlines included, so every sign takes several
                    // lines in its row.
                    signListView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, rows));
                } else {
                    Utils.showErrorMessage(context, "Unable to retrieve signs", "Error message: " + resultSuccess.getErrorMsg(), false);
                }
            }
        });
        getSigns.execute((Void) null);
    }
}
