/*
 * Adds pallets to one shipping event, whose id is fixed at construction. Both entry points send
 * the addNewPalletToShipment request through AddPalletToShipment, and on success that task
 * refreshes the context as a ShipPalletList. HandlePallet fetches a pallet, maps the body into the
 * shared pallet field, and writes the pallet's id and name into the name dialog's views. Every
 * request carries the session email and password, and failures surface through showErrorMessage.
 */
package com.valsatia.signatlas.ship;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valsatia.signatlas.APIRequest;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Session;
import com.valsatia.signatlas.Utils;
import com.gc.materialdesign.widgets.ProgressDialog;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;
import com.google.gson.Gson;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

/**
 * displayForm adds an unnamed pallet straight away. displayPalletNameForm first asks for a pallet name.
 */
public class PalletDisplayForm {

    private ProgressDialog progressDialog;

    private EditText mPalletName;
    private TextView mPalletId;
    /**
     * Written by HandlePallet on its background thread and read in that task's onPostExecute.
     */
    private ShipPalletObject pallet;

    /**
     * Appended to every request as shipping_event_id.
     */
    private int eventId;
    private Context c;

    public PalletDisplayForm(int shippingEventId, Context c)
    {
        eventId = shippingEventId;
        this.c = c;
    }

    public void displayForm(){

        // With an eventId of 4, the query is "?&shipping_event_id=4", with no pallet_name
        // parameter.
        AddPalletToShipment p = new AddPalletToShipment(c, "/signatlas/shipping/action/addNewPalletToShipment?&shipping_event_id="+eventId);
        p.execute((Void) null);

    }

    public void displayPalletNameForm()
    {

        LayoutInflater li = LayoutInflater.from(c);
        View promptsView = li.inflate(R.layout.pallet_display_form, null);

        // Null builder listeners let the onShow handlers below dismiss the dialog themselves.
        final AlertDialog d = new AlertDialog.Builder(c)
                .setView(promptsView)
                .setTitle("Add New Pallet")
                .setPositiveButton("Save", null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();

        // Kept as fields because HandlePallet's onPostExecute writes the id and name into them.
        mPalletName = (EditText) promptsView.findViewById(R.id.PD_palletName);
        mPalletId = (TextView) promptsView.findViewById(R.id.PD_palletId);

        d.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                Button positive = d.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negative = d.getButton(AlertDialog.BUTTON_NEGATIVE);

                positive.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // The typed name passes through Utils.encode before being added after the
                        // event id.
                        AddPalletToShipment p = new AddPalletToShipment(c, "/signatlas/shipping/action/addNewPalletToShipment?&shipping_event_id="+eventId+"&pallet_name=" + Utils.encode(mPalletName.getText().toString()));
                        p.execute((Void) null);

                        // The dialog closes before the request finishes; the outcome reaches the
                        // user through AddPalletToShipment's onPostExecute.
                        d.dismiss();
                    }
                });

                negative.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        d.dismiss();
                    }
                });
            }
        });
        d.show();
    }

    public void showErrorMessage(Context c, String title, String message)
    {
        new AlertDialog.Builder(c)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Reports true whenever the device is online, whatever the server returns, because the body is
     * stored in result but never parsed.
     */
    public class AddPalletToShipment extends AsyncTask<Void, Void, Boolean> {
        String noNetworkConnection = "";
        String result = "";
        String status="";
        String errorMsg = "";

        String url;
        Context c;

        public AddPalletToShipment(Context c, String url) {
            this.url = url;
            this.c = c;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Offline is the only failure path, and it sets the text shown in the alert.
            if (!Utils.isNetworkOnline(c)) {
                noNetworkConnection = Utils.NO_NETWORK;
                return false;
            }
            else
            {
                HttpResponse response = APIRequest.makeAPIRequest(url, Session.getEmail(), Session.getPassword(), null);
                result = APIRequest.getResult(response, c);
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                ((ShipPalletList) c).refresh();
            } else {
                showErrorMessage(c, "Unable to update record", !noNetworkConnection.equals("") ? noNetworkConnection : "Server responded that it was unable to save record. \nIf problem persists, log out and back in.");
            }

        }

        @Override
        protected void onCancelled() {
            // The null check is needed because nothing in this class assigns progressDialog.
            if (progressDialog != null) progressDialog.dismiss();
        }
    }

    /**
     * Validates the body like AddPalletToShipment should not be assumed to. It parses the JSON,
     * requires status "ok", then maps the same body into pallet with Gson.
     */
    public class HandlePallet extends AsyncTask<Void, Void, Boolean> {
        String noNetworkConnection = "";
        String result = "";
        String status="";
        String errorMsg = "";

        String url;
        Context c;

        public HandlePallet(Context c, String url) {
            this.url = url;
            this.c = c;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            if (!Utils.isNetworkOnline(c)) {
                noNetworkConnection = Utils.NO_NETWORK;
                return false;
            }
            else
            {
                HttpResponse response = APIRequest.makeAPIRequest(url, Session.getEmail(), Session.getPassword(), null);
                result = APIRequest.getResult(response, c);

                try {

                    JSONObject resultObj = new JSONObject(result);

                    // getString throws when "status" is missing, so such a body ends in the catch
                    // and returns false.
                    if(resultObj.getString("status") != null && !resultObj.getString("status").equals("ok"))
                        return false;

                    // The top-level body is mapped, so the pallet's fields sit beside status in
                    // the response.
                    pallet = (new Gson()).fromJson(result, ShipPalletObject.class);

                } catch (Exception e) {
                    EasyTracker easyTracker = EasyTracker.getInstance(c);
                    easyTracker.send(MapBuilder
                                    .createException(
                                            new StandardExceptionParser(c, null) // Context and optional collection of package names
                                                    // to be used in reporting the
                                                    // exception.
                                                    .getDescription(Thread.currentThread().getName(), // The name of the thread on which the exception occurred.
                                                            e), // The exception.
                                            false) // False indicates a non-fatal
                                    // exception
                                    .build() // Build the exception to send to EasyTracker
                    );
                    e.printStackTrace();
                    errorMsg = e.getMessage();

                    return false;
                }

            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // pallet is non-null here, because doInBackground assigns it just before returning
            // true.
            if (success) {
                    mPalletId.setText(pallet.getPalletId());
                    mPalletName.setText(pallet.getPalletName());
            } else {
                // The offline text is shown when set; every other failure gets the generic load
                // message.
                showErrorMessage(c, "Unable to load record", !noNetworkConnection.equals("") ? noNetworkConnection : "Server responded that it was unable to load the record. \nIf problem persists, log out and back in.");
            }
            // This class shows no loading dialog itself, so progressDialog may be unset.
            if (progressDialog != null) progressDialog.dismiss();
        }

        @Override
        protected void onCancelled() {
            // onPostExecute does not run after a cancel, so this is the only cleanup on that path.
            if (progressDialog != null) progressDialog.dismiss();
        }
    }
}
