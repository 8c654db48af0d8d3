/*
 * Checks, through MainActivity's ad layout, the order in which Cauly and AdMob ads are tried. Each
 * case queues the results of the coming Cauly loads with AdView.reportNext, starts the screen and
 * then runs the main looper, because those loads report through posted callbacks. The tests expect
 * an interstitial first, then a Cauly CPC banner, and an AdMob banner as the last fallback.
 */
package com.renredor.callalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.cauly.android.ad.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdChainTest {

	/** Starts the main screen with the given results for its Cauly loads, in order. */
	private static LinearLayout start(int... results) {
		for (int result : results) {
			// Queued results are used in load order; any load beyond them reports code 500, which
			// counts as a failure.
			AdView.reportNext(result);
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Each load reports from a runnable posted to the main looper, so without this idle the
		// layout would still show its state before any result.
		idle();
		return main.adlayout;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Each check expects the layout to hold exactly one ad view, the one that replaced the one
	 * before it.
	 */
	private static View only(LinearLayout adlayout) {
		assertEquals(1, adlayout.getChildCount());
		return adlayout.getChildAt(0);
	}

	private static void assertCpcBanner(View view) {
		assertTrue(view instanceof AdView);
		assertFalse(((AdView) view).isInterstitial());
	}

	@Test
	public void interstitialNoFillOrNotPermittedTriesCpcBannerWhichStaysWhenChargeable() {
		assertCpcBanner(only(start(Keys.CAULY_INTERSTITIAL_NO_FILLED_AD, Keys.CAULY_CHARGEABLE_AD)));
		assertCpcBanner(only(start(Keys.CAULY_INTERSTITIAL_NOT_PERMITED, Keys.CAULY_CHARGEABLE_AD)));
	}

	@Test
	public void otherErrorOrNonChargeableBannerFallsBackToAdmob() {
		assertTrue(only(start(Keys.CAULY_INVALID_APPCODE)) instanceof com.google.ads.AdView);
		assertTrue(only(start(Keys.CAULY_INTERSTITIAL_NO_FILLED_AD, Keys.CAULY_NON_CHARGEABLE_AD)) instanceof com.google.ads.AdView);
	}

	@Test
	public void receivedInterstitialLeavesLayoutAloneAndItsClosingBringsCpcBanner() {
		// A non-chargeable result still counts as a received interstitial, so it stays in the
		// layout and its dialog opens.
		LinearLayout adlayout = start(Keys.CAULY_NON_CHARGEABLE_AD);
		assertTrue(((AdView) only(adlayout)).isInterstitial());

		AdView.reportNext(Keys.CAULY_CHARGEABLE_AD);
		// Dismissing the dialog fires onCloseScreen, which is expected to swap the interstitial
		// for a CPC banner that consumes the queued chargeable result.
		ShadowDialog.getLatestDialog().dismiss();
		idle();
		View banner = only(adlayout);
		assertCpcBanner(banner);

		// Closing the banner's own screen loads it again; this time it is not chargeable.
		AdView.reportNext(Keys.CAULY_NON_CHARGEABLE_AD);
		// A click on a Cauly AdView opens its screen, which is then reached here as the latest
		// dialog.
		banner.performClick();
		ShadowDialog.getLatestDialog().dismiss();
		idle();
		assertTrue(only(adlayout) instanceof com.google.ads.AdView);
	}
}
