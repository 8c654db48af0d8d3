/*
 * Keeps a home-screen widget's icon in step with the shared boolean preference Keys.KEY_CHECKED
 * and flips that preference on a tap. onUpdate reads the preference, picks the on or off icon and
 * attaches a broadcast back to this provider with the toggle action. onReceive catches that
 * broadcast, inverts the stored value and redraws every instance through onUpdate. Any other
 * broadcast goes to the base class, which dispatches the usual widget updates.
 */
package com.renredor.callalarm;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

/**
 * The 1x1 home-screen switch. Its icon shows whether CallService vibrates (Keys.KEY_CHECKED), and a
 * tap on it flips that setting.
 */
public class WidgetProvider extends AppWidgetProvider {

	/**
	 * Marks the tap broadcast built in onUpdate, so onReceive can tell it apart from the system's
	 * widget broadcasts.
	 */
	private static final String ACTION_TOGGLE = "com.renredor.callalarm.TOGGLE";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ACTION_TOGGLE.equals(intent.getAction())) {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			// A missing key counts as false, so the first tap turns the switch on; commit writes
			// synchronously before onUpdate reads the value back.
			pref.edit().putBoolean(Keys.KEY_CHECKED, !pref.getBoolean(Keys.KEY_CHECKED, false)).commit();
			AppWidgetManager manager = AppWidgetManager.getInstance(context);
			// The ids come from the component, not the intent, so all placed instances are
			// redrawn, not only the tapped one.
			onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, WidgetProvider.class)));
		} else {
			super.onReceive(context, intent);
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager manager, int[] widgetIds) {
		boolean checked = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(Keys.KEY_CHECKED, false);
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_provider_1x1);
		views.setImageViewResource(R.id.widgetIcon, checked ? R.drawable.icon_on : R.drawable.icon_off);
		Intent toggle = new Intent(context, WidgetProvider.class).setAction(ACTION_TOGGLE);
		// Every widget gets the same explicit intent with request code 0, so they share one
		// PendingIntent; FLAG_IMMUTABLE stops a sender from changing its contents.
		views.setOnClickPendingIntent(R.id.widgetIcon, PendingIntent.getBroadcast(context, 0, toggle, PendingIntent.FLAG_IMMUTABLE));
		manager.updateAppWidget(widgetIds, views);
	}
}
