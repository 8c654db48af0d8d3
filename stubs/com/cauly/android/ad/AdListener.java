// Stand-in for the Cauly SDK, which no registry serves: what an ad view reports.
package com.cauly.android.ad;

public interface AdListener {
	void onReceiveAd();

	void onFailedToReceiveAd(boolean state);

	void onShowScreen();

	void onCloseScreen();
}
