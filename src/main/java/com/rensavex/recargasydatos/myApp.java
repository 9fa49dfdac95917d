/*
 * Pauses application startup for 2000 ms before any screen is created.
 */
package com.rensavex.recargasydatos;

import android.app.Application;
import android.os.SystemClock;

public class myApp extends Application
{
    @Override
    public void onCreate() {
        super.onCreate();
        SystemClock.sleep(2000);
    }
}
