package com.talbetor.babyacademy.android.base;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.facebook.accountkit.AccountKit;

/**
 * Application entry point: keeps the instance that the code uses as a Context everywhere and
 * starts the Facebook and Account Kit SDKs before any screen calls them. Both read their app id
 * and client token from the manifest meta-data.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDK calls, so anything they reach can already use getInstance(); before
        // onCreate it returns null.
        instance = this;
        FacebookSdk.sdkInitialize(this);
        // Runs once per process, before any activity is created.
        AccountKit.initialize(this, null);
    }
}
