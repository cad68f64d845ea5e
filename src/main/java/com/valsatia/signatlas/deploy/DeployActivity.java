/*
 * Builds one install record for a sign and saves it to Realm as a DeployEvent. onCreate wires the
 * views and handlers, starts GPS and network location updates, and opens the tag reader. The
 * reader, the sign and location searches and the tag writer all report back through
 * onActivityResult, which updates the shared fields sign, epcCode, selectedLocation, isTagWritten
 * and the coordinates. Both the write button and the save button check the form, the sign's asset
 * id and its EPC before any save, and saveEvent stores the event, sets RESULT_OK and closes the
 * screen.
 */
package com.valsatia.signatlas.deploy;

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
import com.valsatia.signatlas.model.CachedLocation;
import com.valsatia.signatlas.model.CachedSign;
import com.valsatia.signatlas.model.DeployEvent;
import com.valsatia.signatlas.rfidscanner.ReadActivity;
import com.valsatia.signatlas.rfidscanner.WriteActivity;
import com.valsatia.signatlas.search.SearchLocations;
import com.valsatia.signatlas.search.SearchSigns;
import com.gc.materialdesign.views.ButtonRectangle;
import com.google.analytics.tracking.android.EasyTracker;

import io.realm.Realm;

import java.util.ArrayList;

public class DeployActivity extends AppCompatActivity {

    private TextView productCode;
    private TextView productLabel;
    private TextView trackingCode;
    private TextView EPC;
    private TextView manufacturer;
    private Spinner conditionSpinner;
    private EditText notes;
    private ImageView imgView;
    private ImageView writtenToTagImgView;

    private ButtonRectangle searchLocations;
    private ButtonRectangle searchSigns;
    private ButtonRectangle writeToTagButton;
    private ButtonRectangle scanSign;
    private ButtonRectangle saveButton;
    private ButtonRectangle cancelButton;


    /**
     * Holds this activity so the anonymous listeners below can pass it as the Context for intents,
     * dialogs and Utils calls, where `this` would mean the listener itself.
     */
    private Context c;
    /**
     * Stays null until a sign comes from the intent id, a tag read or a sign search, and each save
     * path checks it is non-null before use.
     */
    private CachedSign sign;
    /**
     * Set by loadSign from the sign's EPC and sent to the write screen, but a cancelled write
     * overwrites it with the EPC the write screen returns.
     */
    private String epcCode;

    private ArrayList<SpinnerListItem> conditionArray;
    /**
     * Null until the location search returns, and validateForm refuses the form while it is null.
     */
    private CachedLocation selectedLocation;

    private LocationManager lm;
    private LocationListener locationListener;

    /**
     * Both coordinates start at 0 and stay 0 if no last-known fix exists and the listener never
     * fires; saveEvent stores whatever they hold when it runs.
     */
    double longitude = 0;
    double latitude = 0;
    /**
     * Turns true only after the write screen returns RESULT_OK; it decides whether saving asks for
     * confirmation and is stored on the event.
     */
    private boolean isTagWritten = false;
    /**
     * Assigned only from a cancelled write result; saveEvent takes its own current time instead.
     */
    long timestamp;

    public DeployActivity() {
        c = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deploy_form);

        String signId = getIntent().getStringExtra(Utils.EXTRA_SIGN);
        // With no sign id in the intent the lookup result may be null, and the form is then left
        // blank until a sign is picked.
        sign = Utils.findSignById(signId);

        productCode = (TextView) findViewById(R.id.DF_product_code);
        productLabel = (TextView) findViewById(R.id.DF_product_label);
        trackingCode = (TextView) findViewById(R.id.DF_trackingCode);
        EPC = (TextView) findViewById(R.id.DF_EPC);
        manufacturer = (TextView) findViewById(R.id.DF_manufacturer);
        conditionSpinner = (Spinner) findViewById(R.id.DF_sign_condition);
        notes = (EditText) findViewById(R.id.DF_notes);

        searchLocations = (ButtonRectangle) findViewById(R.id.DF_searchLocations);
        searchLocations.setTextColor(Color.parseColor("#A6A6A6"));

