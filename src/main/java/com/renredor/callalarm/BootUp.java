/*
 * Starts CallService on any broadcast it receives, without checking the intent's action, so call
 * monitoring resumes after boot.
 */
package com.renredor.callalarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 부팅시 서비스가 실행될수 있도록
 */
public class BootUp extends BroadcastReceiver {

	@Override
	public void onReceive(Context ctx, Intent intent) {
		ctx.startService(new Intent(ctx, CallService.class));

	}

}
