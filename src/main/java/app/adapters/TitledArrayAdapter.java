/*
 * Feeds DropdownItems to a spinner, with one layout for the closed spinner and another for the
 * open list. Both paths go through setTitle, so the styled html title replaces the plain text that
 * ArrayAdapter set.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import app.util2.AppUtils;
import dropdown.DropdownItem;

/**
 * Spinner adapter over DropdownItems; the titles are html (a coloured name) and are shown as
 * styled text, in the closed spinner and in its drop-down list alike.
 */
public class TitledArrayAdapter extends ArrayAdapter<DropdownItem> {

    public TitledArrayAdapter(Context context, List<DropdownItem> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return setTitle(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return setTitle(super.getDropDownView(position, convertView, parent), position);
    }

    private View setTitle(View view, int position) {
        ((TextView) view).setText(AppUtils.toSpanned(String.valueOf(getItem(position))));
        return view;
    }
}
