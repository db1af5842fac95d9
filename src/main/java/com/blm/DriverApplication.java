/*
 * Sets up the app when its process starts. It makes the application reachable through
 * AMapAppGlobal, fills each module slot of the ServiceManager with its implementation, and then
 * forwards activity resumes and pauses to the registered AppLifecycleObserver. The observer is
 * looked up anew on every event rather than held in a field, so events always go to whatever is
 * registered at that moment.
 */
package com.blm;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.autonavi.amap.app.AMapAppGlobal;

import unnamed.ActivityConfigModule;
import unnamed.ActivityConfigProvider;
import unnamed.AjxHandler;
import unnamed.AppLifecycleListener;
import unnamed.AppLifecycleObserver;
import unnamed.CallbackProvider;
import unnamed.CommonModule;
import unnamed.CommonModuleImpl;
import unnamed.ConfigProvider;
import unnamed.EmptyAjxHandler;
import unnamed.EmptyCallbackProvider;
import unnamed.EmptyConfigProvider;
import unnamed.EmptyHookRegistry;
import unnamed.EmptyPluginBinder;
import unnamed.EmptyServiceProvider;
import unnamed.HookRegistry;
import unnamed.NaviMapModule;
import unnamed.NaviMapService;
import unnamed.PluginBinder;
import unnamed.ServiceManager;
import unnamed.ServiceProvider;
import unnamed.UserInfoManager;
import unnamed.UserLoginInfoService;

/**
 * The app: hands itself to AMapAppGlobal, registers the modules and tells the
 * AppLifecycleObserver when the app is created and when its activities resume and pause.
 */
public final class DriverApplication extends Application implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onCreate() {
        super.onCreate();
        // Done first, so the module constructors and UserInfoManager.getInstance below can already
        // reach the application through AMapAppGlobal.
        AMapAppGlobal.setApplication(this);
        ServiceManager services = ServiceManager.Holder.getInstance();
        services.registerService(CommonModule.class, new CommonModuleImpl());
        services.registerService(NaviMapService.class, new NaviMapModule());
        services.registerService(ActivityConfigProvider.class, new ActivityConfigModule());
        // Registered before registerActivityLifecycleCallbacks and onAppCreated, so the observer
        // is in place when the first of those events is forwarded.
        services.registerService(AppLifecycleObserver.class, new AppLifecycleListener());
        services.registerService(UserLoginInfoService.class, UserInfoManager.getInstance(this));
        services.registerService(AjxHandler.class, new EmptyAjxHandler());
        services.registerService(CallbackProvider.class, new EmptyCallbackProvider());
        services.registerService(ConfigProvider.class, new EmptyConfigProvider());
        services.registerService(HookRegistry.class, new EmptyHookRegistry());
        services.registerService(PluginBinder.class, new EmptyPluginBinder());
        services.registerService(ServiceProvider.class, new EmptyServiceProvider());
        registerActivityLifecycleCallbacks(this);
        observer().onAppCreated(this);
    }

    private static AppLifecycleObserver observer() {
        return ServiceManager.Holder.getInstance().getService(AppLifecycleObserver.class);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Fires for every activity, so moving from one activity to another gives a pause of the
        // old one and then a resume of the new one; the application, not the activity, is passed
        // on.
        observer().onAppResumed(this);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        observer().onAppPaused(this);
    }

    /**
     * Creation, start, stop, state saving and destruction are not forwarded.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
