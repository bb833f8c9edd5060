/*
 * Relabels the buy-price field as "Average Price" or "Buy Price", based on the checkbox state read
 * at click time, then asks the calculator fragment to refresh its results.
 */
package app.calculator;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ikigaiapps.colfinancialcalculator.R;

/** Listener that switches the buy price label between average price and buy price. */
public final class AveragePriceToggleListener implements View.OnClickListener {

  /**
   * Owning fragment; its view must exist when a click arrives, because getView() is dereferenced
   * without a check.
   */
  public final CalculatorFragment calculator;

  public AveragePriceToggleListener(CalculatorFragment calculator) {
    this.calculator = calculator;
  }

  @Override
  public final void onClick(final View view) {

    ((TextView) calculator.getView().findViewById(R.id.tv_buy))
        .setText(
            ((CheckBox) calculator.getView().findViewById(R.id.checkBox_avgPrice)).isChecked()
                ? "Average Price"
                : "Buy Price");

    calculator.updateResults();
  }
}
