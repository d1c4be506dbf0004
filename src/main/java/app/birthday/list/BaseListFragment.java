/*
 * Shared base for the paged list screens: on attach it builds the subclass adapter and binds the
 * host as ItemActionListener, and in onCreate it reads the page type from the "PAGE_DATA"
 * argument. onCreateView wires the swipe-refresh, spinner, permission hint and RecyclerView from
 * one layout, then calls reloadData. Subclasses start ListLoadTask runs whose results return
 * through refreshCallback, while pull-to-refresh runs a ListTask whose results return through
 * onDataLoaded. Both paths end in overridable hooks, showListContent and onItemsInserted.
 * Pull-to-refresh is switched on or off from the page type and the data-source setting.
 */
package app.birthday.list;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contacts.list.ContextListAdapter;
import app.contacts.list.ThemedListAdapter;
import app.birthdays.model.ListItem;
import app.log.AppLogger;
import app.prefs.AppSettings;
import app.util2.PermissionRequester;

import java.util.ArrayList;
import java.util.List;

import ru.ixmevia.birthdays.MainActivity;
import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.data.DataBirthdays;

import recycler.ListHost;
import recycler.RecyclerSetup;

import tasks.ListLoadTask;
import tasks.ListTask;

import app.async.AsyncExecutor;

