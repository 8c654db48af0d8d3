// Stand-in for the Cauly SDK, which no registry serves. The app never hands its AdInfo to an
// AdView, so the settings of the latest AdInfo are shared with the AdView created next.
package com.cauly.android.ad;

public class AdInfo {

	static String adType;

	public void setPriority(int priority) {
	}

	public void initData(String appCode, String adType, String gender, String age, String gps, String effect,
			String allowCall, int reloadInterval, boolean threadPriority) {
		AdInfo.adType = adType;
	}
}
