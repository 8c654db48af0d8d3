// Stand-in for the Cauly SDK, which no registry serves. There is no ad server here: a load, when
// the view is first attached and on startLoading, reports on the main looper that no ad came,
// with error code 500 (server connection error).
package com.cauly.android.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {

	private final boolean interstitial = "cpm".equals(AdInfo.adType);
	private AdListener listener;
	private int errorCode;
	private boolean started;

	public AdView(Context context) {
		super(context);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!started) {
			started = true;
			startLoading();
		}
	}

	public void startLoading() {
		new Handler(Looper.getMainLooper()).post(() -> {
			errorCode = 500;
			listener.onFailedToReceiveAd(false);
		});
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return "no ad server (stand-in)";
	}

	public boolean isInterstitial() {
		return interstitial;
	}

	public boolean isChargeableAd() {
		return errorCode == 0;
	}
}
