/*
 * A template for a list dialog. Subclasses load items into the items field, build the adapter and
 * give the title, and show wires these into an AlertDialogFragment around an inflated RecyclerView
 * layout. adapter.isCheckable() picks the mode. A non-checkable list closes on the first tap and
 * reports onItemSelected. A checkable list gets Apply and Cancel buttons, and Apply passes the
 * items field to onItemsConfirmed. An optional search box filters the adapter from its end icon: a
 * click filters and a long click clears.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.selection.SelectableItem;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import app.adapters.SelectableListAdapter;
import app.resources3.IdRes;
import app.resources3.LayoutIds;
import app.resources3.StringIds;

public abstract class FilterableListDialog {

    /**
     * Filled by loadItems. While it is null, Apply still dismisses the dialog but skips
     * onItemsConfirmed.
     */
    protected List items;
    private final boolean searchEnabled;
    protected final Context context;

    /**
     * Created once per object and passed to every dialog built by show.
     */
    private final DialogInterface.OnClickListener clickListener =
            (dialog, which) -> onItemDialogClick(dialog, which);

    public FilterableListDialog(Context context, boolean searchEnabled) {
        this.context = context;
        this.searchEnabled = searchEnabled;
    }

    private void onItemDialogClick(DialogInterface dialog, int which) {
        // Any other which value, such as a list index, falls through both cases and does nothing.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (items != null) onItemsConfirmed(items);
                // confirming also dismisses the dialog

            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
        }
    }

    protected abstract SelectableListAdapter createAdapter();

    protected abstract String getDialogTitle();

    protected abstract void loadItems();

    /**
     * Filters with the text typed at click time, then moves focus to the list.
     */
    private static void onSearchIconClick(TextInputLayout search,
                                          SelectableListAdapter adapter, RecyclerView recyclerView,
                                          View iconView) {
        if (search.getEditText() != null) adapter.getFilter().filter(search.getEditText().getText());
        recyclerView.requestFocus();
    }

    /**
     * Clears the text and filters with the now-empty text, which resets the list. Returning false
     * leaves the long click unconsumed.
     */
    private static boolean onClearIconLongClick(TextInputLayout search,
                                                SelectableListAdapter adapter, RecyclerView recyclerView,
                                                View iconView) {
        if (search.getEditText() != null) {
            search.getEditText().setText(null);
            adapter.getFilter().filter(search.getEditText().getText());
            recyclerView.requestFocus();
        }
        return false;
    }

    /**
     * No-op hook for single selection in non-checkable mode; subclasses override it.
     */
    protected void onItemSelected(SelectableItem item) {
    }

    /**
     * No-op hook that receives the items field on Apply; subclasses override it.
     */
    protected void onItemsConfirmed(List items) {
    }

    public void show(FragmentActivity activity) {
        // Runs before the adapter is created and before the dialog is built.
        this.loadItems();

        final AlertDialogFragment dialog =
                AlertDialogFragment.createWithListener(clickListener);

        final LinearLayout layout = (LinearLayout) activity.getLayoutInflater()
                .inflate(LayoutIds.dialogItemList, null);

        final RecyclerView recyclerView = layout.findViewById(IdRes.itemList);
        final SelectableListAdapter adapter = createAdapter();
        final boolean checkable = adapter.isCheckable();

        // Without checkboxes a tap is the selection: dialog.dismiss() runs first, then onItemSelected.
        // A null item is ignored.
        if (!checkable) {
            adapter.setOnItemCheckedListener(new SelectableListAdapter.OnItemCheckedListener() {

                @Override
                public void onItemChecked(SelectableItem item) {
                    if (item != null) {
                        dialog.dismiss();
                        FilterableListDialog.this.onItemSelected(item);
                    }
                }
            });
        }

        recyclerView.setAdapter(adapter);

        // When searchEnabled is set, the search field is made visible; otherwise it keeps the
        // visibility it has in the inflated layout.
        if (searchEnabled) {
            final TextInputLayout search = layout.findViewById(IdRes.searchLayout);
            search.setVisibility(View.VISIBLE);
            search.setEndIconOnClickListener(iconView -> onSearchIconClick(search, adapter,
                    recyclerView, iconView));
            search.setEndIconOnLongClickListener(iconView -> onClearIconLongClick(search, adapter,
                    recyclerView, iconView));
        }

        dialog.setTitle(this.getDialogTitle())
                .setCustomView(layout);

        // Only checkable lists get buttons. A non-checkable dialog has none and closes through the
        // item listener above.
        if (checkable) {
            dialog.setPositiveText(this.context.getString(StringIds.btnApply))
                    .setNegativeText(this.context.getString(StringIds.btnCancel));
        }

        // The tag uses the subclass's simple name, e.g. "DIALOG_ContactListDialog". An anonymous
        // subclass has an empty simple name, giving just "DIALOG_".
        dialog.show(activity.getSupportFragmentManager(), "DIALOG_" + this.getClass().getSimpleName());
    }
}
