/*
 * Lets the user pick a cached location of the current organization and returns its id to the
 * caller as the activity result. When a product id was passed in, the user can instead create a
 * location at the device's position and return that one. Typing and the product check box both
 * send the adapter's filter a "<text>|<product id or empty>" string. GPS and network updates keep
 * latitude and longitude current and, at most once per five seconds, call update(), which re-reads
 * the last GPS fix, hands it to the adapter and re-sorts locationsArray by distance. The save
 * dialog sends the street and coordinates to the server, stores the returned location in Realm and
 * finishes with its id.
 */
package com.valsatia.signatlas.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.valsatia.signatlas.AsyncInterface;
import com.valsatia.signatlas.NetworkResultSuccess;
import com.valsatia.signatlas.NetworkTask;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Session;
import com.valsatia.signatlas.Utils;
import com.valsatia.signatlas.model.CachedLocation;
import com.valsatia.signatlas.model.GeoLocation;
import com.gc.materialdesign.views.ButtonRectangle;
import com.gc.materialdesign.widgets.ProgressDialog;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

/**
 * Used to search locations within the application.
 */
public class SearchLocations extends AppCompatActivity {
	private EditText searchEditText;
	private ListView locationListView;
	private CheckBox filterByProduct;
	/**
	 * Passed to locationAdapter as its row list, so sortCachedLocations reorders the rows in
	 * place.
	 */
	private ArrayList<CachedLocation> locationsArray;
	private LocationsAdapter locationAdapter;
	/**
	 * Overwritten from the intent extra in onCreate, so it is null when the extra is absent.
	 */
	private String productId = "";
	private ButtonRectangle useCurrentLocation;
	private RelativeLayout useCurrentLocationLayout;
	private ProgressDialog progressDialog;
	/**
	 * Filled by parseResults and read by loadIntoUI to return the new location's id.
	 */
	private CachedLocation newLocation;
	/**
	 * Points at this activity so the anonymous listeners can use it wherever a Context is needed.
	 */
	private Context context = this;
	
