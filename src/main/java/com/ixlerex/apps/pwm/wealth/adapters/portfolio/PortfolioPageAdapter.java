/*
 * Supplies five fixed portfolio pages to a pager, in the order overview, performance, breakdowns,
 * transaction list and account details. Each fragment is created once in the constructor, and
 * getItem returns that same instance for its position every time. The account filter, activity
 * results and hiding of the loading screen are passed to all five fragments. onPageSelected
 * records which page is current, so that onLandscape reaches the performance page only when it is
 * showing.
 */
package com.ixlerex.apps.pwm.wealth.adapters.portfolio;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlerex.apps.pwm.wealth.fragments.portfolio.PortfolioAccountDetailsFragment;
import com.ixlerex.apps.pwm.wealth.fragments.portfolio.PortfolioBreakdownsFragment;
import com.ixlerex.apps.pwm.wealth.fragments.portfolio.PortfolioOverviewFragment;
import com.ixlerex.apps.pwm.wealth.fragments.portfolio.PortfolioPageBaseFragment;
import com.ixlerex.apps.pwm.wealth.fragments.portfolio.PortfolioPerformanceFragment;
import com.ixlerex.apps.pwm.wealth.fragments.portfolio.PortfolioTransactionListFragment;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PortfolioFilterState;

/**
 * Adapter responsible for page navigation between the portfolio pages.
 */
public class PortfolioPageAdapter extends FragmentPagerAdapter {

  /**
   * The page count; the constructor fills exactly this many slots, and getItem indexes the array
   * directly, so a position outside 0 to 4 throws ArrayIndexOutOfBoundsException.
   */
  public static final int PAGE_SIZE = 5;

  private final PortfolioPageBaseFragment[] fragments;
  /**
   * Null until onPageSelected is first called; until then onLandscape does nothing.
   */
  private PortfolioPageBaseFragment currentFragment;

  public PortfolioPageAdapter(final FragmentManager fm) {
    super(fm);
    fragments = new PortfolioPageBaseFragment[PAGE_SIZE];
    fragments[0] = PortfolioOverviewFragment.instance();
    fragments[1] = PortfolioPerformanceFragment.instance();
    fragments[2] = PortfolioBreakdownsFragment.instance();
    fragments[3] = PortfolioTransactionListFragment.instance();
    fragments[4] = PortfolioAccountDetailsFragment.instance();
  }

  @Override
  public Fragment getItem(final int position) {
    return fragments[position];
  }

  @Override
  public int getCount() {
    return PAGE_SIZE;
  }

  public void onPageSelected(final int page) {
    currentFragment = fragments[page];
  }

  public void setAccountFilter(final PortfolioFilterState filter) {
    for (final PortfolioPageBaseFragment fragment : fragments) {
      fragment.setAccountFilter(filter);
    }
  }

  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    for (final PortfolioPageBaseFragment fragment : fragments) {
      // Every fragment receives each result, whichever one started the request.
      fragment.onActivityResult(requestCode,
          resultCode, data);
    }
  }

  public void hideLoadingScreen() {
    for (final PortfolioPageBaseFragment fragment : fragments) {
      fragment.hideLoadingScreen();
    }
  }

  public void onLandscape() {
    if (currentFragment instanceof PortfolioPerformanceFragment) {
      ((PortfolioPerformanceFragment) currentFragment).onLandscape();
    }
  }
}
