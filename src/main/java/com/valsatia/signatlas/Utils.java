/*
 * Static helpers shared by the app's activities, covering connectivity checks, URL encoding,
 * JSON-to-list parsing with org.json and Gson, hex conversion through HexEncoding, dialogs,
 * spinners and a local Realm cache of server data. populateCaches takes one server response and
 * passes the parsed object to nine populate methods, each of which rebuilds one cached table when
 * its key is present. The find and get methods later read those tables back; each opens its own
 * default Realm and copies data out before closing it. The populate methods instead work on the
 * Realm the caller passes in, and that caller owns its closing. The string and int constants give
 * activities shared Intent extra names, request codes and id values.
 */
package com.valsatia.signatlas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.valsatia.signatlas.inspect.InspectionActivity;
import com.valsatia.signatlas.model.CachedCondition;
import com.valsatia.signatlas.model.CachedLocation;
import com.valsatia.signatlas.model.CachedPostCondition;
import com.valsatia.signatlas.model.CachedPostType;
import com.valsatia.signatlas.model.CachedSign;
import com.valsatia.signatlas.model.CachedState;
import com.valsatia.signatlas.model.DecommissionEvent;
import com.valsatia.signatlas.model.DeployEvent;
import com.valsatia.signatlas.model.GeoLocation;
import com.valsatia.signatlas.model.InspectionEvent;
import com.valsatia.signatlas.model.RetroEnvironment;
import com.valsatia.signatlas.model.RetroMetric;
import com.valsatia.signatlas.model.RetroRule;
import com.valsatia.signatlas.search.SignObject;
import com.gc.materialdesign.widgets.Dialog;
import com.google.gson.Gson;
import com.uk.tsl.utils.HexEncoding;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * All members are static, so the class is used without instances, and none of the cache methods
 * keep a Realm open between calls.
 */
public class Utils {
    private static final String TAG = "Utils";
    /**
     * Intent extra names and fixed texts. Read and write extras only through these constants,
     * because some values do not spell the same as their constant names, and EXTRA_RETRO_COLOR_ID
     * and the WRITE_ and SHOW_ keys carry no package prefix.
     */
    public static final String CONFIRM_SAVE_MSG = "This option is to be used when you are unable to write to the RFID tag, or when the sign is missing. Are you sure you wish to save?",
            NO_NETWORK = "No network connection.",
            PLACEHOLDERTEXT = "Tap to select an item",
            SA_MEDIA_DOWNLOAD = "http://www.maps-media.example/media/action/download/frmMediaId/",
            SYNC_FINISHED = "com.valsatia.signatlas.SYNC_FINISHED",
            EXTRA_ERROR_MSG = "com.valsatia.signatlas.EXTRA_ERROR_MSG",
            EXTRA_SIGN = "com.valsatia.signatlas.EXTRA_SIGN",
            EXTRA_SIGN_LIST = "com.valsatia.signatlas.EXTRA_SIGN_LIST",
            EXTRA_PRODUCT_LIST = "com.valsatia.signatlas.EXTRA_PRODCUT_LIST",
            EXTRA_LOCATION_LIST = "com.valsatia.signatlas.EXTRA_LOCATION_LIST",
            EXTRA_PRODUCT_ID_FILTER = "com.valsatia.signatlas.EXTRA_PRODUCT_ID_FILTER",
            EXTRA_EPC = "com.valsatia.signatlas.EXTRA_EPC",
            EXTRA_RETRO_INSPECTION = "com.valsatia.signatlas.EXTRA_RETRO_INSPECTION",
            EXTRA_SHIPPING_PALLET_RESULT = "com.valsatia.signatlas.SHIPPING_PALLET_RESULT",
            EXTRA_SHIPPING_SIGN_RESULT = "com.valsatia.signatlas.SHIPPING_SIGN_RESULT",
            EXTRA_SELECTED_SIGN = "com.valsatia.signatlas.EXTRA_SELECTED_SIGN",
            EXTRA_SELECTED_PRODUCT = "com.valsatia.signatlas.EXTRA_SELECTED_PRODUCT",
            EXTRA_SELECTED_LOCATION = "com.valsatia.signatlas.EXTRA_SELECTED_LOCATION",
            EXTRA_BLANK_EPCS_ONLY = "com.valsatia.signatlas.EXTRA_BLANK_EPCS_ONLY",
            EXTRA_PAIRED_EPCS_ONLY = "com.valsatia.signatlas.EXTRA_PAIRED_EPCS_ONLY",
            ROADVISTA_992_ADDRESS = "com.valsatia.signatlas.ROADVISTA_992_ADDRESS",
            EXTRA_READ_INSTRUCTIONS = "com.valsatia.signatlas.EXTRA_READ_INSTRUCTIONS",
            EXTRA_RETRO_COLOR_ID = "EXTRA_RETRO_COLOR_ID",
            EXTRA_SHIPPING = "com.valsatia.signatlas.SHIPPING",
            EXTRA_SHIPPING_PALLET = "com.valsatia.signatlas.SHIPPING_PALLET",
            WRITE_EPC = "WRITE_EPC",
            WRITE_TIMESTAMP = "WRITE_TIMESTAMP",
            WRITE_LAT = "WRITE_LAT",
            WRITE_LONG = "WRITE_LONG",
            SHOW_PRODUCTS_ONLY = "SHOW_PRODUCTS_ONLY",
            SHOW_ALL = "SHOW_ALL",
            TAG_ACCESS_PASSWORD = "asdf";
    /**
     * The action ids run from 1 to 11 and the activity request codes from 100 to 118, with no
     * value repeated inside either group. A new request code should avoid that range so
     * onActivityResult branches stay unambiguous. The material type and asset state ids reuse
     * small numbers such as 1 and 5, which is harmless only because they are compared in separate
     * places.
     */
    public static final int DEPLOY_SIGN = 3,
            DECOMMISSION_SIGN = 6,
            CREATE_SHIPMENT = 8,
            MANAGE_SHIPMENTS = 9,
            RECEIVE_SHIPMENTS = 10,
            EPC_MANAGER = 11,
            RECENTLY_MANUF_SIGNS = 7,
            INSPECT_SIGN = 4,
            FORMAT_SIGN = 5,
            MANUFACTURE_SIGN = 2,
            SCAN_SIGN = 1,
            REQUEST_CODE_ASK_PERMISSIONS = 116,
            MATERIAL_TYPE_SUBSTRATE = 1,
            MATERIAL_TYPE_SHEETING = 2,
            MATERIAL_TYPE_SHEETING_COLOR = 3,
            ASSET_STATE_DEPLOYED = 1,
            ASSET_STATE_STORED = 5,
            ASSET_STATE_DECOMMISSIONED = 27,
            INSPECT_REQUEST_SEARCH_SIGNS = 113,
            INSPECT_REQUEST_READ = 102,
            INSPECT_REQUEST_WRITE = 103,
            INSPECT_REQUEST_RETRO = 117,
            DEPLOY_REQUEST_SEARCH_LOCATIONS = 112,
            DEPLOY_REQUEST_SEARCH_SIGNS = 111,
            DECOMMISSION_REQUEST_SEARCH_SIGNS = 114,
            MANUFACTURE_REQUEST_SEARCH_PRODUCTS = 115,
            DEPLOY_REQUEST_READ = 100,
            DEPLOY_REQUEST_WRITE = 101,
            GENERAL_REQUEST_READ = 104,
            DASHBOARD_REQUEST_READ = 108,
            GENERAL_REQUEST_INSPECT = 105,
            GENERAL_REQUEST_DEPLOY = 106,
            GENERAL_REQUEST_DECOMMISSION = 110,
            MANUFACTURE_REQUEST_READ = 109,
            GENERAL_REQUEST_ADD_SIGN = 107,
            REQUEST_CONNECT_DEVICE_INSECURE = 118,
            HEX_WORDS = 32;
    /**
     * This copies the LoginActivity.httpclient reference once, during static initialization of
     * Utils. If LoginActivity later assigns a new client, this field still holds the old one.
     */
    public static DefaultHttpClient httpClient = LoginActivity.httpclient;

