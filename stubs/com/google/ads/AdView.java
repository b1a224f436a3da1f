/* Stand-in for the AdMob SDK's AdView: an empty banner view of its AdSize in dp that loads no ad (see README). */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	private final AdSize adSize;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
	}

	/**
	 * Empty here; AdMob fetches an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
