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
 * Spinner adapter that shows each DropdownItem's HTML title.
 */
public class TitledArrayAdapter extends ArrayAdapter<DropdownItem> {
    public TitledArrayAdapter(Context context, List<DropdownItem> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return withTitle(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return withTitle(super.getDropDownView(position, convertView, parent), position);
    }

    private View withTitle(View view, int position) {
        ((TextView) view).setText(AppUtils.toSpanned(getItem(position).getTitle()));
        return view;
    }
}
