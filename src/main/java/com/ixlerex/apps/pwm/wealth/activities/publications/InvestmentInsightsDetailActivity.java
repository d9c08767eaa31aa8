/*
 * Shows one investment-insight publication, fetched by the URL passed in the launching intent,
 * and, when the publication is quotable, a market chart for its instrument. initialize() sets up
 * the action bar and starts getPublication(). Its success callback fills the view, may start
 * getInstrument(), and then either blocks the screen for restricted content or shows an optional
 * disclaimer and clears matching notifications. Both fetches retry themselves through requestLogin
 * when the server asks for login. The loaded instrument and the selected chart type are kept in
 * fields shared by the chart callbacks, the full-screen chart launch and its result.
 */
package com.ixlerex.apps.pwm.wealth.activities.publications;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.markets.MarketDetailFullActivity;
import com.ixlerex.apps.pwm.wealth.activities.viewers.ContentRestrictedActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.markets.MarketsApi;
import com.ixlerex.apps.pwm.wealth.api.publication.PublicationsApi;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.AlertDialog;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.helpers.NotificationHelper;
import com.ixlerex.apps.pwm.wealth.model.markets.Instrument;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;
import com.ixlerex.apps.pwm.wealth.ui.views.publications.InvestmentInsightsDetailView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.blur.BlurBehind;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.markets.MarketChart;
import com.ixlerex.apps.pwm.wealth.utils.IntentRequest;
import com.ixlerex.apps.pwm.wealth.utils.NormalPreferences;

public class InvestmentInsightsDetailActivity extends BaseActivity<InvestmentInsightsDetailView, ActionbarBackView, InvestmentInsightsDetailActivity.Parameters> implements InvestmentInsightsDetailView.InvestmentInsightsDetailViewObserver, ActionbarBackView.ActionbarBackViewObserver
{
    // Parameters
    public static class Parameters extends BaseParameters
    {
        private static final String EXTRA_PUBLICATION_URL  = "EXTRA_PUBLICATION_URL";

        @Parameter(EXTRA_PUBLICATION_URL)  public String publicationUrl;
    }

