/*
 * Shows a paged, searchable, category-filtered list of publications and opens the detail screen
 * for one of them. On initialize it loads the publication categories into categoryStatusManager,
 * builds the filter once and refreshes the list; if the fragment was created with a URL and
 * category, it then opens that publication. Every list load goes through fetchPublications, which
 * cancels the running call and asks the paginator to start the next request. The paginator reports
 * back through success and error with the loadMore and showLoading flags it was given. The
 * paginator's current category decides what is loaded, and a login error retries the same step
 * after login.
 */
package com.ixlerex.apps.pwm.wealth.fragments.publications;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.activities.publications.FinancialViewsDetailActivity;
import com.ixlerex.apps.pwm.wealth.activities.publications.InvestmentInsightsDetailActivity;
import com.ixlerex.apps.pwm.wealth.activities.settings.SettingsPublicationsActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.publication.PublicationsApi;
import com.ixlerex.apps.pwm.wealth.api.publication.PublicationsPaginator;
import com.ixlerex.apps.pwm.wealth.api.publication.endpoints.GetPublications;
import com.ixlerex.apps.pwm.wealth.api.publication.json.JsonPublication;
import com.ixlerex.apps.pwm.wealth.base.BaseFragment;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.model.publication.CategoryStatusManager;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;
import com.ixlerex.apps.pwm.wealth.model.publication.PublicationCategory;
import com.ixlerex.apps.pwm.wealth.model.publication.PublicationsFilterState;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.ui.views.publications.PublicationListView;
import com.ixlerex.apps.pwm.wealth.utils.IntentRequest;
import com.ixlerex.apps.pwm.wealth.utils.MenusState;

import java.util.List;

import retrofit2.Call;

public class PublicationListFragment extends BaseFragment<PublicationListView, PublicationListFragment.Parameters> implements PublicationListView.PublicationListViewObserver, PublicationsPaginator.PublicationsCallback
{
    /**
     * The one request in flight, replaced on each fetch and cancelled by onCancelRequest before a
     * new load is started.
     */
    private Call<List<JsonPublication>> currentCall;

    /**
     * Taken from the MenusState singleton, so the selected category is stored there and not only
     * in this fragment.
     */
    private final PublicationsFilterState filterState = MenusState.getInstance().publicationsFilter;
    private final CategoryStatusManager categoryStatusManager = new CategoryStatusManager();
    private final PublicationsPaginator paginator = new PublicationsPaginator();

    /**
     * Set after the first buildFilter call, so the filter is built once per fragment instance even
     * though the categories are loaded again each time the settings screen returns.
     */
    private boolean filterBuilt = false;

    public static PublicationListFragment instance()
    {
        return new PublicationListFragment();
    }

    /**
     * Arguments for opening one publication straight away; checkOpenPublication only acts when
     * both strings are non-empty.
     */
    public static PublicationListFragment instance(String publicationUrl, String publicationCategory)
    {
        FragmentBuilder builder = new FragmentBuilder<>(PublicationListFragment.class);
        builder.add(Parameters.EXTRA_PUBLICATION_URL, publicationUrl);
        builder.add(Parameters.EXTRA_PUBLICATION_CATEGORY, publicationCategory);

        return (PublicationListFragment) builder.build();
    }

    @Override
    protected void initialize()
    {
        checkCrossBorderLogic();
    }

    /**
     * Loads the categories and, on success, updates the view and then opens any requested
     * publication. It runs again after the terms settings screen returns and after a login, so
     * everything it triggers can run more than once.
     */
    private void checkCrossBorderLogic()
    {
        PublicationsApi.getInstance().getPublicationCategories(new ApiRequest.ClientCallback<List<PublicationCategory>, RequestError>()
        {
            @Override
            public void success(List<PublicationCategory> result)
            {
                categoryStatusManager.load(result);
                onPublicationTermsLoaded(categoryStatusManager);

                checkOpenPublication();
            }

            @Override
            public void error(RequestError error)
            {
                if (error.loginRequired())
                {
                    // After login the whole category load is retried from the start.
                    requestLogin(error.scope(), () -> checkCrossBorderLogic());
                }
                else
                {
                    showErrorDialog(error);
                }
            }
        });
    }

