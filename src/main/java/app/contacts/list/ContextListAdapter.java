/*
 * Gives ItemAdapter a constructor in this package and adds no behaviour of its own.
 */
package app.contacts.list;

import android.content.Context;

import java.util.List;

import adapters.ItemAdapter;

public class ContextListAdapter extends ItemAdapter
{
    public ContextListAdapter(Context context, List items)
    {
        super(context, items);
    }
}
