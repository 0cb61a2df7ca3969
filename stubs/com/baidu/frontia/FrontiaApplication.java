// Stand-in for the Baidu frontia SDK's FrontiaApplication: records the application the SDK's
// services were set up for.
package com.baidu.frontia;

import android.app.Application;
import android.content.Context;

public class FrontiaApplication extends Application {
    private static Context applicationContext;

    public static void initFrontiaApplication(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
