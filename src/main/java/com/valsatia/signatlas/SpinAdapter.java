package com.valsatia.signatlas;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each SpinnerListItem's text in a layout whose root is a TextView.
 */
public class SpinAdapter extends ArrayAdapter<SpinnerListItem> {

  public SpinAdapter(Context context, int textViewResourceId, List<SpinnerListItem> items) {
    super(context, textViewResourceId, items);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView label = (TextView) super.getView(position, convertView, parent);
    label.setText(getItem(position).getItem());
    return label;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    TextView label = (TextView) super.getDropDownView(position, convertView, parent);
    label.setText(getItem(position).getItem());
    return label;
  }

  /**
   * The first item with this id, or null when there is none.
   */
  public SpinnerListItem getItemWithID(String id) {
    for (int i = 0; i < getCount(); i++) {
      if (getItem(i).getId().equals(id))
        return getItem(i);
    }
    return null;
  }
}
