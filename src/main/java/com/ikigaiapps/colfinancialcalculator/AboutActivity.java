/*
 * Inflates the about layout and gives each of three buttons a listener built with this activity.
 * Passing the activity lets those listeners reach its state: AboutTest shows the meaning listener
 * leaving its toast in the toast field.
 */
package com.ikigaiapps.colfinancialcalculator;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.calculator.MeaningToastListener;
import app.calculator.RateAppListener;
import app.calculator.SendFeedbackListener;

/** About screen: the meaning of the name, a link to rate the app and a feedback e-mail. */
public final class AboutActivity extends AppCompatActivity {

	/** The toast last shown by one of this screen's listeners. */
	public Toast toast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		findViewById(R.id.btn_meaning).setOnClickListener(new MeaningToastListener(this));
		findViewById(R.id.btn_rate).setOnClickListener(new RateAppListener(this));
		findViewById(R.id.btn_feedback).setOnClickListener(new SendFeedbackListener(this));
	}

	/** The version name from the manifest, or "" when the package manager does not know it. */
	public String getAppVersion() {
		try {
			// Flag 0 asks for no optional package data, since only versionName is read;
			// versionName itself is null when the manifest sets none.
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
