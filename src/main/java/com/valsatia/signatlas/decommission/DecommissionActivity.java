/*
 * Lets the user pick a sign, set its state and condition, and record an uninstall as a
 * DecommissionEvent stored in Realm. A sign can arrive as an id in the starting intent, from an
 * RFID read through ReadActivity, or from SearchSigns, and each of these paths ends in loadSign
 * filling the form. GPS and network location fixes keep latitude and longitude current until
 * finish or onDestroy removes the listener. An event is saved either after WriteActivity reports a
 * successful tag write, which sets isTagWritten, or from the save button, which asks for
 * confirmation when no tag was written.
 */
package com.valsatia.signatlas.decommission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Session;
import com.valsatia.signatlas.SpinnerListItem;
import com.valsatia.signatlas.Utils;
import com.valsatia.signatlas.model.CachedSign;
import com.valsatia.signatlas.model.DecommissionEvent;
import com.valsatia.signatlas.rfidscanner.ReadActivity;
import com.valsatia.signatlas.rfidscanner.WriteActivity;
import com.valsatia.signatlas.search.SearchSigns;
import com.gc.materialdesign.views.ButtonRectangle;
import com.google.analytics.tracking.android.EasyTracker;

import io.realm.Realm;

import java.util.ArrayList;

public class DecommissionActivity extends AppCompatActivity {

