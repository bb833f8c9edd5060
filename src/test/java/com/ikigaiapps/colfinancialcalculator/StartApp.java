/*
 * Builds MainActivity, prints its title and whether the action bar shows, then walks the view tree
 * depth-first from the content view. Each level is indented by two more spaces, so the printout
 * mirrors the layout's nesting.
 */
package com.ikigaiapps.colfinancialcalculator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here, and prints what the main screen shows: each visible
 * view's id and text. Kept out of `mvn test`; run it with `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("Title: \"" + activity.getTitle() + "\", action bar shown: "
				+ activity.getSupportActionBar().isShowing());
		print(activity.findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		// Returning here also skips the hidden view's whole subtree.
		if (view.getVisibility() != View.VISIBLE) return;
		// Views without an id print an empty name, because getResourceEntryName throws for NO_ID.
		String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