    // Fields
    private boolean           fullScreenEnabled = false;
    /**
     * Holds the last valid instrument from getInstrument(). It is null while a fetch runs, after
     * an invalid reply, or when the publication is not quotable, and onChartClick() ignores taps
     * while it is null.
     */
    private Instrument        currentInstrument = null;
    /**
     * Chart type applied whenever market data is shown, including the type handed back by the
     * full-screen chart.
     */
    private MarketChart.Type  currentChartType  = MarketChart.Type.getDefault();

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Constructor
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static Intent intent(Context context, String publicationUrl)
    {
        Intent intent = new Intent(context, InvestmentInsightsDetailActivity.class);
        intent.putExtra(Parameters.EXTRA_PUBLICATION_URL, publicationUrl);
        return intent;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // BaseActivity
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void initialize()
    {
        // The title set here is only provisional; it is replaced by the publication's category
        // name once the fetch succeeds.
        actionbar.initialize(this, getString(R.string.navigationMenu_investmentInsights));

        getPublication(parameters.publicationUrl);
    }

    private void getPublication(String publicationUrl)
    {
        // On the login branch of the error callback the loading state is not hidden, so the
        // indicator stays up until the retried request finishes.
        PublicationsApi.getInstance().getPublication(publicationUrl, new ApiRequest.ClientCallback<Publication, RequestError>()
        {
            @Override
            public void success(Publication publication)
            {
                view.hideLoading();

                // Action bar title
                String categoryName = publication.getCategoryName(context());
                actionbar.setTitle(categoryName);

                // Market chart
                if (publication.isQuotable())
                {
                    // Only quotable publications fetch an instrument; for others currentInstrument
                    // stays null and chart taps do nothing.
                    getInstrument(publication.getQuotesUrl());
                }

                // Detail content
                view.displayPublication(publication);

                // The content has already been handed to the view at this point, so a restricted
                // publication is covered by the delayed block screen rather than withheld.
                if (publication.hasContentRestricted())
                {
                    // Block view
                    showContentRestrictedDialog();
                }
                else
                {
                    // The disclaimer and the notification cleanup run only for unrestricted
                    // publications. The disclaimer also needs stored title and content in
                    // NormalPreferences; without them nothing is shown.
                    if (publication.disclaimerRequired())
                    {
                        // Show disclaimer
                        NormalPreferences preferences = new NormalPreferences();
                        if (preferences.hasDisclaimer())
                        {
                            AlertDialog.showPublicationsSpecialCountryDialog(dialogDisplayer(), preferences.getDisclaimerTitle(), preferences.getDisclaimerContent(), null);
                        }
                    }

                    // Remove the notifications related to this publication
                    new NotificationHelper(context()).remove(NotificationHelper.Type.PUBLICATION, publicationUrl);
                }
            }

            @Override
            public void error(RequestError error)
            {
                if (error.loginRequired())
                {
                    // Retries the same URL once the login for the reported scope completes.
                    requestLogin(error.scope(), () -> getPublication(publicationUrl));
                }
                else
                {
                    view.hideLoading();
                }
            }
        });
    }

    private void showContentRestrictedDialog()
    {
        // The 200 ms delay on the main looper means the block starts after this success callback
        // has returned and the content was passed to the view.
        Handler mainHandler         = new Handler(Looper.getMainLooper());
        // Opens the restricted-content screen and finishes this activity, so Back does not return
        // to the publication.
        Runnable viewContentBlocked = () ->
        {
            Intent intent = ContentRestrictedActivity.intent(context());
            startActivity(intent);
            finish();
        };

        mainHandler.postDelayed(() ->
        {
            BlurBehind.getInstance().execute(this, viewContentBlocked);
        }, 200);
    }

    private void getInstrument(String instrumentUrl)
    {
        // Cleared before the request, so a chart tap during loading or after an invalid reply
        // cannot open a stale instrument.
        currentInstrument = null;

        MarketsApi.getInstance().getInstrument(instrumentUrl, new ApiRequest.ClientCallback<Instrument, RequestError>()
        {
            @Override
            public void success(Instrument instrument)
            {
                view.loadingMarketData(false);

                // An invalid instrument only ends the loading state; nothing is displayed and
                // currentInstrument stays null.
                if (instrument.isValid())
                {
                    view.displayMarketData(instrument, currentChartType);

                    currentInstrument = instrument;
                }
            }

            @Override
            public void error(RequestError error)
            {
                if (error.loginRequired())
                {
                    // Same retry pattern as getPublication: the market-data loading state stays on
                    // until the retried call completes.
                    requestLogin(error.scope(), () -> getInstrument(instrumentUrl));
                }
                else
                {
                    view.loadingMarketData(false);
                }
            }
        });
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // InvestmentInsightsDetailView.InvestmentInsightsDetailViewObserver
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onContactRelationshipManager()
    {
        openConversationDefaultManager();
    }

    @Override
    public synchronized void onChartClick()
    {
        // Opens the full-screen chart only for an instrument with history. The fullScreenEnabled
        // flag and the synchronized method stop a second tap from launching it again before the
        // result comes back.
        if (currentInstrument != null && currentInstrument.hasHistory() && !fullScreenEnabled)
        {
            fullScreenEnabled = true;
            Intent intent = MarketDetailFullActivity.intent(this, currentInstrument, currentChartType);
            startActivityForResult(intent, IntentRequest.MARKETS_CHART);
        }
    }

    @Override
    public void onChangeChartType(MarketChart.Type type)
    {
        currentChartType = type;

        // currentInstrument may still be null here if the type changes before a valid instrument
        // arrived; the view receives it as it is.
        view.setChartType(currentInstrument, currentChartType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == IntentRequest.MARKETS_CHART)
        {
            if (resultCode == RESULT_OK)
            {
                // The full-screen chart hands back the type last picked there under
                // EXTRA_CHART_TYPE. That type is reapplied through the same path as an in-page
                // type change.
                MarketChart.Type type = (MarketChart.Type)intent.getSerializableExtra("EXTRA_CHART_TYPE");

                onChangeChartType(type);

                // The guard set in onChartClick is cleared only on RESULT_OK.
                fullScreenEnabled = false;
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // ActionbarBackView
    ////////////////////////////////////////////////////////////////////////////////////////////////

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

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // BaseActivity
    ////////////////////////////////////////////////////////////////////////////////////////////////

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
    protected InvestmentInsightsDetailView viewInstance()
    {
        return new InvestmentInsightsDetailView(this);
    }
}
