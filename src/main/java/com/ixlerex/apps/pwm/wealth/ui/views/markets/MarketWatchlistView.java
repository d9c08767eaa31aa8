package com.ixlerex.apps.pwm.wealth.ui.views.markets;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.markets.MarketEditAdapter;
import com.ixlerex.apps.pwm.wealth.adapters.markets.MarketWatchlistAdapter;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.markets.Instrument;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomSwipeRefresh;

import java.util.ArrayList;
import java.util.List;

/**
 * Watchlist screen with a read-only list and a drag-sortable edit list; changeMode switches
 * between them.
 */
public class MarketWatchlistView extends BaseView<MarketWatchlistView.MarketWatchlistViewObserver, MarketWatchlistView.ViewContainer> {
	private MarketEditAdapter adapterEdit;
	private MarketWatchlistAdapter adapterWatchlist;

	/**
	 * Observer notified of actions on this view
	 */
	public interface MarketWatchlistViewObserver {
		void onSearch();

		void onItemSelected(Instrument instrument);

		void onDoneEdit(List<Instrument> items, List<Instrument> itemsEdit);

		void onRefresh();
	}

	public MarketWatchlistView(MarketWatchlistViewObserver observer) {
		super(R.layout.screen_markets_watchlist, observer, new ViewContainer());
	}

	@Override
	public void initialize() {

		// The edit button copies this list, so reordering and removal in edit mode work on a
		// separate list.
		List<Instrument> items = new ArrayList<>();

		((ViewContainer)ui).swipeRefresh.setOnRefreshListener(observer::onRefresh);

		adapterWatchlist = new MarketWatchlistAdapter(context(), items);
		((ViewContainer)ui).listView.setAdapter(adapterWatchlist);

		((ViewContainer)ui).listView.setOnItemClickListener((parent, view, position, id) -> {
			Instrument instrument = (Instrument) parent.getItemAtPosition(position);
			observer.onItemSelected(instrument);
		});

		DragSortController controller = buildController(((ViewContainer)ui).listViewEdit);
		((ViewContainer)ui).listViewEdit.setFloatViewManager(controller);
		((ViewContainer)ui).listViewEdit.setOnTouchListener(controller);
		((ViewContainer)ui).listViewEdit.setDragEnabled(true);
		((ViewContainer)ui).listViewEdit.setDropListener(onDrop);
		((ViewContainer)ui).listViewEdit.setRemoveListener(onRemove);

		((ViewContainer)ui).buttonEdit.setOnClickListener(view -> {
			// A fresh adapter on every edit start discards any reordering left over from a
			// cancelled edit.
			adapterEdit = new MarketEditAdapter(context(), new ArrayList<>(items));
			((ViewContainer)ui).listViewEdit.setAdapter(adapterEdit);
			changeMode(true);
		});

		((ViewContainer)ui).buttonDone.setOnClickListener(view -> {
			// Both the current order and the edited order go to the observer. The view stays in
			// edit mode until changeMode(false) is called.
			List<Instrument> list = getListFromAdapter(adapterWatchlist);
			List<Instrument> listEdit = getListFromAdapter(adapterEdit);
			observer.onDoneEdit(list, listEdit);
		});

		((ViewContainer)ui).buttonCancel.setOnClickListener(view -> changeMode(false));

		((ViewContainer)ui).buttonSearch.setOnClickListener(view -> observer.onSearch());
	}

