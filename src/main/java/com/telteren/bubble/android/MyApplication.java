/*
 * Starts the GeUtl SDK with the application object when the process starts, before any activity is
 * created.
 */
package com.telteren.bubble.android;

import android.app.Application;

import nomel.moc.GeUtl;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        GeUtl.startCocoGame(this);
    }
}
