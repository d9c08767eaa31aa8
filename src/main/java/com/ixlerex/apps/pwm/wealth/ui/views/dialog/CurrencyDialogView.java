/*
 * Currency picker on dialog_currency. initialize inflates one row per Currency into a container,
 * and tapping a row makes it the single checked choice. OK forwards that choice to the observer
 * and cancel forwards onCancel. The selectedCurrency field is the state shared by the row
 * listeners, which write it, and the OK listener, which reads it.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Currency;

import java.util.ArrayList;
import java.util.List;

public class CurrencyDialogView extends BaseView<CurrencyDialogView.CurrencyDialogViewObserver, CurrencyDialogView.ViewContainer> {

    /**
     * Stays null until a row is tapped, so OK does nothing before then.
     */
    private Currency selectedCurrency = null;

    public CurrencyDialogView(final CurrencyDialogViewObserver view) {
        super(R.layout.dialog_currency, view, new ViewContainer());
    }

    /**
     * Rows are appended in array order and the container is never cleared here, so a second call
     * adds a second set of rows. An empty array adds no rows, and OK can then never fire onAccept.
     */
    public void initialize(Currency[] currencies) {
        ui.buttonOk.setOnClickListener((v) -> {
            if (selectedCurrency != null) {
                observer.onAccept(selectedCurrency);
            }
        });
        ui.buttonCancel.setOnClickListener((v) -> observer.onCancel());
        List<View> currenciesList = new ArrayList<>();
        boolean isFirst = true;
        for (Currency currency : currencies) {
            View view = getCurrencyRow(currency, isFirst);
            ui.currenciesContainer.addView(view);
            currenciesList.add(view);
            isFirst = false;
        }
        setupRows(currenciesList);
    }

    /**
     * Each row carries its Currency as its tag, which is read back on click. For [A, B, C], only
     * A's separator is hidden, so lines appear between rows but not above the first one.
     */
    private View getCurrencyRow(Currency currency, boolean isFirst) {
        View view = inflate(R.layout.row_portfolio_currency);
        view.setTag(currency);
        ((TextView) view.findViewById(R.id.currency_name)).setText(currency.getName());
        if (isFirst) {
            view.findViewById(R.id.separator).setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Every listener shares the same list. Tapping B unchecks A, B and C and then checks B, so
     * only one row is ever checked. It also stores B, enables OK and sets OK's text color.
     */
    private void setupRows(List<View> currenciesList) {
        for (View currencyView : currenciesList) {
            currencyView.setOnClickListener(v -> {
                for (View c : currenciesList) {
                    ((CheckedTextView) c.findViewById(R.id.currency_name)).setChecked(false);
                }
                ((CheckedTextView) currencyView.findViewById(R.id.currency_name)).setChecked(true);
                selectedCurrency = (Currency) currencyView.getTag();
                ui.buttonOk.setEnabled(true);
                ui.buttonOk.setTextColor(ContextCompat.getColor(context(), R.color.color_grey_5));
            });
        }
    }

    public static class ViewContainer {

        @BindView(R.id.dialog_button_ok)
        public TextView buttonOk;

        @BindView(R.id.dialog_button_cancel)
        public TextView buttonCancel;

        @BindView(R.id.currencies_container)
        public LinearLayout currenciesContainer;

    }

    public interface CurrencyDialogViewObserver {

        void onAccept(Currency currency);

        void onCancel();
    }
}
