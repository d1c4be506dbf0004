/*
 * Shows birthday and event records in a RecyclerView page and turns item taps, row buttons and a
 * long-press context menu into database edits through ContactsFiller, ContactLinks and the
 * linked_contacts table. After an edit, the changed record is read again and passed to
 * notifyItemUpdated, updateItem, insertItem or removeItemFromAdapter. These methods re-sort the
 * adapter's list and notify only the affected rows. When allowExtraChanges is set, they also call
 * notifyChange so that a companion record found through findEventType71 follows the change. If the
 * adapter, the item or the view is missing, the list falls back to reloadData, which hands a
 * ListLoadTask to an AsyncExecutor.
 */
package app.birthday.list;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.async.AsyncExecutor;
import app.birthdays.model.CalendarDate;
import app.birthdays.model.ListItem;
import app.birthdays.sql.BirthdayLoader;
import app.birthdays.sql.BirthdayQuery;
import app.birthdays.sql.BirthdaysDatabase;
import app.birthdays.sql.ContactActions;
import app.birthdays.sql.ContactLinks;
import app.birthdays.sql.ContactsFiller;
import app.birthdays.sql.NamesRepository;
import app.birthdays.sql.SqlQueries;
import app.contacts.list.ContactAdapter;
import app.contacts.list.ContextListAdapter;
import app.database.ExternalSqliteHelper;
import app.dialogs.AlertDialogFragment;
import app.linkdialog.ContactLinkDialog;
import app.pickers.LimitDialog;
import app.pickers.WidgetPositionDialog;
import app.resources2.LocaleHelper;
import app.resources2.ShareHelper;
import app.util2.DateUtils;
import app.util2.IntentLauncher;

import java.util.ArrayList;
import java.util.List;

import ru.ixmevia.birthdays.InsertActivity;
import ru.ixmevia.birthdays.MainActivity;
import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.data.BirthdayItem;
import ru.ixmevia.birthdays.data.DataBirthdays;

import tasks.ListLoadTask;

public class BirthdayListFragment extends BaseListFragment<DataBirthdays, ContactAdapter> {

  /**
   * The constructor builds each listener once as a lambda that forwards to a private method.
   * createAdapter and the dialogs then receive these same instances.
   */
  private final ContactAdapter.OnItemEditListener itemClickListener;
  private final ContactAdapter.OnItemClickListener actionClickListener;
  private final ContactAdapter.OnItemLongClickListener menuClickListener;
  private final ContactLinkDialog.Listener contactLinkListener;
  private final DialogInterface.OnClickListener contextMenuListener;
  private final ContactAdapter.OnItemActionListener itemButtonListener;

  public BirthdayListFragment() {
    itemClickListener = (DataBirthdays item) -> onItemClicked(item);
    actionClickListener = (DataBirthdays item) -> onItemAction(item);
    contactLinkListener = (DataBirthdays item, String selectedHash) -> linkContact(item, selectedHash);
    menuClickListener = (DataBirthdays item) -> showContextMenu(item);
    itemButtonListener = (View v, DataBirthdays item) -> onItemButtonClick(v, item);
    contextMenuListener = (dialog, which) -> onContextMenuItemClick(dialog, which);
  }

  /**
   * The user picks a contact to link to the record, and the chosen hash comes back through
   * contactLinkListener to linkContact. Nothing is shown when the fragment is detached or the
   * record is null.
   */
  private void showNamesDialog(DataBirthdays birthday) {
    if (getActivity() != null && birthday != null) {
      ContactLinkDialog dialog = new ContactLinkDialog(getActivity(), birthday);
      dialog.setOnLinkListener(contactLinkListener);
      dialog.show(getActivity());
    }
  }

