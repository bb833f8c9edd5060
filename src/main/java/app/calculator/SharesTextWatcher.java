/*
 * Keeps the shares box grouped with thousands separators and the fragment's share count in step
 * with it. After each edit, the watcher detaches itself, strips commas, parses the rest as a long
 * and writes back the grouped form with the cursor at the end. It then stores the number,
 * reattaches itself and refreshes the results.
 */
package app.calculator;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ikigaiapps.colfinancialcalculator.R;

import java.text.DecimalFormat;

import kotlin.text.StringsKt;

/** Watcher that formats the shares input with separators and stores the parsed value. */
public final class SharesTextWatcher implements TextWatcher {

  public final CalculatorFragment calculator;

  public SharesTextWatcher(CalculatorFragment calculator) {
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

    ((EditText) calculator.getView().findViewById(R.id.et_shares)).removeTextChangedListener(this);

    // The watcher is detached first because the setText below would otherwise call
    // afterTextChanged again, and that call would recurse without end.
    try {

      String originalString = editable.toString();

      Long longValue;

      // For example, typing "12,3456" strips to "123456", which is written back as "123,456".
      if (originalString.contains(",")) originalString = originalString.replaceAll(",", "");

      longValue = Long.parseLong(originalString);

      DecimalFormat formatter = new DecimalFormat("#,###,###");

      String formattedString = formatter.format(longValue);

      // setting text after format to EditText
      ((EditText) calculator.getView().findViewById(R.id.et_shares)).setText(formattedString);
      ((EditText) calculator.getView().findViewById(R.id.et_shares))
          .setSelection(((EditText) calculator.getView().findViewById(R.id.et_shares)).getText().length());

      Long parsedShares = StringsKt.toLongOrNull(String.valueOf(longValue));
      calculator.shares = parsedShares == null ? 0L : parsedShares;
    } catch (NumberFormatException nfe) {
      // Empty, non-numeric or out-of-long-range text lands here: the text is left unchanged and
      // counts as 0 shares.
      calculator.shares = 0L;
      nfe.printStackTrace();
    } catch (Exception e) {
      // Any other exception is only logged, and shares keeps its previous value.
      e.printStackTrace();
    }

    ((EditText) calculator.getView().findViewById(R.id.et_shares)).addTextChangedListener(this);
    calculator.updateResults();
  }
}