    private void checkOpenPublication()
    {
        if (parameters.hasPublication())
        {
            // Posted 100 ms later on the main thread. openPublication keeps reposting itself until
            // the fragment is added, unless it is detached or removed first.
            new Handler(Looper.getMainLooper()).postDelayed(() -> openPublication(parameters.publicationUrl, parameters.categoryTypeLevel()), 100);
        }
    }

    /**
     * Three outcomes: no categories at all disables the whole screen; categories that exist with
     * none accepted show the no-selection message; otherwise the list is refreshed from the first
     * page.
     */
    private void onPublicationTermsLoaded(CategoryStatusManager categoryStatusManager)
    {
        if (categoryStatusManager.isEmpty())
        {
            view.displayAllPublicationsDisabled();
        }
        else
        {
            if (!filterBuilt)
            {
                view.buildFilter(categoryStatusManager.filterElements(getContext()));
                filterBuilt = true;
            }

            if (categoryStatusManager.noCategoriesAccepted())
            {
                view.displayNoCategoriesSelected();
            }
            else
            {
                onRefreshList();
            }
        }
    }

    /**
     * Called when the list is scrolled to its end. The load-more indicator is shown instead of the
     * full loading state, and the new page is appended rather than replacing the list.
     */
    @Override
    public void onBottomReached()
    {
        if (paginator.canLoadMore())
        {
            view.displayLoadMore(true);

            fetchPublications(true, false);
        }
    }

    @Override
    public void onPublicationClick(Publication publication)
    {
        // Usage stats are recorded before the detail screen is opened.
        Stats.publicationsOpen(publication.getId(), publication.getCategoryType(), publication.getTitle(), publication.getType());

        openPublication(publication.selfUrl(), publication.getCategoryTypeLevel());
    }

    @Override
    public void onRefreshList()
    {
        // Restarts paging from the first page of the current category without showing the full
        // loading state.
        paginator.reset();

        reloadPublicationList(false);
    }

    @Override
    public void onCategorySelected(Publication.CategoryType categoryType)
    {
        // The choice goes into the shared filter state and the paginator is reset to that
        // category, so the reload below fetches the first page of the new category with the
        // loading state shown.
        filterState.set(categoryType);
        paginator.reset(categoryType);

        Stats.publicationSelected(categoryType);

        reloadPublicationList(true);
    }

    /**
     * Fetches only if the paginator's current category is enabled in categoryStatusManager.
     * Otherwise it shows either that no category is accepted at all or that just this category is
     * not selected.
     */
    private void reloadPublicationList(boolean showLoading)
    {
        if (categoryStatusManager.isCategoryEnabled(paginator.category().code()))
        {
            fetchPublications(false, showLoading);
        }
        else if (categoryStatusManager.noCategoriesAccepted())
        {
            view.displayNoCategoriesSelected();
        }
        else
        {
            view.displayCategoryNotSelected();
        }
    }

    /**
     * Synchronized together with onCancelRequest and onSearchTyping, so cancelling the old call
     * and storing the new one happen as one step.
     */
    private synchronized void fetchPublications(boolean loadMore, boolean showLoading)
    {
        if (showLoading)
        {
            view.displayLoading();
        }

        onCancelRequest();

        // The search query is read from the view at call time, so every page, load-more pages
        // included, uses the text currently typed. This fragment is the callback, and loadMore and
        // showLoading come back unchanged in success and error.
        currentCall = paginator.load(getContext(), loadMore, showLoading, view.getSearchQuery(), this);

        if (currentCall == null)
        {
            // no request was started
            view.displayPublicationList();
        }
    }

    /**
     * loadMore decides between appending a page and replacing the whole list.
     */
    @Override
    public void success(GetPublications.Result result, boolean loadMore)
    {
        if (loadMore)
        {
            view.addPublications(result.publications);
        }
        else
        {
            view.setPublications(result.publications);
        }

        view.displayPublicationList();
    }

    @Override
    public void error(RequestError error, boolean loadMore, boolean showLoading)
    {
        if (error.loginRequired())
        {
            // The same fetch is replayed after login with its original flags, so a load-more retry
            // still appends.
            requestLogin(error.scope(), () -> fetchPublications(loadMore, showLoading));
        }
        else
        {
            // The list is shown again before the dialog, so the loading state does not stay on
            // screen behind it.
            view.displayPublicationList();
            showErrorDialog(error);
        }
    }