    /**
     * Returns true only if the mobile or the Wi-Fi network is connected. Any other network type
     * counts as offline, and any exception gives false.
     */
    public static boolean isNetworkOnline(Context context) {
        boolean status = false;
        try {
            // getNetworkInfo returns null when the device has no network of the requested type,
            // and the null checks below handle that case.
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                status = true;
            } else {
                // Wi-Fi is checked only when mobile is not connected.
                netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED)
                    status = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * A null uri gives an empty string rather than the text "null". Form encoding turns spaces
     * into '+' and escapes reserved characters, so "a b&c" becomes "a+b%26c". The catch path also
     * returns an empty string.
     */
    public static String encode(String uri) {
        String encoded = "";
        if (uri == null) {
            return encoded;
        }
        try {
            encoded = URLEncoder.encode(uri, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encoded;
    }

    /**
     * Returns true when the response text contains the exact substring "isLoggedIn":false, with no
     * space after the colon, or when Session reports no active session. A null response is judged
     * by the session test alone.
     */
    public static boolean isAuthRequired(String result) {
        return (result != null && result.contains("\"isLoggedIn\":false")) || !Session.isActive();
    }

    /**
     * Sends the user to LoginActivity and carries the timeout text under EXTRA_ERROR_MSG. The
     * current screen is not finished here.
     */
    public static void showSessionTimeoutMessage(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_ERROR_MSG, "Your session has timed out. \nPlease log back in.");
        context.startActivity(intent);
    }

    public static boolean isJSONArray(Object obj) {
        return obj instanceof JSONArray;
    }

    /**
     * Always returns a list, never null. A top-level array adds one Gson object per element in
     * order. A top-level object adds one Gson object for each value that is itself an object, so
     * {"5":{...},"count":2} yields one item. Malformed text gives an empty list. An array element
     * that is not an object stops parsing, and the list keeps the items parsed before it. Only
     * JSONException is caught, so a Gson mapping error reaches the caller.
     */
    public static <T> ArrayList<T> parseJSONToArrayList(Class<T> type, String result) {
        ArrayList<T> returnList = new ArrayList<>();
        try {
            // nextValue reads only the first value, and only to choose a branch. Each branch then
            // parses the whole string again.
            Object json = new JSONTokener(result).nextValue();
            //it wasn't an array, it was an object or other, pack it as an array regardless
            if (!isJSONArray(json)) {
                JSONObject resultObj = new JSONObject(result);
                Iterator<?> keys = resultObj.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    if (resultObj.get(key) instanceof JSONObject) {
                        // Non-object values such as strings, numbers and arrays are skipped
                        // silently.
                        returnList.add(new Gson().fromJson(resultObj.get(key).toString(), type));
                    }
                }
            } else {
                JSONArray resultArray = new JSONArray(result);
                for (int i = 0; i < resultArray.length(); i++) {
                    // getJSONObject throws JSONException when an element is not an object, which
                    // ends the loop through the catch below.
                    returnList.add(new Gson().fromJson(resultArray.getJSONObject(i).toString(), type));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return returnList;
    }

    /**
     * Uses String.getBytes with the platform default charset, which is UTF-8 on Android, and
     * upper-cases the hex. For example, "AB" becomes "4142".
     */
    public static String convertStringToHex(String stringData) {
        return HexEncoding.bytesToString(stringData.getBytes()).toUpperCase();
    }

    public static String convertBytesToHex(byte[] data) {
        return HexEncoding.bytesToString(data).toUpperCase();
    }

    /**
     * Returns null instead of throwing when HexEncoding rejects the input.
     */
    public static byte[] convertHexToBytes(String hexData) {
        byte[] data = null;
        try {
            data = HexEncoding.stringToBytes(hexData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Casts each byte to a char on its own, so "4142" gives "AB". Multi-byte UTF-8 text is not
     * reassembled, and bytes above 0x7F become chars from a sign-extended value.
     */
    public static String convertHexToString(String hexData) {
        String string = "";
        byte[] bytes = convertHexToBytes(hexData);
        for (int i = 0; i < bytes.length; i++) {
            string += (char) bytes[i];
        }
        return string;
    }

    /**
     * Tests only the first character against a, e, i, o and u in either case. "Y" counts as a
     * consonant, and an empty string returns false.
     */
    public static boolean beginsWithVowel(String text) {
        return text.startsWith("a") ||
                text.startsWith("e") ||
                text.startsWith("i") ||
                text.startsWith("o") ||
                text.startsWith("u") ||
                text.startsWith("A") ||
                text.startsWith("E") ||
                text.startsWith("I") ||
                text.startsWith("O") ||
                text.startsWith("U");
    }

    /**
     * Street decides everything: an empty street gives "N/A" even when the other fields are set.
     * With street "Main St", street2 "Oak Ave", corner "NE" and direction "North", the result is
     * "Main St and Oak Ave, NE Corner Facing North". With an empty corner, the direction gets its
     * own comma, giving "Main St and Oak Ave, Facing North".
     */
    public static String buildLocationDetailsString(CachedLocation obj) {
        String details = "";
        if (TextUtils.isEmpty(obj.getStreet())) {
            details = "N/A";
        } else {
            if (!TextUtils.isEmpty(obj.getStreet())) {
                details += obj.getStreet();
            }
            if (!TextUtils.isEmpty(obj.getStreet2())) {
                details += " and " + obj.getStreet2();
            }
            if (!TextUtils.isEmpty(obj.getCorner())) {
                details += ", " + obj.getCorner() + " Corner";
            }
            if (!TextUtils.isEmpty(obj.getDirection())) {
                // A corner already added its own comma, so only a space is needed before "Facing".
                // Otherwise the direction needs the comma.
                if (obj.getCorner().equals("")) {
                    details += ", ";
                } else {
                    details += " ";
                }
                details += "Facing " + obj.getDirection();
            }
        }
        return details;
    }

    public static void setSVGInImageView(Context context, ImageView imgView, String assetPath) {
        // Draw this view in software so the SVG picture renders
        imgView.setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null);
        // assetPath is relative to the APK assets folder, the same path form AssetManager.open
        // takes.
        AssetManager assetMgr = context.getAssets();
        SVG svg = null;
        try {
            svg = SVG.getFromAsset(assetMgr, assetPath);
        } catch (SVGParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The picture is rendered once, at the SVG's document size, and the ImageView scales the
        // drawable from there.
        Drawable svgDrawable = new PictureDrawable(svg.renderToPicture());
        imgView.setImageDrawable(svgDrawable);
    }

    /**
     * The coordinates are inserted unencoded, exactly as given, with a fixed zoom of 17. The full
     * URL is written to the verbose log each time.
     */
    public static final String buildGoogleMapUrl(String lat, String lng, int width, int height) {
        String url = "http://www.maps-media.example/googlemap.php?lat=" + lat + "&lng=" + lng + "&zoom=17&width=" + width + "&height=" + height;
        Log.v("Map URL", " " + url);
        return url;
    }

    /**
     * Checks only the GPS provider, so network-based location being on does not stop the prompt.
     * Nothing re-checks once the user returns from settings.
     */
    public static void checkGpsStatus(final Context context) {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps(context);
        }
    }

    /**
     * The dialog cannot be cancelled, so Back and outside taps do nothing. The only way out is the
     * button, which opens the system location settings screen.
     */
    private static void buildAlertMessageNoGps(final Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("GPS is disabled")
                .setMessage("Smart Signs needs access to your GPS")
                .setCancelable(false)
                .setPositiveButton("Tap here to enable", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The library Dialog is shown before its accept button's text is changed. When finishActivity
     * is true, the accept button also gets a listener that dismisses the dialog; when it is false,
     * the button keeps the dialog's own behaviour.
     */
    public static void showErrorMessage(final Context context, String title, String message, final boolean finishActivity) {
        final Dialog dialog = new Dialog(context, title, message);
        dialog.show();
        dialog.getButtonAccept().setText("Ok");
        dialog.setFinishActivity(finishActivity);
        if (finishActivity) {
            dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Appends to itemList and never clears it. A placeholder added here has id "0", which
     * getSelectedSpinnerItemId returns as-is, unlike the "-1" placeholders from getConditions and
     * its siblings. {"3":"Good","4":"Fair"} with a placeholder gives ("0", placeholder),
     * ("3","Good"), ("4","Fair"). Each value's toString becomes the label.
     */
    public static void jsonToSpinnerListItemArray(JSONObject jsonObj, ArrayList<SpinnerListItem> itemList, boolean createPlaceholder) {
        try {
            Iterator<?> keys = jsonObj.keys();
            if (createPlaceholder) {
                itemList.add(new SpinnerListItem("0", PLACEHOLDERTEXT));
            }
            while (keys.hasNext()) {
                String key = (String) keys.next();
                itemList.add(new SpinnerListItem(key, jsonObj.get(key).toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty selectId or "0" selects position 0. Any other id selects the matching item; with
     * the list ("0",…),("3",…),("4",…), selecting "4" picks position 2. If no id matches, the
     * spinner keeps the adapter's default selection. If ids repeat, the last match wins.
     */
    public static void setDataInSpinner(Spinner spinner, ArrayList<SpinnerListItem> spinnerList, Context context, String selectId) {
        SpinAdapter spinAdapter = new SpinAdapter(context, R.layout.spinner_cell_layout, spinnerList);
        spinner.setAdapter(spinAdapter);
        for (SpinnerListItem item : spinnerList) {
            if (!TextUtils.isEmpty(selectId) && !selectId.equals("0")) {
                if (item.getId().equals(selectId))
                    spinner.setSelection(spinAdapter.getPosition(item));
            } else {
                spinner.setSelection(0);
            }
        }
    }

    /**
     * Both a missing selection and the "-1" placeholder give an empty string. Any other id,
     * including "0", is returned unchanged.
     */
    public static String getSelectedSpinnerItemId(Spinner spinner) {
        String s = "";

        if (spinner.getSelectedItem() != null) {
            SpinnerListItem item = (SpinnerListItem) spinner.getSelectedItem();
            if (item.getId().equals("-1")) s = "";
            else s = item.getId();
        }
        return s;
    }

    /**
     * The title view is looked up through the platform's own "action_bar_title" id. When that view
     * is not found, only the text is set and the font is skipped. The title goes through
     * Html.fromHtml, so markup such as "<b>Deploy</b>" renders and any '<' or '&' in plain text is
     * read as HTML.
     */
    public static final void setActionBarText(Context context, AppCompatActivity activity, String title) {
        int actionBarTitle = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
        TextView actionBarTitleView = (TextView) activity.getWindow().findViewById(actionBarTitle);
        Typeface centuryGothic = Typefaces.get(context, "fonts/GOTHIC.TTF");

        if (actionBarTitleView != null) {
            actionBarTitleView.setTypeface(centuryGothic);
        }
        activity.getSupportActionBar().setTitle(Html.fromHtml(title));
    }

    /**
     * With a sign, the chosen inspection starts for a result with GENERAL_REQUEST_INSPECT and
     * carries the sign id, which requires context to be an Activity. Without a sign,
     * InspectionActivity starts plainly and no result comes back.
     */
    public static void showInspectionTypeDialog(final Context context, final SignObject sign) {
        final String[] options = {"Visual", "Retroreflectivity"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Select inspection type");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // which is the tapped index into options: 0 is "Visual" and 1 is
                // "Retroreflectivity".
                switch (which) {
                    case 0:
                        intent.setClass(context, InspectionActivity.class);
                        if(sign != null) {
                            intent.putExtra(EXTRA_SIGN, sign.getSignId());
                            ((Activity) context).startActivityForResult(intent, GENERAL_REQUEST_INSPECT);
                        } else {
                            context.startActivity(intent);
                        }
                        break;
                    case 1:
                        intent.setClass(context, InspectionActivity.class);
                        // The only difference from the visual branch is this flag, which switches
                        // InspectionActivity to a retroreflectivity inspection.
                        intent.putExtra(EXTRA_RETRO_INSPECTION, true);
                        if(sign != null) {
                            intent.putExtra(EXTRA_SIGN, sign.getSignId());
                            ((Activity) context).startActivityForResult(intent, GENERAL_REQUEST_INSPECT);
                        } else {
                            context.startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Signs are cached first and get null as their org id, so it is resolved from the response.
     * Each populate method catches its own errors, so one bad section does not stop the others.
     * This catch mostly sees a resultString that fails to parse. The Realm is closed after the
     * catch on every path that ends in an Exception.
     */
    public static void populateCaches(String resultString) {
        Realm realm = Realm.getDefaultInstance();
        try {
            JSONObject resultObj = new JSONObject(resultString);
            populateSignCache(resultObj, realm, null);
            populateLocationCache(resultObj, realm);
            populateConditionCache(resultObj, realm);
            populateStateCache(resultObj, realm);
            populateRetroEnvironmentCache(resultObj, realm);
            populateRetroMetricsCache(resultObj, realm);
            populateRetroRulesCache(resultObj, realm);
            populatePostTypeCache(resultObj, realm);
            populatePostConditionCache(resultObj, realm);
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()) realm.cancelTransaction();
        }
        realm.close();
    }

    /**
     * The org id comes from org_id if it is non-empty, then from defaultOrgId, then from org_id
     * inside the response. When one resolves, that org's cached signs are deleted before the
     * insert. When none resolves, nothing is deleted and the new rows are added next to the old
     * ones. Fields missing from a sign's JSON keep CachedSign's defaults.
     */
    public static void populateSignCache(JSONObject resultObj, Realm realm, String org_id) {
        try {
            if (resultObj.has("aSigns")) {
                String orgId = null;
                if (!TextUtils.isEmpty(org_id)) {
                    orgId = org_id;
                } else if (resultObj.has("defaultOrgId")) {
                    orgId = resultObj.getString("defaultOrgId");
                } else if (resultObj.has("org_id")) {
                    orgId = resultObj.getString("org_id");
                }
                if (!TextUtils.isEmpty(orgId)) {
                    // The query runs outside the transaction, and its live results are deleted
                    // inside it, so only this org's rows are affected.
                    final RealmResults<CachedSign> results = realm.where(CachedSign.class).equalTo("orgId", orgId).findAll();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Delete all matches
                            results.deleteAllFromRealm();
                        }
                    });
                }
                JSONObject signsJson = resultObj.getJSONObject("aSigns");
                Iterator<?> signKeys = signsJson.keys();
                while (signKeys.hasNext()) {
                    String signId = (String) signKeys.next();
                    JSONObject signJson = signsJson.getJSONObject(signId);
                    CachedSign tmpObject = new CachedSign();
                    if (signJson.has("sign_id")) tmpObject.setSignId(signJson.getString("sign_id"));
                    if (signJson.has("asset_org_id")) tmpObject.setOrgId(signJson.getString("asset_org_id"));
                    if (signJson.has("asset_id")) tmpObject.setAssetId(signJson.getString("asset_id"));
                    if (signJson.has("asset_epc")) tmpObject.setEpc(signJson.getString("asset_epc"));
                    if (signJson.has("product_code")) tmpObject.setProductCode(signJson.getString("product_code"));
                    if (signJson.has("product_label")) tmpObject.setProductLabel(signJson.getString("product_label"));
                    if (signJson.has("tracking_code")) tmpObject.setTrackingCode(signJson.getString("tracking_code"));
                    if (signJson.has("manufacturer_name")) tmpObject.setManufacturer(signJson.getString("manufacturer_name"));
                    if (signJson.has("product_media_id")) tmpObject.setMediaId(signJson.getString("product_media_id"));
                    if (signJson.has("product_product_id"))
                        tmpObject.setProductId(signJson.getString("product_product_id"));
                    if (signJson.has("condition_condition_id"))
                        tmpObject.setConditionId(signJson.getString("condition_condition_id"));
                    if (signJson.has("state_state_id")) tmpObject.setStateId(signJson.getString("state_state_id"));
                    if (signJson.has("post_type_id")) tmpObject.setPostTypeId(signJson.getString("post_type_id"));
                    if (signJson.has("post_condition_id")) tmpObject.setPostConditionId(signJson.getString("post_condition_id"));
                    // getString returns the nested colours value as its JSON text, and the sign
                    // stores that text as it is.
                    if (signJson.has("aRetroColors")) tmpObject.setRetroColorsJson(signJson.getString("aRetroColors"));
                    if (signJson.has("product_retro_rule_id")) tmpObject.setRetroRuleId(signJson.getString("product_retro_rule_id"));
                    if (signJson.has("sheeting_level")) tmpObject.setSheetingLevel(signJson.getString("sheeting_level"));
                    if (signJson.has("event_asset_retro_environment_id"))
                        tmpObject.setLastEnvironmentId(signJson.getString("event_asset_retro_environment_id"));
                    if (signJson.has("location_lat")) tmpObject.setLat(signJson.getString("location_lat"));
                    if (signJson.has("location_lng")) tmpObject.setLng(signJson.getString("location_lng"));
                    // Each sign commits in its own transaction. An exception partway through keeps
                    // the signs already written, skips the rest, and leaves the deleted rows gone.
                    // The catch cancels only a transaction that is still open.
                    realm.beginTransaction();
                    realm.copyToRealm(tmpObject);
                    realm.commitTransaction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()) realm.cancelTransaction();
        }
    }

    /**
     * Unlike the sign cache, nothing is inserted unless an org id resolves from defaultOrgId or
     * org_id. Without one, the whole aLocations section is ignored. Location rows for other orgs
     * are left alone.
     */
    public static void populateLocationCache(JSONObject resultObj, Realm realm) {
        try {
            if (resultObj.has("aLocations")) {
                String orgId = null;
                if (resultObj.has("defaultOrgId")) {
                    orgId = resultObj.getString("defaultOrgId");
                } else if (resultObj.has("org_id")) {
                    orgId = resultObj.getString("org_id");
                }
                if (!TextUtils.isEmpty(orgId)) {
                    final RealmResults<CachedLocation> results = realm.where(CachedLocation.class)
                            .equalTo("orgId", orgId).findAll();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Delete all matches
                            results.deleteAllFromRealm();
                        }
                    });
                    // Keys are location ids; each value must be an object, or getJSONObject throws
                    // and the remaining locations are skipped.
                    JSONObject locationsJson = resultObj.getJSONObject("aLocations");
                    Iterator<?> locationKeys = locationsJson.keys();
                    while (locationKeys.hasNext()) {
                        String locationId = (String) locationKeys.next();
                        JSONObject locationJson = locationsJson.getJSONObject(locationId);
                        CachedLocation tmpObject = new CachedLocation();
                        if (locationJson.has("org_id")) tmpObject.setOrgId(locationJson.getString("org_id"));
                        if (locationJson.has("location_id"))
                            tmpObject.setLocationId(locationJson.getString("location_id"));
                        if (locationJson.has("product_id")) tmpObject.setProductId(locationJson.getString("product_id"));
                        if (locationJson.has("street")) tmpObject.setStreet(locationJson.getString("street"));
                        if (locationJson.has("street2")) tmpObject.setStreet2(locationJson.getString("street2"));
                        if (locationJson.has("label")) tmpObject.setLabel(locationJson.getString("label"));
                        if (locationJson.has("code")) tmpObject.setCode(locationJson.getString("code"));
                        if (locationJson.has("media_id")) tmpObject.setMediaId(locationJson.getString("media_id"));
                        if (locationJson.has("corner")) tmpObject.setCorner(locationJson.getString("corner"));
                        if (locationJson.has("direction")) tmpObject.setDirection(locationJson.getString("direction"));
                        if (locationJson.has("lat")) tmpObject.setLat(locationJson.getString("lat"));
                        if (locationJson.has("lng")) tmpObject.setLng(locationJson.getString("lng"));
                        realm.beginTransaction();
                        realm.copyToRealm(tmpObject);
                        realm.commitTransaction();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()) realm.cancelTransaction();
        }
    }

    /**
     * aConditions is a flat id-to-label map, such as {"1":"Good","2":"Damaged"}, which gives two
     * rows. Every cached condition is deleted first, whatever its org, so only the latest
     * response's conditions remain.
     */
    public static void populateConditionCache(JSONObject resultObj, Realm realm) {
        try {
            if (resultObj.has("aConditions")) {
                final RealmResults<CachedCondition> results = realm.where(CachedCondition.class).findAll();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Delete all matches
                        results.deleteAllFromRealm();
                    }
                });
                JSONObject conditionsJson = resultObj.getJSONObject("aConditions");
                Iterator<?> conditionKeys = conditionsJson.keys();
                while (conditionKeys.hasNext()) {
                    String conditionId = (String) conditionKeys.next(),
                            condition = conditionsJson.getString(conditionId);
                    CachedCondition tmpObject = new CachedCondition();
                    tmpObject.setConditionId(conditionId);
                    tmpObject.setCondition(condition);
                    realm.beginTransaction();
                    realm.copyToRealm(tmpObject);
                    realm.commitTransaction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()) realm.cancelTransaction();
        }
    }

    /**
     * Same replace-all rule as conditions, with aStates holding state id to label pairs.
     */
    public static void populateStateCache(JSONObject resultObj, Realm realm) {
        try {
            if (resultObj.has("aStates")) {
                final RealmResults<CachedState> results = realm.where(CachedState.class).findAll();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Delete all matches
                        results.deleteAllFromRealm();
                    }
                });
                JSONObject statesJson = resultObj.getJSONObject("aStates");
                Iterator<?> stateKeys = statesJson.keys();
                while (stateKeys.hasNext()) {
                    String stateId = (String) stateKeys.next(),
                            state = statesJson.getString(stateId);
                    CachedState tmpObject = new CachedState();
                    tmpObject.setStateId(stateId);
                    tmpObject.setState(state);
                    realm.beginTransaction();
                    realm.copyToRealm(tmpObject);
                    realm.commitTransaction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()) realm.cancelTransaction();
        }
    }

    /**
     * aRetroEnvironments must be an array of objects, and both keys are required. A missing key
     * throws, so the table keeps the environments inserted before it, and the old rows are already
     * deleted.
     */
    public static void populateRetroEnvironmentCache(JSONObject resultObj, Realm realm) {
        try {
            if (resultObj.has("aRetroEnvironments")) {
                final RealmResults<RetroEnvironment> results = realm.where(RetroEnvironment.class).findAll();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Delete all matches
                        results.deleteAllFromRealm();
                    }
                });
                JSONArray envsJson = resultObj.getJSONArray("aRetroEnvironments");
                for (int i = 0; i < envsJson.length(); i++) {
                    JSONObject env = envsJson.getJSONObject(i);
                    RetroEnvironment tmpObject = new RetroEnvironment();
                    tmpObject.setRetroEnvironmentId(env.getString("retro_environment_id"));
                    tmpObject.setEnvironmentLabel(env.getString("environment_label"));
                    realm.beginTransaction();
                    realm.copyToRealm(tmpObject);
                    realm.commitTransaction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()) realm.cancelTransaction();
        }
    }

    /**
     * Every metric needs all seven keys. getString throws on a missing key, which ends the loop
     * and leaves the table only partly filled.
     */
    public static void populateRetroMetricsCache(JSONObject resultObj, Realm realm) {
        try {
            if (resultObj.has("aRetroMetrics")) {
                final RealmResults<RetroMetric> results = realm.where(RetroMetric.class).findAll();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Delete all matches
                        results.deleteAllFromRealm();
                    }
                });
                JSONArray metricsJson = resultObj.getJSONArray("aRetroMetrics");
                for (int i = 0; i < metricsJson.length(); i++) {
                    JSONObject metric = metricsJson.getJSONObject(i);
                    RetroMetric tmpObject = new RetroMetric();
                    tmpObject.setMetricId(metric.getString("metric_id"));
                    tmpObject.setRetroRuleId(metric.getString("retro_rule_id"));
                    tmpObject.setRetroColorId(metric.getString("color_id"));
                    tmpObject.setRetroColorName(metric.getString("color_name"));
                    tmpObject.setEnvironmentId(metric.getString("environment_id"));
                    tmpObject.setMinimuimReading(metric.getString("min_reading"));
                    tmpObject.setMinimumSheetingLevel(metric.getString("min_sheeting_level"));
                    realm.beginTransaction();
                    realm.copyToRealm(tmpObject);
                    realm.commitTransaction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()) realm.cancelTransaction();
        }
    }

    /**
     * Same array form and replace-all rule as the other retro tables. Each rule needs an id, a
     * name and a driver.
     */
    public static void populateRetroRulesCache(JSONObject resultObj, Realm realm) {
        try {
            if (resultObj.has("aRetroRules")) {
                final RealmResults<RetroRule> results = realm.where(RetroRule.class).findAll();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Delete all matches
                        results.deleteAllFromRealm();
                    }
                });
                JSONArray rulesJson = resultObj.getJSONArray("aRetroRules");
                for (int i = 0; i < rulesJson.length(); i++) {
                    JSONObject rule = rulesJson.getJSONObject(i);
                    RetroRule tmpObject = new RetroRule();
                    tmpObject.setRetroRuleId(rule.getString("retro_rule_id"));
                    tmpObject.setRuleName(rule.getString("rule_name"));
                    tmpObject.setRuleDriver(rule.getString("rule_driver"));
                    realm.beginTransaction();
                    realm.copyToRealm(tmpObject);
                    realm.commitTransaction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()) realm.cancelTransaction();
        }
    }

    /**
     * aPostTypes is a flat id-to-label map, handled the same way as conditions.
     */
    public static void populatePostTypeCache(JSONObject resultObj, Realm realm) {
        try {
            if (resultObj.has("aPostTypes")) {
                final RealmResults<CachedPostType> results = realm.where(CachedPostType.class).findAll();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Delete all matches
                        results.deleteAllFromRealm();
                    }
                });
                JSONObject postTypesJson = resultObj.getJSONObject("aPostTypes");
                Iterator<?> postKeys = postTypesJson.keys();
                while (postKeys.hasNext()) {
                    String postTypeId = (String) postKeys.next(),
                            postType = postTypesJson.getString(postTypeId);
                    CachedPostType tmpObject = new CachedPostType();
                    tmpObject.setPostTypeId(postTypeId);
                    tmpObject.setPostType(postType);
                    realm.beginTransaction();
                    realm.copyToRealm(tmpObject);
                    realm.commitTransaction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()) realm.cancelTransaction();
        }
    }

    /**
     * aPostConditions is a flat id-to-label map. It replaces every cached post condition.
     */
    public static void populatePostConditionCache(JSONObject resultObj, Realm realm) {
        try {
            if (resultObj.has("aPostConditions")) {
                final RealmResults<CachedPostCondition> results = realm.where(CachedPostCondition.class).findAll();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Delete all matches
                        results.deleteAllFromRealm();
                    }
                });
                JSONObject conditionsJson = resultObj.getJSONObject("aPostConditions");
                Iterator<?> conditionKeys = conditionsJson.keys();
                while (conditionKeys.hasNext()) {
                    String conditionId = (String) conditionKeys.next(),
                            condition = conditionsJson.getString(conditionId);
                    CachedPostCondition tmpObject = new CachedPostCondition();
                    tmpObject.setPostConditionId(conditionId);
                    tmpObject.setPostCondition(condition);
                    realm.beginTransaction();
                    realm.copyToRealm(tmpObject);
                    realm.commitTransaction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()) realm.cancelTransaction();
        }
    }

    /**
     * An empty id returns null without opening Realm. copyFromRealm gives a detached object, so
     * the result stays readable after close; with several matches, the first is returned.
     */
    public static CachedLocation findLocationById(String locationId) {
        CachedLocation cachedLocation = null;
        if (!TextUtils.isEmpty(locationId)) {
            Realm realm = Realm.getDefaultInstance();
            cachedLocation = realm.where(CachedLocation.class)
                    .equalTo("locationId", locationId).findFirst();
            if (cachedLocation != null) cachedLocation = realm.copyFromRealm(cachedLocation);
            realm.close();
        }
        return cachedLocation;
    }

    /**
     * The label string is read before close because a managed Realm object cannot be read once its
     * Realm is closed. An empty id or no match gives "N/A".
     */
    public static String findConditionById(String conditionId) {
        CachedCondition cachedCondition;
        String condition = "N/A";
        if (!TextUtils.isEmpty(conditionId)) {
            Realm realm = Realm.getDefaultInstance();
            cachedCondition = realm.where(CachedCondition.class)
                    .equalTo("conditionId", conditionId).findFirst();
            if (cachedCondition != null) condition = cachedCondition.getCondition();
            realm.close();
        }
        return condition;
    }

    /**
     * Same rules as findConditionById: an empty id or no match gives "N/A".
     */
    public static String findStateById(String stateId) {
        CachedState cachedState;
        String state = "N/A";
        if (!TextUtils.isEmpty(stateId)) {
            Realm realm = Realm.getDefaultInstance();
            cachedState = realm.where(CachedState.class)
                    .equalTo("stateId", stateId).findFirst();
            if (cachedState != null) state = cachedState.getState();
            realm.close();
        }
        return state;
    }

    /**
     * Follows the same rules as getSigns: an empty orgId or "0" gives an empty list, and the
     * results are detached copies.
     */
    public static ArrayList<CachedLocation> getLocations(String orgId) {
        ArrayList<CachedLocation> locations = new ArrayList<>();
        if (!TextUtils.isEmpty(orgId) && !orgId.equals("0")) {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<CachedLocation> cachedLocations = realm.where(CachedLocation.class)
                    .equalTo("orgId", orgId).findAll();
            locations = new ArrayList<>(realm.copyFromRealm(cachedLocations));
            realm.close();
        }
        return locations;
    }

    /**
     * An empty orgId or "0" gives an empty list without opening Realm. Results are copied out of
     * Realm so they stay usable after close.
     */
    public static ArrayList<CachedSign> getSigns(String orgId) {
        ArrayList<CachedSign> signs = new ArrayList<>();
        if (!TextUtils.isEmpty(orgId) && !orgId.equals("0")) {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<CachedSign> results = realm.where(CachedSign.class)
                    .equalTo("orgId", orgId).findAll();
            signs = new ArrayList<>(realm.copyFromRealm(results));
            realm.close();
        }
        return signs;
    }

    /**
     * Labels are copied into SpinnerListItems while Realm is open. No sort is applied to the
     * query.
     */
    public static ArrayList<SpinnerListItem> getConditions(boolean addPlaceholder) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<CachedCondition> conditions = realm.where(CachedCondition.class).findAll();
        ArrayList<SpinnerListItem> returnConditions = new ArrayList<>();
        for (CachedCondition condition : conditions) {
            returnConditions.add(new SpinnerListItem(condition.getConditionId(), condition.getCondition()));
        }
        realm.close();
        // The "-1" id added at position 0 is what getSelectedSpinnerItemId turns into an empty
        // string.
        if (addPlaceholder) returnConditions.add(0, new SpinnerListItem("-1", PLACEHOLDERTEXT));
        return returnConditions;
    }

