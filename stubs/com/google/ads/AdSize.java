// Stand-in for the AdMob SDK, which no registry serves: the banner sizes that the app asks for.
package com.google.ads;

public enum AdSize {
	BANNER, SMART_BANNER
}
