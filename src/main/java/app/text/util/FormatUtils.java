/*
 * Writes a double into a TextView through a DecimalFormat the caller supplies, so the pattern and
 * rounding stay with the caller.
 */
package app.text.util;

import android.widget.TextView;

import java.text.DecimalFormat;

/** Formatting helpers for the computation dialogs. */
public final class FormatUtils {

	/** Shows the value in the text view, formatted by the given format. */
	public static void setFormattedText(DecimalFormat format, double value, TextView textView) {
		textView.setText(format.format(value));
	}
}
