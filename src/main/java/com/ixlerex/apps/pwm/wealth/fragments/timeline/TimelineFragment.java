/*
 * Drives a paged timeline screen by loading contacts, then the category filters, then the first
 * page of items, all through singleton APIs with a page size of 20. The contact map and the shared
 * filter state are passed into every timeline request. A first load or a filter change goes
 * through loadTimeline. If nothing is found before the anchor item, it falls back to
 * loadAuxiliary. Scrolling fetches newer items after dateFirstElement or older items before
 * dateLastItem, and updateDates keeps both in step with the view after each change. A synchronized
 * loading flag makes filter changes wait for running requests, and item clicks open detail screens
 * and record statistics.
 */
package com.ixlerex.apps.pwm.wealth.fragments.timeline;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.activities.messaging.ConversationActivity;
import com.ixlerex.apps.pwm.wealth.activities.portfolio.PortfolioTransactionsActivity;
import com.ixlerex.apps.pwm.wealth.activities.publications.FinancialViewsDetailActivity;
import com.ixlerex.apps.pwm.wealth.activities.publications.InvestmentInsightsDetailActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.messaging.MessagingApi;
import com.ixlerex.apps.pwm.wealth.api.timeline.TimelineApi;
import com.ixlerex.apps.pwm.wealth.api.timeline.endpoints.GetTimeline;
import com.ixlerex.apps.pwm.wealth.api.timeline.endpoints.TimelineCategory;
import com.ixlerex.apps.pwm.wealth.base.BaseFragment;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.LoadingDialog;
import com.ixlerex.apps.pwm.wealth.helpers.DownloaderHelper;
import com.ixlerex.apps.pwm.wealth.helpers.IntentHelper;
import com.ixlerex.apps.pwm.wealth.model.documents.Document;
import com.ixlerex.apps.pwm.wealth.model.messaging.Contact;
import com.ixlerex.apps.pwm.wealth.model.messaging.Message;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;
import com.ixlerex.apps.pwm.wealth.model.timeline.TimelineFilterState;
import com.ixlerex.apps.pwm.wealth.model.timeline.TimelineItem;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.ui.views.timeline.TimelineView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomFilter;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ixlerex.apps.pwm.wealth.utils.MenusState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimelineFragment extends BaseFragment<TimelineView, BaseParameters> implements TimelineView.TimelineViewObserver {

    private static final int PAGE_SIZE = 20;

    /**
     * This is the object held by the MenusState singleton, not a copy, so change() here alters the
     * filter seen by any other reader of that singleton's timelineFilter.
     */
    private final TimelineFilterState filterState = MenusState.getInstance().timelineFilter;

    /**
     * Read and written only through the synchronized accessors below. It is true from the start of
     * a request until loadItems or a non-login error path clears it.
     */
    private boolean isLoading = false;

    /**
     * These hold the dates of the top and bottom items currently in the view, as set by
     * updateDates. When the view is empty they are null, and pagination then sends no date bound.
     */
    private String dateFirstElement = null;
    private String dateLastItem = null;

    /**
     * One dialog is reused across loads and is shown only when showPopup is true, which is the
     * filter-change path.
     */
    private final LoadingDialog loadingDialog = LoadingDialog.newEmptyDialog();

    /**
     * Keyed by contact id and filled in loadContacts. It is handed to every getTimeline call.
     */
    private final Map<String, Contact> contactMap = new HashMap<>();

    public static TimelineFragment instance() {
        return new TimelineFragment();
    }

    @Override
    protected void initialize() {
        // Starts the chain: contacts, then view.init and the categories, then the first timeline
        // page.
        loadContacts();
    }

    /**
     * Clearing the flag also hides the view's loading indicator. Setting it does not show one; the
     * callers do that themselves, for example through displayLoadingUp or displayLoadingDown.
     */
    private synchronized void setLoading(boolean loading) {
        isLoading = loading;
        if (!loading) {
            view.hideLoading();
        }
    }

    private synchronized boolean isLoading() {
        return isLoading;
    }

    private void loadContacts() {
        MessagingApi.getInstance().getContacts(false, new ApiRequest.ClientCallback<List<Contact>, RequestError>() {
            @Override
            public void success(List<Contact> response) {
                // If two contacts share an id, the later one in the response replaces the earlier
                // one.
                for (Contact contact : response) {
                    contactMap.put(contact.getId(), contact);
                }
                view.init();
                loadTimelineCategories();
            }

            @Override
            public void error(RequestError error) {
                if (error.loginRequired()) {
                    // After login, the whole method runs again, so the contacts are requested
                    // anew.
                    requestLogin(error.scope(), () -> loadContacts());
                } else {
                    showErrorDialog(error);
                }
            }
        });
    }

    /**
     * Every request starts from these values: a limit of PAGE_SIZE and item types taken from the
     * current filter state. Callers then add a before or after date.
     */
    private GetTimeline.Parameters getBaseParameters() {
        GetTimeline.Parameters parameters = new GetTimeline.Parameters();
        parameters.setLimit(PAGE_SIZE);
        parameters.setTypes(filterState);
        return parameters;
    }

    private void loadTimelineCategories() {
        TimelineApi.getInstance().getGetTimelineCategories(new ApiRequest.ClientCallback<List<TimelineCategory>, RequestError>() {
            @Override
            public void success(List<TimelineCategory> response) {
                view.buildFilter(response);
                // The first page is loaded with no anchor and without the popup dialog.
                loadTimeline(null, false);
            }

            @Override
            public void error(RequestError error) {
                if (error.loginRequired()) {
                    requestLogin(error.scope(), () -> loadTimelineCategories());
                } else {
                    showErrorDialog(error);
                }
            }
        });
    }

    /**
     * Reloads the list around an anchor. With firstElement set, it asks for a page dated before
     * the anchor's date and keeps the scroll position. With null, it loads the newest page and
     * resets the scroll.
     */
    private void loadTimeline(final TimelineItem firstElement, final boolean showPopup) {
        if (!filterState.hasSomeEnabled()) {
            // When no filter type is enabled, no request is made and the view is simply emptied.
            loadItems(new ArrayList<>(), (firstElement != null));
        } else {
            setLoading(true);
            GetTimeline.Parameters parameters = getBaseParameters();
            if (firstElement != null) {
                String before = firstElement.getDate();
                if (!TextUtils.isEmpty(before)) {
                    parameters.setBeforeDate(before);
                }
            }
            if (showPopup) {
                loadingDialog.display(this);
            }
            TimelineApi.getInstance().getTimeline(parameters, contactMap, new ApiRequest.ClientCallback<List<TimelineItem>, RequestError>() {
                @Override
                public void success(List<TimelineItem> response) {
                    if (response.isEmpty()) {
                        // Nothing exists before the anchor, so loadAuxiliary looks for items after
                        // it instead. The popup stays open and is closed there.
                        loadAuxiliary(firstElement, showPopup);
                    } else {
                        // The anchor goes back in at position 0 only if it still passes the new
                        // filter, so the element the user was viewing stays at the head of the
                        // reloaded list.
                        if (firstElement != null && filterState.isValid(firstElement)) {
                            response.add(0, firstElement);
                        }
                        if (showPopup) {
                            loadingDialog.close();
                        }
                        loadItems(response, (firstElement != null));
                    }
                }

                @Override
                public void error(RequestError error) {
                    if (showPopup) {
                        loadingDialog.close();
                    }
                    if (error.loginRequired()) {
                        // During a login retry the loading flag stays set, and the retry repeats
                        // the same anchor and popup choice.
                        requestLogin(error.scope(), () -> loadTimeline(firstElement, showPopup));
                    } else {
                        setLoading(false);
                        showErrorDialog(error);
                    }
                }
            });
        }
    }

    /**
     * Fallback for loadTimeline: it fetches items dated after the anchor. On a retry after login
     * it starts again from its own request.
     */
    private void loadAuxiliary(final TimelineItem firstElement, final boolean showPopup) {
        setLoading(true);
        GetTimeline.Parameters parameters = getBaseParameters();
        if (firstElement != null) {
            String after = firstElement.getDate();
            if (!TextUtils.isEmpty(after)) {
                parameters.setAfterDate(after);
            }
        }
        TimelineApi.getInstance().getTimeline(parameters, contactMap, new ApiRequest.ClientCallback<List<TimelineItem>, RequestError>() {
            @Override
            public void success(List<TimelineItem> response) {
                if (firstElement != null && filterState.isValid(firstElement)) {
                    // Here the anchor is appended after the newer items, which mirrors the top
                    // insertion in loadTimeline.
                    response.add(firstElement);
                }
                loadItems(response, (firstElement != null));
                if (showPopup) {
                    loadingDialog.close();
                }
            }

            @Override
            public void error(RequestError error) {
                if (error.loginRequired()) {
                    requestLogin(error.scope(), () -> loadAuxiliary(firstElement, showPopup));
                } else {
                    if (showPopup) {
                        loadingDialog.close();
                    }
                    setLoading(false);
                    showErrorDialog(error);
                }
            }
        });
    }

    /**
     * Replaces the whole list, then recomputes the boundary dates before clearing the flag, so
     * that a later page request uses the new bounds.
     */
    private void loadItems(List<TimelineItem> items, boolean keepScroll) {
        view.setItems(items, keepScroll);
        updateDates();
        setLoading(false);
    }

    private boolean openFile(String filename, String contentType, byte[] buffer) throws IOException {
        return IntentHelper.openFile(getContext(), this, contentType, filename, buffer);
    }

    private void displayErrorOpeningFile() {
        showUnknownError();
    }

    // region View

    @Override
    public void onPaginateUp() {
        // If no filter type is enabled, nothing happens and the loading flag is not touched.
        if (filterState.hasSomeEnabled()) {
            setLoading(true);
            view.displayLoadingUp();
            GetTimeline.Parameters parameters = getBaseParameters();
            // If there is no first date, no after bound is set, and the request behaves like a
            // first-page load.
            if (!TextUtils.isEmpty(dateFirstElement)) {
                parameters.setAfterDate(dateFirstElement);
            }
            // Swipe-to-refresh is turned off while the request runs. The success branch turns it
            // back on only when no newer items came back, meaning the list is already at its top.
            view.enableSwipeToRefresh(false);
            TimelineApi.getInstance().getTimeline(parameters, contactMap, new ApiRequest.ClientCallback<List<TimelineItem>, RequestError>() {
                @Override
                public void success(List<TimelineItem> response) {
                    if (!response.isEmpty()) {
                        view.addItemsTop(response);
                        updateDates();
                    }
                    view.enableSwipeToRefresh(response.isEmpty());
                    setLoading(false);
                }

                @Override
                public void error(RequestError error) {
                    if (error.loginRequired()) {
                        // The retry after login re-reads dateFirstElement, so a bound changed in
                        // the meantime is used.
                        requestLogin(error.scope(), () -> onPaginateUp());
                    } else {
                        setLoading(false);
                        showErrorDialog(error);
                    }
                }
            });
        }
    }

    @Override
    public void onPaginateDown() {
        if (filterState.hasSomeEnabled()) {
            setLoading(true);
            view.displayLoadingDown();
            GetTimeline.Parameters parameters = getBaseParameters();
            if (!TextUtils.isEmpty(dateLastItem)) {
                // Older items are requested strictly by the bottom item's date. With no date set,
                // the newest page is fetched and appended.
                parameters.setBeforeDate(dateLastItem);
            }
            TimelineApi.getInstance().getTimeline(parameters, contactMap, new ApiRequest.ClientCallback<List<TimelineItem>, RequestError>() {
                @Override
                public void success(List<TimelineItem> response) {
                    if (!response.isEmpty()) {
                        view.addItemsBottom(response);
                        updateDates();
                    }
                    // After paging down, swipe-to-refresh always stays off.
                    view.enableSwipeToRefresh(false);
                    setLoading(false);
                }

                @Override
                public void error(RequestError error) {
                    if (error.loginRequired()) {
                        requestLogin(error.scope(), () -> onPaginateDown());
                    } else {
                        setLoading(false);
                        showErrorDialog(error);
                    }
                }
            });
        }
    }

    /**
     * Synchronized together with the loading accessors. It reads both ends from the view and
     * resets a date to null when that end is missing.
     */
    private synchronized void updateDates() {
        TimelineItem item = view.getFirstItem();
        if (item != null) {
            dateFirstElement = item.getDate();
        } else {
            dateFirstElement = null;
        }
        if (view.getLastItem() != null) {
            dateLastItem = view.getLastItem().getDate();
        } else {
            dateLastItem = null;
        }
    }

    @Override
    public void onFilterChanged(List<CustomFilter.FilterElement<TimelineItem.Type>> filters) {
        // While a load is running, the filter change is ignored entirely, and filterState keeps
        // its old value.
        if (!isLoading()) {
            filterState.change(filters);
            // Posting to the main looper runs the reload after the current callback returns. It is
            // anchored on the first visible element and shows the loading popup.
            new Handler(Looper.getMainLooper()).post(() -> loadTimeline(view.getFirstVisibleElement(), true));
        }
    }

    @Override
    public void onRefresh() {
        // A full reload with no anchor, so the scroll position is not kept.
        loadTimeline(null, false);
    }

    @Override
    public void onConversationClick(Message message) {
        Contact contact = message.getSender();
        // A message without a sender opens nothing, but the click is still counted in the
        // statistics.
        if (contact != null) {
            startActivity(ConversationActivity.intent(getContext(), contact.getId(), null));
        }
        Stats.timelineOpen(TimelineItem.Type.SECUREMESSAGE, message.getThreadId());
    }

    @Override
    public void onPublicationClick(Publication publication) {
        Intent intent;
        // Only FINANCIAL_VIEWS goes to its own screen, and every other category opens the insights
        // detail. The statistic is recorded as FINANCIAL_VIEWS in both cases.
        if (publication.getCategoryTypeLevel() == Publication.CategoryTypeLevel.FINANCIAL_VIEWS) {
            intent = FinancialViewsDetailActivity.intent(getContext(), publication.selfUrl());
        } else {
            intent = InvestmentInsightsDetailActivity.intent(getContext(), publication.selfUrl());
        }
        startActivity(intent);
        Stats.timelineOpen(TimelineItem.Type.FINANCIAL_VIEWS, publication.getId());
    }

    @Override
    public void onBookingClick(Booking booking) {
        if (booking.hasAccount()) {
            startActivity(PortfolioTransactionsActivity.intent(getContext(), booking.getAccount()));
        }
        Stats.timelineOpen(TimelineItem.Type.BOOKING, booking.getPositionId());
    }

    @Override
    public void onDownload(final Document document) {
        DownloaderHelper.downloadFile(document.getName(), document.getUrl(), this, new DownloaderHelper.FileDownloadListener() {
            @Override
            public void onFileDownloaded(byte[] buffer, String filename) {
                try {
                    // An empty buffer, or openFile returning false, counts as a failure. An
                    // exception is shown with the same error and is also logged.
                    if (buffer.length == 0 || !openFile(filename, document.getContentType(), buffer)) {
                        displayErrorOpeningFile();
                    }
                } catch (Exception ex) {
                    displayErrorOpeningFile();
                    Logger.error(ex);
                }
            }

            @Override
            public void onDownloadFail() {
                displayErrorOpeningFile();
            }
        });
        // The statistic is recorded when the download starts, whether or not it later succeeds.
        Stats.timelineOpen(TimelineItem.Type.DOCUMENT, document.getId());
    }

    @Override
    protected TimelineView viewInstance() {
        return new TimelineView(this);
    }
    // endregion

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, the view refreshes its list without making a new request here.
        view.refreshList();
    }
}
