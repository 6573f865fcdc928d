/*
 * Configures the service locator with the application context when the app process starts, before
 * any activity runs.
 */
package com.caldavik.upack.view;

import androidx.multidex.MultiDexApplication;

import com.caldavik.upack.service.core.ServiceLocator;

public class PackListApplication extends MultiDexApplication {

    public void onCreate() {
        super.onCreate();

        ServiceLocator.getServiceLocator().configure(getApplicationContext());
    }
}
