package app.calculator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ikigaiapps.colfinancialcalculator.AboutActivity;

/** Listener that opens the app's store page. */
public final class RateAppListener implements View.OnClickListener {

	public final AboutActivity activity;

	public RateAppListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {

		final String appPackageName = "com.example.colfinancialcalculator";

		// Without an app store nothing opens.
		try {
			activity.startActivity(new Intent(
					Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		} catch (ActivityNotFoundException e) {
			// When no installed activity handles the market URI, the exception is only logged, so
			// the click has no visible effect.
			e.printStackTrace();
		}

	}

}
