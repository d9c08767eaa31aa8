/*
 * Drives the portfolio screen: a header with account and contact buttons, a pager with one page
 * per PortfolioTab, and a filter list that mirrors it. A filter choice calls selectTab, which
 * moves the pager. The pager's page-change callback then updates the info button, the filter, the
 * statistics and the page adapter. Account changes and activity results are passed on to the page
 * adapter, so initialize must run before any method that uses pageAdapter.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.main.MainActivity;
import com.ixlerex.apps.pwm.wealth.adapters.portfolio.PortfolioPageAdapter;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.helpers.TutorialHelper;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PortfolioFilterState;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomFilter;

import java.util.ArrayList;
import java.util.List;

public class PortfolioView extends BaseView<PortfolioView.PortfolioViewObserver, PortfolioView.ViewContainer> {

    private PortfolioPageAdapter pageAdapter;
    /**
     * Starts false so the first tab selection is skipped by the statistics in tabSelected.
     */
    private boolean categoryStatEnabled;

    public PortfolioView(PortfolioViewObserver observer) {
        super(R.layout.screen_portfolio, observer, new ViewContainer());
        categoryStatEnabled = false;
    }

    /**
     * Declaration order sets pager positions: OVERVIEW 0, PERFORMANCE 1, POSITION 2, TRANSACTION
     * 3, ACCOUNT_DETAILS 4. Each tab also holds a string resource for its title.
     */
    public enum PortfolioTab {
        OVERVIEW("OVERVIEW", R.string.portfolio_category_overview),
        PERFORMANCE("PERFORMANCE", R.string.portfolio_category_performance),
        POSITION("POSITION", R.string.portfolio_category_positions),
        TRANSACTION("TRANSACTION", R.string.portfolio_category_transactions),
        ACCOUNT_DETAILS("ACCOUNT_DETAILS", R.string.portfolio_category_accountDetails);

        private final String code;
        private final int name;

        PortfolioTab(String code, int resId) {
            this.code = code;
            this.name = resId;
        }

        /**
         * Scans the values for the entry with this code and returns its index. For example,
         * TRANSACTION matches at i = 3. Each constant's code is found in values, so -1 is not
         * reached for the current constants.
         */
        public int position() {
            for (int i = 0; i < PortfolioTab.values().length; i++) {
                if (TextUtils.equals(this.code, PortfolioTab.values()[i].code))
                    return i;
            }
            return -1;
        }

        public String getName(Context context) {
            return context.getString(name);
        }

        /**
         * Indexes values directly. A position outside 0 to 4 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static PortfolioTab fromPosition(int position) {
            return PortfolioTab.values()[position];
        }
    }

    /**
     * Hides the content and shows the main loading layout until hideMainLoadingScreen and
     * displayMainContent are called. It also wires the header buttons and builds the pager and the
     * filter.
     */
    public void initialize(final Activity activity, FragmentManager manager) {
        invisible(ui.content);
        visible(ui.layoutLoading);

        ActivityHelper.setPortfolioHeaderBackground(activity, ui.portfolioHeaderBg);

        if (Wealth.features().isEnabled(SettingFeature.FeatureType.MESSAGES)) {
            ui.buttonContact.setOnClickListener(view -> observer.onContactRelationshipManager());
        } else {
            gone(ui.buttonContact);
        }

        ui.buttonAccount.setOnClickListener(view -> observer.onChangeAccount());
        ui.buttonInfo.setOnClickListener(view -> observer.onInfoClick());

        pageAdapter = new PortfolioPageAdapter(manager);
        // The offscreen limit equals the tab count (5), so every page stays created while the user
        // swipes between tabs.
        ui.pager.setOffscreenPageLimit(PortfolioTab.values().length);
        ui.pager.setAdapter(pageAdapter);

        // The elements are added in enum order, so the filter lists the tabs in the same order as
        // the pager.
        List<CustomFilter.FilterElement> filterElements = new ArrayList<>();
        filterElements.add(new CustomFilter.FilterElement(PortfolioTab.OVERVIEW, PortfolioTab.OVERVIEW.getName(context()), false, true));
        filterElements.add(new CustomFilter.FilterElement(PortfolioTab.PERFORMANCE, PortfolioTab.PERFORMANCE.getName(context()), false, false));
        filterElements.add(new CustomFilter.FilterElement(PortfolioTab.POSITION, PortfolioTab.POSITION.getName(context()), false, false));
        filterElements.add(new CustomFilter.FilterElement(PortfolioTab.TRANSACTION, PortfolioTab.TRANSACTION.getName(context()), false, false));
        filterElements.add(new CustomFilter.FilterElement(PortfolioTab.ACCOUNT_DETAILS, PortfolioTab.ACCOUNT_DETAILS.getName(context()), false, false));

        ui.filter.build(filterElements, new CustomFilter.FilterAdapter() {
            @Override
            public int getViewId() {
                return R.layout.row_filter_item_radio;
            }

            @Override
            public void updateView(View view, CustomFilter.FilterElement element) {
                // Each filter row is a radio-style CheckedTextView showing the element's title and
                // selected state.
                CheckedTextView name = (CheckedTextView) view.findViewById(R.id.name);
                name.setText(element.title);
                name.setChecked(element.selected);
            }
        }, elements -> {
            // Only a single chosen element moves the pager. Empty or multiple selections are
            // ignored.
            if (elements.size() == 1) {
                selectTab((PortfolioTab) ((CustomFilter.FilterElement) elements.get(0)).type);
            }
        });

        ui.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Arriving on the positions page shows the position-filter tutorial through the
                // hosting MainActivity, passing openFilter as its callback. The page fragment's
                // activity must be a MainActivity or the cast fails.
                if (position == PortfolioTab.POSITION.position()) {
                    MainActivity mainActivity = (MainActivity) pageAdapter.getItem(position).getActivity();
                    mainActivity.showTutorial(TutorialHelper.POSITION_FILTER, PortfolioView.this::openFilter);
                }
                // The info button is shown only on the transactions page.
                if (position == PortfolioTab.TRANSACTION.position()) {
                    ui.buttonInfo.setVisibility(View.VISIBLE);
                } else {
                    ui.buttonInfo.setVisibility(View.GONE);
                }

                tabSelected(PortfolioTab.fromPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Moving the pager reaches tabSelected through onPageSelected, not by a direct call.
     */
    public void selectTab(PortfolioTab tab) {
        ui.pager.setCurrentItem(tab.position());
    }

    public void hideLoadingScreen() {
        pageAdapter.hideLoadingScreen();
    }

    public void hideMainLoadingScreen() {
        invisible(ui.layoutLoading);
    }

    public void displayMainContent() {
        visible(ui.content);
    }

    public void onLandscape() {
        pageAdapter.onLandscape();
    }

    private void tabSelected(PortfolioTab tab) {
        // Keeps the filter's checked row in step with the page shown.
        ui.filter.setCurrentItem(tab);
        // The first selection comes from the initial page setup and is not reported
        if (categoryStatEnabled) {
            Stats.portfolioSelectCategory(tab.position());
        } else {
            categoryStatEnabled = true;
        }
        // Tells the page adapter which page is now current.
        pageAdapter.onPageSelected(tab.position());
    }

    /**
     * Passes the account filter to every page through the adapter. The header label reads as an
     * account group for a consolidated selection and as a single account otherwise, and the
     * account names come from the same state.
     */
    public void changeAccounts(PortfolioFilterState accountFilterState) {
        pageAdapter.setAccountFilter(accountFilterState);
        if (accountFilterState.isConsolidation()) {
            ui.accountGroupLabel.setText(R.string.portfolio_label_accountGroup);
        } else {
            ui.accountGroupLabel.setText(R.string.portfolio_label_account);
        }

        ui.selectedAccountName.setText(accountFilterState.getAccountNames());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded so the pager's pages can handle their own requests.
        pageAdapter.onActivityResult(requestCode, resultCode, data);
    }

    public void openFilter() {
        ui.filter.open();
    }

    public static class ViewContainer {
        @BindView(R.id.portfolio_content) public View content;
        @BindView(R.id.layout_loading) public View layoutLoading;
        @BindView(R.id.filter) public CustomFilter filter;
        @BindView(R.id.view_pager) public ViewPager pager;
        @BindView(R.id.button_contact) public View buttonContact;
        @BindView(R.id.button_change_account) public View buttonAccount;
        @BindView(R.id.button_info) public View buttonInfo;
        @BindView(R.id.text_portfolio_account_name) public TextView selectedAccountName;
        @BindView(R.id.account_group_label) public TextView accountGroupLabel;
        @BindView(R.id.portfolio_header_background) public ImageView portfolioHeaderBg;
    }

    public interface PortfolioViewObserver {
        void onChangeAccount();

        void onContactRelationshipManager();

        void onInfoClick();
    }
}
