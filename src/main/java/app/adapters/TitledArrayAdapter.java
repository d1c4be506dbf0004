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
<<<<<<< HEAD
 * Spinner adapter that shows each DropdownItem's HTML title.
 */
public class TitledArrayAdapter extends ArrayAdapter<DropdownItem> {
=======
 * Spinner adapter over DropdownItems; the titles are html (a coloured name) and are shown as
 * styled text, in the closed spinner and in its drop-down list alike.
 */
public class TitledArrayAdapter extends ArrayAdapter<DropdownItem> {

>>>>>>> insert8
    public TitledArrayAdapter(Context context, List<DropdownItem> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
<<<<<<< HEAD
        return withTitle(super.getView(position, convertView, parent), position);
=======
        return setTitle(super.getView(position, convertView, parent), position);
>>>>>>> insert8
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
<<<<<<< HEAD
        return withTitle(super.getDropDownView(position, convertView, parent), position);
    }

    private View withTitle(View view, int position) {
        ((TextView) view).setText(AppUtils.toSpanned(getItem(position).getTitle()));
=======
        return setTitle(super.getDropDownView(position, convertView, parent), position);
    }

    private View setTitle(View view, int position) {
        ((TextView) view).setText(AppUtils.toSpanned(String.valueOf(getItem(position))));
>>>>>>> insert8
        return view;
    }
}