	private List<Instrument> getListFromAdapter(ArrayAdapter<Instrument> adapter) {
		List<Instrument> list = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			list.add(adapter.getItem(i));
		}
		return list;
	}

	/**
	 * Edit mode shows the sortable list in place of the read-only one and swaps the edit bar for
	 * the save bar. The bars use invisible rather than gone, so they keep their space in the
	 * layout.
	 */
	public void changeMode(boolean edit) {
		if (edit) {
			((ViewContainer)ui).buttonSearch.setText(R.string.markets_button_addStock);
			gone(((ViewContainer)ui).listView);
			visible(((ViewContainer)ui).listViewEdit);
			invisible(((ViewContainer)ui).layoutEdit);
			visible(((ViewContainer)ui).layoutSave);
		} else {
			((ViewContainer)ui).buttonSearch.setText(R.string.markets_button_search);
			gone(((ViewContainer)ui).listViewEdit);
			visible(((ViewContainer)ui).listView);
			invisible(((ViewContainer)ui).layoutSave);
			visible(((ViewContainer)ui).layoutEdit);
		}
	}

	/**
	 * Moves the dragged item by removing it and reinserting it at the target index. For example,
	 * moving from 0 to 2 in [A, B, C] gives [B, C, A].
	 */
	private final DragSortListView.DropListener onDrop =
			(from, to) -> {
				if (from != to) {
					Instrument item = adapterEdit.getItem(from);
					adapterEdit.remove(item);
					adapterEdit.insert(item, to);
					adapterEdit.notifyDataSetChanged();
				}
			};


	/**
	 * Fired by a tap on the remove button (CLICK_REMOVE mode). Removes the item from the edit list
	 * only.
	 */
	private final DragSortListView.RemoveListener onRemove =
			which -> {
				Instrument item = adapterEdit.getItem(which);
				adapterEdit.remove(item);
				adapterEdit.notifyDataSetChanged();
			};


	/**
	 * Dragging starts on touch-down on the drag handle. Removal happens by clicking the
	 * button_remove view.
	 */
	private DragSortController buildController(DragSortListView dslv) {
		DragSortController controller = new DragSortController(dslv);
		controller.setDragHandleId(R.id.drag_handle);
		controller.setClickRemoveId(R.id.button_remove);
		controller.setRemoveEnabled(true);
		controller.setSortEnabled(true);
		controller.setDragInitMode(DragSortController.ON_DOWN);
		controller.setRemoveMode(DragSortController.CLICK_REMOVE);
		return controller;
	}

	/**
	 * Also ends the loading overlay and pull-to-refresh. An empty result hides the edit button and
	 * button bar and shows the empty label.
	 */
	public void setData(List<Instrument> result) {
		hideLoadingScreen();

		if (!result.isEmpty())
			visible(((ViewContainer)ui).buttonEdit);
		else
			gone(((ViewContainer)ui).buttonEdit);

		adapterWatchlist.clear();
		adapterWatchlist.addAll(result);
		adapterWatchlist.notifyDataSetChanged();

		if (result.isEmpty()) {
			gone(((ViewContainer)ui).buttonBar);
			visible(((ViewContainer)ui).emptyLabel);
		} else {
			visible(((ViewContainer)ui).buttonBar);
			gone(((ViewContainer)ui).emptyLabel);
		}
	}

	public void hideLoadingScreen() {
		gone(((ViewContainer)ui).layoutLoading);
		((ViewContainer)ui).swipeRefresh.setRefreshing(false);
	}

	/**
	 * Hides both lists, the button bar and the empty label while loading, and puts the bars back
	 * in their non-edit state.
	 */
	public void showLoadingScreen() {
		visible(((ViewContainer)ui).layoutLoading);
		gone(((ViewContainer)ui).buttonBar);
		gone(((ViewContainer)ui).listViewEdit);
		gone(((ViewContainer)ui).listView);
		gone(((ViewContainer)ui).emptyLabel);
		invisible(((ViewContainer)ui).layoutSave);
		visible(((ViewContainer)ui).layoutEdit);
	}

	public static class ViewContainer {

		@BindView(R.id.button_search)
		public TextView buttonSearch;

		@BindView(R.id.layout_edit)
		public View layoutEdit;

		@BindView(R.id.layout_save)
		public View layoutSave;

		@BindView(R.id.button_edit)
		public View buttonEdit;

		@BindView(R.id.button_done)
		public View buttonDone;

		@BindView(R.id.button_cancel)
		public View buttonCancel;

		@BindView(R.id.button_bar)
		public View buttonBar;

		@BindView(R.id.swipe_refresh_layout)
		public CustomSwipeRefresh swipeRefresh;

		@BindView(R.id.list_view)
		public ListView listView;

		@BindView(R.id.sortable_list_view)
		public DragSortListView listViewEdit;

		@BindView(R.id.emptyLabel)
		public View emptyLabel;

		@BindView(R.id.layout_loading)
		public View layoutLoading;
	}
}
