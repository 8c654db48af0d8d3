/*
 * Builds the main screen with an option button, a sample image pinned to the bottom, and an ad
 * area that falls back through several ad types. onCreate starts with a Cauly interstitial. Its
 * AdListener callbacks then swap the ad area's contents: a failure with the no-fill or
 * not-permitted codes loads a Cauly CPC banner, other failures load an AdMob banner, and a
 * received non-interstitial ad is kept only if it is chargeable. The widget host listens only
 * between onStart and onStop, and the option button opens OptionActivity.
 */
package com.renredor.callalarm;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cauly.android.ad.AdInfo;
import com.cauly.android.ad.AdListener;
import com.cauly.android.ad.AdView;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;

public class MainActivity extends Activity implements View.OnClickListener, AdListener {

	public static final String AID = "USE_YOUR_ID";
	private ImageView sample;
	AppWidgetHost host;
	private Button mOption;
	private Context mCtx;
	Display display;
	private AdInfo adinfo;
	private AdView adView;
	public LinearLayout adlayout;
	private com.google.ads.AdView mAdView;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		display = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int height = display.getHeight();
		int width = display.getWidth();
		int layout_height = 0;
		// The sample image height is a tenth of the longer screen side, e.g. 800x480 gives 80
		// pixels in either orientation.
		if (height > width) {
			layout_height = height / 10;
		} else {
			layout_height = width / 10;
		}

		sample = new ImageView(getApplicationContext());
		sample.setBackgroundResource(R.drawable.sample);
		RelativeLayout.LayoutParams imageViewparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, layout_height);
		imageViewparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		sample.setLayoutParams(imageViewparams);

		mCtx = getApplicationContext();
		// The host must exist before onStart calls startListening.
		host = new AppWidgetHost(this, 0);

		mOption = (Button) findViewById(R.id.BTN_OPTION);
		mOption.setBackgroundResource(R.drawable.btn_option);
		mOption.setOnClickListener(this);
		((RelativeLayout) mOption.getParent()).addView(sample);

		/** 광고 **/

		adlayout = (LinearLayout) findViewById(R.id.adView);
		CaulyInterstitialAd();

	}

	@Override
	protected void onStart() {
		super.onStart();

		host.startListening();
	}

	@Override
	protected void onStop() {
		super.onStop();

		host.stopListening();
	}

	private void initAdmob() {
		// Called only from the Cauly callbacks after the ad area has been cleared; the AdMob
		// banner uses the BANNER size with the AID key.
		LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
		mAdView = new com.google.ads.AdView(this, AdSize.BANNER, AID);
		layout.addView(mAdView);
		mAdView.loadAd(new AdRequest());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {

			// -1 is returned when the result carries no widget id.
			int widgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
			Log.i("CallVibrator", "WidgetId : " + widgetId);

			// 설치된 위젯 정보 얻어오기
			AppWidgetProviderInfo appWidgetInfo = AppWidgetManager.getInstance(this).getAppWidgetInfo(widgetId);

			// 위젯등록
			addAppWidget(widgetId, appWidgetInfo);

		}
	}

	private void addAppWidget(int widgetId, AppWidgetProviderInfo widgetInfo) {
	}

	@Override
	public void onClick(View v) {
		Intent i = null;
		switch (v.getId()) {
		case R.id.BTN_OPTION:
			i = new Intent(mCtx, OptionActivity.class);
			startActivity(i);
			break;
		default:
			break;
		}
	}

	/** cauly */
	@Override
	public void onFailedToReceiveAd(boolean state) {
		Log.e("error_code", adView.getErrorCode() + "");
		Log.e("error_msg", adView.getErrorMessage() + "");
		// The failed view is cleared before a replacement is added, so the ad area holds one ad at
		// a time.
		adlayout.removeAllViews();

		// CAULY_INTERSTITIAL_NO_FILLED_AD (200) and CAULY_INTERSTITIAL_NOT_PERMITED (-200) lead to
		// a Cauly CPC banner; any other error code switches to AdMob.
		if (adView.getErrorCode() == Keys.CAULY_INTERSTITIAL_NO_FILLED_AD || adView.getErrorCode() == Keys.CAULY_INTERSTITIAL_NOT_PERMITED) {
			CaulyCpcAd();
		} else {
			initAdmob();
		}
	}

	/** cauly 과금 광고가 아니면 admob showing */
	@Override
	public void onReceiveAd() {
		Log.e("error_code", adView.getErrorCode() + "");
		Log.e("error_msg", adView.getErrorMessage() + "");
		adView.getErrorCode();

		// Interstitial ads are left to onCloseScreen, so only banner ads are judged here; a
		// non-chargeable banner is replaced by AdMob.
		if (!adView.isInterstitial()) {
			adlayout.removeAllViews();

			if (!adView.isChargeableAd()) {
				initAdmob();
			} else {
				adlayout.addView(adView);
			}
		}

	}

	/** Cauly ad 광고 */
	private void CaulyInterstitialAd() {
		/** 광고 크리 에이팅 */
		adinfo = new AdInfo();
		adinfo.setPriority(5);
		adinfo.initData("USE_YOUR_CAULY_CODE", "cpm", "all", "all", "off", "default", "yes", 0, false);
		/** cauly view */
		adView = new AdView(MainActivity.this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		adView.setVisibility(View.VISIBLE);
		/** 광고 콜백 정의 , 광고실패 시 다른광고 표시가능 */
		adView.setAdListener(this);
		// Both Cauly builders store their view in adView, so the listener callbacks always act on
		// the most recently built one.
		adlayout.addView(adView, params);
	}

	private void CaulyCpcAd() {
		/** 광고 크리 에이팅 */
		adinfo = new AdInfo();
		adinfo.setPriority(5);
		adinfo.initData("USE_YOUR_CAULY_CODE", "cpc", "all", "all", "off", "default", "yes", 30, true);
		/** cauly view */
		adView = new AdView(MainActivity.this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Unlike the interstitial, which fills the parent, the CPC banner wraps its height and
		// sits at the bottom.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		adView.setVisibility(View.VISIBLE);
		/** 광고 콜백 정의 , 광고실패 시 다른광고 표시가능 */
		adView.setAdListener(this);
		adlayout.addView(adView, params);
	}

	@Override
	public void onShowScreen() {
		Log.e("cauly screen", "show");

	}

	@Override
	public void onCloseScreen() {
		Log.e("cauly screen", "close");

		// Closing an interstitial replaces its view with the CPC banner. Closing any other screen
		// reloads the current view.
		if (adView.isInterstitial()) {
			// 다른광고
			adlayout.removeAllViews();
			CaulyCpcAd();
		} else {
			if (adView != null) {
				adView.startLoading();
			}
		}

	}

}
