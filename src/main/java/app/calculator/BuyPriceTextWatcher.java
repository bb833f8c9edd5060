/*
 * Keeps the fragment's buyPrice in step with the buy-price box by parsing the text after every
 * edit and then refreshing the results; the other two callbacks do nothing.
 */
package app.calculator;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

/** Watcher that stores the entered buy price and refreshes the results. */
public final class BuyPriceTextWatcher implements TextWatcher {

  public final CalculatorFragment calculator;

  public BuyPriceTextWatcher(CalculatorFragment calculator) {
    this.calculator = calculator;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    // NO-OP
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    // NO-OP
  }

  @Override
  public void afterTextChanged(Editable editable) {
    Double parsedPrice = StringsKt.toDoubleOrNull(editable.toString());
    // Empty or unparseable text such as "" or "." stores 0.0 instead of keeping the old price,
    // while "12.5" stores 12.5.
    calculator.buyPrice = parsedPrice == null ? 0.0d : parsedPrice;
    calculator.updateResults();
  }
}
