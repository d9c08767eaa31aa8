/*
 * Shows the watchlist as a plain list and, in edit mode, as a drag-sort list over a copy of the
 * same items. setData fills the plain list; Edit copies its items into a new MarketEditAdapter and
 * switches mode. Rows can then be reordered by a drag handle and removed by a button. Done passes
 * the observer both the untouched and the edited lists, and Cancel switches back and discards the
 * copy. Pull-to-refresh calls onRefresh, and showLoadingScreen and hideLoadingScreen toggle the
 * loading overlay around data loads.
 */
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

public class MarketWatchlistView extends BaseView<MarketWatchlistView.MarketWatchlistViewObserver, MarketWatchlistView.ViewContainer> {
	/**
	 * Created anew on each Edit click; null until the first one.
	 */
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

		List<Instrument> items = new ArrayList<>();

		ui.swipeRefresh.setOnRefreshListener(observer::onRefresh);

		adapterWatchlist = new MarketWatchlistAdapter(context(), items);
		ui.listView.setAdapter(adapterWatchlist);

		ui.listView.setOnItemClickListener((parent, view, position, id) -> {
			Instrument instrument = (Instrument) parent.getItemAtPosition(position);
			observer.onItemSelected(instrument);
		});

		DragSortController controller = buildController(ui.listViewEdit);
		ui.listViewEdit.setFloatViewManager(controller);
		ui.listViewEdit.setOnTouchListener(controller);
		ui.listViewEdit.setDragEnabled(true);
		ui.listViewEdit.setDropListener(onDrop);
		ui.listViewEdit.setRemoveListener(onRemove);

		ui.buttonEdit.setOnClickListener(view -> {
			// The edit adapter works on a copy of items, the list given to the watchlist adapter,
			// so drags and removals change only the copy.
			adapterEdit = new MarketEditAdapter(context(), new ArrayList<>(items));
			ui.listViewEdit.setAdapter(adapterEdit);
			changeMode(true);
		});

		ui.buttonDone.setOnClickListener(view -> {
			// Done does not leave edit mode itself; it sends the original order and the edited
			// order and leaves switching back to whoever handles onDoneEdit.
			List<Instrument> list = getListFromAdapter(adapterWatchlist);
			List<Instrument> listEdit = getListFromAdapter(adapterEdit);
			observer.onDoneEdit(list, listEdit);
		});

		ui.buttonCancel.setOnClickListener(view -> changeMode(false));

		ui.buttonSearch.setOnClickListener(view -> observer.onSearch());
	}

	private List<Instrument> getListFromAdapter(ArrayAdapter<Instrument> adapter) {
		List<Instrument> list = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			list.add(adapter.getItem(i));
		}
		return list;
	}

	/**
	 * The edit and save bars are made invisible rather than gone, so they keep their space when
	 * swapped, while the two lists are fully removed.
	 */
	public void changeMode(boolean edit) {
		if (edit) {
			ui.buttonSearch.setText(R.string.markets_button_addStock);
			gone(ui.listView);
			visible(ui.listViewEdit);
			invisible(ui.layoutEdit);
			visible(ui.layoutSave);
		} else {
			ui.buttonSearch.setText(R.string.markets_button_search);
			gone(ui.listViewEdit);
			visible(ui.listView);
			invisible(ui.layoutSave);
			visible(ui.layoutEdit);
		}
	}

	private final DragSortListView.DropListener onDrop =
			(from, to) -> {
				// Moving a row takes it out and reinserts it at the target position. With [A,B,C],
				// a drag from 0 to 2 gives [B,C] after remove, then [B,C,A] after insert.
				if (from != to) {
					Instrument item = adapterEdit.getItem(from);
					adapterEdit.remove(item);
					adapterEdit.insert(item, to);
					adapterEdit.notifyDataSetChanged();
				}
			};


	private final DragSortListView.RemoveListener onRemove =
			which -> {
				// The position is resolved to an item first, because ArrayAdapter.remove takes an
				// object and removes its first equal occurrence.
				Instrument item = adapterEdit.getItem(which);
				adapterEdit.remove(item);
				adapterEdit.notifyDataSetChanged();
			};


	/**
	 * Drag starts as soon as the drag_handle view is touched down, and a row is removed by tapping
	 * its button_remove view.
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

	public void setData(List<Instrument> result) {
		hideLoadingScreen();

		// The Edit button is offered only when there is something to edit.
		if (!result.isEmpty())
			visible(ui.buttonEdit);
		else
			gone(ui.buttonEdit);

		adapterWatchlist.clear();
		adapterWatchlist.addAll(result);
		adapterWatchlist.notifyDataSetChanged();

		// The button bar and the empty label are shown opposite each other, depending on whether
		// the list has items.
		if (result.isEmpty()) {
			gone(ui.buttonBar);
			visible(ui.emptyLabel);
		} else {
			visible(ui.buttonBar);
			gone(ui.emptyLabel);
		}
	}

	/**
	 * Also stops the swipe-refresh spinner, so a pull-to-refresh is ended by the same call that
	 * ends an initial load.
	 */
	public void hideLoadingScreen() {
		gone(ui.layoutLoading);
		ui.swipeRefresh.setRefreshing(false);
	}

	/**
	 * Hides both lists, the button bar and the empty label, and puts the top bar back in its
	 * non-edit layout, with layoutEdit visible and layoutSave invisible.
	 */
	public void showLoadingScreen() {
		visible(ui.layoutLoading);
		gone(ui.buttonBar);
		gone(ui.listViewEdit);
		gone(ui.listView);
		gone(ui.emptyLabel);
		invisible(ui.layoutSave);
		visible(ui.layoutEdit);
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
