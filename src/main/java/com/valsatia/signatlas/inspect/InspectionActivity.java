/*
 * Runs the sign inspection form. It loads a sign from the launching intent, an RFID scan or a sign
 * search, takes retroreflectometer readings per sign colour and runs pass/fail rules over them. It
 * also tracks the device location and stores the result as an InspectionEvent in Realm. Readings
 * and pass/fail results collect in one JSON object keyed by retro colour id, which loadSign resets
 * and saveEvent serializes. Saving goes either through a tag-write screen, whose RESULT_OK saves
 * at once, or through a confirmation dialog when no tag was written.
 */
package com.valsatia.signatlas.inspect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Session;
import com.valsatia.signatlas.SpinnerListItem;
import com.valsatia.signatlas.Utils;
import com.valsatia.signatlas.model.CachedSign;
import com.valsatia.signatlas.model.InspectionEvent;
import com.valsatia.signatlas.retroreflectometer.RetroActions;
import com.valsatia.signatlas.retroreflectometer.RetroColor;
import com.valsatia.signatlas.retroreflectometer.RetroReading;
import com.valsatia.signatlas.retroreflectometer.RetroreflectometerHelper;
import com.valsatia.signatlas.retroreflectometer.ruledriver.ColorResult;
import com.valsatia.signatlas.retroreflectometer.ruledriver.OnResult;
import com.valsatia.signatlas.retroreflectometer.ruledriver.RuleDriver;
import com.valsatia.signatlas.rfidscanner.ReadActivity;
import com.valsatia.signatlas.rfidscanner.WriteActivity;
import com.valsatia.signatlas.search.SearchSigns;
import com.gc.materialdesign.views.ButtonRectangle;
import com.google.analytics.tracking.android.EasyTracker;
import com.uk.tsl.rfid.DeviceListActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gathers the inspection state in instance fields shared by the view callbacks, the location
 * listener, the retroreflectometer callbacks and onActivityResult.
 */
public class InspectionActivity extends AppCompatActivity {

    /**
     * The activity itself, held as a Context so anonymous listeners can build views, intents,
     * toasts and dialogs without qualifying the outer instance.
     */
    private Context context = this;

    /**
     * Created in onCreate and stopped in onDestroy; its RetroActions callbacks drive the connect
     * button and every Measure button.
     */
    private RetroreflectometerHelper retroHelper;

    private String TAG = "InspectionActivity";

    private TextView productCode,
            productLabel,
            trackingCode,
            EPC,
            manufacturer;

    private Button connect,
            calcPassFail;

    /**
     * Set by the three RetroActions callbacks and read only when addColorRow builds a new row.
     * Rows added while connected therefore start with Measure enabled, and rows added while
     * disconnected start disabled.
     */
    private boolean weakIsConnected;

    /**
     * Comes from the intent extra in onCreate, then may be replaced by a scan or search result.
     * The form binds it only through loadSign.
     */
    private CachedSign sign;

    private Spinner stateSpinner,
            conditionSpinner,
            environmentSpinner,
            postTypeSpinner,
            postConditionSpinner;

    private ArrayList<SpinnerListItem> stateArray,
            conditionArray,
            environmentArray,
            postTypeArray,
            postConditionArray;

    private EditText notes;

    private ButtonRectangle searchSigns,
            scanSign,
            writeToTagButton,
            saveButton,
            cancelButton;

    private ImageView imgView,
            writtenToTagImgView;

    private TableLayout retroColors;
    private LinearLayout passFailResults;

    /**
     * Maps each retro colour id to one JSON object. That object merges reading_02_degree and
     * reading_05_degree from a Measure press with pass and rationale from the rule driver, and is
     * stored as a string on save.
     */
    private JSONObject retroInspectionData;

    private LocationListener locationListener;

    /**
     * Stay 0 until a last-known GPS fix, a listener update or a cancelled write result supplies
     * coordinates; saveEvent stores whatever values they hold at that moment.
     */
    double longitude = 0;
    double latitude = 0;

    private LocationManager lm;

