package f.e;

import kotlin.text.StringsKt;

/** Stand-in for a minified outside helper: parses a share count, handing on to Kotlin's stdlib. */
public final class f_2 {

	/** The parsed number, or null when the text is not one. */
	public static Long d(String text) {
		return StringsKt.toLongOrNull(text);
	}
}
