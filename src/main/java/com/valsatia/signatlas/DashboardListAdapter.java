/*
 * Fills each dashboard row from a DashboardObject. getView reuses the recycled row view or
 * inflates dashboard_item_cell_layout, then sets the title, the description and an SVG icon named
 * from the object's image name. Rows are looked up by position in the list passed to the
 * constructor.
 */
package com.valsatia.signatlas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Represents the row adapter for the individual items displayed on the dashboard (e.g. Scan, Deploy, etc.).  The Adapter uses
 * dashboard_item_cell_layout.xml for the display of each row in the dashboard.
 */
public class DashboardListAdapter extends ArrayAdapter<DashboardObject> {
  private List<DashboardObject> objects;
  private Context c;

  public DashboardListAdapter(Context context, int textViewResourceId, List<DashboardObject> objects) {
    super(context, textViewResourceId, objects);
    this.objects = objects;
    this.c = context;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    View v = convertView;
    // Inflates only when there is no recycled view; with a null parent, the root layout parameters
    // of the cell are not applied.
    if (v == null) {
      LayoutInflater vi;
      vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      v = vi.inflate(R.layout.dashboard_item_cell_layout, null);
    }
    DashboardObject item = objects.get(position);
    // A null item leaves whatever text and icon a recycled view already showed.
    if (item != null) {
      TextView title = (TextView) v.findViewById(R.id.actionTitle);
      TextView desc = (TextView) v.findViewById(R.id.actionDesc);
      ImageView img = (ImageView)v.findViewById(R.id.imgIcon);

      title.setText(item.getActionTitle());
      desc.setText(item.getActionDesc());

      // ".svg" is appended, so an image name of "scan_icon" loads "scan_icon.svg".
      Utils.setSVGInImageView(c,img,item.getImageName()+".svg");

    }
    return v;
  }
}