  /**
   * Starts InsertActivity with request code 101 and the record's entry id. The launcher belongs to
   * MainActivity, so under any other host activity the intent is built but never started.
   */
  private void openEditor(DataBirthdays birthday) {
    Intent intent = new Intent(context, InsertActivity.class);
    intent.putExtra("requestCode", 101);
    intent.putExtra("id", birthday.getEntryId());
    if (getActivity() != null && getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).mStartBirthdayActivity.launch(intent);
    }
  }

  /**
   * Returns null when there is no adapter. Otherwise it casts whatever the adapter holds at that
   * position.
   */
  private DataBirthdays getItemAt(int position) {
    if (adapter == null) {
      return null;
    }
    return (DataBirthdays) adapter.getItem(position);
  }

  /**
   * Only the positive button deletes. The negative button and dismissal do nothing.
   */
  private void onDeleteConfirmed(DataBirthdays item, DialogInterface dialog, int which) {
    if (which == DialogInterface.BUTTON_POSITIVE) {
      deleteBirthday(item);
    }
  }

  /**
   * Event records and default special records open the editor. Every other record opens its
   * contact through cancelReminder. The fade transition is applied in both cases.
   */
  private void onItemClicked(DataBirthdays item) {
    if (item.isEventCategory() || item.isDefaultSpecial()) {
      openEditor(item);
    } else {
      cancelReminder(item);
    }
    if (getActivity() != null) {
      getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
  }

  /**
   * Special records open their names details and relation records open their link. Any other
   * record only gets the fade transition.
   */
  private void onItemAction(DataBirthdays item) {
    if (item.isSpecialCategory()) {
      openSpecialNames(item);
    } else if (item.isShowRelation()) {
      openExternalLink(item);
    }
    if (getActivity() != null) {
      getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
  }

  /**
   * Replaces the record's contact link. The existing linked_contacts row for the id is deleted
   * first. The new pair is inserted only if that delete reports success and a non-empty hash was
   * chosen, so an empty hash just unlinks. An insert error is logged, not rethrown. A null
   * database handle returns before the row refresh, while every other path re-reads the record
   * with findSameRecord.
   */
  private void linkContact(DataBirthdays birthday, String selectedHash) {
    try (ExternalSqliteHelper externalDb = BirthdaysDatabase.openWritable(context)) {
      if (externalDb.deleteRows("linked_contacts", "id", birthday.getEntryId())
          && !TextUtils.isEmpty(selectedHash)) {
        SQLiteDatabase database = externalDb.openDatabase();
        if (database == null) {
          return;
        }
        ContentValues cv = new ContentValues();
        cv.put("id", birthday.getEntryId());
        cv.put("hash_contacts", selectedHash);
        try {
          database.insertOrThrow("linked_contacts", SqlQueries.LinkedContactsQueries.columns, cv);
        } catch (SQLException e) {
          analytics.logError(e, "INSERT INTO linked_contacts");
        }
        cv.clear();
      }
    }
    notifyItemUpdated(DataBirthdays.findSameRecord(context, birthday));
  }

  /**
   * The menu is rebuilt on every long press because onContextMenuItemClick reads menuItems by the
   * clicked index. The rows and the adapter must therefore describe the same list.
   */
  private void showContextMenu(DataBirthdays item) {
    buildContextMenu(item);
    if (getActivity() == null) {
      return;
    }
    AlertDialogFragment.createWithListener(contextMenuListener)
        .setTitle(item.getCommentText())
        .setAdapter(menuAdapter)
        .showDialog(getActivity(), "DLG_MENU");
  }

  /**
   * Dispatches on the id of the tapped icon. Any other view id is ignored.
   */
  private void onItemButtonClick(View view, DataBirthdays birthday) {
    int id = view.getId();
    if (id == R.id.ivSelfEdit) {
      openEditor(birthday);
    } else if (id == R.id.ivSelfDel) {
      confirmDelete(birthday);
    }
  }

  /**
   * `which` is the clicked row's index into menuItems. The key is the number given to that
   * ListItem when it was built; for example, a row built as ListItem(20, ...) leads to
   * confirmDelete. A key with no case here does nothing.
   */
  private void onContextMenuItemClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // The dialog is dismissed before this check, so a row without a record simply closes the menu.
    DataBirthdays birthday = ((ListItem) menuItems.get(which)).getBirthday();
    if (birthday == null) {
      return;
    }
    int key = menuAdapter.getItemKey(which);
    switch (key) {
      case 21:
        openEditor(birthday);
        break;
      case 20:
        confirmDelete(birthday);
        break;
      case 30:
        showNamesDialog(birthday);
        break;
      case 10:
        ShareHelper.shareItem(context, birthday);
        break;
      case 70:
        openSpecialNames(birthday);
        break;
      case 71:
        chooseNameSet(birthday);
        break;
      case 72:
        unsetNames(birthday);
        break;
      case 82:
        setExcludeNotify(birthday, false);
        break;
      case 81:
        setExcludeNotify(birthday, true);
        break;
      case 92:
        setExcludeWidget(birthday, false);
        break;
      case 91:
        setExcludeWidget(birthday, true);
        break;
    }
  }

  /**
   * Callback for the picker: the picked index becomes the names-set index passed to placeWidget.
   */
  private void placeWidgetPicked(DataBirthdays item, int nameSet) {
    placeWidget(nameSet, item);
  }

  /**
   * Opens the contact screen for this entry id through IntentLauncher.
   */
  private void cancelReminder(DataBirthdays birthday) {
    IntentLauncher.startContact(context, birthday.getEntryId());
  }

  private void openSpecialNames(DataBirthdays birthday) {
    NamesRepository.openNameDetails(getActivity(), birthday.getSortOrder(), birthday.getDeathVariant());
  }

  private void openExternalLink(DataBirthdays birthday) {
    ContactActions.openLink(getActivity(), birthday.getAgeOfEvent());
  }

  /**
   * Besides reporting a result, this writes item into the adapter at position. updateItemInternal
   * relies on that replacement before it re-sorts.
   */
  private boolean containsItemAt(int position, DataBirthdays item) {
    if (adapter == null) {
      return false;
    }
    return adapter.replaceItem(position, item);
  }

  /**
   * Builds the page from the rows BirthdayQuery loads. When extra events are enabled and an
   * adapter exists, it appends whatever BirthdayLoader.mergeBirthdays returns for the items
   * already shown. Both loaders get the same direction flag and filter, and both switch to the
   * view on page 5, so they read the same source.
   */
  private List loadItems(String filterWhere, boolean isNext, boolean limited) {
    BirthdayQuery loader = new BirthdayQuery(context)
        .setPrev(isNext)
        .setWhere(filterWhere);
    // page 5 reads from the view with all names
    if (pageType == 5) {
      loader.setTableName("v_all_names");
    }
    List list = new ArrayList();
    list.addAll(loader.loadBirthdays());
    if (getSettings().isExtraEventsEnabled()) {
      BirthdayLoader bloader = new BirthdayLoader(context)
          .setPrev(isNext)
          .setWhere(filterWhere);
      if (pageType == 5) {
        bloader.setTableName("v_all_names");
      }
      // Merging works against the adapter's current items. Without an adapter, only the query rows
      // are returned.
      if (adapter != null) {
        List<DataBirthdays> existing = adapter.getItems();
        list.addAll(bloader.mergeBirthdays(existing, limited));
      }
    }
    return list;
  }

  /**
   * A record without a nickname gets the limit dialog instead of the picker.
   */
  private void chooseNameSet(DataBirthdays item) {
    if (getActivity() == null) {
      return;
    }
    if (item.hasNoNickname()) {
      showLimitDialog();
      return;
    }
    WidgetPositionDialog dialog = new WidgetPositionDialog(context);
    dialog.setOnPickListener(which -> placeWidgetPicked(item, which));
    dialog.show(getActivity());
  }

  /**
   * Deletes the stored names keyed by entry id, kind and full label. The row is refreshed only
   * when the delete reports success.
   */
  private void unsetNames(DataBirthdays item) {
    if (item.hasNoNickname()) {
      showLimitDialog();
    } else if (ContactsFiller.deleteContact(context, item.getEntryId(), item.getKind(), item.getFullLabel())) {
        notifyItemUpdated(DataBirthdays.findSameRecord(context, item));
    }
  }

  /**
   * Tells notifyChange which kind of edit the companion record should follow.
   */
  private enum ChangeKind { UPDATE, INSERT, REMOVE }

  /**
   * When extra events are enabled, keeps the counter on the grouped calendar-date row for item in
   * step with the list. The group row is found by converting item to its CalendarDate event. If
   * the row exists, delta is added and the row is removed once its count is zero or below; for
   * example, count 1 with delta -1 gives 0 and the row is dropped. If no row exists and delta is
   * positive, the group is added and sorted into place. A negative delta for a missing group is
   * ignored.
   */
  private void adjustItemCount(DataBirthdays item, int delta) {
    if (!getSettings().isExtraEventsEnabled()) {
      return;
    }
    if (adapter != null && item != null) {
      DataBirthdays loaded = new CalendarDate(context, item).toEvent();
      int position = adapter.indexOf(loaded);
      if (position > -1) {
        BirthdayItem bitem = getItemAt(position);
        if (bitem != null) {
          CalendarDate cdate = bitem.getCalendarDate();
          if (cdate != null) {
            cdate.addCount(delta);
            adapter.notifyItemChanged(position);
            if (cdate.getCount() <= 0) {
              adapter.removeAt(position);
              adapter.notifyItemRemoved(position);
            } else {
              adapter.notifyItemChanged(position);
            }
          }
          adapter.notifyItemChanged(position);
        }
      } else if (loaded != null && delta > 0) {
        adapter.add(loaded);
        DataBirthdays.sortBirthdays(adapter.getItems());
        int newPosition = adapter.indexOf(loaded);
        adapter.notifyItemInserted(newPosition);
      }
    }
  }

  /**
   * Keeps the companion type-71 record in step based on isBirthdayDead before and after the
   * change. An UPDATE where neither version is dead does nothing. An UPDATE where both are dead
   * refreshes the companion. An update that becomes dead, or any INSERT, inserts the companion. An
   * update that stops being dead, or any REMOVE, removes the companion if the adapter holds it.
   * Each of these calls passes false, so the companion change does not start another notifyChange.
   */
  private void notifyChange(ChangeKind action, DataBirthdays oldItem, DataBirthdays newItem) {
    if (action == ChangeKind.UPDATE && (!oldItem.isBirthdayDead() && !newItem.isBirthdayDead())) {
      return;
    }
    if (action == ChangeKind.UPDATE && (oldItem.isBirthdayDead() && newItem.isBirthdayDead())) {
      updateItemInternal(DataBirthdays.findEventType71(context, newItem), false);
    } else if ((action == ChangeKind.UPDATE && (!oldItem.isBirthdayDead() && newItem.isBirthdayDead()))
        || action == ChangeKind.INSERT) {
      insertItem(DataBirthdays.findEventType71(context, newItem), false);
    } else if (action == ChangeKind.UPDATE || action == ChangeKind.REMOVE) {
      DataBirthdays item71 = DataBirthdays.copyWithEventType71(oldItem);
      int position = adapter == null ? 0 : adapter.indexOf(item71);
      if (position > -1) {
        removeItemFromAdapter(getItemAt(position), false);
      }
    }
  }

  /**
   * Writes a named boolean flag through a store chosen by the record's category. Plain records go
   * to ContactsFiller, keyed by id, kind and label, and need a nickname. Event records go to
   * ContactLinks by id. The refreshed copy reaches the list only when the write reports success.
   * Records of any other category are left unchanged.
   */
  private void setFlag(DataBirthdays birthday, String flag, boolean isSet) {
    int id = birthday.getEntryId();
    boolean success = false;
    DataBirthdays newItem = null;
    if (birthday.isPlainCategory()) {
      if (birthday.hasNoNickname()) {
        showLimitDialog();
        return;
      }
      success = ContactsFiller.updateBoolean(context, id, birthday.getKind(), birthday.getFullLabel(), flag, isSet);
      newItem = createEventCopy(birthday, id);
    } else if (birthday.isEventCategory()) {
      success = ContactLinks.updateFlag(context, id, flag, isSet);
      newItem = DataBirthdays.findSameRecord(context, birthday);
    }
    if (success) {
      notifyItemUpdated(newItem);
    }
  }

  /**
   * The flag name is passed to setFlag unchanged, and isSet true turns the exclusion on.
   */
  private void setExcludeNotify(DataBirthdays item, boolean isSet) {
    setFlag(item, "FlagExcludeNotify", isSet);
  }

  private void setExcludeWidget(DataBirthdays item, boolean isSet) {
    setFlag(item, "FlagExcludeWidget", isSet);
  }

  /**
   * getDateTriple is read as day, month and year in that order. These values and the chosen set
   * index build the names that are written for the record. The row is refreshed only on success.
   */
  private void placeWidget(int indexNames, DataBirthdays item) {
    int[] dmy = item.getDateTriple();
    int day = dmy[0];
    int month = dmy[1];
    int year = dmy[2];
    NamesRepository names = NamesRepository.create(context, indexNames, day, month, year);
    if (ContactsFiller.updateNames(context, item.getEntryId(), item.getKind(), item.getFullLabel(), names)) {
      notifyItemUpdated(DataBirthdays.findSameRecord(context, item));
    }
  }

  /**
   * A record marked dead loses only its death mark, and the row is refreshed with the record from
   * findEventType7. Any other record is deleted entirely, and the removal is reported through
   * notifyAction rather than removed from the adapter here.
   */
  private void deleteBirthday(DataBirthdays item) {
    if (item.isDead()) {
      if (ContactLinks.clearDeath(context, item.getEntryId())) {
        notifyItemUpdated(DataBirthdays.findEventType7(context, item));
      }
    } else {
      if (ContactLinks.delete(context, item.getEntryId())) {
        notifyAction(ListAction.REMOVE_ITEM_LIST_VIEW, item);
      }
    }
  }

  /**
   * Deletion always goes through this confirmation dialog. The record's comment is shown inside
   * the dialog.
   */
  private void confirmDelete(DataBirthdays item) {
    showConfirmDialog(item,
        getResources().getString(R.string.warning),
        getResources().getString(R.string.quest_del),
        item.getCommentText(),
        getResources().getString(R.string.no),
        getResources().getString(R.string.yes));
  }

  /**
   * Returns without showing anything when detached. The layout is inflated with a null root
   * because the dialog hosts it. Only the positive button reaches deleteBirthday.
   */
  private void showConfirmDialog(DataBirthdays item, String title, String message, String comment, String no, String yes) {
    if (getActivity() == null) {
      return;
    }
    LayoutInflater inflater = getActivity().getLayoutInflater();
    LinearLayout view = (LinearLayout) inflater.inflate(R.layout.dialog_text, null);
    TextView textDialog = (TextView) view.findViewById(R.id.textDlg);
    textDialog.setText(comment);
    AlertDialogFragment.createPositive((dialog, which) -> onDeleteConfirmed(item, dialog, which))
        .setTitle(title)
        .setMessage(message)
        .setPositiveText(yes)
        .setNegativeText(no)
        .setCustomView(view)
        .showDialog(getActivity(), "DLG_DEL");
  }

  public void showLimitDialog() {
    new LimitDialog(getActivity()).show();
  }

  /**
   * Starts from the base class's setupMenu, then appends rows whose keys onContextMenuItemClick
   * dispatches on. Edit and delete are added for event records only. The names entries need a
   * positive sort order. Each exclude flag offers the opposite of its current state; for example,
   * a record already excluded from notifications gets key 82 to clear it. Without a context,
   * nothing is appended and menuAdapter is not replaced.
   */
  public void buildContextMenu(DataBirthdays birthday) {
    super.setupMenu(birthday);
    if (getContext() == null) {
      return;
    }
    Resources rs = getContext().getResources();
    if (birthday.isEventCategory()) {
      menuItems.add(new ListItem(21, rs.getString(R.string.cmenuUpd), R.drawable.icon_edit_color_on_bg_menu, birthday));
      menuItems.add(new ListItem(20, rs.getString(R.string.cmenuDel), R.drawable.icon_delete_color_on_bg_menu, birthday));
    }
    if (birthday.getSortOrder() > 0) {
      menuItems.add(new ListItem(70, rs.getString(R.string.cmenuNames), R.drawable.icon_names_color_on_bg_menu, birthday));
      if (!birthday.isSpecialCategory() && !birthday.isEventCategory()) {
        menuItems.add(new ListItem(72, rs.getString(R.string.cmenuNamesUnSet), R.drawable.icon_names_unset_color_on_bg_menu, birthday));
      }
    }
    if (LocaleHelper.isRussian() && (birthday.isOther() && !birthday.isSpecialCategory())) {
      menuItems.add(new ListItem(71, rs.getString(R.string.cmenuNamesSet), R.drawable.icon_names_set_color_on_bg_menu, birthday));
    }
    if (!birthday.isSpecialCategory()) {
      if (birthday.isExcludeNotify()) {
        menuItems.add(new ListItem(82, rs.getString(R.string.cmenuFlagExcludeNotifyUnSet), R.drawable.icon_flag_exclude_notify_unset_color_on_bg_menu, birthday));
      } else {
        menuItems.add(new ListItem(81, rs.getString(R.string.cmenuFlagExcludeNotifySet), R.drawable.icon_flag_exclude_notify_set_color_on_bg_menu, birthday));
      }
      if (birthday.isExcludeWidget()) {
        menuItems.add(new ListItem(92, rs.getString(R.string.cmenuFlagExcludeWidgetUnSet), R.drawable.icon_flag_exclude_widget_unset_color_on_bg_menu, birthday));
      } else {
        menuItems.add(new ListItem(91, rs.getString(R.string.cmenuFlagExcludeWidgetSet), R.drawable.icon_flag_exclude_widget_set_color_on_bg_menu, birthday));
      }
      if (birthday.isIgnored()) {
        menuItems.add(new ListItem(30, rs.getString(R.string.cmenuSetContact), R.drawable.icon_contacts_set_color_on_bg_menu, birthday));
      }
    }
    menuAdapter = new ContextListAdapter(context, menuItems);
  }

  /**
   * Reads the stored record again by contact id, kind and label, passing 0 as the second key
   * argument.
   */
  public DataBirthdays createEventCopy(DataBirthdays birthday, int contactId) {
    return DataBirthdays.findRecord(context, contactId, 0, birthday.getKind(), birthday.getFullLabel());
  }

  /**
   * Inserts with allowExtraChanges true, so notifyChange also inserts the companion record.
   */
  public void addItemSilently(DataBirthdays item) {
    insertItem(item, true);
  }

  /**
   * The group counter is bumped before the item is added. The position is looked up after sorting,
   * so the insert notification and the scroll target the item's final place.
   */
  public void insertItem(DataBirthdays item, boolean allowExtraChanges) {
    if (adapter == null || item == null || recyclerView == null) {
      reloadData();
      return;
    }
    adjustItemCount(item, 1);
    adapter.add(item);
    DataBirthdays.sortBirthdays(adapter.getItems());
    int position = adapter.indexOf(item);
    adapter.notifyItemInserted(position);
    recyclerView.scrollToPosition(position);
    if (allowExtraChanges) {
      notifyChange(ChangeKind.INSERT, item, item);
    }
  }

  /**
   * The adapter's plain click goes to onItemAction, while its edit callback goes to onItemClicked.
   */
  @Override
  protected ContactAdapter createAdapter(Context context) {
    adapter = new ContactAdapter(context);
    adapter.setOnItemClickListener(actionClickListener);
    adapter.setOnItemEditListener(itemClickListener);
    adapter.setOnItemLongClickListener(menuClickListener);
    adapter.setOnItemActionListener(itemButtonListener);
    return adapter;
  }

  /**
   * Re-sorts, redraws and scrolls to the top once the base class shows the content.
   */
  @Override
  protected void showListContent() {
    super.showListContent();
    refreshList();
  }

  public void removeItem(DataBirthdays item) {
    removeItemFromAdapter(item, true);
  }

  /**
   * The counter is decremented before the item is located. After the removal, the range change
   * rebinds every row from that position on, so their positions stay current.
   */
  public void removeItemFromAdapter(DataBirthdays item, boolean allowExtraChanges) {
    if (adapter == null || item == null) {
      reloadData();
      return;
    }
    adjustItemCount(item, -1);
    DataBirthdays.sortBirthdays(adapter.getItems());
    int position = adapter.indexOf(item);
    // A page that does not show the item (filtered out) has nothing to remove.
    if (position > -1) {
      adapter.removeAt(position);
      adapter.notifyItemRemoved(position);
      adapter.notifyItemRangeChanged(position, adapter.getItemCount());
    }
    if (allowExtraChanges) {
      notifyChange(ChangeKind.REMOVE, item, item);
    }
  }

  /**
   * Acts only on page type 1. Scrolls to the item and expands it when it needs attention. A failed
   * read at that index is logged, not thrown.
   */
  public void selectItem(DataBirthdays item) {
    if (pageType != 1) {
      return;
    }
    if (adapter == null || item == null || recyclerView == null) {
      return;
    }
    List<DataBirthdays> list = adapter.getItems();
    if (list == null) {
      return;
    }
    int position = adapter.indexOf(item);
    if (position > -1) {
      recyclerView.scrollToPosition(position);
      DataBirthdays item1 = null;
      try {
        item1 = getItemAt(position);
      } catch (IndexOutOfBoundsException e) {
        analytics.logError(e, "selectItemListView :: get DataBirthdays");
      }
      if (item1 != null && item1.needsAttention()) {
        adapter.expandItems(item1);
      }
    }
  }

  /**
   * The completion action is sent even when the adapter or the view is missing.
   */
  public void refreshList() {
    if (adapter != null) {
      DataBirthdays.sortBirthdays(adapter.getItems());
      adapter.notifyDataSetChanged();
    }
    if (recyclerView != null) {
      recyclerView.scrollToPosition(0);
    }
    notifyAction(ListAction.COMPLITE_LOAD_LIST_VIEW, null);
  }

  public void updateItem(DataBirthdays item) {
    updateItemInternal(item, true);
  }

  /**
   * Assumes the new rows sit at the start after sorting. Any exception from the notification or
   * the scroll, including a missing view, is discarded.
   */
  @Override
  public void onItemsInserted(int size) {
    if (adapter != null && size > 0) {
      DataBirthdays.sortBirthdays(adapter.getItems());
      try {
        adapter.notifyItemRangeInserted(0, size);
        recyclerView.scrollToPosition(0);
      } catch (Exception ignored) {}
    }
  }

  /**
   * The position is looked up with the new item, so the adapter's indexOf must match the stored
   * old version. That old version is kept as whatchanged before replaceItem overwrites it. Its
   * group then loses one and the new item's group gains one, so a date move shifts a count from
   * one group to the other. Any exception is logged and triggers a full reload.
   */
  public void updateItemInternal(DataBirthdays item, boolean allowExtraChanges) {
    if (adapter == null || item == null || recyclerView == null) {
      reloadData();
      return;
    }
    try {
      List<DataBirthdays> list = adapter.getItems();
      int position = adapter.indexOf(item);
      DataBirthdays whatchanged = getItemAt(position);
      if (containsItemAt(position, item)) {
        adjustItemCount(whatchanged, -1);
        adjustItemCount(item, 1);
        DataBirthdays.sortBirthdays(list);
        position = adapter.indexOf(item);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(position);
        if (allowExtraChanges && whatchanged != null) {
          notifyChange(ChangeKind.UPDATE, whatchanged, item);
        }
      }
    } catch (Exception e) {
      analytics.logError(e, "updateItemListView");
      reloadData();
    }
  }

  @Override
  public void addItemDecoration() {
    super.addItemDecoration();
    if (adapter != null) {
      adapter.initialize();
    }
    // A disabled custom font, or one whose file cannot be read, leaves font null, which gives the
    // hint the default typeface.
    Typeface font = null;
    if (getSettings().isCustomFontEnabled()) {
      try {
        font = Typeface.createFromFile(getSettings().getCustomFontPath());
      } catch (RuntimeException e) {
        font = null;
      }
    }
    permissionHint.setTypeface(font);
  }

  /**
   * The base reload runs first. The background load starts only when a view exists.
   */
  @Override
  public void reloadData() {
    super.reloadData();
    if (recyclerView == null) {
      return;
    }
    new AsyncExecutor().execute(new ListLoadTask(refreshCallback, this));
  }

  /**
   * Pages 1 and 5 load without a filter, and page 2 is limited by the wedding-id query. Any other
   * page type gets an empty list.
   */
  @Override
  public List<DataBirthdays> getItems() {
    List<DataBirthdays> list = new ArrayList<>();
    switch (pageType) {
      case 5:
      case 1:
        list = loadItems("", false, true);
        break;
      case 2:
        String weddingsWhere = SqlQueries.WeddingsFilterQueries.weddingIdsQuery();
        list = loadItems(weddingsWhere, false, true);
        break;
    }
    return list;
  }

  // Steps back ten days at a time until entries are found or about a year is covered.
  @Override
  public List<DataBirthdays> getMoreItems() {
    List<DataBirthdays> list;
    do {
      offset -= 10;
      // begin is today shifted by offset days, and end is nine days later, making an inclusive
      // ten-day window. offset is kept in the fragment, so the next call continues further back.
      // For example, if offset starts at 0, the first window runs from ten days ago to yesterday.
      final int[] begin = DateUtils.addUnits(DateUtils.CalendarUnit.DAY_OF_MONTH, DateUtils.getNowMillisFields(), this.offset);
      final int[] end = DateUtils.addUnits(DateUtils.CalendarUnit.DAY_OF_MONTH, begin, 9);
      // Both ends are packed into integers so that BETWEEN on DatePack can compare them
      // inclusively.
      int start = DateUtils.packDate(begin);
      int finish = DateUtils.packDate(end);
      String dateRange = String.format("(%s BETWEEN %s AND %s)",
          "DatePack", String.valueOf(start), String.valueOf(finish));
      // On page 2, the wedding filter is combined with the date range.
      if (pageType == 2) {
        dateRange += String.format(" AND (%s)", SqlQueries.WeddingsFilterQueries.weddingIdsQuery());
      }
      list = loadItems(dateRange, true, false);
    } while (list.size() == 0 && offset > -367);
    return list;
  }
}
