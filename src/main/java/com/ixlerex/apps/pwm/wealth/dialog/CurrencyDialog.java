/*
 * Lets the user pick one currency from an array passed to the factory and returns the choice to a
 * listener. The array is stored as a fragment argument and handed to the view on initialization.
 * The view then reports either a chosen currency, which closes the dialog and notifies the
 * listener if present, or a cancel, which only closes.
 */
package com.ixlerex.apps.pwm.wealth.dialog;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.base.BaseDialog;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Currency;
import com.ixlerex.apps.pwm.wealth.ui.views.dialog.CurrencyDialogView;

public class CurrencyDialog extends BaseDialog<CurrencyDialogView, CurrencyDialog.CurrencyDialogListener> implements CurrencyDialogView.CurrencyDialogViewObserver
{
    public interface CurrencyDialogListener
    {
        void onAccept(Currency currency);
    }

    private static final String EXTRA_CURRENCIES = "currencies";

    public static CurrencyDialog instance(Currency[] currencies, CurrencyDialogListener callback)
    {
        CurrencyDialog dialog = new CurrencyDialog();

        dialog.callback = callback;

        FragmentBuilder<CurrencyDialog> builder = new FragmentBuilder<>(dialog);
        builder.add(EXTRA_CURRENCIES, currencies);

        return builder.build();
    }

    @Override
    protected void onInitialize(CurrencyDialogView view)
    {
        // With no stored array, the view receives an empty one instead of null.
        Currency[] currencies = parameter(EXTRA_CURRENCIES, new Currency[0]);

        view.initialize(currencies);
    }

    @Override
    public void onAccept(Currency currency)
    {
        close();

        if (callback != null)
        {
            callback.onAccept(currency);
        }
    }

    @Override
    public void onCancel()
    {
        close();
    }

    @Override
    protected CurrencyDialogView viewInstance()
    {
        return new CurrencyDialogView(this);
    }

    @Override
    protected String dialogTag()
    {
        return "CURRENCY";
    }
}
