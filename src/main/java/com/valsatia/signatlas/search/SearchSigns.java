/*
 * Shows the signs cached for the current organisation in a filterable list, ordered by distance
 * from the device, and returns the tapped sign's id to the calling activity. onCreate loads the
 * cached signs, binds them to a SignArrayAdapter, connects the query box to the adapter's filter
 * and then calls update(). update() requests GPS and network location updates for
 * locationListener. When a last known GPS fix exists, it hands that fix to the adapter and sorts
 * signsArray in place. Later fixes re-run update() at most once every
 * LIST_REFRESH_DELAY_MILLISECONDS.
 */
package com.valsatia.signatlas.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Session;
import com.valsatia.signatlas.Utils;
import com.valsatia.signatlas.model.CachedSign;
import com.valsatia.signatlas.model.GeoLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SearchSigns extends AppCompatActivity
{
    private EditText searchEditText;
    private ListView signListView;
    private SignArrayAdapter signsAdapter;
    public ArrayList<CachedSign> signsArray;
    private Context context = this;
    private LocationListener locationListener;

    /**
     * Written by each delivered fix and by update() from the last known GPS location; the distance
     * sort reads lastKnown, not these.
     */
    double longitude = 0.0;
    double latitude = 0.0;

    /**
     * Last known GPS fix read by update(); sortCachedSigns measures every distance from it and is
     * only called when it is non-null.
     */
    Location lastKnown;

    /**
     * elapsedRealtime of the last listener-triggered refresh; starting at 0 lets the first fix
     * refresh once the device has been up more than 5 seconds.
     */
    long lastUpdated = 0;

    final int LIST_REFRESH_DELAY_MILLISECONDS = 5000; // 5 seconds

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_signs);

        searchEditText = (EditText) findViewById(R.id.signQuery);
        signListView = (ListView) findViewById(R.id.signListView);
        signsArray = Utils.getSigns(String.valueOf(Session.getCurrentOrgId(this)));

        signListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // getItem reads the adapter's current list, so the position matches the filtered,
                // sorted rows on screen.
                CachedSign selectedObj = signsAdapter.getItem(position);
                Intent intent = new Intent();
                // only the signId is passed back
                intent.putExtra(Utils.EXTRA_SELECTED_SIGN, selectedObj.getSignId());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        });

        // The adapter keeps signsArray itself as its item list, so sorting signsArray later
        // reorders the rows without a new adapter.
        signsAdapter = new SignArrayAdapter(context, R.layout.sign_cell_layout, signsArray);
        signListView.setAdapter(signsAdapter);

        searchEditText.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3)
            {
                // Each keystroke gets a fresh Filter, which searches the full set of signs
                // captured when the adapter was built.
                signsAdapter.getFilter().filter(cs);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3)
            {

            }

            @Override
            public void afterTextChanged(Editable arg0)
            {

            }
        });

        locationListener = new LocationListener()
        {
            @Override
            public void onLocationChanged(Location location)
            {
                longitude = location.getLongitude();
                latitude = location.getLatitude();

                // With lastUpdated at 10000 ms, a fix at 14000 ms is skipped because 15000 is not
                // below 14000, and a fix at 15001 ms refreshes; the coordinates above are stored
                // either way.
                if(lastUpdated + LIST_REFRESH_DELAY_MILLISECONDS < SystemClock.elapsedRealtime())
                {
                    update();
                    lastUpdated = SystemClock.elapsedRealtime();
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras)
            {

            }

            @Override
            public void onProviderEnabled(String provider)
            {

            }

            @Override
            public void onProviderDisabled(String provider)
            {

            }
        };

        // First refresh runs at once; lastUpdated stays 0, so the listener's first qualifying fix
        // refreshes again.
        update();
    }

    @Override
    protected void onDestroy()
    {
        // update() registers the listener with both providers; a finished or rotated screen stops them.
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
        super.onDestroy();
    }

    void update()
    {
    	// Called from onCreate and from the throttled listener, so each call registers
    	// locationListener again with both providers, asking for updates every 2000 ms or 10 m of
    	// movement.
    	Utils.checkGpsStatus(context);
        
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 10, locationListener);
        lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 10, locationListener);
        
        // Only the GPS provider's cached fix is read, so positions from the network provider reach
        // the listener but never the sort.
        lastKnown = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if(lastKnown != null)
        {
            latitude = lastKnown.getLatitude();
            longitude = lastKnown.getLongitude();
            
            // The adapter's distance column is refreshed first; the sort then orders the same list
            // the adapter displays.
            signsAdapter.setMyLocation(lastKnown);
            sortCachedSigns();
        }
        else
        {
        	// With no cached GPS fix, the list keeps its current order and distances.
        	Toast.makeText(getApplicationContext(), "Unable to get GPS location.", Toast.LENGTH_LONG).show();
        }

    }
    
    void sortCachedSigns()
    {
        // Sorts signsArray in place, nearest first; the comparator is typed on GeoLocation, which
        // CachedSign must be assignable to for this call to compile.
        Collections.sort(signsArray, new Comparator<GeoLocation>()
        {
            @Override
            public int compare(GeoLocation currentObj, GeoLocation nextObj)
            {
                float l1Distance = Utils.getDistance(lastKnown, currentObj);
                float l2Distance = Utils.getDistance(lastKnown, nextObj);

                // Returns 1 when currentObj is farther: for distances 120 and 45 the result is 1,
                // so the 45 sign goes first; equal distances return 0 and keep their relative
                // order, as Collections.sort is stable.
                return l1Distance > l2Distance ? 1 : (l1Distance < l2Distance ? -1 : 0);
            }
        });
    }
}
