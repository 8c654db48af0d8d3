/*
 * Checks the layout and wiring of the three screens. The main screen is reached through the
 * package's launch intent under fixed screen qualifiers, and its option button is expected to open
 * OptionActivity. The option screen is driven through its up and down buttons and then torn down
 * to check what it saves. The ad screen is first resolved through the package manager, then closed
 * with its button.
 */
package com.renredor.callalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	@Config(qualifiers = "w480dp-h800dp")
	public void mainScreenShowsOptionButtonAndSampleAndOpensOptions() {
		Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		// Also confirms that MainActivity is the activity the package declares as its launcher.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

		Button option = main.findViewById(R.id.BTN_OPTION);
		assertEquals("Option", option.getText().toString());
		assertEquals(R.drawable.btn_option, shadowOf(option.getBackground()).getCreatedFromResId());
		assertNotNull(main.findViewById(R.id.adView));

		RelativeLayout root = (RelativeLayout) option.getParent();
		// The sample image is expected as the last child of the option button's RelativeLayout
		// parent.
		ImageView sample = (ImageView) root.getChildAt(root.getChildCount() - 1);
		assertEquals(R.drawable.sample, shadowOf(sample.getBackground()).getCreatedFromResId());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sample.getLayoutParams();
		// LayoutParams heights are raw pixels, so this is 80 px pinned to the bottom of the
		// parent.
		assertEquals(80, params.height);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

		option.performClick();
		assertEquals(OptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void optionScreenKeepsLengthBetweenOneAndTenAndSavesMilliseconds() {
		ActivityController<OptionActivity> controller = Robolectric.buildActivity(OptionActivity.class).setup();
		OptionActivity option = controller.get();
		TextView length = option.findViewById(R.id.TXT_VIEW_VIB);
		// Five is the length shown when no time has been stored.
		assertEquals("5", length.getText().toString());
		assertTrue(((ViewGroup) option.findViewById(R.id.adtop)).getChildAt(0) instanceof com.google.ads.AdView);
		assertTrue(((ViewGroup) option.findViewById(R.id.adbottom)).getChildAt(0) instanceof com.google.ads.AdView);
		// Opening the option screen is expected to start CallService.
		assertEquals(new ComponentName(ctx, CallService.class), shadowOf(option).getNextStartedService().getComponent());

		// Seven taps from 5 would reach 12; expecting 10 shows the length stops at its top.
		for (int i = 0; i < 7; i++) {
			option.findViewById(R.id.BTN_VIB_UP).performClick();
		}
		assertEquals("10", length.getText().toString());
		// Twelve taps from 10 would reach -2; expecting 1 shows the length stops at its bottom.
		for (int i = 0; i < 12; i++) {
			option.findViewById(R.id.BTN_VIB_DOWN).performClick();
		}
		assertEquals("1", length.getText().toString());
		option.findViewById(R.id.BTN_VIB_UP).performClick();
		// Tearing the activity down is expected to save the length: one tap up from 1 gives 2,
		// stored as 2 × 1000 = 2000 ms.
		controller.pause().stop().destroy();
		assertEquals(2000, PreferenceManager.getDefaultSharedPreferences(ctx).getLong(Keys.KEY_TIME, 0));
	}

	@Test
	public void adScreenShowsBannerAndCloses() {
		Intent intent = new Intent().setClassName(ctx, AdmobActivity.class.getName());
		// Resolving the intent first proves the package manager knows AdmobActivity before the
		// screen is built.
		assertNotNull(ctx.getPackageManager().resolveActivity(intent, 0));
		AdmobActivity ad = Robolectric.buildActivity(AdmobActivity.class, intent).setup().get();
		assertTrue(((ViewGroup) ad.findViewById(R.id.MAIN_LAYOUT_AD)).getChildAt(0) instanceof com.google.ads.AdView);
		ad.findViewById(R.id.MAIN_BTN_CLOSE_BLIND).performClick();
		// The close button is expected to finish the activity.
		assertTrue(ad.isFinishing());
	}
}
