/*
 * Drives the instrument search screen. Keystrokes in the search field are debounced through a
 * java.util.Timer, so the observer gets onSearchTyping only after 500 ms with no further change,
 * posted back to the main thread. Picking a type in the radio-style filter cancels any pending
 * search and reports onFilterChanged at once with the current text. Results arrive through
 * setData, and setItemStatus updates one row's watchlist flag. instrumentType is shared between
 * the filter callback and the text watcher, so each keystroke searches with the type selected at
 * that moment. initialize must run before setData or setItemStatus, since it creates the adapter.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.markets;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.markets.MarketSearchAdapter;
import com.ixlerex.apps.pwm.wealth.api.markets.MarketsApi;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.markets.Instrument;
import com.ixlerex.apps.pwm.wealth.model.markets.MarketsFilterState;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomEditText;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomFilter;
import com.ixlerex.apps.pwm.wealth.utils.MenusState;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MarketSearchView extends BaseView<MarketSearchView.MarketSearchViewObserver, MarketSearchView.ViewContainer> {
	private Instrument.Type instrumentType = Instrument.Type.ALL;
	private MarketSearchAdapter adapter;
	/**
	 * Replaced on every keystroke, because a cancelled Timer cannot schedule new tasks.
	 */
	private Timer timer = new Timer();
	/**
	 * Debounce delay in milliseconds.
	 */
	private static final int SEARCH_DELAY = 500;
	/**
	 * Timer tasks run on the timer's own thread; posting through this main-looper handler brings
	 * observer calls back to the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Observer notified of actions on this view
	 */
	public interface MarketSearchViewObserver {
		void onItemSelected(Instrument instrument);

		void onItemAdded(Instrument instrument);

		void onSearchTyping(Instrument.Type instrumentType, String query);

		void onFilterChanged(Instrument.Type instrumentType, String query);
	}

	public MarketSearchView(MarketSearchViewObserver observer) {
		super(R.layout.screen_markets_search, observer, new ViewContainer());
	}

	@Override
	public void initialize() {

		// Starts empty; setData refills it on each result.
		adapter = new MarketSearchAdapter(context(), new ArrayList<>(), observer);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Keeps the list and all its rows out of autofill on API 26 and later, where this
			// constant exists.
			ui.listView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
		}

		ui.listView.setAdapter(adapter);

		ui.listView.setOnItemClickListener((parent, view, position, id) -> {
			Instrument instrument = (Instrument) parent.getItemAtPosition(position);
			observer.onItemSelected(instrument);
		});

		ui.inputSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				String query = charSequence.toString();
				// Every change, deletions included, restarts the delay. If "abc" is typed quickly,
				// the timers for "a" and "ab" are cancelled, and one onSearchTyping("abc") follows
				// 500 ms after the last key.
				enqueueTask(instrumentType, query);
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		ui.inputSearch.requestFocus();

		// Each option's initial checked state comes from the shared MenusState filter, not from
		// instrumentType, which always starts as ALL.
		MarketsFilterState filter = MenusState.getInstance().marketFilter;

		List<CustomFilter.FilterElement> filterList = new ArrayList<>();
		filterList.add(new CustomFilter.FilterElement(Instrument.Type.ALL, Instrument.Type.ALL.getName(context()), true, filter.isAll()));
		filterList.add(new CustomFilter.FilterElement(Instrument.Type.STOCK, Instrument.Type.STOCK.getName(context()), false, filter.isStock()));
		filterList.add(new CustomFilter.FilterElement(Instrument.Type.FUNDS, Instrument.Type.FUNDS.getName(context()), false, filter.isFunds()));
		filterList.add(new CustomFilter.FilterElement(Instrument.Type.INDEX, Instrument.Type.INDEX.getName(context()), false, filter.isIndex()));
		filterList.add(new CustomFilter.FilterElement(Instrument.Type.EXCHANGE_RATE, Instrument.Type.EXCHANGE_RATE.getName(context()), false, filter.isExchangeRate()));

		ui.filter.build(filterList, new CustomFilter.FilterAdapter() {
			@Override
			public int getViewId() {
				return R.layout.row_filter_item_radio;
			}

			@Override
			public void updateView(View view, CustomFilter.FilterElement filterElement) {
				CheckedTextView title = view.findViewById(R.id.name);
				title.setText(filterElement.title);
				title.setChecked(filterElement.selected);
			}
		}, items -> {
			// Only a selection of exactly one element changes the type; any other size is ignored.
			if (items.size() == 1) {
				instrumentType = (Instrument.Type) ((CustomFilter.FilterElement) items.get(0)).type;
				// Drops both a still-waiting timer and a search already posted to the handler, so
				// a stale onSearchTyping with the old type cannot arrive after onFilterChanged.
				cancelTasks();
				handler.removeCallbacksAndMessages(null);
				observer.onFilterChanged(instrumentType, ui.inputSearch.text());
			}
		});
	}

	public void setData(List<Instrument> result) {
		adapter.clear();
		adapter.addAll(result);
		adapter.notifyDataSetChanged();

		String query = ui.inputSearch.text();

		// An empty result shows the label only when the query is long enough to have been
		// searched; shorter queries with no results show nothing.
		if (result.isEmpty() && query.length() >= MarketsApi.MIN_CHARS_FILTER)
			visible(ui.emptyLabel);
		else
			gone(ui.emptyLabel);
	}

	/**
	 * Linear scan by id that stops at the first match; an unknown id changes nothing.
	 */
	public void setItemStatus(String id, boolean watchlist) {
		for (int i = 0; i < adapter.getCount(); i++) {
			Instrument item = adapter.getItem(i);
			if (TextUtils.equals(item.getId(), id)) {
				item.setInWatchlist(watchlist);
				adapter.notifyDataSetChanged();
				return;
			}
		}
	}


	/**
	 * Synchronized together with onTimerFired and cancelTasks, because the timer field is touched
	 * from both the UI thread and the timer thread.
	 */
	private synchronized void enqueueTask(Instrument.Type finalInstrumentType, String finalQuery) {
		cancelTasks();
		timer = new Timer();
		// The task captures the type and query at keystroke time, so later changes cannot alter a
		// pending search.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				onTimerFired(finalInstrumentType, finalQuery);
			}
		}, SEARCH_DELAY);
	}

	private synchronized void onTimerFired(Instrument.Type finalInstrumentType, String finalQuery) {
		handler.post(() -> observer.onSearchTyping(finalInstrumentType, finalQuery));
	}

	/**
	 * cancel discards scheduled tasks and ends the timer thread; purge then removes cancelled
	 * tasks from its queue.
	 */
	private synchronized void cancelTasks() {
		timer.cancel();
		timer.purge();
	}

	public static class ViewContainer {

		@BindView(R.id.search_query)
		public CustomEditText inputSearch;

		@BindView(R.id.emptyLabel)
		public View emptyLabel;

		@BindView(R.id.list_view)
		public StickyListHeadersListView listView;


		@BindView(R.id.filter)
		public CustomFilter filter;

	}
}
