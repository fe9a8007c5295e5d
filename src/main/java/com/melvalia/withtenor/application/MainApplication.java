/*
 * Adds Bugly crash reporting on top of the base start-up, and calls it only after every base
 * initialization has finished.
 */
package com.melvalia.withtenor.application;

import com.melvalia.withtenor.TheApplication;
import com.tencent.bugly.Bugly;

public class MainApplication extends TheApplication {

    private static final String KEY_BUGLY = "YOUR_BUGLY_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        initBugly();
    }

    private void initBugly() {
        Bugly.init(getApplicationContext(), KEY_BUGLY, false);
    }

}
