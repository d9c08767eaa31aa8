/*
 * Loads one publication by its URL, shows it, and handles what the user does with it. The load
 * clears the loading state and may show a stored disclaimer. On a login-required error it asks the
 * user to log in and then retries with the same URL. Photos and videos open in viewers launched
 * through BlurBehind. A PDF link downloads and opens one file. Sharing either sends the link or
 * downloads a set of PDFs, caches each one and shares the collected file Uris. The two lists below
 * carry state between starting a share download and its callbacks.
 */
package com.ixlerex.apps.pwm.wealth.activities.publications;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calvetro.androidutils.Connectivity;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.viewers.PhotoViewerActivity;
import com.ixlerex.apps.pwm.wealth.activities.viewers.VideoPlayerActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.publication.PublicationsApi;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.AlertDialog;
import com.ixlerex.apps.pwm.wealth.dialog.ErrorDialog;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.helpers.AssetHelper;
import com.ixlerex.apps.pwm.wealth.helpers.DownloaderHelper;
import com.ixlerex.apps.pwm.wealth.helpers.IntentHelper;
import com.ixlerex.apps.pwm.wealth.helpers.NotificationHelper;
import com.ixlerex.apps.pwm.wealth.model.publication.PdfInfo;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;
import com.ixlerex.apps.pwm.wealth.model.publication.ShareInfo;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;
import com.ixlerex.apps.pwm.wealth.ui.views.publications.FinancialViewsDetailView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.blur.BlurBehind;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ixlerex.apps.pwm.wealth.utils.NormalPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FinancialViewsDetailActivity extends BaseActivity<FinancialViewsDetailView, ActionbarBackView, FinancialViewsDetailActivity.Parameters> implements FinancialViewsDetailView.FinancialViewsDetailViewObserver, ActionbarBackView.ActionbarBackViewObserver
{
    public static class Parameters extends BaseParameters
    {
        private static final String EXTRA_PUBLICATION_URL = "EXTRA_PUBLICATION_URL";

        @Parameter(EXTRA_PUBLICATION_URL)
        public String publicationUrl;
    }

    /**
     * Rebuilt on each PDF share: first the share info's own file, then one entry per PdfInfo.
     */
    private final ArrayList<DownloaderHelper.FileDownload> fileNeedDownload = new ArrayList<>();
    /**
     * Cache Uris appended by savePdfFile() and read by sharePdf(). It is cleared at the start of
     * each share so files from an earlier share are not sent again.
     */
    private final ArrayList<Uri> filesDownloaded = new ArrayList<>();

    public static Intent intent(Context context, String publicationUrl)
    {
        Intent intent = new Intent(context, FinancialViewsDetailActivity.class);
        intent.putExtra(Parameters.EXTRA_PUBLICATION_URL, publicationUrl);

        return intent;
    }

    @Override
    protected void initialize()
    {
        actionbar.initialize(this, getString(R.string.financialViews_category_financialViews));
        getPublication(parameters.publicationUrl);
    }

    private void getPublication(final String publicationUrl)
    {
        PublicationsApi.getInstance().getPublication(publicationUrl, new ApiRequest.ClientCallback<Publication, RequestError>()
        {
            @Override
            public void success(Publication publication)
            {
                view.hideLoading();
                view.displayPublication(publication);

                // The dialog appears only when the publication requires a disclaimer and the
                // preferences hold one. Otherwise nothing extra is shown.
                if (publication.disclaimerRequired())
                {
                    NormalPreferences normalPreferences = new NormalPreferences();

                    if (normalPreferences.hasDisclaimer())
                    {
                        AlertDialog.showPublicationsSpecialCountryDialog(dialogDisplayer(), normalPreferences.getDisclaimerTitle(), normalPreferences.getDisclaimerContent(), null);
                    }
                }

                // Once the publication is displayed, any notification for its URL (the tag the
                // push gives it) is removed.
                new NotificationHelper(context()).remove(NotificationHelper.Type.PUBLICATION, publicationUrl);
            }

            @Override
            public void error(RequestError error)
            {
                if (error.loginRequired())
                {
                    // The retry runs getPublication again with the same URL and callback logic, so
                    // a further login-required error prompts again.
                    requestLogin(error.scope(), () -> getPublication(publicationUrl));
                }
                else
                {
                    // Errors that need no login only end the loading state; no message is shown
                    // here.
                    view.hideLoading();
                }
            }
        });
    }

    @Override
    public void onContactRelationshipManager()
    {
        openConversationDefaultManager();
    }

    @Override
    public void onImageClick(final String imageName, final String imageUrl, final FinancialViewsDetailView.AssetType assetType)
    {
        // The viewer launch is wrapped in a Runnable, so BlurBehind.execute controls when it runs.
        // Asset types other than PHOTO and VIDEO do nothing.
        Runnable action = () ->
        {
            if (assetType == FinancialViewsDetailView.AssetType.PHOTO)
            {
                startActivity(PhotoViewerActivity.intent(context(), imageName, imageUrl));
            }
            else if (assetType == FinancialViewsDetailView.AssetType.VIDEO)
            {
                // Only video checks connectivity first, and shows the no-connection error instead
                // of starting the player.
                if (new Connectivity(Wealth.context()).hasInternetConnection())
                    startActivity(VideoPlayerActivity.intent(context(), imageUrl));
                else
                    ErrorDialog.showNetworkNoConnectionError(dialogDisplayer(), null);
            }
        };

        BlurBehind.getInstance().execute(this, action);

    }

    @Override
    public void onPdfDownload(final String pdfName, final String pdfUrl)
    {
        DownloaderHelper.downloadFile(pdfName, pdfUrl, this, new DownloaderHelper.FileDownloadListener()
        {
            @Override
            public void onFileDownloaded(byte[] data, String name)
            {
                try
                {
                    // Short-circuit evaluation skips openPdf for empty data. An empty file and a
                    // failed open both end in the same error.
                    if ((data.length == 0) || (!openPdf(name, data)))
                    {
                        displayErrorOpeningPdf();
                    }
                }
                catch (Exception e)
                {
                    displayErrorOpeningPdf();
                    Logger.error(e);
                }
            }

            @Override
            public void onDownloadFail()
            {
                displayErrorOpeningPdf();
            }
        });
    }

    private boolean openPdf(String filename, byte[] data) throws IOException
    {
        return IntentHelper.openPdf(this, this, filename, data);
    }

    @Override
    public void onSharePublication(Publication publication)
    {
        ShareInfo shareInfo = publication.getShareInfo();

        if (shareInfo.isPdf())
        {
            fileNeedDownload.clear();
            filesDownloaded.clear();

            fileNeedDownload.add(new DownloaderHelper.FileDownload(shareInfo.getName(), shareInfo.getUrl()));

            List<PdfInfo> pdfInfoList = publication.getPdfInfoList();
            if (pdfInfoList.size() > 0)
            {
                for (PdfInfo pdfInfo : pdfInfoList)
                {
                    // Each PdfInfo adds its full name and self link. A share info plus two PDF
                    // entries therefore means three downloads.
                    fileNeedDownload.add(new DownloaderHelper.FileDownload(pdfInfo.getFullName(), pdfInfo.getLinkSelf()));
                }
            }

            // Each file that arrives is saved to the cache by savePdfFile(). onDownloadSuccess
            // then shares whatever Uris filesDownloaded holds at that moment.
            DownloaderHelper.downloadFile(fileNeedDownload, this, new DownloaderHelper.MultiFileDownloadListener()
            {
                @Override
                public void onFileDownloaded(byte[] data, String name)
                {
                    try
                    {
                        // A failed file shows an error but does not remove the Uris already
                        // collected from other files.
                        if ((data.length == 0) || (!savePdfFile(name, data)))
                        {
                            displayErrorSharingPublication();
                        }
                    }
                    catch (Exception e)
                    {
                        displayErrorSharingPublication();
                        Logger.error(e);
                    }
                }

                @Override
                public void onDownloadFail()
                {
                    displayErrorSharingPublication();
                }

                @Override
                public void onDownloadSuccess()
                {
                    sharePdf(filesDownloaded);
                }
            });
        }
        else
        {
            // Non-PDF shares send only the URL, without downloading anything.
            shareLink(shareInfo.getUrl());
        }
    }

    private void shareLink(String link)
    {
        IntentHelper.shareLink(this, link);
    }

    /**
     * This method and sharePdf() both lock on the activity, so adding a Uri and sharing the list
     * cannot interleave.
     */
    private synchronized boolean savePdfFile(String name, byte[] data) throws IOException
    {
        // A null Uri means the file was not cached, so false is returned and the caller shows the
        // sharing error.
        Uri filePath = new AssetHelper(this).saveFileInCache(name, data);

        if (filePath != null)
        {
            filesDownloaded.add(filePath);
            return true;
        }
        else
        {
            return false;
        }
    }

    private synchronized void sharePdf(ArrayList<Uri> listFilePdf)
    {
        IntentHelper.sharePdf(this, this, listFilePdf);
    }

    /**
     * Opening and sharing failures both end in the same generic error from showUnknownError().
     */
    private void displayErrorOpeningPdf()
    {
        showUnknownError();
    }

    private void displayErrorSharingPublication()
    {
        showUnknownError();
    }

    @Override
    protected ActionbarBackView actionbarInstance()
    {
        return new ActionbarBackView(this);
    }

    @Override
    protected Parameters parametersContainer()
    {
        return new Parameters();
    }

    @Override
    protected FinancialViewsDetailView viewInstance()
    {
        return new FinancialViewsDetailView(this);
    }

    /**
     * The action bar's back finishes the activity directly instead of going through
     * onBackPressed().
     */
    @Override
    public void onBack()
    {
        finish();
    }

    @Override
    public void onLogo()
    {
        ActivityHelper.resetAppConfirmation(this);
    }
}
