/*
 * Shows the accepted terms and conditions by chaining two asynchronous calls: initialize asks
 * TermsApi for the terms with ACCEPTED status, and on success that status's URL is used to fetch
 * the document, whose content goes to the view. A failure in either request goes through onError,
 * which hides the view's loading state and shows the unknown-error message. The activity also acts
 * as observer for its view and for the back-style action bar.
 */
package com.ixlerex.apps.pwm.wealth.activities.about;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.terms.TermsApi;
import com.ixlerex.apps.pwm.wealth.api.terms.endpoints.GetTermsDocument;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.model.terms.TermsStatus;
import com.ixlerex.apps.pwm.wealth.ui.views.about.TermsAndConditionsView;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;

public class TermsAndConditionsActivity extends BaseActivity<TermsAndConditionsView, ActionbarBackView, BaseParameters> implements TermsAndConditionsView.TermsAndConditionsViewObserver, ActionbarBackView.ActionbarBackViewObserver
{
    public static Intent intent(Context context)
    {
        return new Intent(context, TermsAndConditionsActivity.class);
    }

    @Override
    protected void initialize()
    {
        actionbar.initialize(this, getString(R.string.about_section_termsAndConditions));
        getAcceptedTerms();
    }

    private void getAcceptedTerms()
    {
        TermsApi.getInstance().getTermsByStatus(TermsApi.TermsStatusType.ACCEPTED, new ApiRequest.ClientCallback<TermsStatus, RequestError>()
        {
            @Override
            public void success(TermsStatus result)
            {
                // The document request starts only after this one succeeds, because it needs the
                // URL carried by the returned status.
                getTermsDocument(result);
            }

            @Override
            public void error(RequestError error)
            {
                onError();
            }
        });
    }

    private void getTermsDocument(TermsStatus termsStatus)
    {
        TermsApi.getInstance().getTermsDocumentByUrl(termsStatus.getUrl(), new ApiRequest.ClientCallback<GetTermsDocument.Result, RequestError>()
        {
            @Override
            public void success(GetTermsDocument.Result result)
            {
                // The success path hands over the terms content directly; in this class only the
                // failure path calls hideLoading.
                view.initialize(result.termsContent);
            }

            @Override
            public void error(RequestError error)
            {
                onError();
            }
        });
    }

    private void onError()
    {
        // Shared by both request failures, so a failed status lookup and a failed document fetch
        // leave the screen in the same state.
        view.hideLoading();
        showUnknownError();
    }

    @Override
    protected ActionbarBackView actionbarInstance()
    {
        return new ActionbarBackView(this);
    }

    @Override
    protected TermsAndConditionsView viewInstance()
    {
        // The activity is passed in because it implements the view's observer interface.
        return new TermsAndConditionsView(this);
    }

    // ActionbarBackViewObserver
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
