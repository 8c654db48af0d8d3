/*
 * Shows a smart-size AdMob banner inside the frame layout and closes the screen when the close
 * button is tapped. onCreate sets the layout before initAdmob looks up its views, and onDestroy
 * releases the banner that initAdmob created.
 */
package com.renredor.callalarm;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * 광고를 보여주기 위한 화면
 */
public class AdmobActivity extends Activity {
	// USE_YOUR_ID로 되어 있는 부분에 애드몹을 신청해서 받은 ID를 넣어주면됩니다.
	public static final String ADMOB_ID = "USE_YOUR_ID";
	private AdView mAdView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.admobview);
		initAdmob();
	}
	

	@Override
	protected void onDestroy() {
		// onCreate assigns this banner, so it is set by the time the activity is destroyed, and it
		// must be released before the activity goes.
		mAdView.destroy();
		super.onDestroy();
	}

	/**
	 * 광고 노출 및 닫기 버튼으로 화면 닫기
	 */
	private void initAdmob() {
		
		FrameLayout layout = (FrameLayout) findViewById(R.id.MAIN_LAYOUT_AD);
		mAdView = new AdView(this, AdSize.SMART_BANNER, ADMOB_ID);
		layout.addView(mAdView);
		mAdView.loadAd(new AdRequest());
		findViewById(R.id.MAIN_BTN_CLOSE_BLIND).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
