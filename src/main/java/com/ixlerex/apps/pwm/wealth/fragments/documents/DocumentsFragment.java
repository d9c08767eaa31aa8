/*
 * Lists documents page by page, filtered by document type. On initialize it fetches the document
 * types first. Only when that list is non-empty does it build the view's filter, reset the
 * paginator to the filter's current selection and load the first page. The paginator runs the page
 * requests and reports back through success and error, passing the isLoadMore flag it was given,
 * which decides whether the view's list is replaced or extended. Filter changes, pull-to-refresh
 * and reaching the bottom each reset or advance the paginator and then go through getDocuments.
 */
package com.ixlerex.apps.pwm.wealth.fragments.documents;

import android.os.Handler;
import android.os.Looper;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.documents.DocumentApi;
import com.ixlerex.apps.pwm.wealth.api.documents.DocumentsPaginator;
import com.ixlerex.apps.pwm.wealth.api.documents.endpoints.GetDocumentType;
import com.ixlerex.apps.pwm.wealth.api.documents.endpoints.GetDocuments;
import com.ixlerex.apps.pwm.wealth.base.BaseFragment;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.helpers.DownloaderHelper;
import com.ixlerex.apps.pwm.wealth.helpers.IntentHelper;
import com.ixlerex.apps.pwm.wealth.model.documents.Document;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentType;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentsFilterState;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.ui.views.documents.DocumentsView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomFilter;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ixlerex.apps.pwm.wealth.utils.MenusState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DocumentsFragment extends BaseFragment<DocumentsView, DocumentsFragment.Parameters> implements DocumentsView.DocumentsViewObserver, DocumentsPaginator.DocumentCallback
{
    /**
     * These arguments travel in the fragment's bundle. docType is stored under EXTRA_DOCUMENT_TYPE
     * and is handed to buildFilter together with the fetched types.
     */
    public static class Parameters extends BaseParameters
    {
        private static final String EXTRA_DOCUMENT_TYPE = "EXTRA_DOCUMENT_TYPE";

        @Parameter(EXTRA_DOCUMENT_TYPE)
        public DocumentType.DocType docType;
    }

    private final DocumentsPaginator paginator = new DocumentsPaginator();
    /**
     * This is the documents filter held by MenusState when the fragment is constructed.
     * onTypeSelected writes each new selection into it.
     */
    private final DocumentsFilterState filterState = MenusState.getInstance().documentsFilter;

    /**
     * Creates the fragment without adding a document type argument, unlike the overload below.
     */
    public static DocumentsFragment instance()
    {
        return new DocumentsFragment();
    }

    public static DocumentsFragment instance(DocumentType.DocType docType)
    {
        FragmentBuilder<DocumentsFragment> builder = new FragmentBuilder<>(DocumentsFragment.class);
        builder.add(Parameters.EXTRA_DOCUMENT_TYPE, docType);

        return builder.build();
    }

    @Override
    protected void initialize()
    {
        getDocumentType();
    }

    /**
     * Shows the full loading screen only when asked. It then asks the paginator for the next page
     * (isLoadMore true) or the first page, and the result arrives through success or error with
     * the same flags. Every call records the filter's current selection in Stats, load-more calls
     * included.
     */
    private void getDocuments(final boolean isLoadMore, final boolean useLoadingScreen)
    {
        if (useLoadingScreen)
        {
            view.displayLoading();
        }

        paginator.load(isLoadMore, useLoadingScreen, this);

        Stats.documentSelected(MenusState.getInstance().documentsFilter.selected());
    }

    private void getDocumentType()
    {
        // The loading screen is shown before the type request, which is why the first document
        // load below passes false for useLoadingScreen.
        view.displayLoading();
        DocumentApi documentApi = DocumentApi.getInstance();

        documentApi.getDocumentType(new ApiRequest.ClientCallback<GetDocumentType.Result, RequestError>()
        {
            @Override
            public void success(GetDocumentType.Result data)
            {
                // With an empty type list, no filter is built and no documents are requested.
                if (data.documentTypes.size() > 0)
                {
                    view.buildFilter(data.documentTypes, parameters.docType);
                    // The paginator takes whatever the filter has selected after buildFilter runs,
                    // so these two calls must stay in this order.
                    paginator.reset(MenusState.getInstance().documentsFilter.selected());
                    getDocuments(false, false);
                }
            }

            @Override
            public void error(RequestError error)
            {
                if (error.loginRequired())
                {
                    // The retry repeats the whole type request, so on success the filter is
                    // rebuilt and the paginator is reset again.
                    requestLogin(error.scope(), () -> getDocumentType());
                }
                else
                {
                    showErrorDialog(error);
                }
            }
        });
    }

    @Override
    public void success(GetDocuments.Result result, boolean isLoadMore)
    {
        // A page loaded from onBottomReached is appended. The first page, whether from
        // initialization, refresh or a filter change, replaces the list.
        if (isLoadMore)
        {
            view.addData(result.documents);
        }
        else
        {
            view.setData(result.documents);
        }
    }

    @Override
    public void error(RequestError error, boolean isLoadMore, boolean useLoadingScreen)
    {
        if (error.loginRequired())
        {
            // The retry keeps both flags, so a failed load-more retries as a load-more.
            requestLogin(error.scope(), () -> getDocuments(isLoadMore, useLoadingScreen));
        }
        else
        {
            showErrorDialog(error);
        }
    }

    @Override
    public void onTypeSelected(List<CustomFilter.FilterElement<DocumentType>> selected)
    {
        // The selection is saved to the shared filter state first. The elements are then unwrapped
        // to their DocumentType values, which the paginator is reset with.
        filterState.change(selected);

        List<DocumentType> types = new ArrayList<>();

        for (CustomFilter.FilterElement<DocumentType> element : selected)
        {
            types.add(element.type);
        }

        paginator.reset(types);
        // The load is posted to the main looper instead of running inline, so it runs on the main
        // thread after this callback returns.
        new Handler(Looper.getMainLooper()).post(() -> getDocuments(false, true));
    }

    @Override
    public void onDownload(final Document document)
    {
        DownloaderHelper.downloadFile(document.getName(), document.getUrl(), this, new DownloaderHelper.FileDownloadListener()
        {
            @Override
            public void onFileDownloaded(byte[] data, String fileName)
            {
                try
                {
                    // An empty download and a false result from openFile both show the same error.
                    // Any exception thrown while opening is also shown this way and logged.
                    if ((data.length == 0) || !openFile(fileName, document.getContentType(), data))
                    {
                        displayErrorOpeningFile();
                    }
                }
                catch (Exception e)
                {
                    displayErrorOpeningFile();
                    Logger.error(e);
                }
            }

            @Override
            public void onDownloadFail()
            {
                displayErrorOpeningFile();
            }
        });

        // The open is recorded whichever listener method the download ends in.
        Stats.documentOpen(document);
    }

    private boolean openFile(String fileName, String contentType, byte[] data) throws IOException
    {
        return IntentHelper.openFile(getContext(), this, contentType, fileName, data);
    }

    private void displayErrorOpeningFile()
    {
        showUnknownError();
    }

    @Override
    public void onRefreshList()
    {
        // Starts again from the first page with the no-argument reset, without the full loading
        // screen.
        paginator.reset();
        getDocuments(false, false);
    }

    @Override
    public void onBottomReached()
    {
        // If the paginator reports no further pages, nothing happens. Otherwise the load-more
        // indicator is shown and the next page is appended.
        if (paginator.canLoadMore())
        {
            view.displayLoadMore(true);
            getDocuments(true, false);
        }
    }

    @Override
    public void onContactRelationshipManager()
    {
        openConversationDefaultManager();
    }

    @Override
    protected DocumentsView viewInstance()
    {
        return new DocumentsView(this);
    }

    @Override
    protected Parameters parametersContainer()
    {
        return new Parameters();
    }
}
