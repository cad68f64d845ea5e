/*
 * Shows a summary of the sign found for one EPC code and lets the user add that sign to a pallet
 * of a shipping event. displayForm binds the text views, shows a progress dialog and starts
 * GetSignInfo. That task fetches the sign on a background thread, stores it in the shared sign
 * field, and fills the views on the UI thread before dismissing the progress dialog. The positive
 * button then starts AddSignToPallet, built from the sign's id and the event and pallet ids given
 * to the constructor; on success it refreshes the context, which must be a ShipSignList. Either
 * task reports failure through showErrorMessage.
 */
package com.valsatia.signatlas.ship;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valsatia.signatlas.APIRequest;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Session;
import com.valsatia.signatlas.Utils;
import com.valsatia.signatlas.search.SignObject;
import com.gc.materialdesign.widgets.ProgressDialog;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;
import com.google.gson.Gson;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

@SuppressLint("InflateParams")
public class AddSignToPalletForm {

    /**
     * Created and shown in displayForm. GetSignInfo dismisses it when it finishes or is cancelled,
     * and AddSignToPallet dismisses it if cancelled.
     */
    private ProgressDialog progressDialog;
    /**
     * Sent as the epc query value when GetSignInfo looks up the sign.
     */
    private String epcCode;
    /**
     * Sent unchanged as shipping_event_id when the sign is added to the pallet.
     */
    private int shipEventId;
    private int palletId;
    private Context c;

    /**
     * These views are bound in displayForm before GetSignInfo starts, so they are set by the time
     * its onPostExecute fills them.
     */
    private TextView productCode;
    private TextView productLabel;
    private TextView trackingCode;
    private TextView description;
    private TextView EPC;
    private TextView manufacturer;
    private TextView manufactureDate;
    private TextView substrate;
    private TextView sheeting;
    private TextView sheetingColour;

    /**
     * Null until GetSignInfo succeeds. It is written on the background thread and then read by
     * that task's onPostExecute and by the positive button's click listener.
     */
    private SignObject sign;

    public AddSignToPalletForm(String epcCode, int shipEventId, int palletId, Context c){
        this.epcCode = epcCode;
        this.shipEventId = shipEventId;
        this.palletId = palletId;
        this.c = c;
    }

