package com.renredor.callalarm;

/**
 * 공통 사용 Key
 */
public class Keys {

	/*** ADMOB id 를 설정하세요 */
	public static final String AID = "USE_YOUR_ID";

	
	
	/** Cauly error code */
	/** 과금 광고 */
	public static final int CAULY_CHARGEABLE_AD = 0;
	/** 비과금 광고 */
	public static final int CAULY_NON_CHARGEABLE_AD = 100;
	/** SDK 에러 */
	public static final int CAULY_SDK_ERROR = -100;
	/** 인터스티셜 광고가 없는 경우 */
	public static final int CAULY_INTERSTITIAL_NO_FILLED_AD = 200;
	/** 인터스티셜 광고가 허용되지 않는 경우 */
	public static final int CAULY_INTERSTITIAL_NOT_PERMITED = -200;
	/** 잘못된 App code */
	public static final int CAULY_INVALID_APPCODE = 400;

	/** 서버 연결 오류 */
	public static final int CAULY_SERVER_CONNECTION_ERROR = 500;

	//preference key // 진동 시간
	public static final String KEY_TIME = "time";
	//preference key // 진동 사용 여부
	public static final String KEY_CHECKED = "checked";
	/** authorizing state key */
	public static final String KEY_AUTH_STATE = "AuthState";
}