    @Override
    public void onDefineSettings()
    {
        openPublicationTermsSettings();
    }

    /**
     * Once typing is finished, text shorter than MIN_CHARS_FILTER gives an empty result and
     * anything longer reloads. While typing, non-empty text under the limit empties the list at
     * once, cleared text reloads the unfiltered list, and text at or over the limit waits for
     * typing to finish. For example, text one character shorter than the limit shows the empty
     * result in both branches.
     */
    @Override
    public synchronized void onSearchTyping(String searchText, boolean typingFinished)
    {
        if (typingFinished)
        {
            if (searchText.length() < PublicationsApi.MIN_CHARS_FILTER)
            {
                showEmptyResult();
            }
            else
            {
                filterPublications();
            }
        }
        else
        {
            if ((searchText.length() < PublicationsApi.MIN_CHARS_FILTER) && (searchText.length() > 0))
            {
                showEmptyResult();
            }
            else if (searchText.isEmpty())
            {
                filterPublications();
            }
        }
    }

    /**
     * Cancels any running call before clearing the list.
     */
    private void showEmptyResult()
    {
        onCancelRequest();

        view.showEmptyResult();
    }

    private void filterPublications()
    {
        // Restarts from the first page of the current category and shows the loading state.
        paginator.reset();

        reloadPublicationList(true);
    }

    @Override
    public synchronized void onCancelRequest()
    {
        // A call is cancelled only if it has been executed and is not already cancelled; null
        // means no request was ever started.
        if ((currentCall != null) && currentCall.isExecuted() && !currentCall.isCanceled())
        {
            currentCall.cancel();
        }
    }

    private void openPublication(String publicationUrl, Publication.CategoryTypeLevel categoryType)
    {
        // Retries every 100 ms until the fragment is added, and stops once it is detached, or was
        // attached and then removed.
        if (isAdded())
        {
            // FINANCIAL_VIEWS opens the financial views detail screen; every other level opens the
            // investment insights detail screen.
            Intent intent = (categoryType == Publication.CategoryTypeLevel.FINANCIAL_VIEWS)
                    ? FinancialViewsDetailActivity.intent(getContext(), publicationUrl)
                    : InvestmentInsightsDetailActivity.intent(getContext(), publicationUrl);

            startActivity(intent);
        }
        else if (!isDetached() && (getContext() == null))
        {
            new Handler(Looper.getMainLooper()).postDelayed(() -> openPublication(publicationUrl, categoryType), 100);
        }
    }

    private void openPublicationTermsSettings()
    {
        // The result comes back in onActivityResult, which reloads the categories.
        startActivityForResult(SettingsPublicationsActivity.intent(getContext()), IntentRequest.PUBLICATION_TERMS_SETTINGS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code, including a cancel, reloads the categories.
        if (requestCode == IntentRequest.PUBLICATION_TERMS_SETTINGS)
        {
            checkCrossBorderLogic();
        }
    }

    @Override
    protected PublicationListView viewInstance()
    {
        return new PublicationListView(this);
    }

    @Override
    protected Parameters parametersContainer()
    {
        return new Parameters();
    }

    @SuppressWarnings("unused")
    public static class Parameters extends BaseParameters
    {
        private static final String EXTRA_PUBLICATION_URL = "EXTRA_PUBLICATION_URL";
        private static final String EXTRA_PUBLICATION_CATEGORY = "EXTRA_PUBLICATION_CATEGORY";

        @Parameter(EXTRA_PUBLICATION_URL)
        public String publicationUrl;

        @Parameter(EXTRA_PUBLICATION_CATEGORY)
        public String categoryType;

        /**
         * Turns the stored category code into its CategoryType and returns that type's level; it
         * is only called after hasPublication has checked that the code is non-empty.
         */
        public Publication.CategoryTypeLevel categoryTypeLevel()
        {
            return Publication.CategoryType.fromCode(categoryType).level();
        }

        public boolean hasPublication()
        {
            return !TextUtils.isEmpty(publicationUrl) && !TextUtils.isEmpty(categoryType);
        }
    }
}
