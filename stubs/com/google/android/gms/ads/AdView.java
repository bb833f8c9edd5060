package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the ad service's banner: an empty view that keeps the last request and fetches no ad. */
public final class AdView extends View {

	public AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		// Only keeps the request; the real AdView loads and shows an ad with it.
		request = adRequest;
	}
}
