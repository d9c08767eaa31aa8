/*
 * Lists portfolio positions with the name, the weight in its segment shown as a percentage, and
 * the valuation text. The account name appears only when the adapter was built for consolidation.
 * The list starts empty, and the consolidation choice stays fixed for the adapter's life.
 */
package com.ixlerex.apps.pwm.wealth.adapters.portfolio;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseListAdapter;
import com.ixlerex.apps.pwm.wealth.formatters.NumericFormat;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Position;

import java.util.ArrayList;

public class PortfolioPositionAdapter extends BaseListAdapter<Position, PortfolioPositionAdapter.ViewHolder> {

  /**
   * Fixed at construction; decides whether rows show the position's account name.
   */
  private final boolean isConsolidation;

  public PortfolioPositionAdapter(final Context context, final boolean consolidation) {
    super(context, R.layout.row_portfolio_position, new ArrayList<Position>());
    isConsolidation = consolidation;
  }

  @Override
  protected void fillView(final ViewHolder holder, final Position position, final int i, final
  View view) {
    holder.textPositionName.setText(position.getName());
    String percentage = NumericFormat.formatPercent(position.getWeightInSegment().doubleValue());
    holder.textPositionPercentage.setText(percentage);
    holder.textPositionValue.setText(position.getValuation());
    // Visibility is set in both branches, so a row's account line depends only on isConsolidation
    // and not on how the view was last filled.
    if (isConsolidation) {
      holder.textAccount.setVisibility(View.VISIBLE);
      holder.textAccount.setText(position.getAccountName());
    } else {
      holder.textAccount.setVisibility(View.GONE);
    }
  }

  @Override
  protected ViewHolder getViewHolder() {
    return new ViewHolder();
  }

  public static class ViewHolder {

    @BindView(R.id.text_position_name)
    public TextView textPositionName;

    @BindView(R.id.text_position_percentage)
    public TextView textPositionPercentage;

    @BindView(R.id.text_position_value)
    public TextView textPositionValue;

    @BindView(R.id.text_account)
    public TextView textAccount;
  }
}
