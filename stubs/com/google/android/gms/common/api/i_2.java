package com.google.android.gms.common.api;

/**
 * Stands for Play Services' GoogleApi.Settings (its constructor is the library's own) where the
 * location code names it: {@code c} is DEFAULT_SETTINGS.
 */
public final class i_2 {
    public static final GoogleApi.Settings c = GoogleApi.Settings.DEFAULT_SETTINGS;

    private i_2() {
    }
}