        writeToTagButton = (ButtonRectangle) findViewById(R.id.DF_write);
        cancelButton = (ButtonRectangle) findViewById(R.id.DF_cancel);
        cancelButton.setTextColor(Color.parseColor("#A6A6A6"));
        scanSign = (ButtonRectangle) findViewById(R.id.DF_scanSign);
        searchSigns = (ButtonRectangle) findViewById(R.id.DF_searchSign);
        searchSigns.setTextColor(Color.parseColor("#A6A6A6"));
        imgView = (ImageView) findViewById(R.id.DF_imgView);
        saveButton = (ButtonRectangle) findViewById(R.id.DF_save);

        writtenToTagImgView = (ImageView) findViewById(R.id.DF_writtenToTag);

        Utils.setSVGInImageView(c, imgView, "media/placeholder_thumbnail.svg");
        conditionArray = Utils.getConditions(true);
        Utils.setDataInSpinner(conditionSpinner, conditionArray, c, "");
        // isTagWritten is still false at this point, so the screen always opens with the delete
        // icon.
        writtenToTagImgView.setImageResource(isTagWritten ? android.R.drawable.checkbox_on_background :
                android.R.drawable.ic_delete);
        // Must run before requestLocationUpdates, because it creates the locationListener passed
        // there.
        setHandlers();