    public static ArrayList<SpinnerListItem> getStates(boolean addPlaceholder) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<CachedState> states = realm.where(CachedState.class).findAll();
        ArrayList<SpinnerListItem> returnStates = new ArrayList<>();
        for (CachedState state : states) {
            returnStates.add(new SpinnerListItem(state.getStateId(), state.getState()));
        }
        realm.close();
        if (addPlaceholder) returnStates.add(0, new SpinnerListItem("-1", PLACEHOLDERTEXT));
        return returnStates;
    }

    /**
     * Unlike its sibling methods, this one never adds a placeholder, so the first environment is
     * the initial choice.
     */
    public static ArrayList<SpinnerListItem> getEnvironments() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RetroEnvironment> environments = realm.where(RetroEnvironment.class).findAll();
        ArrayList<SpinnerListItem> returnEnvironments = new ArrayList<>();
        for (RetroEnvironment env : environments) {
            returnEnvironments.add(new SpinnerListItem(env.getRetroEnvironmentId(), env.getEnvironmentLabel()));
        }
        realm.close();
        return returnEnvironments;
    }

    /**
     * Same pattern as getConditions, applied to post types.
     */
    public static ArrayList<SpinnerListItem> getPostTypes(boolean addPlaceholder) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<CachedPostType> postTypes = realm.where(CachedPostType.class).findAll();
        ArrayList<SpinnerListItem> returnPostTypes = new ArrayList<>();
        for (CachedPostType postType : postTypes) {
            returnPostTypes.add(new SpinnerListItem(postType.getPostTypeId(), postType.getPostType()));
        }
        realm.close();
        if (addPlaceholder) returnPostTypes.add(0, new SpinnerListItem("-1", PLACEHOLDERTEXT));
        return returnPostTypes;
    }

    /**
     * Same pattern as getConditions, applied to post conditions.
     */
    public static ArrayList<SpinnerListItem> getPostConditions(boolean addPlaceholder) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<CachedPostCondition> conditions = realm.where(CachedPostCondition.class).findAll();
        ArrayList<SpinnerListItem> returnConditions = new ArrayList<>();
        for (CachedPostCondition condition : conditions) {
            returnConditions.add(new SpinnerListItem(condition.getPostConditionId(), condition.getPostCondition()));
        }
        realm.close();
        if (addPlaceholder) returnConditions.add(0, new SpinnerListItem("-1", PLACEHOLDERTEXT));
        return returnConditions;
    }

    /**
     * Returns a detached copy of the first match, or null. Unlike findLocationById, it opens Realm
     * even for an empty id.
     */
    public static CachedSign findSignById(String signId) {
        Realm realm = Realm.getDefaultInstance();
        CachedSign cachedSign = realm.where(CachedSign.class).equalTo("signId", signId).findFirst();
        if (cachedSign != null) cachedSign = realm.copyFromRealm(cachedSign);
        realm.close();
        return cachedSign;
    }

    /**
     * A sign must match both the EPC and the org. This method never returns null: on a miss it
     * returns an unsaved CachedSign carrying a not-found message, an empty string, the EPC and the
     * string "placeholder_thumbnail".
     */
    public static CachedSign findSignByEPC(String epc, String orgId) {
        Realm realm = Realm.getDefaultInstance();
        CachedSign cachedSign = realm.where(CachedSign.class).equalTo("epc", epc).equalTo("orgId", orgId).findFirst();
        if (cachedSign != null) cachedSign = realm.copyFromRealm(cachedSign);
        realm.close();
        if (cachedSign == null)
            cachedSign = new CachedSign("No sign found for this EPC", "", epc, "placeholder_thumbnail");
        return cachedSign;
    }

    /**
     * The spinner's adapter must be a SpinAdapter, or the cast throws. An empty id leaves the
     * selection as it is, but the enabled state is applied either way.
     */
    public static void setSpinnerSelection(Spinner spinner, String id, boolean enabled) {
        if (!TextUtils.isEmpty(id)) {
            SpinAdapter adapter = (SpinAdapter) spinner.getAdapter();
            spinner.setSelection(adapter.getPosition(adapter.getItemWithID(id)), true);
        }
        spinner.setEnabled(enabled);
    }

    /**
     * Returns the highest stored eventKey plus one, or 1 when no events exist, so keys 3 and 7
     * give 8. If the highest event is deleted, its key is handed out again.
     */
    public static int getNextDeployKey(Realm realm) {
        return realm.where(DeployEvent.class).max("eventKey") == null ? 1 : realm.where(DeployEvent.class).max("eventKey").intValue() + 1;
    }

    /**
     * Same rule as getNextDeployKey, applied to inspection events.
     */
    public static int getNextInspectionKey(Realm realm) {
        return realm.where(InspectionEvent.class).max("eventKey") == null ? 1 : realm.where(InspectionEvent.class).max("eventKey").intValue() + 1;
    }

    /**
     * Same rule as getNextDeployKey, applied to decommission events.
     */
    public static int getNextDecommissionKey(Realm realm) {
        return realm.where(DecommissionEvent.class).max("eventKey") == null ? 1 : realm.where(DecommissionEvent.class).max("eventKey").intValue() + 1;
    }

    /**
     * Coordinates that are missing or unparseable fall back to latitude 0 and longitude 0, so the
     * result becomes the distance to that point rather than an error. A null myLocation gives 0.
     * distanceTo returns metres.
     */
    public static float getDistance(Location myLocation, GeoLocation geoLocation) {
        Location loc = new Location("");
        Double lat = 0.0, lng = 0.0;
        float distance = 0.0f;
        try {
            lat = Double.parseDouble(geoLocation.getLat());
            lng = Double.parseDouble(geoLocation.getLng());
        } catch (NumberFormatException | NullPointerException | IllegalStateException e) {
            lat = 0.0;
            lng = 0.0;
        }
        loc.setLatitude(lat);
        loc.setLongitude(lng);

        if (myLocation != null) {
            distance = myLocation.distanceTo(loc);
        }
        return distance;
    }

    /**
     * From 1000 m up, the distance is rounded to hundreds of metres and shown in km with one
     * decimal: 1234 becomes 12.34, rounds to 12 and gives "1.2 km", while 1950 gives "2.0 km". The
     * threshold is checked before rounding, so 999.6 gives "1000 m".
     */
    public static String getFormattedDistance(float distance) {
        return distance >= 1000 ? (Double.toString((double) Math.round(distance / 100) / 10) + " km") :
                (Integer.toString(Math.round(distance)) + " m");
    }

    /**
     * Constant names are lowercase, so name() yields strings such as app_scan_sign, and renaming a
     * constant changes that string.
     */
    public enum Permissions {
        app_scan_sign,
        app_deploy_sign,
        app_inspect_sign,
        app_decommission_sign,
        app_epc_manager,
        app_manufacture_sign
    }
}
