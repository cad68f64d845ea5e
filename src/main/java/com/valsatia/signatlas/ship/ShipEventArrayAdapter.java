/*
 * Renders each ShipEventObject as a list row that shows its title in bold black and its date. Rows
 * handed back for reuse are filled again rather than inflated anew.
 */
package com.valsatia.signatlas.ship;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valsatia.signatlas.R;

import java.util.List;

public class ShipEventArrayAdapter extends ArrayAdapter<ShipEventObject> {

        private List<ShipEventObject> objects;

        /**
         * The same list is passed to the superclass and kept here, so getView reads the entries
         * the adapter was built with.
         */
        public ShipEventArrayAdapter(Context context, int textViewResourceId, List<ShipEventObject> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // A recycled row is reused as is, and a new one is inflated only when none is given.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.shipping_event_list_cell_layout, null);
            }
            ShipEventObject event = objects.get(position);
            // A null entry leaves a recycled row showing the text of whatever event it held
            // before.
            if (event != null) {
                TextView shipTitle = (TextView) v.findViewById(R.id.SEShippingTitle);
                TextView shipDate = (TextView) v.findViewById(R.id.SEShipDate);

                shipTitle.setTypeface(Typeface.DEFAULT_BOLD);
                shipTitle.setTextColor(Color.parseColor("#000000"));

                shipDate.setText(event.getDate());
                shipTitle.setText(event.getTitle());
            }
            return v;
        }
    }
