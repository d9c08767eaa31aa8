/*
 * Shows a searchable list of locations grouped under letter headers, with an indexer bar for
 * jumping between groups. initialize wires the list, the indexer and the search box, then builds
 * the adapter and shows the content. The indexer bar and the sticky headers keep each other in
 * step. Typing filters the adapter, and tapping a row passes its LocationEntry to the observer.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.location;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.location.LocationAdapter;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.settings.LocationEntry;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomIndexerBar;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class LocationListView extends BaseView<LocationListView.LocationListViewObserver, LocationListView.ViewContainer> {
	
	/**
	 * Null until displayLocationList runs at the end of initialize; the search listener checks for
	 * this.
	 */
	private LocationAdapter adapter = null;

	public LocationListView(@NonNull LocationListViewObserver observer) {
		super(R.layout.screen_location_list, observer, new ViewContainer());
	}
	
	public void initialize(List<LocationEntry> locations) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Keep the list and its children out of autofill
			ui.listView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
		}
		ui.listView.setOnItemClickListener((adapterView, view, position, id) -> {
			LocationEntry location = (LocationEntry)adapterView.getItemAtPosition(position);
			observer.onItemSelected(location);
		});
		// The header id is read as a character code, so a header id of 65 shows "A" on the indexer
		// bar.
		ui.listView.setOnStickyHeaderChangedListener((l, header, itemPosition, headerId) -> ui.indexerBar.setAlphabet(Character.toString((char)headerId)));
		ui.indexerBar.setOnTouchingLetterChangedListener(s -> {
			int position = getGroupPosition(s);
			// getGroupPosition returns -1 when no item belongs to the touched letter, and the list
			// is then left where it is.
			if (position > -1) {
				ui.listView.setSelection(position);
			}
		});
		ui.searchInput.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override public void afterTextChanged(Editable s) {}
			@Override
			public void onTextChanged(CharSequence text, int start, int before, int count) {
				if (adapter != null) {
					adapter.getFilter().filter(text);
					// Invalidating and then notifying makes the list redraw from the filtered
					// data.
					adapter.notifyDataSetInvalidated();
					adapter.notifyDataSetChanged();
				}
			}
		});

		// Called last so every listener is in place before the list is shown.
		displayLocationList(locations);
	}
	
	public void hideLoadingScreen() {
		gone(ui.layoutLoading);
	}

	/**
	 * Scans items in order and returns the index of the first one whose upper-cased group equals
	 * letter, so for "B" this is the first row of the B group. An item whose lookup throws is
	 * logged and skipped, and the scan continues. It returns -1 when nothing matches.
	 */
	private int getGroupPosition(String letter) {
		for (int i = 0; i < adapter.getCount(); i++) {
			try {
				LocationEntry location = adapter.getItem(i);
				if (TextUtils.equals(location.group.toUpperCase(), letter)) {
					return i;
				}
			} catch (Exception exception) {
				Logger.error(exception);
			}
		}
		return -1;
	}

	private void displayLocationList(List<LocationEntry> locations) {
		adapter = new LocationAdapter(context(), locations);
		ui.listView.setAdapter(adapter);
		// Hides the loader and reveals the content once the adapter is set.
		gone(ui.layoutLoading);
		visible(ui.content);
	}

	public interface LocationListViewObserver {
		void onItemSelected(LocationEntry location);
	}

	public static class ViewContainer {
		@BindView(R.id.layout_loading) public View layoutLoading;
		@BindView(R.id.content) public View content;
		@BindView(R.id.search_input) public EditText searchInput;
		@BindView(R.id.list_view) public StickyListHeadersListView listView;
		@BindView(R.id.indexer_bar) public CustomIndexerBar indexerBar;
	}

}