    /**
     * Copied from the sign in loadSign and sent to the write screen. A cancelled write replaces it
     * with the EPC the write screen returns.
     */
    private String epcCode;

    /**
     * Becomes true only on a RESULT_OK write result. While false, the save button asks for
     * confirmation before saving, and saveEvent records the value as writtenTo.
     */
    private boolean isTagWritten = false;

    /**
     * Unix time in seconds, taken when the activity instance is constructed. saveEvent stores it
     * as the start and the save time as the end, so opening at 1000 s and saving at 1300 s records
     * a 300 s inspection.
     */
    private long start_ts = System.currentTimeMillis() / 1000;

    /**
     * Filled only from the timestamp extra of a cancelled write result.
     */
    long timestamp;


    /**
     * Order matters here. Views are looked up and spinners filled before loadSign selects values
     * in them. setHandlers runs before requestLocationUpdates because it creates the listener
     * passed there. loadSign runs last and only when a sign was found.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inspection_form);
        // 1. get passed intent
        Intent intent = getIntent();
        // The extra holds a sign id; an unknown id leaves sign null and the form stays empty until
        // a scan or search.
        String signId = intent.getStringExtra(Utils.EXTRA_SIGN);

        sign = Utils.findSignById(signId);

        // Each connection state sets the same four things: Measure buttons, their label, the
        // connect button and weakIsConnected. Measuring is possible only after onStateConnected.
        retroHelper = new RetroreflectometerHelper(context, new RetroActions() {
            @Override
            public void onStateConnected() {
                setMeasureButtonsEnabled(true);
                resetMeasureButtonText();
                // The connect button is disabled while connecting or connected so a second connect
                // cannot start; only onStateDisconnected re-enables it.
                connect.setEnabled(false);
                connect.setText("Connected");
                weakIsConnected = true;
            }

            @Override
            public void onStateConnecting() {
                setMeasureButtonsEnabled(false);
                resetMeasureButtonText();
                connect.setEnabled(false);
                connect.setText("Connecting...");
                weakIsConnected = false;
            }

            @Override
            public void onStateDisconnected() {
                setMeasureButtonsEnabled(false);
                resetMeasureButtonText();
                connect.setEnabled(true);
                connect.setText("Connect");
                weakIsConnected = false;
            }
        });

        // Starts empty; loadSign replaces it again whenever a sign is bound.
        retroInspectionData = new JSONObject();


        //get text views
        productCode = (TextView) findViewById(R.id.IF_product_code);
        productLabel = (TextView) findViewById(R.id.IF_product_label);
        trackingCode = (TextView) findViewById(R.id.IF_trackingCode);
        EPC = (TextView) findViewById(R.id.IF_EPC);
        manufacturer = (TextView) findViewById(R.id.IF_manufacturer);

        //get spinners
        stateSpinner = (Spinner) findViewById(R.id.IF_sign_state);
        conditionSpinner = (Spinner) findViewById(R.id.IF_sign_condition);
        postTypeSpinner = (Spinner) findViewById(R.id.post_type);
        postConditionSpinner = (Spinner) findViewById(R.id.post_condition);

        //get edit text
        notes = (EditText) findViewById(R.id.IF_notes);

        //get buttons
        writeToTagButton = (ButtonRectangle) findViewById(R.id.IF_write);
        cancelButton = (ButtonRectangle) findViewById(R.id.IF_cancel);
        // Cancel and search use a grey label to set them apart from the primary actions.
        cancelButton.setTextColor(Color.parseColor("#A6A6A6"));
        scanSign = (ButtonRectangle) findViewById(R.id.IF_scanSign);
        searchSigns = (ButtonRectangle) findViewById(R.id.IF_searchSign);
        searchSigns.setTextColor(Color.parseColor("#A6A6A6"));
        imgView = (ImageView) findViewById(R.id.IF_imgView);
        saveButton = (ButtonRectangle) findViewById(R.id.IF_save);

        //get image views for check marks
        writtenToTagImgView = (ImageView) findViewById(R.id.IF_writtenToTag);

        //get retro colors layout
        retroColors = (TableLayout) findViewById(R.id.retroColors);
        connect = (Button) findViewById(R.id.retroConnect);
        calcPassFail = (Button) findViewById(R.id.calcPassFail);
        passFailResults = (LinearLayout) findViewById(R.id.passFailResult);
        environmentSpinner = (Spinner) findViewById(R.id.environmentSpinner);

        //set svg image
        Utils.setSVGInImageView(context, imgView, "media/placeholder_thumbnail.svg");

        //set state spinner
        stateArray = Utils.getStates(true);
        // Every spinner is filled here, before any selection, because loadSign and validateForm
        // read ids from the spinner items.
        Utils.setDataInSpinner(stateSpinner, stateArray, context, "");

        //set condition spinner
        conditionArray = Utils.getConditions(true);
        Utils.setDataInSpinner(conditionSpinner, conditionArray, context, "");

        //set environment spinner
        environmentArray = Utils.getEnvironments();
        Utils.setDataInSpinner(environmentSpinner, environmentArray, context, "");

        //set post type spinner
        postTypeArray = Utils.getPostTypes(true);
        Utils.setDataInSpinner(postTypeSpinner, postTypeArray, context, "");

        //set post condition spinner
        postConditionArray = Utils.getPostConditions(true);
        Utils.setDataInSpinner(postConditionSpinner, postConditionArray, context, "");

        //set initial image source
        int imgResource = isTagWritten ? R.drawable.ic_check_grey600_24dp : R.drawable.ic_close_grey600_24dp;
        // isTagWritten is always false during onCreate, so the close icon is shown until a write
        // succeeds.
        writtenToTagImgView.setImageResource(imgResource);

        //set handlers
        setHandlers();

        //set gps
        Utils.checkGpsStatus(context);
        // locationListener is already assigned by setHandlers above; requesting updates before
        // that call would register no listener.
        lm = (LocationManager) getSystemService(
                Context.LOCATION_SERVICE);
        // Updates arrive at most every 2000 ms and only after 10 m of movement, from both the GPS
        // and the network provider, all into the same listener.
        lm.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 2000, 10, locationListener
        );

        lm.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 2000, 10, locationListener
        );

        // Only the GPS provider's cached fix seeds the coordinates; when it is null, latitude and
        // longitude remain 0 until the listener fires.
        Location lastKnown = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (lastKnown != null) {
            latitude = lastKnown.getLatitude();
            longitude = lastKnown.getLongitude();
            Log.v("lastknown", latitude + ", " + longitude);
        }


        //start analytics
        EasyTracker.getInstance(this).activityStart(this);


        // 2. Load the passed sign into the form
        if (sign != null)
            this.loadSign();
    }


    /**
     * Builds one table row per sign colour: a bold label, a reading text and a Measure button. The
     * row is tagged with the colour id and the button with "measureButton", the tag that
     * setMeasureButtonsEnabled and resetMeasureButtonText look up.
     */
    private void addColorRow(RetroColor color) {
        Log.d(TAG, "addColorRow: " + color.toString());
        TableRow retroColorRow = new TableRow(context);
        retroColorRow.setLayoutParams(new TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        retroColorRow.setGravity(Gravity.CENTER_VERTICAL);
        retroColorRow.setPadding(5, 5, 5, 5);
        // The row's tag is the retro colour id, which is also the key this row's readings use in
        // retroInspectionData.
        retroColorRow.setTag(color.getRetroColorId());

        TextView colorLabel = new TextView(context);
        colorLabel.setLayoutParams(new TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        colorLabel.setTypeface(colorLabel.getTypeface(), Typeface.BOLD);
        colorLabel.setText(color.getColorName() + " reading");

        final TextView colorReading = new TextView(context);
        colorReading.setLayoutParams(new TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        colorReading.setText("No reading");
        colorReading.setTag("reading");

        final Button measure = new Button(context);
        measure.setText("Measure");
        measure.setTag("measureButton");
        // A row created while the meter is disconnected starts disabled, and the next connection
        // callback enables it.
        measure.setEnabled(weakIsConnected);
        measure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling every row's button, not just this one, keeps one measurement in flight
                // at a time.
                setMeasureButtonsEnabled(false);
                measure.setText("Measuring...");
                // The reading callback may arrive off the UI thread, so the view and JSON updates
                // are posted with runOnUiThread.
                retroHelper.takeMeasurement(new RetroReading() {
                    @Override
                    public void onReading(final String reading02Degree, final String reading05Degree) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the 0.2 degree reading is displayed, while both the 0.2 and
                                // 0.5 degree readings are stored; an empty 0.2 value shows "No
                                // reading".
                                if (!TextUtils.isEmpty(reading02Degree))
                                    colorReading.setText(reading02Degree);
                                else
                                    colorReading.setText("No reading");
                                try {
                                    // Merging into an existing entry keeps pass and rationale
                                    // written earlier by attachColorPassFail. For example,
                                    // {"c1":{"pass":true}} becomes
                                    // {"c1":{"pass":true,"retro_color_id":"c1","reading_02_degree":…}}.
                                    // A repeat measurement overwrites the reading keys.
                                    if (retroInspectionData.has(color.getRetroColorId()))
                                        retroInspectionData.getJSONObject(color.getRetroColorId())
                                                .put("retro_color_id", color.getRetroColorId())
                                                .put("reading_02_degree", reading02Degree)
                                                .put("reading_05_degree", reading05Degree);
                                    else
                                        retroInspectionData.put(color.getRetroColorId(),
                                                new JSONObject()
                                                        .put("retro_color_id", color.getRetroColorId())
                                                        .put("reading_02_degree", reading02Degree)
                                                        .put("reading_05_degree", reading05Degree));
                                } catch (JSONException e) {
                                    // A JSON failure is only logged; the buttons below are still
                                    // restored.
                                    e.printStackTrace();
                                }
                                // Runs after the reading is handled, so all rows become measurable
                                // again and this button's label returns from "Measuring...".
                                setMeasureButtonsEnabled(true);
                                measure.setText("Measure");
                            }
                        });
                    }
                });
            }
        });

        retroColorRow.addView(colorLabel);
        retroColorRow.addView(colorReading);
        retroColorRow.addView(measure);
        retroColors.addView(retroColorRow);
    }

    //enables or disables all measure buttons
    private void setMeasureButtonsEnabled(boolean enabled) {
        // Walks every row of the colour table and skips rows that have no view tagged
        // "measureButton".
        for (int i = 0; i < retroColors.getChildCount(); i++) {
            View tr = retroColors.getChildAt(i);
            View measureButton = tr.findViewWithTag("measureButton");
            if (measureButton != null) measureButton.setEnabled(enabled);
        }
    }

    //resets measure button text
    private void resetMeasureButtonText() {
        // Restores the "Measure" label on every row, undoing a "Measuring..." left by a
        // measurement that a state change interrupted.
        for (int i = 0; i < retroColors.getChildCount(); i++) {
            View tr = retroColors.getChildAt(i);
            View measureButton = tr.findViewWithTag("measureButton");
            if (measureButton != null) ((Button) measureButton).setText("Measure");
        }
    }

    /**
     * Location updates stop whenever the activity closes through finish, which cancel and
     * saveEvent both call.
     */
    @Override
    public void finish() {
        super.finish();
        if (lm != null) {
            Log.v("removing location listener", "finish");
            lm.removeUpdates(locationListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the retroreflectometer connection on any destroy, including the rotation case
        // described below.
        retroHelper.stop();
        // A destroy without finish(), e.g. on rotation, must also let go of the listener.
        if (lm != null) {
            lm.removeUpdates(locationListener);
        }
    }

    /**
     * Rebinds the whole form to the current sign. It discards earlier readings and pass/fail
     * results, fills the text fields and spinners, loads the sign image and rebuilds one colour
     * row per retro colour, so switching signs never carries data across.
     */
    private void loadSign() {
        //reset inspection data
        retroInspectionData = new JSONObject();

        // epcCode is taken from the new sign, replacing any value returned by an earlier cancelled
        // write.
        epcCode = sign.getEpc();

        //bind sign to form elements
        productCode.setText(sign.getProductCode());
        productLabel.setText(sign.getProductLabel());
        trackingCode.setText(sign.getTrackingCode());
        EPC.setText(sign.getEpc());
        manufacturer.setText(sign.getManufacturer());

        //set state spinner
        Utils.setSpinnerSelection(stateSpinner, sign.getStateId(), false);

        //set condition spinner
        Utils.setSpinnerSelection(conditionSpinner, sign.getConditionId(), true);

        //set environment spinner
        Utils.setSpinnerSelection(environmentSpinner, sign.getLastEnvironmentId(), true);

        //set post type spinner
        if (!TextUtils.isEmpty(sign.getPostTypeId()))
            Utils.setSpinnerSelection(postTypeSpinner, sign.getPostTypeId(), true);
        else
            postTypeSpinner.setSelection(0);

        //set post condition spinner
        if (!TextUtils.isEmpty(sign.getPostConditionId()))
            Utils.setSpinnerSelection(postConditionSpinner, sign.getPostConditionId(), true);
        else
            postConditionSpinner.setSelection(0);

        //set svg image
        Utils.setSVGInImageView(context, imgView, "media/" + sign.getMediaId() + ".svg");

        //reset passFailStatus
        passFailResults.removeAllViews();

        //retro colors
        retroColors.removeAllViews();
        List<RetroColor> colors = sign.getRetroColorsArrayList();
        for (RetroColor color : colors) {
            addColorRow(color);
        }
    }

    //get SpinnerListItem by label, falling back to the placeholder item
    public SpinnerListItem getSpinnerItemByString(String label, ArrayList<SpinnerListItem> array) {
        // Returns the first item whose label equals the given label. If there is none, it returns the last
        // placeholder item seen, or null when the list has neither.
        SpinnerListItem result = null;
        // Scans in list order, so a matching label wins at once even if a placeholder appeared
        // earlier. For example, asking for an absent label in a list holding a placeholder returns
        // that placeholder.
        for (SpinnerListItem obj : array) {
            if (obj.getItem().equals(label))
                return obj;
            else if (obj.getItem().equals(Utils.PLACEHOLDERTEXT))
                result = obj;
        }
        return result;
    }

    //get SpinnerListItems as Strings
    public ArrayList<String> getSignStrings(ArrayList<SpinnerListItem> array) {
        ArrayList<String> result = new ArrayList<String>();
        for (SpinnerListItem obj : array) {
            result.add(obj.getItem());
        }
        return result;
    }

    /**
     * True only when all five spinners report a non-empty id: condition, state, environment, post
     * type and post condition. A null or empty id from any of them fails the whole form.
     */
    private boolean validateForm() {
        String conditionId = Utils.getSelectedSpinnerItemId(conditionSpinner);
        String stateId = Utils.getSelectedSpinnerItemId(stateSpinner);
        String environmentId = Utils.getSelectedSpinnerItemId(environmentSpinner);

        String postTypeId = Utils.getSelectedSpinnerItemId(postTypeSpinner);
        String postConditionId = Utils.getSelectedSpinnerItemId(postConditionSpinner);

        return !(TextUtils.isEmpty(conditionId) || TextUtils.isEmpty(stateId) || TextUtils.isEmpty(environmentId) ||
                TextUtils.isEmpty(postTypeId) || TextUtils.isEmpty(postConditionId));
    }

    /**
     * Stores one rule result under its colour id, merging into an entry created by a measurement.
     * Running the rules again overwrites pass and rationale, and a JSON error is only logged.
     */
    private void attachColorPassFail(ColorResult colorResult) {
        try {
            if (retroInspectionData.has(colorResult.getRetroColorId()))
                retroInspectionData.getJSONObject(colorResult.getRetroColorId())
                        .put("retro_color_id", colorResult.getRetroColorId())
                        .put("pass", colorResult.didPass())
                        .put("rationale", colorResult.getRationale());
            else
                retroInspectionData.put(colorResult.getRetroColorId(),
                        new JSONObject()
                                .put("retro_color_id", colorResult.getRetroColorId())
                                .put("pass", colorResult.didPass())
                                .put("rationale", colorResult.getRationale()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires every button plus the location listener; onCreate calls it before requesting location
     * updates, which use that listener.
     */
    public void setHandlers() {
        //set pass fail button
        calcPassFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pass sign, event environment id, retro data
                RuleDriver ruleDriver = new RuleDriver(sign,
                        Utils.getSelectedSpinnerItemId(environmentSpinner),
                        retroInspectionData,
                        new OnResult() {
                            @Override
                            public void publishResult(ArrayList<ColorResult> colorResults) {
                                // Earlier results are cleared first, so pressing the button again
                                // replaces the list instead of appending to it.
                                passFailResults.removeAllViews();
                                for (ColorResult colorResult : colorResults) {
                                    LinearLayout ll = new LinearLayout(context);
                                    ll.setOrientation(LinearLayout.HORIZONTAL);
                                    ll.setPadding(0, 8, 0, 8);
                                    ImageView image = new ImageView(context);
                                    image.setLayoutParams(new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                    // Each colour gets a check or cross icon next to its
                                    // rationale, and the rationale is rendered as HTML.
                                    image.setImageResource(colorResult.didPass() ? R.drawable.ic_check_grey600_24dp : R.drawable.ic_close_grey600_24dp);
                                    TextView resultText = new TextView(context);
                                    resultText.setGravity(Gravity.CENTER_VERTICAL);
                                    resultText.setText(Html.fromHtml(colorResult.getRationale()));
                                    ll.addView(image);
                                    ll.addView(resultText);
                                    // A 1-pixel divider in the dividers colour follows each result
                                    // line.
                                    View view = new View(context);
                                    view.setBackgroundColor(ContextCompat.getColor(context, R.color.dividers));
                                    view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                                    passFailResults.addView(ll);
                                    passFailResults.addView(view);
                                    // Copies each result into retroInspectionData, so the saved
                                    // event carries pass/fail as well as the readings.
                                    attachColorPassFail(colorResult);
                                }
                            }
                        });
                ruleDriver.calculatePassFail();
            }
        });

        //set retro connect
        connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only starts a connection; the button and measure states change later through the
                // RetroActions callbacks.
                retroHelper.connect();
            }
        });

        //handles gps location
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                Log.v("location", "lat: " + latitude + ", long: " + longitude);
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(String s) {

            }

            @Override
            public void onProviderDisabled(String s) {

            }
        };

        // handle write to rfid tag
        writeToTagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: a complete form, then a sign with an asset id, then a sign
                // with an EPC. Each failure shows its own error, and only when all pass does the
                // write screen open.
                if (validateForm()) {
                    if (sign != null && sign.getAssetId() != null && !sign.getAssetId().equals("")) {
                        if (sign.getEpc() != null && !sign.getEpc().equals("")) {
                            Intent intentWriteToTag = new Intent(context, WriteActivity.class);
                            // Sends epcCode, which loadSign copied from the sign, along with the
                            // current coordinates.
                            intentWriteToTag.putExtra(Utils.WRITE_EPC, epcCode);
                            intentWriteToTag.putExtra(Utils.WRITE_LAT, latitude);
                            intentWriteToTag.putExtra(Utils.WRITE_LONG, longitude);
                            // The timestamp is in seconds, matching the event times stored by
                            // saveEvent.
                            intentWriteToTag.putExtra(Utils.WRITE_TIMESTAMP, System.currentTimeMillis() / 1000L);
                            // RESULT_OK marks the tag as written and saves
                            // straight away in onActivityResult.
                            startActivityForResult(intentWriteToTag, Utils.INSPECT_REQUEST_WRITE);
                        } else {
                            Utils.showErrorMessage(context, "Cannot save inspection", "This sign does not have an EPC code associated with it.", false);
                        }
                    } else {
                        Utils.showErrorMessage(context, "Cannot save inspection", "No sign selected.", false);
                    }


                } else {
                    Utils.showErrorMessage(context, "Incomplete", "Please complete the entire inspection form.", false);
                }
            }
        });

        //cancel button
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //search signs
        searchSigns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchSigns.class);
                startActivityForResult(intent, Utils.INSPECT_REQUEST_SEARCH_SIGNS);
            }
        });

        //save
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches run the same three checks. A written tag saves at once, while an
                // unwritten tag first needs the user to confirm in a dialog.
                if (isTagWritten) {
                    if (validateForm()) {
                        if (sign != null && sign.getAssetId() != null && !sign.getAssetId().equals("")) {
                            if (sign.getEpc() != null && !sign.getEpc().equals("")) {
                                saveEvent();
                            } else {
                                Utils.showErrorMessage(context, "Cannot save inspection", "This sign does not have an EPC code associated with it.", false);
                            }
                        } else {
                            Utils.showErrorMessage(context, "Cannot save inspection", "No sign selected.", false);
                        }


                    } else {
                        Utils.showErrorMessage(context, "Incomplete", "Please complete the entire inspection form.", false);
                    }


                } else {
                    if (validateForm()) {
                        if (sign != null && sign.getAssetId() != null && !sign.getAssetId().equals("")) {
                            if (sign.getEpc() != null && !sign.getEpc().equals("")) {
                                //Prompt with confirm, that this is to only be used when the tag cannot be written, or is missing
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

                                alertDialogBuilder.setTitle("Confirm save without writing to tag");
                                alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);

                                // Not cancelable, so back or an outside tap cannot dismiss it;
                                // only Yes, which saves, or Cancel closes it.
                                alertDialogBuilder
                                        .setMessage(Utils.CONFIRM_SAVE_MSG)
                                        .setCancelable(false)
                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                saveEvent();
                                            }
                                        })
                                        .setNegativeButton("Cancel",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                    }
                                                });

                                AlertDialog alertDialog = alertDialogBuilder.create();

                                // show alert
                                alertDialog.show();
                            } else {
                                Utils.showErrorMessage(context, "Cannot save inspection", "This sign does not have an EPC code associated with it.", false);
                            }
                        } else {
                            Utils.showErrorMessage(context, "Cannot save inspection", "No sign selected.", false);
                        }


                    } else {
                        Utils.showErrorMessage(context, "Incomplete", "Please complete the entire inspection form.", false);
                    }

                }
            }
        });

        //scan sign
        scanSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReadActivity.class);
                // Asks the read screen to offer only EPCs paired with signs, and returns the
                // chosen EPC under EXTRA_EPC.
                intent.putExtra(Utils.EXTRA_PAIRED_EPCS_ONLY, true);
                intent.putExtra(Utils.EXTRA_READ_INSTRUCTIONS, "Select a sign to inspect");
                startActivityForResult(intent, Utils.INSPECT_REQUEST_READ);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on both the result code and the request code; combinations not listed are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == Utils.INSPECT_REQUEST_READ) {
            // scanned sign EPC
            String selectedEPC = data.getStringExtra(Utils.EXTRA_EPC);
            if (selectedEPC != null && !selectedEPC.equals("")) {
                // Looks the scanned EPC up only among signs of the session's current organisation.
                sign = Utils.findSignByEPC(selectedEPC, String.valueOf(Session.getCurrentOrgId(context)));
                loadSign();
            } else {
                Utils.showErrorMessage(context, "EPC Error", "No EPC selected.", false);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == Utils.INSPECT_REQUEST_WRITE) {
            // write to tag
            isTagWritten = true;
            // Shows the written state, and saving follows straight away without the confirmation
            // dialog.
            writtenToTagImgView.setImageResource(android.R.drawable.checkbox_on_background);
            saveEvent();
        } else if (resultCode == RESULT_CANCELED && requestCode == Utils.INSPECT_REQUEST_READ) {
            // read from tag
            Toast.makeText(context, "No tags read.", Toast.LENGTH_SHORT).show();
        } else if (resultCode == RESULT_CANCELED && requestCode == Utils.INSPECT_REQUEST_WRITE) {
            // write to tag
            Toast.makeText(context, "Tag was not written to.", Toast.LENGTH_SHORT).show();
            // A cancelled write reads back the EPC, coordinates and timestamp from the returned
            // intent; a missing numeric extra defaults to 0.
            epcCode = data.getStringExtra(Utils.WRITE_EPC);
            latitude = data.getDoubleExtra(Utils.WRITE_LAT, 0);
            longitude = data.getDoubleExtra(Utils.WRITE_LONG, 0);
            timestamp = data.getLongExtra(Utils.WRITE_TIMESTAMP, 0);
        } else if (resultCode == Activity.RESULT_OK && requestCode == Utils.INSPECT_REQUEST_SEARCH_SIGNS) {
            // select a sign
            String signId = data.getStringExtra(Utils.EXTRA_SELECTED_SIGN);
            // The search screen returns a sign id, which is resolved and bound the same way as in
            // onCreate.
            sign = Utils.findSignById(signId);
            loadSign();
        } else if(resultCode == Activity.RESULT_OK && requestCode == Utils.REQUEST_CONNECT_DEVICE_INSECURE) {
            // A device picked from the device list, under REQUEST_CONNECT_DEVICE_INSECURE, is
            // handed to the retroreflectometer helper to connect.
            retroHelper.onActivityResult(data);
        }

    }

    /**
     * Builds an InspectionEvent from the sign, the coordinates, the five spinner ids, the notes
     * and the tag flag. It sets the times in seconds and stores the readings JSON, then writes the
     * event in one Realm transaction. Finally it closes Realm, returns RESULT_OK and finishes.
     */
    private void saveEvent() {
        Realm realm = Realm.getDefaultInstance();
        InspectionEvent event = new InspectionEvent();

        //generate the next event id
        event.setEventKey(Utils.getNextInspectionKey(realm));

        // The event time and end time are both taken when saving, while start_ts records when the
        // form opened.
        event.setEventTs(System.currentTimeMillis() / 1000); // timestamp of now
        event.setOrgId(String.valueOf(Session.getCurrentOrgId(context)));
        event.setAssetId(sign.getAssetId());
        event.setLat(latitude);
        event.setLng(longitude);
        event.setRetroEnvironmentId(Utils.getSelectedSpinnerItemId(environmentSpinner));
        event.setConditionId(Utils.getSelectedSpinnerItemId(conditionSpinner));
        event.setStateId(Utils.getSelectedSpinnerItemId(stateSpinner));
        event.setPostTypeId(Utils.getSelectedSpinnerItemId(postTypeSpinner));
        event.setPostConditionId(Utils.getSelectedSpinnerItemId(postConditionSpinner));
        event.setNotes(notes.getText().toString());
        event.setWrittenTo(isTagWritten);
        event.setStartTs(start_ts);
        // The readings and results are stored as a JSON string; an empty object is stored as "{}".
        if (retroInspectionData != null)
            event.setRetroInspectionData(retroInspectionData.toString());
        event.setEndTs(System.currentTimeMillis() / 1000); // timestamp of now

        // The event key is read before the transaction opens, and the copy happens inside it.
        realm.beginTransaction();
        realm.copyToRealm(event);
        realm.commitTransaction();

        //close realm
        realm.close();

        //finish
        setResult(RESULT_OK);
        // setResult comes before finish so the caller receives RESULT_OK; finish also removes the
        // location updates.
        finish();
        Toast.makeText(context, "Inspection event saved successfully", Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the retroreflectometer menu, which lets the user pick a different reader.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu resource file.
        getMenuInflater().inflate(R.menu.retro_menu, menu);
        // Return true so that the menu pops up on screen.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the connect_diff_reader item is handled here; every other item falls through to the
        // default handling.
        switch (item.getItemId()) {
            case R.id.connect_diff_reader: {
                // Launch the DeviceListActivity to select a device
                Intent serverIntent = new Intent(context, DeviceListActivity.class);
                // Uses REQUEST_CONNECT_DEVICE_INSECURE, which onActivityResult forwards to the retroreflectometer
                // helper.
                startActivityForResult(serverIntent, Utils.REQUEST_CONNECT_DEVICE_INSECURE);
                // Returning true marks the item as handled.
                return true;
            }
        }
        // Items not handled above go to the base class.
        return super.onOptionsItemSelected(item);
    }
}
