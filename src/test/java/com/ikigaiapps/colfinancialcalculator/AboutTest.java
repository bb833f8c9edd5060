/*
 * Follows the about flow under Robolectric, which records started activities instead of launching
 * them. The intent recorded from MainActivity's menu is used to build AboutActivity, and then each
 * button is clicked in turn. The test checks the meaning toast, the store intent with and without
 * an activity that can take it, and the feedback mail with and without a mail app.
 */
package com.ikigaiapps.colfinancialcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The about screen, reached from the main screen's action bar. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void aboutShowsMeaningRatesAndDraftsFeedback() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.action_about);
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), opened.getComponent().getClassName());
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, opened).setup().get();

		about.findViewById(R.id.btn_meaning).performClick();
		assertEquals(about.getString(R.string.ikigai_meaning), ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		// Toast does not override equals, so this checks that the listener kept the very toast it
		// showed in the activity's field.
		assertEquals(ShadowToast.getLatestToast(), about.toast);

		about.findViewById(R.id.btn_rate).performClick();
		Intent rate = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market", rate.getData().getScheme());
		// From here on Robolectric only starts intents that a registered activity resolves;
		// nothing handles market links here, so the second click must start nothing.
		shadowOf(about.getApplication()).checkActivities(true); // no app store from here on
		about.findViewById(R.id.btn_rate).performClick();
		assertNull(shadowOf(about).getNextStartedActivity());

		// Without a mail app the toast shows and nothing is started.
		about.findViewById(R.id.btn_feedback).performClick();
		assertEquals("Creating an email...", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(about).getNextStartedActivity());

		// Registers a fake compose activity so the feedback intent has somewhere to resolve.
		ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
		IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
		// Implicit startActivity intents carry CATEGORY_DEFAULT, so a filter without this category
		// would not match.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("mailto");
		shadowOf(about.getPackageManager()).addActivityIfNotPresent(mailApp);
		shadowOf(about.getPackageManager()).addIntentFilterForActivity(mailApp, filter);
		about.findViewById(R.id.btn_feedback).performClick();
		Intent mail = shadowOf(about).getNextStartedActivity();
		assertEquals("mailto:feedback@example.com", mail.getDataString());
		// The v1.0 in the subject comes from the version name of the build under test.
		assertEquals("Share Trade Calculator v1.0 :Suggestions and Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
