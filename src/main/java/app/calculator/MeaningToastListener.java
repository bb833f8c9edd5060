package app.calculator;

import android.view.View;
import android.widget.Toast;

import com.ikigaiapps.colfinancialcalculator.AboutActivity;
import com.ikigaiapps.colfinancialcalculator.R;

/** Listener that shows the meaning text in a long toast on the about page. */
public final class MeaningToastListener implements View.OnClickListener {

	public final AboutActivity activity;

	public MeaningToastListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {

		// The toast is stored on the activity before it is shown, replacing any earlier toast
		// reference the activity held.
		Toast toast = Toast.makeText(
				activity, activity.getString(R.string.ikigai_meaning), Toast.LENGTH_LONG);
		activity.toast = toast;
		toast.show();

	}
}
