/*
 * Keeps process-wide static state reachable without a Context: the Application object set in
 * onCreate, a WebOpen.Info value, and the app key that MainActivity reads from the manifest
 * meta-data.
 */
package com.LORSAVAN;

import android.app.Application;
import android.content.Context;

import com.LORSAVAN.webApi.WebOpen;

public class App extends Application{
    private static Context mContext;
    private static WebOpen.Info sInfo;

    public static Context getAppContext() {
        return mContext;
    }
    private static String app_key;
    @Override
    public void onCreate() {
        super.onCreate();
        // This is stored before CrashManager.install runs, and getAppContext returns null until
        // this line has run.
        mContext = this;
        CrashManager.install(this);
    }

    public static WebOpen.Info getInfo() {
        return sInfo;
    }

    public static void setInfo(WebOpen.Info info) {
        sInfo = info;
    }

    public static String getApp_key() {
        return app_key;
    }

    public static void setApp_key(String app_key) {
        App.app_key = app_key;
    }
}
