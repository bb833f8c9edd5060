/*
 * Returns the calculator to its empty state when clicked. It zeros the share count and every
 * derived fee, price and profit field on the fragment, then refreshes and saves those values.
 * After that it clears the three input boxes, writes zero text into the result labels, greys those
 * labels and returns focus to the shares box.
 */
package app.calculator;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ikigaiapps.colfinancialcalculator.R;

/** Listener that resets all values and inputs of the calculator. */
public final class ResetListener implements View.OnClickListener {

  /**
   * Owning fragment; its view must already exist, because getView() is used repeatedly without a
   * check.
   */
  public final CalculatorFragment calculator;

  public ResetListener(CalculatorFragment calculator) {
    this.calculator = calculator;
  }

  @Override
  public final void onClick(final View view) {

    // Reset default values
    calculator.shares = 0L;

    // All numeric fields are zeroed before updateResults and savePreferences, so both the refresh
    // and the saved preferences see the cleared values.
    calculator.buyTotalFees = 0.0d;
    calculator.sellTotalFees = 0.0d;

    calculator.buyBrokerage = 0.0d;
    calculator.sellBrokerage = 0.0d;

    calculator.buyVat = 0.0d;
    calculator.buyPsef = 0.0d;

    calculator.buySccp = 0.0d;

    calculator.netBuyPrice = 0.0d;

    calculator.sellVat = 0.0d;
    calculator.sellPsef = 0.0d;

    calculator.sellSccp = 0.0d;
    calculator.sellStt = 0.0d;

    calculator.grossSellPrice = 0.0d;

    calculator.profit = 0.0d;
    calculator.profitPercent = 0.0d;

    // Refresh data
    calculator.updateResults();

    // Save latest values
    calculator.savePreferences();

    ((EditText) calculator.getView().findViewById(R.id.et_shares)).getText().clear();

    ((EditText) calculator.getView().findViewById(R.id.et_buy)).getText().clear();

    ((EditText) calculator.getView().findViewById(R.id.et_sell)).getText().clear();

    ((TextView) calculator.getView().findViewById(R.id.tv_profit)).setText("₱0.00");

    ((TextView) calculator.getView().findViewById(R.id.tv_gain_loss_percent)).setText("0.00%");

    ((TextView) calculator.getView().findViewById(R.id.tv_net_price_buy)).setText("₱0.00");

    ((TextView) calculator.getView().findViewById(R.id.tv_net_price_sell)).setText("₱0.00");

    ((EditText) calculator.getView().findViewById(R.id.et_shares)).requestFocus();

    ((TextView) calculator.getView().findViewById(R.id.tv_profit))
        .setTextColor(ContextCompat.getColor(calculator.requireContext(), R.color.grey_600));

    ((TextView) calculator.getView().findViewById(R.id.tv_gain_loss_percent))
        .setTextColor(ContextCompat.getColor(calculator.requireContext(), R.color.grey_600));

  }
}
