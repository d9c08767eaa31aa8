/*
 * Loads three portfolio breakdowns for the current filter, by asset class, by currency and flat,
 * as a chain of API calls in which each step starts from the previous step's success callback.
 * Results are kept in fields. Loading is hidden, content shown and the valuation date set only
 * after the flat breakdown arrives. A non-login error clears all three fields and shows an error
 * dialog, while a login error asks for login and retries just the failed step. Selecting a
 * breakdown in the view opens a segment list or a position list built from the stored result.
 */
package com.ixlerex.apps.pwm.wealth.fragments.portfolio;

import android.content.Intent;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.activities.portfolio.PortfolioPositionListActivity;
import com.ixlerex.apps.pwm.wealth.activities.portfolio.PortfolioSegmentListActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.portfolio.PortfolioApi;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Breakdown;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PortfolioFilterState;
import com.ixlerex.apps.pwm.wealth.ui.views.portfolio.PortfolioBreakdownsView;

public class PortfolioBreakdownsFragment extends PortfolioPageBaseFragment<PortfolioBreakdownsView, BaseParameters> implements
        PortfolioBreakdownsView.PortfolioBreakdownsViewObserver
{
    // ---------------------------------------------------
    // Data members
    // ---------------------------------------------------

    private Breakdown breakdownByAsset = null;
    /**
     * Each field holds the last result for its scheme; null means not loaded yet or cleared by an
     * error, and every reader checks for null before use.
     */
    private Breakdown breakdownByCurrency = null;
    private Breakdown breakdownFlat = null;

    // ---------------------------------------------------
    // Constructors
    // ---------------------------------------------------

    public static PortfolioBreakdownsFragment instance()
    {
        return new FragmentBuilder<>(PortfolioBreakdownsFragment.class).build();
    }

    // ---------------------------------------------------
    // Base methods
    // ---------------------------------------------------

    @Override
    public void setAccountFilter(PortfolioFilterState newFilter)
    {
        // The fields are not cleared here; each keeps its previous result until its own request in
        // the chain succeeds.
        getBreakdownByAsset(newFilter);
    }

    @Override
    public void hideLoadingScreen()
    {
        // Hides both the loading indicator and the content, leaving neither visible.
        view.displayContent(false);
        view.displayLoading(false);
    }

    private void updateBreakdownDate()
    {
        // Takes the valuation date from the first non-null breakdown, checked in the order asset
        // class, currency, flat; if all three are null the view's date is left unchanged.
        if (breakdownByAsset != null)
        {
            view.setDate(breakdownByAsset.getValuedAt());
        }
        else if (breakdownByCurrency != null)
        {
            view.setDate(breakdownByCurrency.getValuedAt());
        }
        else if (breakdownFlat != null)
        {
            view.setDate(breakdownFlat.getValuedAt());
        }
    }

    // ---------------------------------------------------
    // Observer methods
    // ---------------------------------------------------

    @Override
    public void onBreakdownSelected(PortfolioApi.ClassScheme scheme)
    {
        // A scheme whose breakdown is still null, or any other scheme value, does nothing.
        if (scheme == PortfolioApi.ClassScheme.BY_ASSET_CLASS)
        {
            if (breakdownByAsset != null)
            {
                openBreakdown(breakdownByAsset, scheme);
            }
        }
        else if (scheme == PortfolioApi.ClassScheme.BY_CURRENCY)
        {
            if (breakdownByCurrency != null)
            {
                openBreakdown(breakdownByCurrency, scheme);
            }
        }
        else if (scheme == PortfolioApi.ClassScheme.FLAT)
        {
            if (breakdownFlat != null)
            {
                openBreakdown(breakdownFlat, scheme);
            }
        }
    }

    private void openBreakdown(Breakdown breakdown, PortfolioApi.ClassScheme scheme)
    {
        // Asset-class and currency breakdowns open a segment list for that scheme, while the flat
        // breakdown opens a position list directly, passing true as its third argument; both pass
        // the consolidation flag of the current filter.
        if ((scheme == PortfolioApi.ClassScheme.BY_ASSET_CLASS) || (scheme == PortfolioApi.ClassScheme.BY_CURRENCY))
        {
            Intent intent = PortfolioSegmentListActivity.intent(getContext(), getCurrentFilter().isConsolidation(), scheme, breakdown.getSegment());
            startActivity(intent);
        }
        else if (scheme == PortfolioApi.ClassScheme.FLAT)
        {
            Intent intent = PortfolioPositionListActivity.intent(getContext(), getCurrentFilter().isConsolidation(), true, breakdown.getSegment());
            startActivity(intent);
        }
    }

    // ---------------------------------------------------
    // Private methods
    // ---------------------------------------------------

    private void getBreakdownByAsset(PortfolioFilterState newFilter)
    {
        // Loading is shown only while a view exists; the request below is sent either way.
        if (view != null)
        {
            view.displayLoading(true);
            view.displayContent(false);
        }

        // Step one of three: on success the result is stored and the currency request follows with
        // the same filter.
        PortfolioApi.getInstance().getBreakdown(PortfolioApi.ClassScheme.BY_ASSET_CLASS, newFilter, 0, new ApiRequest.ClientCallback<Breakdown, RequestError>()
        {
            @Override
            public void success(Breakdown result)
            {
                breakdownByAsset = result;

                getBreakdownByCurrency(newFilter);
            }

            @Override
            public void error(RequestError error)
            {
                if (error.loginRequired())
                {
                    // Retries only this step after login, with the same filter, so the chain
                    // resumes from here.
                    requestLogin(error.scope(), () -> getBreakdownByAsset(newFilter));
                }
                else
                {
                    errorLoadingInfo(error);
                }
            }
        });
    }

    private void getBreakdownByCurrency(PortfolioFilterState newFilter)
    {
        // Step two runs only after the asset-class breakdown has succeeded.
        PortfolioApi.getInstance().getBreakdown(PortfolioApi.ClassScheme.BY_CURRENCY, newFilter, 0, new ApiRequest.ClientCallback<Breakdown, RequestError>()
        {
            @Override
            public void success(Breakdown result)
            {
                breakdownByCurrency = result;

                getBreakdownFlat(newFilter);
            }

            @Override
            public void error(RequestError error)
            {
                if (error.loginRequired())
                {
                    requestLogin(error.scope(), () -> getBreakdownByCurrency(newFilter));
                }
                else
                {
                    errorLoadingInfo(error);
                }
            }
        });
    }

    private void getBreakdownFlat(PortfolioFilterState newFilter)
    {
        // Last step; its success is the only place in this class that shows the content.
        PortfolioApi.getInstance().getBreakdown(PortfolioApi.ClassScheme.FLAT, newFilter, 0, new ApiRequest.ClientCallback<Breakdown, RequestError>()
        {
            @Override
            public void success(Breakdown result)
            {
                breakdownFlat = result;

                view.displayLoading(false);
                view.displayContent(true);
                updateBreakdownDate();
            }

            @Override
            public void error(RequestError error)
            {
                if (error.loginRequired())
                {
                    requestLogin(error.scope(), () -> getBreakdownFlat(newFilter));
                }
                else
                {
                    errorLoadingInfo(error);
                }
            }
        });
    }

    /**
     * Clears every stored breakdown so that a partly loaded chain cannot be opened from the view,
     * then hides both loading and content before showing the error.
     */
    private void errorLoadingInfo(RequestError error)
    {
        breakdownByAsset = null;
        breakdownByCurrency = null;
        breakdownFlat = null;

        view.displayLoading(false);
        view.displayContent(false);

        showErrorDialog(error);
    }

    // ---------------------------------------------------
    // Override methods
    // ---------------------------------------------------

    @Override
    protected PortfolioBreakdownsView viewInstance()
    {
        // The fragment passes itself as the observer that receives breakdown selections.
        return new PortfolioBreakdownsView(this);
    }
}
