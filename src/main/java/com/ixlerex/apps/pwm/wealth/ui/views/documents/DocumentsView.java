/*
 * Drives the documents list screen and hands every user action to an observer. Those actions are
 * swipe-to-refresh, paging at the list bottom, taps on a document, a type filter and an optional
 * contact button. The caller pushes results back through setData, which replaces the list, and
 * addData, which appends a page; both hide the full-screen loader, the refresh spinner and the
 * footer loader. initialize must run before the other methods, since it creates the adapter and
 * the footer they use. buildFilter seeds the shared documents filter state before building the
 * filter widget.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.documents;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.documents.DocumentAdapter;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.documents.Document;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentType;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentsFilterState;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomFilter;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomListView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.OnScrollEvents;
import com.ixlerex.apps.pwm.wealth.utils.MenusState;

import java.util.ArrayList;
import java.util.List;

public class DocumentsView extends BaseView<DocumentsView.DocumentsViewObserver, DocumentsView.ViewContainer> {

    private DocumentAdapter adapter;
    /**
     * The first selection callback from the filter is swallowed and later ones reach
     * onTypeSelected. The flag is never reset, so a second buildFilter call forwards its very
     * first callback.
     */
    private boolean firstBuildFilter = true;

    public DocumentsView(DocumentsViewObserver observer) {
        super(R.layout.screen_documents, observer, new ViewContainer());
    }

    @Override
    public void initialize() {
        // swipe
        ui.swipeRefresh.setOnRefreshListener(observer::onRefreshList);
        adapter = new DocumentAdapter(context());

        // add footer view to ListView
        View view = inflate(R.layout.row_item_footer, ui.list, false);
        // Passing false as selectable keeps the loader row out of item clicks, so the click
        // handler's cast to Document only meets adapter rows.
        ui.list.addFooterView(view, null, false);
        displayLoadMore(true);

        ui.list.setAdapter(adapter);

        // hide the footer (loader)
        displayLoadMore(false);

        ui.list.setOnScrollEvents(new OnScrollEvents() {
            @Override
            public void onTopReached() {
            }

            @Override
            public void onBottomReached() {
                // Paging is requested only while at least one document is listed, so reaching the
                // bottom of an empty list triggers no load-more.
                if (!adapter.isEmpty())
                    observer.onBottomReached();
            }
        });

        ui.list.setOnItemClickListener((parent, v, position, id) -> {
            Document item = (Document) parent.getItemAtPosition(position);
            observer.onDownload(item);
        });
        
        // The contact button gets a listener only when the messages feature is on; otherwise it is
        // removed from the layout.
        if (Wealth.features().isEnabled(SettingFeature.FeatureType.MESSAGES))
            ui.buttonContact.setOnClickListener(v -> observer.onContactRelationshipManager());
        else
            gone(ui.buttonContact);
    }

    public void buildFilter(List<DocumentType> allTypes, DocumentType.DocType initType) {
        // The state comes from the shared MenusState instance and is loaded with every type before
        // any set or isChecked call uses it.
        DocumentsFilterState state = MenusState.getInstance().documentsFilter;
        state.load(allTypes);
        List<CustomFilter.FilterElement> elements = new ArrayList<>();
        // With an initial type, the first type whose DocType equals it is written into the state
        // and only matching types are shown as selected. Example: with types A, B and C and
        // initType B, the elements are A off, B on and C off, and state.set(B) is called. If
        // nothing matches, no type is set and every element is off. Without an initial type, each
        // element's selection is read back from the state.
        if (initType != null) {
            for (DocumentType doc : allTypes) {
                if (doc.getType().equals(initType)) {
                    state.set(doc);
                    break;
                }
            }
            for (DocumentType doc : allTypes) {
                boolean selected = doc.getType().equals(initType);
                elements.add(new CustomFilter.FilterElement(doc, doc.getLabel(), false, selected));
            }
        } else {
            for (DocumentType doc : allTypes) {
                boolean selected = state.isChecked(doc);
                elements.add(new CustomFilter.FilterElement(doc, doc.getLabel(), false, selected));
            }
        }

        // Each filter row is inflated from the checkbox layout, and its CheckedTextView shows the
        // element's title and selected flag.
        ui.filter.build(elements, new CustomFilter.FilterAdapter() {
            @Override
            public int getViewId() {
                return R.layout.row_filter_item_checkbox;
            }

            @Override
            public void updateView(View convertView, CustomFilter.FilterElement element) {
                CheckedTextView row = convertView.findViewById(R.id.name);
                row.setText(element.title);
                row.setChecked(element.selected);
            }
        }, selected -> {
            if (!firstBuildFilter)
                observer.onTypeSelected(selected);
            firstBuildFilter = false;
        });
    }

    public void setData(List<Document> documents) {
        // Clears before appending and then jumps to the first row, so a refresh or a filter change
        // starts at the top; addData does the rest of the UI reset.
        adapter.clear();
        addData(documents);
        ui.list.setSelection(0);
    }

    public void addData(List<Document> documents) {
        // Appends, so successive pages accumulate. An empty page still hides the loaders and stops
        // the refresh spinner.
        adapter.addAll(documents);
        adapter.notifyDataSetChanged();

        gone(ui.layoutLoading);
        visible(ui.list);
        ui.swipeRefresh.setRefreshing(false);
        displayLoadMore(false);
    }

    /**
     * Swaps the list for the full-screen loader; the next setData or addData swaps them back.
     */
    public void displayLoading() {
        visible(ui.layoutLoading);
        gone(ui.list);
    }

    public void displayLoadMore(boolean visible) {
        if (visible)
            ui.list.showFooterLoading();
        else
            ui.list.hideFooterLoading();
    }

    /**
     * Fields are public so the generated binding class in this package can assign and clear them
     * by name.
     */
    public static class ViewContainer {
        @BindView(R.id.layout_loading)
        public View layoutLoading;

        @BindView(R.id.swipe_refresh_layout)
        public SwipeRefreshLayout swipeRefresh;

        @BindView(R.id.filter)
        public CustomFilter filter;

        @BindView(R.id.list)
        public CustomListView list;

        @BindView(R.id.button_contact)
        public View buttonContact;
    }

    public interface DocumentsViewObserver {

        void onRefreshList();

        void onBottomReached();

        void onTypeSelected(List<CustomFilter.FilterElement<DocumentType>> selectedTypes);

        void onDownload(Document document);

        void onContactRelationshipManager();
    }
}
