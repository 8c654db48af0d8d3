/*
 * Runs as an unbound background service that watches the phone's call state and vibrates when a
 * call goes off-hook straight from idle, which is the outgoing-call case. onCreate caches the
 * vibrator and default preferences before registering the listener, and onDestroy unregisters that
 * same listener. Whether to vibrate and for how long come from the shared preferences.
 */
package com.renredor.callalarm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 
 * 백그라운드로 돌면서 통화 상태를 확인하는 용도
 * 
 */
public class CallService extends Service {

	private Context context;
	private Vibrator vibrator;
	private SharedPreferences pref;
	/**
	 * Static, so the last seen state outlives a single service instance; an incoming call passes
	 * through ringing before off-hook, so only a call placed from idle matches.
	 */
	private static int pState = TelephonyManager.CALL_STATE_IDLE;
	private PhoneStateListener listener;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		vibrator = (Vibrator) (context.getSystemService(Context.VIBRATOR_SERVICE));
		pref = PreferenceManager.getDefaultSharedPreferences(context);
		monitorCall();
	}

	private void monitorCall() {
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		listener = new PhoneStateListener() {
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {

				if (state == TelephonyManager.CALL_STATE_OFFHOOK) {

					if (pState == TelephonyManager.CALL_STATE_IDLE) {// 대기 상태에서 바로 통화가 시작된 경우(발신)
						if (pref.getBoolean(Keys.KEY_CHECKED, false)) {
							// The duration is in milliseconds and defaults to 5000 when no time
							// has been saved yet.
							vibrator.vibrate(pref.getLong(Keys.KEY_TIME,5000));
						}
					}
				}

				pState = state;

			}
		};
		telManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public void onDestroy() {
		((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).listen(listener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

}
