package com.talbetor.babyacademy.android.base;

import android.Manifest;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application as Robolectric hosts it: a device grants the manifest's normal permissions at
 * install time, Robolectric does not, and the SDK start-up in MyApplication checks INTERNET.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        super.onCreate();
    }
}
