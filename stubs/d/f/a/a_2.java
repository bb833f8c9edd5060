package d.f.a;

import kotlin.text.StringsKt;

/** Stand-in for a minified outside helper: parses a price, handing on to Kotlin's stdlib. */
public final class a_2 {

	/** The parsed number, or null when the text is not one. */
	public static Double c(String text) {
		return StringsKt.toDoubleOrNull(text);
	}
}
