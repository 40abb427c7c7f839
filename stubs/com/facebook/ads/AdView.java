/* Stand-in for the ad network's client: no network, only what PlayerActivity calls. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A banner: once loaded, the word "Ad" on a solid band of the size's height. */
public class AdView extends TextView {

	private final AdSize adSize;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		this.adSize = adSize;
	}

	public void loadAd() {
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
		setHeight(Math.round(adSize.heightDp * getResources().getDisplayMetrics().density));
	}

	public void destroy() {
	}
}
