/*
 * Shows a glossary list with sticky per-letter headers, a side letter bar and a search box, and
 * forwards a tapped entry to the observer. displayData creates the adapter from the entries,
 * attaches it and swaps the loader for the content. The list and the bar follow each other both
 * ways: scrolling sets the bar's letter from the sticky header id, and touching a letter scrolls
 * to the first entry with that initial. Typing in the search box filters the adapter in place.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.glossary;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.glossary.GlossaryMenuAdapter;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.glossary.GlossaryEntry;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomIndexerBar;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class GlossaryView extends BaseView<GlossaryView.GlossaryViewObserver, GlossaryView.ViewContainer> {

    private GlossaryMenuAdapter adapter = null;

    public GlossaryView(GlossaryViewObserver observer) {
        super(R.layout.screen_glossary_menu, observer, new ViewContainer());
    }

    @Override
    public void initialize() {
        // On Android O and later, the list and all its rows are excluded from autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            ui.listView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);

        ui.listView.setOnItemClickListener((parent, v, position, id) -> {
            GlossaryEntry item = (GlossaryEntry) parent.getItemAtPosition(position);
            observer.onItemSelected(item);
        });

        ui.listView.setOnStickyHeaderChangedListener((parent, headerView, position, headerId) -> {
            // The header id is cast to a char and read as a character code; for example, an id of
            // 66 shows "B" on the bar.
            ui.indexerBar.setAlphabet(Character.toString((char) headerId));
        });

        ui.indexerBar.setOnTouchingLetterChangedListener(character -> {
            int position = getGroupPosition(character);
            // A result of -1 means no entry starts with that letter, and the list then stays where
            // it is.
            if (position > -1)
                ui.listView.setSelection(position);
        });

        ui.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before displayData has created an adapter does nothing. After that, each
                // change reruns the adapter's filter and notifies the list to redraw.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                    adapter.notifyDataSetInvalidated();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Scans the adapter's current items in order and returns the index of the first whose
     * upper-cased first character equals the letter, or -1. Example: with the names apple, Bond
     * and bank and the letter "B", it returns 1.
     */
    private int getGroupPosition(String letter) {
        for (int k = 0; k < adapter.getCount(); k++) {
            try {
                // Compare the first letter of each entry with the touched letter.
                String pos = adapter.getItem(k).getName().substring(0, 1).toUpperCase();
                if (TextUtils.equals(pos, letter)) {
                    return k;
                }
            } catch (Exception e) {
                // An empty or null name throws here; the error is logged, that row is skipped, and
                // the scan goes on.
                Logger.error(e);
            }
        }

        return -1;
    }

    public void hideLoadingScreen() {
        gone(ui.layoutLoading);
    }

    public void displayData(List<GlossaryEntry> entries) {
        // Each call builds a new adapter, which the search and letter handlers then read.
        adapter = new GlossaryMenuAdapter(context(), entries);
        ui.listView.setAdapter(adapter);
        visible(ui.content);
        hideLoadingScreen();
    }

    public static class ViewContainer {
        @BindView(R.id.search_input)
        public EditText searchInput;

        @BindView(R.id.content)
        public View content;

        @BindView(R.id.layout_loading)
        public View layoutLoading;

        @BindView(R.id.list_view)
        public StickyListHeadersListView listView;

        @BindView(R.id.indexer_bar)
        public CustomIndexerBar indexerBar;
    }

    public interface GlossaryViewObserver {
        void onItemSelected(GlossaryEntry entry);
    }
}
