/*
 * Lets the user set the vibration length in whole seconds and saves it for CallService. onCreate
 * reads the stored millisecond value, shows it, puts AdMob banners at the top and bottom, and
 * starts CallService. The up and down buttons change only the in-memory count, which onDestroy
 * writes back.
 */
package com.renredor.callalarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class OptionActivity extends Activity implements View.OnClickListener{

	// USE_YOUR_ID로 되어 있는 부분에 애드몹을 신청해서 받은 ID를 넣어주면됩니다.
	public static final String ADMOB_ID = "USE_YOUR_ID";
	private AdView mAdView;
	private AdView mAdViewBottom;
	private int mVibrate;
	private int mMaxVibrate;
	
	private SharedPreferences mPref;
	// 진동 시간 표시
	private TextView mTxtViewVib;
	private Context mCtx;
	public long[] mVibratePattern;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.option);
		mCtx = getApplicationContext();
		mTxtViewVib = (TextView) findViewById(R.id.TXT_VIEW_VIB);
		
		mPref = PreferenceManager.getDefaultSharedPreferences(mCtx);
		
		mMaxVibrate = 10;
		// The stored value is in milliseconds; the default 5000 gives 5 here, and integer division
		// drops any fraction, e.g. 2500 gives 2.
		mVibrate = (int)(mPref.getLong(Keys.KEY_TIME,5000)/1000);
		// 진동 시간 조절 버튼
		findViewById(R.id.BTN_VIB_DOWN).setOnClickListener(this);
		findViewById(R.id.BTN_VIB_UP).setOnClickListener(this);		
		
		setInfoText();

		// adView 설정
		initAdmob();
		
		//SERVICE 시작
		startService(new Intent(mCtx, CallService.class));
	}


	private void setInfoText() {

		mTxtViewVib.setText(String.valueOf(mVibrate));
	}

		



	@Override
		protected void onDestroy() {	
			mAdView.destroy();
			mAdViewBottom.destroy();
			SharedPreferences.Editor edit = mPref.edit();
			// Saving happens only here, so a change reaches CallService once this screen is
			// destroyed; 7 seconds is stored as 7000.
			edit.putLong(Keys.KEY_TIME, mVibrate*1000);
			edit.commit();
			
			super.onDestroy();
		}





	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.BTN_VIB_DOWN:
			// Clicks keep the count within 1 to 10 seconds; a stored value outside that range is
			// shown as is until a button moves it.
			if (mVibrate > 1) {
				mVibrate--;
			}
			break;
		case R.id.BTN_VIB_UP:
			if (mVibrate < mMaxVibrate) {
				mVibrate++;
			}
			break;
		
		default:
			break;
		}

		setInfoText();
	}
	
	private void initAdmob() {
		LinearLayout bottom = (LinearLayout) findViewById(R.id.adbottom);
		mAdViewBottom = new AdView(this, AdSize.SMART_BANNER, ADMOB_ID);
		bottom.addView(mAdViewBottom);
		mAdViewBottom.loadAd(new AdRequest());
		LinearLayout top = (LinearLayout) findViewById(R.id.adtop);
		mAdView = new AdView(this, AdSize.SMART_BANNER, ADMOB_ID);
		top.addView(mAdView);
		mAdView.loadAd(new AdRequest());
	}			

}
