/*
 * Exercises the widget switch and the call service together. The first test taps a real widget
 * instance, checks that both the preference and the icon flip, then drives the shadow telephony
 * state and reads the vibration length from the shadow vibrator. The second test checks that a
 * boot broadcast starts CallService. Both rely on the same default shared preferences that
 * WidgetProvider writes.
 */
package com.renredor.callalarm;

import static android.telephony.TelephonyManager.CALL_STATE_IDLE;
import static android.telephony.TelephonyManager.CALL_STATE_OFFHOOK;
import static android.telephony.TelephonyManager.CALL_STATE_RINGING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class CallTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The same default preferences that WidgetProvider reads, so values written here reach the
	 * switch.
	 */
	private final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(app);

	@Test
	public void widgetSwitchTurnsVibrationOnOutgoingCallsOnAndOff() {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		// Creating the widget runs onUpdate, so the icon already shows the unset preference, which
		// counts as off.
		int widgetId = widgets.createWidget(WidgetProvider.class, R.layout.widget_provider_1x1);
		ImageView icon = widgets.getViewFor(widgetId).findViewById(R.id.widgetIcon);
		assertEquals(R.drawable.icon_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
		tap(icon);
		assertTrue(pref.getBoolean(Keys.KEY_CHECKED, false));
		assertEquals(R.drawable.icon_on, shadowOf(icon.getDrawable()).getCreatedFromResId());

		// The vibration is expected to last exactly this stored length, here 7000 ms.
		pref.edit().putLong(Keys.KEY_TIME, 7000).commit();
		Robolectric.setupService(CallService.class);
		ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
		ShadowVibrator vibrator = shadowOf(app.getSystemService(Vibrator.class));
		// Going straight from idle to off-hook marks an outgoing call, which is expected to
		// vibrate while the switch is on.
		phone.setCallState(CALL_STATE_OFFHOOK);
		assertEquals(7000, vibrator.getMilliseconds());
		phone.setCallState(CALL_STATE_IDLE);

		// Neither an answered incoming call nor a call with the switch off vibrates for this length.
		pref.edit().putLong(Keys.KEY_TIME, 3000).commit();
		// Ringing before off-hook marks an incoming call.
		phone.setCallState(CALL_STATE_RINGING);
		phone.setCallState(CALL_STATE_OFFHOOK);
		phone.setCallState(CALL_STATE_IDLE);
		tap(icon);
		assertFalse(pref.getBoolean(Keys.KEY_CHECKED, true));
		phone.setCallState(CALL_STATE_OFFHOOK);
		phone.setCallState(CALL_STATE_IDLE);
		// Still 7000 from the first call: a vibration of 3000 ms from either later call would have
		// replaced the recorded length.
		assertEquals(7000, vibrator.getMilliseconds());
	}

	@Test
	public void bootStartsCallService() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		// Once the looper delivers the broadcast, CallService is expected to be the next service
		// started.
		assertEquals(new ComponentName(app, CallService.class), shadowOf(app).getNextStartedService().getComponent());
	}

	private static void tap(ImageView icon) {
		icon.performClick();
		// Idling delivers the tap's PendingIntent broadcast to WidgetProvider, which flips the
		// preference and redraws the icon.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
