// Stand-in for the Cauly SDK, which no registry serves. There is no ad server here: a load, when
// the view is first attached and on startLoading, reports on the main looper that no ad came,
// with error code 500 (server connection error), unless reportNext set another result. A
// received interstitial, or a tap on the view, opens a plain screen; closing it reports
// onCloseScreen.
package com.cauly.android.ad;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayDeque;

public class AdView extends View {

	private static final ArrayDeque<Integer> NEXT = new ArrayDeque<>();
	private final boolean interstitial = "cpm".equals(AdInfo.adType);
	private AdListener listener;
	private int errorCode;
	private boolean started;

	public AdView(Context context) {
		super(context);
		setOnClickListener(v -> showScreen());
	}

	/**
	 * Sets what one coming load reports, in the order of the calls: 0 or 100 a received chargeable
	 * or non-chargeable ad, any other code a failure with that code.
	 */
	public static void reportNext(int errorCode) {
		NEXT.add(errorCode);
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
			Integer next = NEXT.poll();
			errorCode = next == null ? 500 : next;
			if (errorCode != 0 && errorCode != 100) {
				listener.onFailedToReceiveAd(false);
				return;
			}
			listener.onReceiveAd();
			if (interstitial) {
				showScreen();
			}
		});
	}

	private void showScreen() {
		Dialog screen = new Dialog(getContext());
		screen.setOnDismissListener(d -> listener.onCloseScreen());
		screen.show();
		listener.onShowScreen();
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return "stand-in result " + errorCode;
	}

	public boolean isInterstitial() {
		return interstitial;
	}

	public boolean isChargeableAd() {
		return errorCode == 0;
	}
}
