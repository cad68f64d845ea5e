/*
 * Lists products with a title, category label, size and an SVG thumbnail, and narrows the list as
 * the user types. The filter matches the whole query against the display titles in itemsAll, a
 * shallow copy of the starting list. It then publishes the matches back into the adapter, so
 * earlier filtering never limits later searches.
 */
package com.valsatia.signatlas.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Utils;

import java.util.ArrayList;

@SuppressLint({"InflateParams", "DefaultLocale", "unchecked"})
public class ProductArrayAdapter extends ArrayAdapter<ProductObject> {
	private ArrayList<ProductObject> objects;
    // Full set taken at construction; every search runs over it rather than over the rows
    // currently shown.
    private ArrayList<ProductObject> itemsAll;
    private Context context;
	
	public ProductArrayAdapter(Context context, int textViewResourceId, ArrayList<ProductObject> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.objects = objects;
		this.itemsAll = (ArrayList<ProductObject>) objects.clone();
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.product_cell_layout, null);
		}
		ProductObject p = objects.get(position);
		if (p != null) {
			TextView productType = (TextView) v.findViewById(R.id.SP_product_type);
			TextView productDesc = (TextView) v.findViewById(R.id.SP_product_desc);
			TextView productTypeSize = (TextView) v.findViewById(R.id.SP_product_type_size);
			ImageView imgView = (ImageView) v.findViewById(R.id.SP_imgIcon);
			productType.setText(p.getDisplayTitle());
			productDesc.setText(p.getCategoryLabel());
			productTypeSize.setText(p.getSize());
			String url;
			// TextUtils.isEmpty treats null and "" alike, so both fall back to the placeholder; id
			// "abc" gives "media/abc.svg".
			if(TextUtils.isEmpty(p.getMediaId())) {
				url = "media/placeholder_thumbnail.svg";
			}
			else {
				url = "media/" + p.getMediaId() + ".svg";
			}
			Utils.setSVGInImageView(context, imgView, url);
		}
		return v;
	}
	
    @Override
    public Filter getFilter() {
        Filter nameFilter = new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {
                // Turns a picked result into its display title whenever the filter's result must
                // be shown as text.
                String str = ((ProductObject)(resultValue)).getDisplayTitle();
                return str;
            }
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                	// Each pass fills its own suggestions list and returns it as the result values,
                	// so a later pass never changes a result that is still being published.
                	ArrayList<ProductObject> suggestions = new ArrayList<ProductObject>();
                    for (ProductObject details : itemsAll) {
                        // Case-insensitive substring match, so "cola" finds "Diet Cola"; an empty
                        // query keeps every product.
                        if(details.getDisplayTitle().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        	suggestions.add(details);
                        }
                    }
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                }
                else {
                    // A null constraint gives null values, which publishResults skips, leaving the
                    // rows unchanged.
                    filterResults = new FilterResults();
                }
                return filterResults;   
            }
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                ArrayList<ProductObject> filteredList = (ArrayList<ProductObject>) results.values;
                // Rows are replaced by the matches in itemsAll order, with a single redraw after
                // all of them are added.
                if (filteredList != null) {
                    clear();
                    for (ProductObject p : filteredList) {
                    	add(p);
                    }
                    notifyDataSetChanged();
                }
            }
        };
        return nameFilter;
    }
}
