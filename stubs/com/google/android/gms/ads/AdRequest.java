package com.google.android.gms.ads;

/** Stand-in for the ad service's request: carries nothing, since no ad is fetched. */
public final class AdRequest {

	public static final class Builder {
		/**
		 * Returns an empty request; a real request carries the options set on its builder.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