        Utils.checkGpsStatus(c);
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Updates arrive at most every 2000 ms or 10 m of movement, and both providers feed the
        // same listener, so the most recent report from either one wins.
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 10, locationListener);
        lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 10, locationListener);
        // Only the GPS provider's last fix seeds the coordinates; if it is null they stay 0 until
        // the listener reports.
        Location lastKnown = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        if (lastKnown != null) {
            latitude = lastKnown.getLatitude();
            longitude = lastKnown.getLongitude();
            Log.v("lastknown", latitude + ", " + longitude);
        }
        EasyTracker.getInstance(this).activityStart(this);
        if (sign != null) {
            loadSign();
        }
        // The tag read screen opens on every create, even when a sign id came in the intent. Its
        // result returns as DEPLOY_REQUEST_READ.
        startReadActivity();
    }

    @Override
    public void finish() {
        // Removing the listener here stops location updates as soon as the screen is left, not
        // only when it is destroyed.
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

    private void loadSign() {
        // Copying the EPC here makes a later write use the code of the sign just shown.
        epcCode = sign.getEpc();
        productCode.setText(sign.getProductCode());
        productLabel.setText(sign.getProductLabel());
        trackingCode.setText(sign.getTrackingCode());
        EPC.setText(sign.getEpc());
        manufacturer.setText(sign.getManufacturer());
        // The image path is built from the media id, so a media id of 42 loads "media/42.svg".
        Utils.setSVGInImageView(c, imgView, "media/" + sign.getMediaId() + ".svg");
    }

    private boolean validateForm() {
        // The form is valid only when a location has been chosen and the condition spinner's
        // selected id is non-empty.
        return (selectedLocation != null &&
                !TextUtils.isEmpty(Utils.getSelectedSpinnerItemId(conditionSpinner)));
    }

    public ArrayList<String> getLocationStrings(ArrayList<SpinnerListItem> items) {
        // Copies each item's text into a new list in the same order, so an empty input gives an
        // empty list.
        ArrayList<String> destStrings = new ArrayList<String>();
        for (SpinnerListItem obj : items) {
            destStrings.add(obj.getItem());
        }
        return destStrings;
    }

    public void setHandlers() {

        locationListener = new LocationListener() {

            // Overwrites the shared coordinates in place, so saveEvent and the write intent read
            // whichever fix arrived last.
            public void onLocationChanged(Location location) {
                // Called when a new location is found by the GPS or network location provider.
                longitude = location.getLongitude();
                latitude = location.getLatitude();

            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onProviderDisabled(String provider) {
            }
        };

        writeToTagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in a fixed order: the form, then a non-empty asset id, then a
                // non-empty EPC, and the first one that fails shows its message.
                if (validateForm()) {
                    if (sign != null && sign.getAssetId() != null && !sign.getAssetId().equals("")) {
                        if (sign.getEpc() != null && !sign.getEpc().equals("")) {

                            Intent intent = new Intent(c, WriteActivity.class);
                            // Sends epcCode, not sign.getEpc(); the two match after loadSign but
                            // can differ once a cancelled write has returned a different EPC.
                            intent.putExtra(Utils.WRITE_EPC, epcCode);

                            intent.putExtra(Utils.WRITE_LAT, latitude);
                            intent.putExtra(Utils.WRITE_LONG, longitude);
                            // Integer division turns milliseconds into whole seconds, so 1500 ms
                            // becomes 1.
                            intent.putExtra(Utils.WRITE_TIMESTAMP, System.currentTimeMillis() / 1000);
                            // A successful write comes back as DEPLOY_REQUEST_WRITE and saves straight away
                            // in onActivityResult.
                            startActivityForResult(intent, Utils.DEPLOY_REQUEST_WRITE);
                        } else {
                            Utils.showErrorMessage(c, "Cannot save install", "This sign does not have an EPC code associated with it.", false);
                        }
                    } else {
                        Utils.showErrorMessage(c, "Cannot save install", "No sign selected.", false);
                    }
                } else {
                    Utils.showErrorMessage(c, "Incomplete", "Please complete the entire install form.", false);
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With the tag already written the save goes ahead after the usual checks;
                // otherwise the same checks run and a confirmation dialog comes before saving.
                if (isTagWritten) {
                    if (validateForm()) {
                        if (sign != null && sign.getAssetId() != null && !sign.getAssetId().equals("")) {
                            if (sign.getEpc() != null && !sign.getEpc().equals("")) {
                                saveEvent();
                            } else {
                                Utils.showErrorMessage(c, "Cannot save install", "This sign does not have an EPC code associated with it.", false);
                            }
                        } else {
                            Utils.showErrorMessage(c, "Cannot save install", "No sign selected.", false);
                        }
                    } else {
                        Utils.showErrorMessage(c, "Incomplete", "Please complete the entire install form.", false);
                    }
                } else {

                    if (validateForm()) {
                        if (sign != null && sign.getAssetId() != null && !sign.getAssetId().equals("")) {
                            if (sign.getEpc() != null && !sign.getEpc().equals("")) {
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(c);
                                alertDialogBuilder.setTitle("Confirm save without writing to tag");
                                alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                                // Because the dialog is not cancelable, back or an outside tap
                                // cannot dismiss it, and the user must choose Yes or Cancel.
                                alertDialogBuilder.setMessage(Utils.CONFIRM_SAVE_MSG)
                                        .setCancelable(false)
                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                saveEvent();
                                            }
                                        })
                                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog alert = alertDialogBuilder.create();
                                alert.show();
                            } else {
                                Utils.showErrorMessage(c, "Cannot save install", "This sign does not have an EPC code associated with it.", false);
                            }
                        } else {
                            Utils.showErrorMessage(c, "Cannot save install", "No sign selected.", false);
                        }
                    } else {
                        Utils.showErrorMessage(c, "Incomplete", "Please complete the entire install form.", false);
                    }

                }

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        searchLocations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(c, SearchLocations.class);
                // The location search is filtered by product only when a sign is loaded and its
                // product id is non-empty.
                if (sign != null && !sign.getProductId().equals("")) {
                    intent.putExtra(Utils.EXTRA_PRODUCT_ID_FILTER, sign.getProductId());
                }
                startActivityForResult(intent, Utils.DEPLOY_REQUEST_SEARCH_LOCATIONS);

            }
        });

        scanSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startReadActivity();
            }
        });

        searchSigns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(c, SearchSigns.class);
                startActivityForResult(intent, Utils.DEPLOY_REQUEST_SEARCH_SIGNS);
            }
        });

    }

    private void startReadActivity() {
        Intent intent = new Intent(c, ReadActivity.class);
        // The reader is asked to offer only EPCs that are paired with a sign.
        intent.putExtra(Utils.EXTRA_PAIRED_EPCS_ONLY, true);
        intent.putExtra(Utils.EXTRA_READ_INSTRUCTIONS, "Select a sign to install");
        startActivityForResult(intent, Utils.DEPLOY_REQUEST_READ);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch matches both the result code and the request code, so other combinations,
        // such as a cancelled location or sign search, do nothing.
        if (resultCode == RESULT_OK && requestCode == Utils.DEPLOY_REQUEST_READ) {
            String epc = data.getStringExtra(Utils.EXTRA_EPC);
            if (!TextUtils.isEmpty(epc)) {
                // The EPC lookup is limited to the current organisation, whose id is passed as a
                // string.
                sign = Utils.findSignByEPC(epc, String.valueOf(Session.getCurrentOrgId(c)));
                loadSign();
            } else {
                Utils.showErrorMessage(c, "EPC Error", "No EPC selected.", false);
            }
        } else if (resultCode == RESULT_OK && requestCode == Utils.DEPLOY_REQUEST_WRITE) {
            // A successful write marks the tag, updates the icon and saves at once without a
            // dialog, since the write button already ran the form and sign checks.
            isTagWritten = true;
            writtenToTagImgView.setImageResource(android.R.drawable.checkbox_on_background);
            saveEvent();
        } else if (resultCode == RESULT_CANCELED && requestCode == Utils.DEPLOY_REQUEST_READ) {
            Toast.makeText(c, "No tags read.", Toast.LENGTH_SHORT).show();
        } else if (resultCode == RESULT_CANCELED && requestCode == Utils.DEPLOY_REQUEST_WRITE) {
            Toast.makeText(c, "Tag was not written to.", Toast.LENGTH_SHORT).show();
            // The write screen echoes back its EPC, coordinates and timestamp, and these replace
            // the current values; a missing coordinate or timestamp becomes 0.
            epcCode = data.getStringExtra(Utils.WRITE_EPC);

            latitude = data.getDoubleExtra(Utils.WRITE_LAT, 0);
            longitude = data.getDoubleExtra(Utils.WRITE_LONG, 0);
            timestamp = data.getLongExtra(Utils.WRITE_TIMESTAMP, 0);
        } else if (resultCode == RESULT_OK && requestCode == Utils.DEPLOY_REQUEST_SEARCH_LOCATIONS) {
            String selectedLocationId = data.getStringExtra(Utils.EXTRA_SELECTED_LOCATION);
            selectedLocation = Utils.findLocationById(selectedLocationId);
            // The chosen location's short title replaces the search button's label, showing what
            // is selected.
            searchLocations.setText(selectedLocation.getShortTitle());
        } else if (resultCode == RESULT_OK && requestCode == Utils.DEPLOY_REQUEST_SEARCH_SIGNS) {
            String selectedSignId = data.getStringExtra(Utils.EXTRA_SELECTED_SIGN);
            sign = Utils.findSignById(selectedSignId);
            // A sign picked from the search replaces the current one, and loadSign refreshes the
            // fields and epcCode.
            loadSign();
        }
    }

    private void saveEvent() {
        // saveEvent expects sign and selectedLocation to be non-null; every caller checks this
        // first.
        Realm realm = Realm.getDefaultInstance();
        DeployEvent event = new DeployEvent();
        // The next event key is taken from the same Realm instance before the write transaction
        // starts.
        event.setEventKey(Utils.getNextDeployKey(realm));
        // The event time is the moment of saving, in seconds, not the timestamp sent to the write
        // screen.
        event.setEventTs(System.currentTimeMillis() / 1000);
        // Concatenating with an empty string stores the numeric org id as text.
        event.setOrgId("" + Session.getCurrentOrgId(c));
        event.setAssetId(sign.getAssetId());
        event.setLat(latitude);
        event.setLng(longitude);
        event.setConditionId(Utils.getSelectedSpinnerItemId(conditionSpinner));
        event.setNotes(notes.getText().toString());
        event.setWrittenTo(isTagWritten);
        event.setLocationId(selectedLocation.getLocationId());
        realm.beginTransaction();
        // The unmanaged event is copied into Realm inside the transaction, and closing the
        // instance afterwards releases it.
        realm.copyToRealm(event);
        realm.commitTransaction();
        realm.close();
        // RESULT_OK tells the caller an event was stored, and finish also removes the location
        // listener.
        setResult(RESULT_OK);
        finish();
        Toast.makeText(c, "Deploy event saved successfully", Toast.LENGTH_LONG).show();
    }
}