public abstract class BaseListFragment<D,A extends ThemedListAdapter> extends Fragment
implements SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Kinds of change reported to the host through notifyAction; within these list fragments only
	 * UPDATE_ITEM_LIST_VIEW is sent, by notifyItemUpdated.
	 */
	public enum ListAction {
		UPDATE_LIST_VIEW,             // обновить лист целиком
		REMOVE_ITEM_LIST_VIEW,
		UPDATE_ITEM_LIST_VIEW,
		INSERT_ITEM_LIST_VIEW,
		COMPLITE_LOAD_LIST_VIEW
	}

	// listener for actions
	public interface ItemActionListener {
		void onAction(ListAction action, DataBirthdays item);
	}

	/**
	 * Set in onAttach from the host context; notifyAction does nothing while it is null.
	 */
	ItemActionListener actionListener;
	/**
	 * Rebuilt by setupMenu on each long press; subclasses index it with the dialog's position, so
	 * it must stay in step with menuAdapter.
	 */
	protected List menuItems;
	protected A adapter = null;
	/**
	 * pageType comes from the PAGE_DATA argument and drives refresh and hint behaviour; offset is
	 * a paging cursor that applyFilter and reloadData reset to 0.
	 */
	protected int pageType, offset;
	protected Context context;
	protected SwipeRefreshLayout swipeRefresh;
	protected ProgressBar progressBar;
	protected RecyclerView recyclerView;
	protected TextView permissionHint;
	protected ContextListAdapter menuAdapter;
	private AppSettings settings;
	protected AppLogger analytics;
	private final ListTask.Callback loadResultListener = data -> onDataLoaded(data);
	/**
	 * Used by subclasses' reloadData: onStart dims the list and shows the spinner, onLoaded
	 * replaces the adapter's items and restores the list; the null check covers the adapter being
	 * cleared by onDestroyView while a load runs.
	 */
	protected final ListLoadTask.Callback refreshCallback = new ListLoadTask.Callback() {
		@Override
		public void onStart() {showLoadingIndicator();}
		@Override
		public void onLoaded(List data) {
			if(adapter!=null){adapter.setItems(data);}
			showListContent();
		}
	};
	private final View.OnClickListener hintClickListener = view -> onHintClicked(view);

	/**
	 * Pages 3 and 4 never show the permission hint.
	 */
	public boolean isNoPermissionPageType(){
		return (pageType == 3 || pageType == 4);}

	/**
	 * Pages 4 and 6 never allow pull-to-refresh.
	 */
	private boolean isSpecialPageType(){
		return (pageType == 4 || pageType == 6);}

	/**
	 * Only pages 1 and 2 choose their refresh action from the data-source setting.
	 */
	private boolean isListPageType(){
		return (pageType == 1
				|| pageType == 2);}
    /**
     * Hook run after onDataLoaded added rows, with the loaded list's size; does nothing here.
     */
    public void onItemsInserted(int i){}

	/**
	 * The hook runs only when addAll reports a change, but the spinner stops either way, so an
	 * empty result still ends the refresh.
	 */
	private void onDataLoaded(List list){
		if (adapter != null && adapter.addAll(list)) {
			onItemsInserted(list.size());
		}
		setRefreshing(false);
	}

	/**
	 * Each refresh gets a new executor and task; the task is given this fragment and the callback
	 * leading to onDataLoaded.
	 */
	private void startLoad() {
		AsyncExecutor executor = new AsyncExecutor();
		executor.execute(new ListTask(getContext(),loadResultListener,this));
	}

	/**
	 * Only the permission hint reacts; the pending action is delegated to MainActivity, and other
	 * hosts ignore the tap.
	 */
	private void onHintClicked(View view){
		if(view.getId()==R.id.tvPermissionDeniedReadContacts){
			if (getActivity() != null && getActivity() instanceof MainActivity) {
				((MainActivity) getActivity()).runPendingAction();
			}
		}
	}

	/**
	 * Fades the list from full opacity to 0.3 over 200 ms while the spinner shows.
	 */
	private void showLoadingIndicator() {
		if (swipeRefresh != null) {
			swipeRefresh.setAlpha(1);
			swipeRefresh.animate().alpha(0.3f).setDuration(200);
		}
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	private void resetOffset() {
		offset = 0;
	}

	private void updateRefreshState() {
		if(swipeRefresh==null){return;}
		swipeRefresh.setColorSchemeColors(getSettings().getAccentColor(context));
		// Example: page 6 is always off; page 3 is on with data source 0 or 1 and off with 2 or
		// more.
		boolean allowRefresh = !isSpecialPageType()
				&& getSettings().getDataSource() < 2;
		swipeRefresh.setEnabled(allowRefresh);
		// Clearing the listener when disabled keeps onRefresh from firing on pages that must not
		// refresh.
		if (allowRefresh) swipeRefresh.setOnRefreshListener(this);
		else swipeRefresh.setOnRefreshListener(null);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		if(settings==null){settings = AppSettings.getInstance();}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	protected void notifyAction(ListAction action, DataBirthdays item) {
		if(actionListener !=null){ actionListener.onAction(action, item);}
	}

	protected void notifyItemUpdated(DataBirthdays item){
		notifyAction(ListAction.UPDATE_ITEM_LIST_VIEW, item);
	}

	/**
	 * An empty or null query re-evaluates pull-to-refresh; the query goes to the adapter's Filter,
	 * which publishes results asynchronously, and offset restarts at 0.
	 */
	public void applyFilter(String query) {
		resetOffset();
		if (TextUtils.isEmpty(query)) {
			updateRefreshState();
		}
		if(adapter!=null){
			Filter filter = adapter.getFilter();
			filter.filter(query);
		}
	}

	/**
	 * Needs permissionHint from onCreateView; pages 3 and 4 keep the GONE state set there.
	 */
	public void updatePermissionHint(){
		if(!isNoPermissionPageType()){
			if(PermissionRequester.isReadContactsDenied(context)){
				permissionHint.setVisibility(View.VISIBLE);
				permissionHint.setOnClickListener(hintClickListener);
			}else{
				permissionHint.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Undoes showLoadingIndicator: hides the spinner and fades the list back to full opacity over
	 * 200 ms; subclasses add their sort and redraw.
	 */
	protected void showListContent() {
		if (progressBar != null) progressBar.setVisibility(View.GONE);
		if (swipeRefresh != null) {
			swipeRefresh.setAlpha(swipeRefresh.getAlpha());
			swipeRefresh.animate().alpha(1.0f).setDuration(200);
		}
	}

	public abstract List getItems();
	/**
	 * A new list is made on every call; without a context it stays empty and menuAdapter keeps its
	 * previous value. The single share entry uses key 10, which the subclasses' menu handlers
	 * check, and carries the long-pressed item.
	 */
	public void setupMenu(Object dataBirthdays) {
		menuItems = new ArrayList(1);
		if (getContext() == null) {
			return;
		}
		Resources r = getContext().getResources();
		menuItems.add(new ListItem(10, r.getString(R.string.cmenuShare), R.drawable.icon_share_color_on_bg_menu, dataBirthdays));
		menuAdapter = new ContextListAdapter(context, menuItems);
	}

	protected abstract A createAdapter(Context context);
	public Drawable getDividerDrawable() {
		return null;
	}
	public int getPageType(){
		return pageType;
	}
	public List getMoreItems() {
		return new ArrayList();
	}
	/**
	 * Fetches the singleton again when onDestroyView has cleared the field.
	 */
	protected final AppSettings getSettings(){
		if(settings==null){
			settings = AppSettings.getInstance();
		}
		return settings;
	}

	/**
	 * Pages 1 and 2: data source 0 reloads through a ListTask, 1 stops the spinner and asks
	 * MainActivity to fill contacts, any other value does nothing more. Every other page reloads
	 * through a ListTask.
	 */
	@Override
	public void onRefresh() {
		setRefreshing(true);
		if(isListPageType()){
			switch (getSettings().getDataSource()) {
				case 0:
					startLoad();
					break;
				case 1:
					setRefreshing(false);
					if (getActivity() != null && getActivity() instanceof MainActivity) {
						((MainActivity) getActivity()).fillContacts();
					}
					break;
				default:
					break;
			}
		}else{
			startLoad();
		}
	}

	public void refreshLayout(){
		updateRefreshState();
	}

	/**
	 * Adds a divider only on the first call for this RecyclerView and only when a drawable is
	 * supplied; the default null drawable adds none.
	 */
	public void addItemDecoration() {
		if(recyclerView!=null && recyclerView.getItemDecorationCount() == 0){
			DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
			if (getDividerDrawable() != null) {
				divider.setDrawable(getDividerDrawable());
				recyclerView.addItemDecoration(divider);
			}
		}
	}

	/**
	 * Needs swipeRefresh, which exists only after onCreateView.
	 */
	public void setRefreshing(boolean b) {
		swipeRefresh.setRefreshing(b);
	}

	public void reloadData() {
		resetOffset();
		updatePermissionHint();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		// Built before any view exists; onCreateView makes a new one if onDestroyView cleared it.
		adapter = createAdapter(context);
		analytics = AppLogger.getInstance();
		// The host must implement ItemActionListener, otherwise attaching fails with a
		// ClassCastException naming the context.
		try {
			actionListener = (ItemActionListener) context;
		}catch (ClassCastException e){
			throw new ClassCastException(context + " должен реализовывать интерфейс OnFragmentInteractionListener");
		}
		settings = AppSettings.getInstance();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			pageType = getArguments().getInt("PAGE_DATA");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment, container, false);
		swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.SwipeRefreshLayout);
		// Настраиваем цветовую схему swipeRefresh
		updateRefreshState();
		permissionHint = (TextView)view.findViewById(R.id.tvPermissionDeniedReadContacts);
		permissionHint.setVisibility(View.GONE);
		progressBar = (ProgressBar) view.findViewById(R.id.progressLoadData);
		permissionHint = (TextView)view.findViewById(R.id.tvPermissionDeniedReadContacts);
		permissionHint.setVisibility(View.GONE);
		recyclerView = (RecyclerView) view.findViewById(R.id.rvHolidays);
		if (getActivity() != null && getActivity() instanceof ListHost) {
			RecyclerSetup.attach(recyclerView, (ListHost) getActivity());
		}
		addItemDecoration();
		if (adapter == null) {
			adapter = createAdapter(context);
		}
		recyclerView.setAdapter(adapter);
		reloadData();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Both return later: settings through getSettings or onResume, the adapter in
		// onCreateView.
		settings = null;
		adapter = null;
	}
}
