package com.renredor.callalarm;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
