/*
 * Creates a shipping event from a dialog holding a date picker, a time picker and an order name.
 * On Save, the picked moment is formatted as "dd-MMM-yyyy HH:mm", a progress dialog is shown, and
 * NewShippingEvent sends the date and name URL-encoded. The form dialog closes immediately. When
 * the task ends it dismisses the progress dialog and then, depending on calledFromDashboard,
 * either opens ShipEventList or refreshes the ShipEventList that is the context. Failures show a
 * session-timeout message or an error alert.
 */
package com.valsatia.signatlas.ship;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.valsatia.signatlas.APIRequest;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Session;
import com.valsatia.signatlas.Utils;
import com.gc.materialdesign.widgets.ProgressDialog;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.HttpResponse;

public class CreateNewShipmentForm {

    private ProgressDialog progressDialog;
    private Context c;

    /**
     * When true, success opens ShipEventList. When false, the context itself must be a
     * ShipEventList, and it is refreshed.
     */
    private boolean calledFromDashboard;

    public CreateNewShipmentForm(Context c, boolean calledFromDashboard) {
        this.c = c;
        this.calledFromDashboard = calledFromDashboard;
    }

    public void showForm()
    {

        LayoutInflater li = LayoutInflater.from(c);
        View promptsView = li.inflate(R.layout.new_shipping_event, null);

        // Listeners are attached in onShow, not through the builder, so the click handlers decide
        // when to dismiss.
        final AlertDialog d = new AlertDialog.Builder(c)
                .setView(promptsView)
                .setTitle("Add Shipping Event")
                .setPositiveButton("Save", null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();


        final DatePicker date = (DatePicker) promptsView.findViewById(R.id.NS_Date);
        final TimePicker time = (TimePicker) promptsView.findViewById(R.id.NS_Time);
        final EditText orderName = (EditText) promptsView.findViewById(R.id.NS_name);

        d.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                Button positive = d.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negative = d.getButton(AlertDialog.BUTTON_NEGATIVE);

                positive.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        int day = date.getDayOfMonth();
                        // DatePicker months are zero-based, like Calendar's, so the value is
                        // passed to cal.set unchanged.
                        int month = date.getMonth();
                        int year =  date.getYear();
                        // getCurrentHour is on a 0 to 23 scale, matching the HH field in the
                        // format below.
                        int hour = time.getCurrentHour();
                        int minute = time.getCurrentMinute();

                        Calendar cal = Calendar.getInstance();
                        // Seconds and milliseconds keep the current time's values, but the format
                        // drops them.
                        cal.set(year, month, day, hour, minute);


                        // SimpleDateFormat uses the default locale, so the MMM month abbreviation
                        // follows the device language. An hour of 9 and a minute of 5 print as
                        // "09:05".
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
                        String formattedDate = sdf.format(cal.getTime());

                        Log.v("formattedDate",formattedDate);

                        // A new dialog is assigned on each Save click and is dismissed in
                        // NewShippingEvent's onPostExecute.
                        progressDialog = new ProgressDialog(c, "Loading...");
                        progressDialog.show();

                        // Both the formatted date and the typed order name pass through
                        // Utils.encode before they are added to the query string.
                        NewShippingEvent n = new NewShippingEvent(c, "/signatlas/shipping/action/newShippingEvent?date_added="+Utils.encode(formattedDate)+"&order_name="+ Utils.encode(orderName.getText().toString()));
                        n.execute((Void) null);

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
     * Succeeds when the device is online and APIRequest.getResult returns a non-null body. The
     * body's contents are not inspected.
     */
    public class NewShippingEvent extends AsyncTask<Void, Void, Boolean> {
        String noNetworkConnection = "";
        /**
         * Stays null when offline, because no request is made.
         */
        String result;
        String errorMsg = "";

        Context c;
        String url;

        public NewShippingEvent(Context c, String url)
        {
            this.c = c;
            this.url = url;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            if (!Utils.isNetworkOnline(c)) {
                noNetworkConnection = Utils.NO_NETWORK;
                return false;
            } else {
                HttpResponse response = APIRequest.makeAPIRequest(url, Session.getEmail(), Session.getPassword(), null);
                result = APIRequest.getResult(response, c);

                try {

                    // A null body counts as failure. Because no exception occurs, errorMsg stays
                    // "".
                    if(result == null)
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
        protected void onCancelled() {
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Dismissed before either branch runs, so it closes on both success and failure.
            progressDialog.dismiss();

            if (success) {
                if (calledFromDashboard) {
                    Intent intent = new Intent(c, ShipEventList.class);
                    c.startActivity(intent);
                } else {
                    ((ShipEventList) c).refresh();
                }
            } else {
                // The auth check runs first. Only when it does not apply is the offline text or
                // the error text shown.
                if (Utils.isAuthRequired(result))
                    Utils.showSessionTimeoutMessage(c);
                else {
                    // errorMsg is "" unless an exception was caught, so a null body shows "Error
                    // message: " with nothing after it.
                    showErrorMessage(c, "Unable to create new shipment", !noNetworkConnection.equals("") ? noNetworkConnection : "Error message: "+errorMsg);
                }
            }
        }
    }
}