    /**
     * The order of steps matters here: the views are bound first, and only then does the lookup
     * start, so the task's callback can write into them.
     */
    public void displayForm(){
        LayoutInflater li = LayoutInflater.from(c);
        View promptsView = li.inflate(R.layout.sign_display_form, null);

        // The buttons are given null listeners here and real ones in onShow. A click then runs
        // only that listener, which calls dismiss itself. Because of this, a click that returns
        // early while the sign is still missing leaves the dialog open.
        final AlertDialog d = new AlertDialog.Builder(c)
                .setView(promptsView)
                .setTitle("Sign Summary")
                .setPositiveButton("Add To Pallet", null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();


        productCode = (TextView) promptsView.findViewById(R.id.SD_product_code);
        productLabel = (TextView) promptsView.findViewById(R.id.SD_product_label);
        trackingCode = (TextView) promptsView.findViewById(R.id.SD_trackingCode);
        description = (TextView) promptsView.findViewById(R.id.SD_description);
        EPC = (TextView) promptsView.findViewById(R.id.SD_EPC);
        manufacturer = (TextView) promptsView.findViewById(R.id.SD_manufacturer);
        manufactureDate = (TextView) promptsView.findViewById(R.id.SD_manufactureDate);
        substrate = (TextView) promptsView.findViewById(R.id.SD_substrate);
        sheeting = (TextView) promptsView.findViewById(R.id.SD_sheeting);
        sheetingColour = (TextView) promptsView.findViewById(R.id.SD_sheetingColour);

        progressDialog = new ProgressDialog(c, "Loading...");
        progressDialog.show();

        // The lookup is keyed only by the EPC code passed to the constructor.
        GetSignInfo s = new GetSignInfo(c, "/signatlas/inspection/action/getSignForEPC?&epc=" + epcCode);
        // The single null argument only satisfies the Void varargs; doInBackground ignores it.
        s.execute((Void) null);

        d.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                // The buttons are fetched inside onShow, after the dialog has been shown and its
                // buttons exist.
                Button positive = d.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negative = d.getButton(AlertDialog.BUTTON_NEGATIVE);

                positive.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The sign comes from GetSignInfo; while it loads, or after it failed, the
                        // click does nothing. The ids of the event and pallet come from the
                        // constructor.
                        if (sign == null) return;
                        // For example, sign id 12, event 3 and pallet 7 give the query
                        // "sign_id=12&shipping_event_id=3&pallet_id=7".
                        AddSignToPallet p = new AddSignToPallet(c, "/signatlas/shipping/action/addSignToPallet?sign_id=" + sign.getSignId() + "&shipping_event_id="+shipEventId+"&pallet_id="+palletId);
                        p.execute((Void) null);
                        // The dialog closes at once. AddSignToPallet reports its result through
                        // the context, not through this dialog.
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

    /**
     * Shows a modal alert whose only button closes it. It uses the context passed in, and both
     * tasks pass the same context the form was built with.
     */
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
     * Finishes with true only when the device is online, the body parses as JSON, its status is
     * "ok", and Gson maps the body into sign. Any other outcome returns false.
     */
    public class GetSignInfo extends AsyncTask<Void, Void, Boolean> {
        /**
         * Set only when the device is offline. onPostExecute uses it to choose between the offline
         * text and the server error text.
         */
        String noNetworkConnection = "";
        String result = "";
        String status="";
        String errorMsg = "";

        String url;
        Context c;

        public GetSignInfo(Context c, String url) {
            this.url = url;
            this.c = c;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Offline is detected before any request is made, so result stays "" and only
            // noNetworkConnection is set.
            if (!Utils.isNetworkOnline(c)) {
                noNetworkConnection = Utils.NO_NETWORK;
                return false;
            }
            else
            {
                // The session's email and password are sent with every request.
                HttpResponse response = APIRequest.makeAPIRequest(url, Session.getEmail(), Session.getPassword(), null);
                result = APIRequest.getResult(response, c);

                try {

                    // A body that is not a JSON object throws here and ends in the catch below,
                    // which returns false.
                    JSONObject resultObj = new JSONObject(result);

                    // org.json's getString throws when "status" is missing, so a body without
                    // status also lands in the catch. Any present value other than "ok" returns
                    // false without an exception.
                    if(resultObj.getString("status") != null && !resultObj.getString("status").equals("ok"))
                        return false;

                    // The whole response body, not a nested part of it, is mapped onto SignObject.
                    // The sign's fields are therefore read from the top level, next to status.
                    sign = (new Gson()).fromJson(result, SignObject.class);

                } catch (Exception e) {
                    // The exception is sent to analytics as non-fatal and printed. Its message is
                    // kept in errorMsg, but the alert shown in onPostExecute does not use it.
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
            // Runs on the UI thread. On success, sign is non-null because it was assigned just
            // before doInBackground returned true.
            if (success) {
                productCode.setText(sign.getProductCode());
                productLabel.setText(sign.getProductLabel());
                trackingCode.setText(sign.getTrackingCode());
                description.setText(sign.getDescription());
                EPC.setText(sign.getEpc());
                manufacturer.setText(sign.getManufacturer());
                manufactureDate.setText(sign.getManufactureDate());
                substrate.setText(sign.getSubstrate());
                sheeting.setText(sign.getSheeting());
                sheetingColour.setText(sign.getSheetingColour());

            } else {
                // The offline text wins whenever it was set. Every other failure shows the same
                // server message.
                showErrorMessage(c, "Unable to load record", !noNetworkConnection.equals("") ? noNetworkConnection : "Server responded that it was unable to load the record. \nIf problem persists, log out and back in.");
            }

            // Dismissed on both branches, so the loading dialog never outlives the lookup.
            progressDialog.dismiss();
        }

        /**
         * onPostExecute is not called after a cancel, so the progress dialog is closed here
         * instead.
         */
        @Override
        protected void onCancelled() {
            progressDialog.dismiss();
        }
    }

    /**
     * Checks the response the same way GetSignInfo does, but does not map the body. On success it
     * only asks the list to refresh.
     */
    public class AddSignToPallet extends AsyncTask<Void, Void, Boolean> {
        String noNetworkConnection = "";
        String result = "";
        String status="";
        String errorMsg = "";

        String url;
        Context c;

        public AddSignToPallet(Context c, String url) {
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

                    // Same rule as in GetSignInfo: a missing status throws into the catch, and any
                    // value other than "ok" fails.
                    if(resultObj.getString("status") != null && !resultObj.getString("status").equals("ok"))
                        return false;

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
            // The cast requires the form's context to be a ShipSignList; any other Activity throws
            // ClassCastException here.
            if (success) {
                ((ShipSignList) c).refresh();
            } else {
                showErrorMessage(c, "Unable to update record", !noNetworkConnection.equals("") ? noNetworkConnection : "Server responded that it was unable to save record. \nIf problem persists, log out and back in.");
            }

        }

        @Override
        protected void onCancelled() {
            // This closes the shared progressDialog field, the one created for the sign lookup.
            progressDialog.dismiss();
        }
    }
}
