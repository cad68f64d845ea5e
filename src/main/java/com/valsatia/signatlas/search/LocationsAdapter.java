/*
 * Shows cached locations in a list, one row per location with its title, address details, expected
 * product, distance from the device and an SVG thumbnail, and narrows the list through a text
 * filter. The filter always searches itemsAll, a shallow copy taken at construction, and publishes
 * its matches into the adapter with clear() and add(), so a query that is narrowed and then
 * widened brings rows back. Distances are measured from the position last given to setMyLocation,
 * and each such call redraws the visible rows.
 */
package com.valsatia.signatlas.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Utils;
import com.valsatia.signatlas.model.CachedLocation;

import java.util.ArrayList;

/**
 * Array adapter used for populating locations in the search locations screen.
 */
@SuppressLint("DefaultLocale")
public class LocationsAdapter extends ArrayAdapter<CachedLocation> {
	/**
	 * The list handed to the superclass and read by getView by position, so a caller that reorders
	 * it, such as a sort by distance, changes what the rows show.
	 */
	private ArrayList<CachedLocation> objects;
    /**
     * Every location as it was at construction; filtering reads only this list, so earlier filters
     * never limit what a later search can find.
     */
    private ArrayList<CachedLocation> itemsAll;
    private Context context;
    private Location myLocation;
	
	public LocationsAdapter(Context context, int textViewResourceId, ArrayList<CachedLocation> objects) {
		super(context, textViewResourceId, objects);
		this.objects = objects;
		this.context = context;
		// clone() copies the list but not its elements, so both lists share the same
		// CachedLocation objects.
		this.itemsAll = (ArrayList<CachedLocation>) objects.clone();
	}


	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.location_cell_layout, null);
		}
		CachedLocation c = objects.get(position);
		// A null entry returns the view unchanged, so a recycled row would keep the previous
		// location's text.
		if (c != null) {
			TextView locationLine1 = (TextView) v.findViewById(R.id.SL_location_line1);
			TextView locationLine2 = (TextView) v.findViewById(R.id.SL_location_line2);
			TextView locationLine3 = (TextView) v.findViewById(R.id.SL_location_line3);
			TextView locationLine4 = (TextView) v.findViewById(R.id.SL_expected_product);
			ImageView imgView = (ImageView) v.findViewById(R.id.SL_imgIcon);
			float metersAway = Utils.getDistance(myLocation, c);
			locationLine1.setText(c.getDisplayTitle());
			locationLine2.setText(Utils.buildLocationDetailsString(c));
			locationLine4.setText("Expected product: " + c.getLabel());
			locationLine3.setText("Distance: " + Utils.getFormattedDistance(metersAway));
			// A null or empty media id falls back to the placeholder; otherwise the id names the
			// file, so id "abc" loads "media/abc.svg".
			if (c.getMediaId() != null && !c.getMediaId().equals("")) {
				Utils.setSVGInImageView(context, imgView, "media/" + c.getMediaId() + ".svg");
			}
			else {
				Utils.setSVGInImageView(context, imgView, "media/placeholder_thumbnail.svg");
			}
		}
		return v;
	}

    @Override
    public Filter getFilter() {
        Filter nameFilter = new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {
                // Used when a chosen result has to be shown as text, so a picked location reads as
                // its display title.
                String str = ((CachedLocation) (resultValue)).getDisplayTitle();
                return str;
            }
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                	// constraint has the form "<title query>|<product id, or empty>"
                	int pipeIndex = constraint.toString().indexOf("|");
                	String displayTitle = constraint.toString().substring(0, pipeIndex);
                	String productId = constraint.toString().substring(pipeIndex + 1);
                    // Each pass fills its own list and hands it out as the result values, so a
                    // later pass never changes a result that is still being published.
                    ArrayList<CachedLocation> suggestions = new ArrayList<CachedLocation>();
                    for (CachedLocation location : itemsAll) {
                        // Matching ignores case and looks for the query anywhere in the title; an
                        // empty query matches every location.
                        if(location.getDisplayTitle().toLowerCase().contains(displayTitle.toLowerCase())) {
                        	if (productId != null && !productId.equals("")) {
                        		if (location.getProductId().equals(productId)) {
                        			suggestions.add(location);
                        		}
                        	}
                        	else {
                        		suggestions.add(location);
                        	}
                        }
                    }
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                }
                else {
                    // A null constraint leaves values null, which publishResults treats as nothing
                    // to publish, so the rows stay as they are.
                    filterResults = new FilterResults();
                }
                return filterResults;   
            }
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The adapter's rows are replaced by the matches in the order they appear in
                // itemsAll, and the list is redrawn once after all are added.
                if(results != null && results.values != null) {
                    ArrayList<CachedLocation> filteredList = (ArrayList<CachedLocation>) results.values;
                    clear();
                    for (CachedLocation c : filteredList) {
                        add(c);
                    }
                    notifyDataSetChanged();
                }
            }
        };
        return nameFilter;
    }
	
	
	/**
	 * Stores the position that getView measures distances from and redraws the visible rows so
	 * their distance lines update.
	 */
	public void setMyLocation(Location location) {
		myLocation = location;
		notifyDataSetChanged();
	}
}