	private LocationListener locationListener;
	/**
	 * Both stay 0 until update() or the listener sets them, and the save handler reads 0,0 as no
	 * position.
	 */
	double longitude=0;
	double latitude=0;
	/**
	 * The last GPS fix read by update(); sorting measures distances from it, not from the network
	 * fixes passed to the listener.
	 */
	Location lastKnown;
	/**
	 * elapsedRealtime of the last list refresh; the starting value of 0 lets the first fix refresh
	 * at once.
	 */
	long lastUpdated=0;
	final int LIST_REFRESH_DELAY_MILLISECONDS=5000;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_locations);

        /*
        This screen lists all cached locations of the current organization that match the query in the edit text.
        The user can optionally choose to filter the list based on the expected product at a location.

        When a product filter was passed in, the user may also add a location at their current position. In this
        case, they will be asked for some address information before being returned to the calling Activity.
         */

		searchEditText = (EditText)findViewById(R.id.locationQuery);
		locationListView = (ListView)findViewById(R.id.locationListView);
		filterByProduct = (CheckBox)findViewById(R.id.filterProduts);
		useCurrentLocationLayout = (RelativeLayout)findViewById(R.id.useCurrentLocationLayout);
		useCurrentLocation = (ButtonRectangle)findViewById(R.id.useCurrentLocationButton);
		useCurrentLocation.setTextColor(Color.parseColor("#A6A6A6"));
		locationsArray = Utils.getLocations(String.valueOf(Session.getCurrentOrgId(this)));
		productId = getIntent().getStringExtra(Utils.EXTRA_PRODUCT_ID_FILTER);
		// The add-location button appears only when a non-empty product filter was passed in.
		if (productId != null && !productId.equals("")) {
			useCurrentLocationLayout.setVisibility(View.VISIBLE);
		}
		else {
			useCurrentLocationLayout.setVisibility(View.GONE);
		}
		locationAdapter = new LocationsAdapter(context, R.layout.location_cell_layout, locationsArray);
		locationListView.setAdapter(locationAdapter);
		
		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable arg0) {
			}
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
				// Rebuilds the constraint on every keystroke: with text "main", the box checked
				// and product "P7" the filter gets "main|P7", and with the box unchecked it gets
				// "main|".
				locationAdapter.getFilter().filter(cs + "|" + (filterByProduct.isChecked() ? productId : ""));
			}
		});
		
		filterByProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Uses the same constraint form as the text watcher, built from the current query
				// and the new check state, so toggling re-runs the search without retyping.
				locationAdapter.getFilter().filter(searchEditText.getText() + "|" + (isChecked ? productId : ""));
			}
		});

		
		locationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        @Override
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	        	// getItem reads the adapter's current, possibly filtered rows, so the position
	        	// matches the row the user tapped.
	        	CachedLocation selectedObj = locationAdapter.getItem(position);
	        	Intent resultIntent = new Intent();
	        	resultIntent.putExtra(Utils.EXTRA_SELECTED_LOCATION, selectedObj.getLocationId());
	        	setResult(RESULT_OK, resultIntent);
	        	finish(); // only purpose of this activity is selection of a location from the list. return when item is selected.
	        }
	    });

		useCurrentLocation.setOnClickListener(
			new View.OnClickListener() {
				public void onClick(View v) {
					View dialogView = LayoutInflater.from(context).inflate(R.layout.location_form, null);
					AlertDialog.Builder alert = new AlertDialog.Builder(context);
					alert.setTitle("Enter Location Information");
					alert.setView(dialogView);

					final EditText street1 = (EditText) dialogView.findViewById(R.id.street1);
					final EditText street2 = (EditText) dialogView.findViewById(R.id.street2);

					// No listener is set here; the real handler is attached to the button in
					// onShow, because a listener set through the builder would close the dialog
					// even when the street is missing.
					alert.setPositiveButton("Ok", null);
					alert.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									dialog.dismiss();
								}
							});
					final AlertDialog alertDialog = alert.create();

					alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
						@Override
						public void onShow(DialogInterface dialog) {
							// The button exists only once the dialog is shown, which is why it is
							// wired up in the show listener.
							Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
							b.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									// user hit save.
									if (latitude == 0 && longitude == 0) {
										// latitude and longitude stay 0 until a fix or a last known GPS
										// position has been read, so there is no position to store yet.
										Utils.showErrorMessage(context, "Error", "Unable to get GPS location.", false);
									} else if (street1.getText() != null && !street1.getText().toString().equals("")) {
										// user specified at least street info. move along.
										progressDialog = new ProgressDialog(context, "Saving location...");
										progressDialog.show();
										// latitude and longitude hold the latest fix.
										NetworkTask insertLocationTask = new NetworkTask(context, "/signatlas/deploy/action/insertLocation?product_id=" + productId + "&street=" + Utils.encode(street1.getText().toString()) + "&street2=" + Utils.encode(street2.getText().toString()) + "&lat=" + latitude + "&lng=" + longitude, new AsyncInterface() {
											@Override
											public NetworkResultSuccess parseResults(String resultString) {
												// Starts as success and is switched to failure, with
												// the exception message, if parsing or the Realm
												// write throws.
												NetworkResultSuccess resultSuccess = new NetworkResultSuccess(true, "");
												try {
													JSONObject locationJson = new JSONObject(resultString);
													newLocation = new CachedLocation();
													// Only keys present in the response are copied, and
													// absent ones leave the CachedLocation fields at
													// their defaults.
													if (locationJson.has("org_id")) {
														newLocation.setOrgId(locationJson.getString("org_id"));
													}
													if (locationJson.has("location_id")) {
														newLocation.setLocationId(locationJson.getString("location_id"));
													}
													if (locationJson.has("product_id")) {
														newLocation.setProductId(locationJson.getString("product_id"));
													}
													if (locationJson.has("street")) {
														newLocation.setStreet(locationJson.getString("street"));
													}
													if (locationJson.has("street2")) {
														newLocation.setStreet2(locationJson.getString("street2"));
													}
													if (locationJson.has("label")) {
														newLocation.setLabel(locationJson.getString("label"));
													}
													if (locationJson.has("code")) {
														newLocation.setCode(locationJson.getString("code"));
													}
													if (locationJson.has("media_id")) {
														newLocation.setMediaId(locationJson.getString("media_id"));
													}
													if (locationJson.has("corner")) {
														newLocation.setCorner(locationJson.getString("corner"));
													}
													if (locationJson.has("direction")) {
														newLocation.setDirection(locationJson.getString("direction"));
													}

													// write the new location to the realm db.
													Realm realm = Realm.getDefaultInstance();
													// Copies the location into the default Realm inside
													// one transaction and closes the instance after the
													// commit.
													realm.beginTransaction();
													realm.copyToRealm(newLocation);
													realm.commitTransaction();
													realm.close();
												} catch (Exception e) {
													// Any failure is reported to analytics and logged
													// before the result is marked unsuccessful.
													EasyTracker easyTracker = EasyTracker.getInstance(context);
													easyTracker.send(MapBuilder.createException(new StandardExceptionParser(context, null).getDescription(Thread.currentThread().getName(), e), false).build());
													e.printStackTrace();
													resultSuccess.setErrorMsg(e.getMessage());
													resultSuccess.setSuccess(false);
												}
												return resultSuccess;
											}

											@Override
											public void loadIntoUI(String resultString, boolean insertingForUpdate) {
												// The response is parsed and stored here through
												// parseResults, which also sets newLocation before
												// the success branch reads its id.
												NetworkResultSuccess resultSuccess = parseResults(resultString);
												progressDialog.dismiss();
												if (resultSuccess.isSuccess()) {
													// new location was added. return the user to the calling activity.
													Intent resultIntent = new Intent();
													resultIntent.putExtra(Utils.EXTRA_SELECTED_LOCATION, newLocation.getLocationId());
													setResult(RESULT_OK, resultIntent);
													finish(); // only purpose of this activity is selection of a location from the list. return when item is selected.
												} else {
													Utils.showErrorMessage(context, "Error", "An error occured while adding your new location. \nError message: " + resultSuccess.getErrorMsg(), false);
												}
											}
										});
										insertLocationTask.execute((Void)null);
										// The form closes as soon as the request starts, and the
										// progress dialog stays until loadIntoUI dismisses it.
										alertDialog.dismiss();

									} else {
										// user didn't specify any information.
										street1.setError("Please specify a street");
									}
								}
							});
						}
					});
					alertDialog.show();
				}
			});

		// initialize gps listener here.
		locationListener = new LocationListener() {
			public void onLocationChanged(Location location) {
				// Every fix from either provider updates the coordinates the save handler uses,
				// even when the list is not refreshed.
				longitude=location.getLongitude();
				latitude=location.getLatitude();
				// refresh the list at most every 5 seconds
				if(lastUpdated+LIST_REFRESH_DELAY_MILLISECONDS<SystemClock.elapsedRealtime()) {
					update();
					lastUpdated = SystemClock.elapsedRealtime();
				}
			}

			public void onStatusChanged(String provider, int status, Bundle extras) {
			}
			public void onProviderEnabled(String provider) {
			}
			public void onProviderDisabled(String provider) {
			}
		};
		// Runs once at start so a stored GPS fix sorts the list before any new fix arrives.
		update();
	}

	@Override
	protected void onDestroy() {
		// update() registers the listener with both providers; a finished or rotated screen stops them.
		((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
		super.onDestroy();
	}

	/**
	 * Update the screen with new gps information.
	 */
	void update() {
		Utils.checkGpsStatus(context);
		LocationManager mLocationManager=(LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Requests updates at most every 2000 ms and 10 m from both GPS and network; calling again
		// with the same listener replaces the earlier request for that provider rather than adding
		// another.
		mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 10, locationListener);
		mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 10, locationListener);
		// Only the GPS provider's last fix is read, so without one the toast shows even if network
		// fixes have arrived.
		lastKnown = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if(lastKnown != null){
			latitude=lastKnown.getLatitude();
			longitude=lastKnown.getLongitude();
			// setMyLocation redraws the rows with the new distances, and the sort below then
			// reorders locationsArray, which is the adapter's row list.
			locationAdapter.setMyLocation(lastKnown);
			sortCachedLocations();
		}
		else{
			Toast.makeText(getApplicationContext(), "Unable to get GPS location.", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Re-order the cached locations to be in order of distance to current GPS location.
	 */
	void sortCachedLocations() {
		// Sorts by ascending distance from lastKnown, nearest first; update() calls this only
		// after checking that lastKnown is non-null.
		Collections.sort(locationsArray, new Comparator<GeoLocation>() {
	        public int compare(GeoLocation object1, GeoLocation object2) {
	        	float metersAway1 = Utils.getDistance(lastKnown, object1);
	        	float metersAway2 = Utils.getDistance(lastKnown, object2);
	        	// Compares the floats and returns their sign instead of casting a difference to
	        	// int, so 80.2 m against 80.6 m still gives -1 rather than 0.
	        	return metersAway1>metersAway2?1:metersAway1<metersAway2?-1:0;
	        }
		});
	}
}
