/*
 * Adapter behind the sign list in SearchSigns that draws one row per CachedSign, with product,
 * tracking code, EPC, manufacturer, condition, distance and an SVG icon, and supplies the text
 * filter. It keeps two lists: objects, the same list the ArrayAdapter superclass displays and
 * edits, and itemsAll, a copy taken at construction that every query searches. publishResults
 * rewrites the displayed list through clear() and add(), so the caller's list ends up holding the
 * current matches. setMyLocation supplies the point distances are measured from and redraws the
 * rows.
 */
package com.valsatia.signatlas.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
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
import com.valsatia.signatlas.model.CachedSign;

import java.util.ArrayList;

@SuppressLint({"InflateParams", "DefaultLocale"})
public class SignArrayAdapter extends ArrayAdapter<CachedSign>
{
    private Context context;
    // Same instance the superclass holds; filtering changes it through clear() and add(), and
    // SearchSigns reorders it by sorting.
    private ArrayList<CachedSign> objects;
    // Shallow copy made once, so each query starts again from the full set in its
    // construction-time order and filtering never loses signs.
    private ArrayList<CachedSign> itemsAll;
    // Null until setMyLocation is called; getView passes it to Utils.getDistance for every row.
    private Location myLocation;

    public SignArrayAdapter(Context context, int textViewResourceId, ArrayList<CachedSign> objects)
    {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.objects = objects;
        this.itemsAll = (ArrayList<CachedSign>) objects.clone();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        // A recycled row already has the sign_cell_layout children looked up below; only a new row
        // is inflated.
        if(v == null)
        {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            v = vi.inflate(R.layout.sign_cell_layout, null);
        }

        // Reads objects directly, which is the superclass's item list, so positions stay aligned
        // with the rows after filtering.
        CachedSign sign = objects.get(position);
        if(sign != null)
        {
            TextView signType = (TextView) v.findViewById(R.id.SS_product_type);
            TextView trackingCode = (TextView) v.findViewById(R.id.SS_tracking_code);
            TextView signDesc = (TextView) v.findViewById(R.id.SS_sign_desc);
            TextView manufacturer = (TextView) v.findViewById(R.id.SS_sign_manuf);
            TextView condition = (TextView) v.findViewById(R.id.SS_sign_condition);
            TextView tvDistance = (TextView)v.findViewById(R.id.SS_sign_distance);
            ImageView imgView = (ImageView)v.findViewById(R.id.SS_imgIcon);

            float distance = Utils.getDistance(myLocation, sign);

            signType.setText(sign.getProductCode() + ": " + sign.getProductLabel());
            trackingCode.setText(sign.getTrackingCode());
            signDesc.setText("EPC: " + sign.getEpc());
            // A missing manufacturer or condition shows N/A; a present condition id is turned into
            // text by Utils.findConditionById.
            manufacturer.setText("Manufacturer: " + (sign.getManufacturer() == null ? "N/A" : sign.getManufacturer()));
            condition.setText("Condition: " + (TextUtils.isEmpty(sign.getConditionId()) ? "N/A" : Utils.findConditionById(sign.getConditionId())));
            tvDistance.setText("Distance: " + Utils.getFormattedDistance(distance));
            
            // A null or empty media id falls back to the placeholder SVG; otherwise the icon path
            // is media/ plus the id plus .svg.
            if(sign.getMediaId() != null && !sign.getMediaId().equals(""))
            {
                Utils.setSVGInImageView(context, imgView, "media/" + sign.getMediaId() + ".svg");
            }
            else
            {
                Utils.setSVGInImageView(context, imgView, "media/placeholder_thumbnail.svg");
            }
        }
        return v;
    }

    @Override
    public Filter getFilter()
    {
        // A new Filter is created on every call; performFiltering runs off the UI thread and
        // publishResults runs on it, so matches travel between them in FilterResults.
        Filter nameFilter = new Filter()
        {
            @Override
            public String convertResultToString(Object resultValue)
            {
                String str =((SignObject) resultValue).getDisplayTitle();
                return str;
            }
            @Override
            protected FilterResults performFiltering(CharSequence constraint)
            {
                // A null constraint returns FilterResults with null values, which publishResults
                // treats as no change.
                if(constraint != null)
                {
                    // Each query fills its own suggestions list, handed out as results.values, so
                    // a later query never changes a result that is still being published. Matching
                    // is a case-insensitive substring test, so an empty constraint matches every sign.
                    ArrayList<CachedSign> suggestions = new ArrayList<CachedSign>();
                    for(CachedSign sign : itemsAll)
                    {
                        // Both sides are lower-cased with the default locale, so the query Stop
                        // matches a searchString containing STOP.
                        if(sign.searchString().toLowerCase().contains(constraint.toString().toLowerCase()))
                        {
                            suggestions.add(sign);
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;
                }
                else
                {
                    return new FilterResults();
                }
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results)
            {
                ArrayList<CachedSign> filteredList = (ArrayList<CachedSign>) results.values;
                if(filteredList != null)
                {
                    // clear() and add() edit objects itself, so signs dropped here come back only
                    // through itemsAll on a later query.
                    clear();
                    for(CachedSign c : filteredList)
                    {
                        add(c);
                    }
                    // One refresh once the whole list has been rebuilt.
                    notifyDataSetChanged();
                }
            }
        };
        return nameFilter;
    }

    public void setMyLocation(Location myLocation)
    {
        // getView recomputes each row's distance, so notifying is enough to update them.
        this.myLocation = myLocation;
        notifyDataSetChanged();
    }
}
