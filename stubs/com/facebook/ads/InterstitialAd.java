/* Stand-in for the ad network's client: no network, only what PlayerActivity calls. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

	private InterstitialAdListener listener;
	private boolean loaded, invalidated;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		loaded = true;
		listener.onAdLoaded(this);
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public boolean isAdInvalidated() {
		return invalidated;
	}

	/** A shown ad is no longer loaded. */
	public boolean show() {
		loaded = false;
		listener.onInterstitialDisplayed(this);
		return true;
	}

	public void destroy() {
		loaded = false;
		invalidated = true;
	}
}