    private TextView productCode;
    private TextView productLabel;
    private TextView trackingCode;
    private TextView EPC;
    private TextView manufacturer;
    private Spinner stateSpinner;
    private Spinner conditionSpinner;
    private ArrayList<SpinnerListItem> stateArray;
    private ArrayList<SpinnerListItem> conditionArray;
    private ButtonRectangle scanSign;
    private ButtonRectangle searchSigns;
    private ImageView imgView;
    private ImageView writtenToTagImgView;
    private ButtonRectangle writeToTagButton;
    private ButtonRectangle cancelButton;
    private ButtonRectangle saveButton;
    private EditText notes;
    /**
     * These stay 0 until a last known GPS fix or a listener update arrives, so an event saved
     * before any fix records 0, 0.
     */
    double longitude = 0;
    double latitude = 0;
    long timestamp;
    private LocationManager lm;
    private CachedSign sign;
    private LocationListener locationListener;
    /**
     * This is the EPC passed to WriteActivity. It is copied from the loaded sign and replaced by
     * the value handed back when a write is cancelled.
     */
    private String epcCode;
    /**
     * Only a successful WriteActivity result sets this. It chooses the save path and is stored in
     * the event as writtenTo.
     */
    private boolean isTagWritten = false;
    private Context context = this;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decommission_form);

        //find sign.
        String signId = getIntent().getStringExtra(Utils.EXTRA_SIGN);
        // The lookup may find no sign, which is why loadSign below runs only for a non-null
        // result; the form then stays empty until a sign is scanned or searched.
        sign = Utils.findSignById(signId);

        //setup form.
        productCode = (TextView) findViewById(R.id.DCF_product_code);
        productLabel = (TextView) findViewById(R.id.DCF_product_label);
        trackingCode = (TextView) findViewById(R.id.DCF_trackingCode);
        EPC = (TextView) findViewById(R.id.DCF_EPC);
        manufacturer = (TextView) findViewById(R.id.DCF_manufacturer);
        stateSpinner = (Spinner) findViewById(R.id.DCF_sign_state);
        conditionSpinner = (Spinner) findViewById(R.id.DCF_sign_condition);
        notes = (EditText) findViewById(R.id.DCF_notes);
        writeToTagButton = (ButtonRectangle) findViewById(R.id.DCF_write);
        cancelButton = (ButtonRectangle) findViewById(R.id.DCF_cancel);
        cancelButton.setTextColor(Color.parseColor("#A6A6A6"));
        scanSign = (ButtonRectangle) findViewById(R.id.DCF_scanSign);
        searchSigns = (ButtonRectangle) findViewById(R.id.DCF_searchSign);
        searchSigns.setTextColor(Color.parseColor("#A6A6A6"));
        imgView = (ImageView) findViewById(R.id.DCF_imgView);
        saveButton = (ButtonRectangle) findViewById(R.id.DCF_save);
        writtenToTagImgView = (ImageView) findViewById(R.id.DCF_writtenToTag);


        Utils.setSVGInImageView(context, imgView, "media/placeholder_thumbnail.svg");
        // This starts as the delete icon because isTagWritten is false on creation;
        // onActivityResult switches it to the checked box after a write.
        writtenToTagImgView.setImageResource((isTagWritten) ? android.R.drawable.checkbox_on_background : android.R.drawable.ic_delete);

        //setup handlers
        setHandlers();

        //GPS.
        Utils.checkGpsStatus(context);
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Both providers feed the same listener, so whichever reports last sets the coordinates.
        // Each provider reports again only after both the time and distance minimums are met.
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                2000,     // 2-second interval
                10,    // 10-meter
                locationListener);

        lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                2000,     // 2-second interval
                10,    // 10-meter
                locationListener);

        // The coordinates are seeded only from the GPS cache; if that holds no fix they remain 0
        // until the listener fires.
        Location lastKnown = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (lastKnown != null) {
            latitude = lastKnown.getLatitude();
            longitude = lastKnown.getLongitude();
            Log.v("lastknown", latitude + ", " + longitude);
        }

        //populate state spinner.
        stateArray = Utils.getStates(true);
        Utils.setDataInSpinner(stateSpinner, stateArray, context, "");

        //populate condition spinner.
        conditionArray = Utils.getConditions(true);
        Utils.setDataInSpinner(conditionSpinner, conditionArray, context, "");

        //Analytics tracking.
        EasyTracker.getInstance(this).activityStart(this);

        if (sign != null) {
            loadSign();
        }

    }

    @Override
    public void finish() {
        // Removing the listener here stops updates as soon as the activity is closing, without
        // waiting for onDestroy.
        super.finish();
        if (lm != null) {
            Log.v("removing location listener", "stop");
            lm.removeUpdates(locationListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A destroy without finish(), e.g. on rotation, must also let go of the listener.
        if (lm != null) {
            lm.removeUpdates(locationListener);
        }
    }

    /**
     * This expects sign to be non-null. It copies the sign's EPC into epcCode for a later tag
     * write, fills the read-only fields, and loads the picture by media id; for example, media id
     * 42 loads media/42.svg.
     */
    public void loadSign() {
        epcCode = sign.getEpc();
        productCode.setText(sign.getProductCode());
        productLabel.setText(sign.getProductLabel());
        trackingCode.setText(sign.getTrackingCode());
        EPC.setText(sign.getEpc());
        manufacturer.setText(sign.getManufacturer());
        // State is always preset to decommissioned, whatever the sign holds; condition is taken from the
        // sign itself.
        Utils.setSpinnerSelection(stateSpinner, String.valueOf(Utils.ASSET_STATE_DECOMMISSIONED), false);
        Utils.setSpinnerSelection(conditionSpinner, sign.getConditionId(), true);
        Utils.setSVGInImageView(context, imgView, "media/" + sign.getMediaId() + ".svg");
    }

    /**
     * The form is valid only when both spinners have a non-empty selected item id. For example,
     * with a condition chosen but the state on an item with an empty id, this returns false.
     */
    private boolean validateForm() {
        return !(TextUtils.isEmpty(Utils.getSelectedSpinnerItemId(conditionSpinner)) || TextUtils.isEmpty(Utils.getSelectedSpinnerItemId(stateSpinner)));

    }

    public void setHandlers() {
        // The listener only overwrites the two coordinate fields, which are read later when a
        // write is started or an event is saved.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        };
        writeToTagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: form, then a sign with an asset id, then an EPC. The
                // first check that fails shows its own error dialog and nothing is launched.
                if (validateForm()) {
                    if (sign != null && !TextUtils.isEmpty(sign.getAssetId())) {
                        if (!TextUtils.isEmpty(sign.getEpc())) {
                            Intent intent = new Intent(context, WriteActivity.class);
                            intent.putExtra(Utils.WRITE_EPC, epcCode);
                            intent.putExtra(Utils.WRITE_LAT, latitude);
                            intent.putExtra(Utils.WRITE_LONG, longitude);
                            // The timestamp is in whole seconds; for example, 1,700,000,000,500 ms
                            // becomes 1,700,000,000.
                            intent.putExtra(Utils.WRITE_TIMESTAMP, System.currentTimeMillis() / 1000L);
                            // The answer arrives in onActivityResult under INSPECT_REQUEST_WRITE,
                            // where success saves the event at once.
                            startActivityForResult(intent, Utils.INSPECT_REQUEST_WRITE);
                        } else {
                            Utils.showErrorMessage(context, "Cannot save uninstall", "This sign does not have an EPC code associated with it.", false);
                        }
                    } else {
                        Utils.showErrorMessage(context, "Cannot save uninstall", "No sign selected.", false);
                    }
                } else {
                    Utils.showErrorMessage(context, "Incomplete", "Please complete the entire uninstall form.", false);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When a tag has been written, the event is saved straight away. Otherwise the
                // same checks run, but the user must also confirm saving without a tag write.
                if (isTagWritten) {
                    if (validateForm()) {
                        if (sign != null && !TextUtils.isEmpty(sign.getAssetId())) {
                            saveEvent();
                        } else {
                            Utils.showErrorMessage(context, "Cannot save uninstall", "No sign selected.", false);
                        }
                    } else {
                        Utils.showErrorMessage(context, "Incomplete", "Please complete the entire uninstall form.", false);
                    }
                } else {
                    if (validateForm()) {
                        if (sign != null && !TextUtils.isEmpty(sign.getAssetId())) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

                            alertDialogBuilder.setTitle("Confirm save without writing to tag");
                            alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                            // The dialog is not cancelable, so it closes only through Yes, which
                            // saves the event, or Cancel, which dismisses it.
                            alertDialogBuilder
                                    .setMessage(Utils.CONFIRM_SAVE_MSG)
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            saveEvent();
                                        }
                                    })
                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });

                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();

                        } else {
                            Utils.showErrorMessage(context, "Cannot save uninstall", "No sign selected.", false);
                        }
                    } else {
                        Utils.showErrorMessage(context, "Incomplete", "Please complete the entire uninstall form.", false);
                    }
                }
            }
        });

        scanSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ReadActivity.class);
                // ReadActivity is asked for paired EPCs only, so the EPC it returns can be looked
                // up as a sign.
                intent.putExtra(Utils.EXTRA_PAIRED_EPCS_ONLY, true);
                intent.putExtra(Utils.EXTRA_READ_INSTRUCTIONS, "Select a sign to uninstall");
                startActivityForResult(intent, Utils.INSPECT_REQUEST_READ);
            }
        });
        searchSigns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SearchSigns.class);
                startActivityForResult(intent, Utils.DECOMMISSION_REQUEST_SEARCH_SIGNS);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are dispatched on both the request code and the result code; any combination not
        // listed here, such as a cancelled search, is ignored.
        if (resultCode == RESULT_OK && requestCode == Utils.INSPECT_REQUEST_READ) {
            String epc = data.getStringExtra(Utils.EXTRA_EPC);
            if (!TextUtils.isEmpty(epc)) {
                // The EPC lookup is limited to the current organisation's id, so a matching EPC
                // under another organisation is not found.
                sign = Utils.findSignByEPC(epc, String.valueOf(Session.getCurrentOrgId(context)));
                loadSign();
            } else {
                Utils.showErrorMessage(context, "EPC Error", "No EPC selected.", false);
            }
        } else if (resultCode == RESULT_OK && requestCode == Utils.INSPECT_REQUEST_WRITE) {
            // A successful write marks the tag, updates the icon and saves without the
            // confirmation dialog that the save button would show.
            isTagWritten = true;
            writtenToTagImgView.setImageResource(android.R.drawable.checkbox_on_background);
            saveEvent();
        } else if (resultCode == RESULT_CANCELED && requestCode == Utils.INSPECT_REQUEST_READ) {
            Toast.makeText(context, "No tags read.", Toast.LENGTH_SHORT).show();
        } else if (resultCode == RESULT_CANCELED && requestCode == Utils.INSPECT_REQUEST_WRITE) {
            Toast.makeText(context, "Tag was not written to.", Toast.LENGTH_SHORT).show();
            // A cancelled write returns the EPC, coordinates and timestamp it was given; missing
            // coordinates or a missing time fall back to 0.
            epcCode = data.getStringExtra(Utils.WRITE_EPC);
            latitude = data.getDoubleExtra(Utils.WRITE_LAT, 0);
            longitude = data.getDoubleExtra(Utils.WRITE_LONG, 0);
            timestamp = data.getLongExtra(Utils.WRITE_TIMESTAMP, 0);

        } else if (resultCode == RESULT_OK && requestCode == Utils.DECOMMISSION_REQUEST_SEARCH_SIGNS) {
            String selectedSignId = data.getStringExtra(Utils.EXTRA_SELECTED_SIGN);
            sign = Utils.findSignById(selectedSignId);
            loadSign();
        }
    }

    /**
     * Builds the event from the form and the current fields, stores it in one Realm transaction,
     * then returns RESULT_OK to the caller and closes the screen.
     */
    private void saveEvent() {
        Realm realm = Realm.getDefaultInstance();

        DecommissionEvent event = new DecommissionEvent();
        // The key is taken from the same Realm instance before the transaction opens.
        event.setEventKey(Utils.getNextDecommissionKey(realm));
        // The event time is the moment of saving in seconds, not the timestamp given to
        // WriteActivity.
        event.setEventTs(System.currentTimeMillis() / 1000L);
        event.setOrgId(String.valueOf(Session.getCurrentOrgId(context)));
        event.setAssetId(sign.getAssetId());
        event.setLat(latitude);
        event.setLng(longitude);
        event.setConditionId(Utils.getSelectedSpinnerItemId(conditionSpinner));
        event.setStateId(Utils.getSelectedSpinnerItemId(stateSpinner));
        event.setNotes(notes.getText().toString());
        // This stores false when the user confirmed saving without a tag write.
        event.setWrittenTo(isTagWritten);

        realm.beginTransaction();
        realm.copyToRealm(event);

        realm.commitTransaction();

        // Closing releases the instance obtained at the top of this method.
        realm.close();

        // finish also removes the location listener, so location updates stop once the event is
        // stored.
        setResult(RESULT_OK);
        finish();
        Toast.makeText(context, "Decommission event saved successfully", Toast.LENGTH_LONG).show();


    }
}
