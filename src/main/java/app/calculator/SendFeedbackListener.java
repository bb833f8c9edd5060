/*
 * Starts an e-mail draft to the address held in the app's resources. It first shows a short toast,
 * which is also kept in the activity's toast field. The subject combines the app name, the version
 * and a feedback label, and the body is empty.
 */
package app.calculator;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ikigaiapps.colfinancialcalculator.AboutActivity;
import com.ikigaiapps.colfinancialcalculator.R;

/** Listener that opens an e-mail draft for suggestions and feedback. */
public final class SendFeedbackListener implements View.OnClickListener {

	public final AboutActivity activity;

	public SendFeedbackListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {

		Toast toast = Toast.makeText(activity, "Creating an email...", Toast.LENGTH_SHORT);
		activity.toast = toast;
		toast.show();

		Intent sendFeedback = new Intent(Intent.ACTION_SENDTO);
		sendFeedback.setData(Uri.parse("mailto:" + activity.getString(R.string.email)));

		// The subject takes the form "<app name> v<version> :<feedback label>".
		sendFeedback.putExtra(
				Intent.EXTRA_SUBJECT,
				activity.getString(R.string.app_name) + " v" + activity.getAppVersion()
						+ " :" + activity.getString(R.string.suggestions_and_feedback));
		sendFeedback.putExtra(Intent.EXTRA_TEXT, "");

		// A null result means no app accepts mailto, so nothing starts and no exception is thrown,
		// although the toast has already shown.
		if (sendFeedback.resolveActivity(activity.getPackageManager()) != null)
			activity.startActivity(sendFeedback);

	}

}
