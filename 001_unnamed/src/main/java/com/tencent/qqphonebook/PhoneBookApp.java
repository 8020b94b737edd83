/*
 * Sets up the application process when it starts. onCreate first fills the shared static context
 * fields and applies the theme, then runs several one-off setup calls and loads three native
 * libraries. Next it initializes the MMS and TPF modules and feeds TPF values read from
 * AppServerConfig. Finally it posts two delayed start-up tasks on a main-thread Handler.
 * AppRuntime.init and the context assignment come first because every later step reads
 * AppContext.context or the runtime.
 */
package com.tencent.qqphonebook;

import android.app.Application;
import android.os.Handler;

import com.android.mms.MmsCore;
import com.android.mms.ResourceManager;
import com.tencent.tccsync.PinYinMatch;

import unnamed.TpfAppConfig;
import unnamed.AppServerConfig;
import unnamed.AppContext;
import unnamed.ConfigFactory;
import unnamed.ContactLoaderTask;
import unnamed.DatabaseCleaner;
import unnamed.DeviceBuildInfo;
import unnamed.Logger;
import unnamed.MmsResourceIdProvider;
import unnamed.NativeLibraryLoader;
import unnamed.ProtocolMeasure;
import unnamed.PushServiceStarter;
import unnamed.SandboxInitTask;
import unnamed.StatusBarIconHelper;
import unnamed.SysMsgCombiner;
import unnamed.ThemeManager;
import unnamed.AppRuntime;
import unnamed.WorkerThreadPool;
import unnamed.TpfManager;
import unnamed.TrafficStatistics;

public class PhoneBookApp extends Application {
	@Override
	public void onCreate() {
		long startTime = System.currentTimeMillis();
		AppRuntime.init(this);
		
		// The chained assignment sets DeviceBuildInfo.context and both AppContext fields to the
		// same application context. It must come before setTheme and the native loads, which read
		// AppContext.context.
		DeviceBuildInfo.context = AppContext.context = AppContext.appContext = getApplicationContext();
		AppContext.context.setTheme(ThemeManager.getInstance().getThemeStyle());
		DatabaseCleaner.cleanup();
		SysMsgCombiner.initCombineFlag();
		StatusBarIconHelper.refreshShortcutIfEnabled(this);
		ConfigFactory.setSyncTag("qqpbcore");
		
		super.onCreate();
		
		// If a library fails to load, the exception is printed and start-up goes on. Any libraries
		// after the failing one in this block are not attempted.
		try {
			NativeLibraryLoader.load("pbktcc", AppContext.context);
			NativeLibraryLoader.load("pbkpy",  AppContext.context);
			NativeLibraryLoader.load("qqpbcore",  AppContext.context);
			Logger.d("PhoneBookApp", "load so successfully !!");
		} catch (Exception e) {
			e.printStackTrace();
		}

		PinYinMatch.signature(this);
		startDeferredInit();
		MmsCore.init(this);
		TpfManager.initialize(this);
		TpfAppConfig.setAppId(AppServerConfig.getAppVersion());
		TpfAppConfig.setCountryCode(AppServerConfig.getAccessKey());
		TpfAppConfig.setUserId(AppServerConfig.getPartnerId());
		// 设置彩信信息模块
		ResourceManager.setResourceManager(new MmsResourceIdProvider());
		TpfManager.addDataSource(TrafficStatistics.getInstance());
		TpfManager.addDataSource(ProtocolMeasure.getInstance());
		// new Handler() binds to the looper of the calling thread, here the one running onCreate.
		// The push starter runs 5 s after start-up and the contact loader 8 s after, so neither
		// delays onCreate itself.
		Handler loaderHandler = new Handler();
		loaderHandler.postDelayed(new PushServiceStarter(this), 5000L);
		loaderHandler.postDelayed(new ContactLoaderTask(this), 8000L);
		Logger.d("time", "PhoneBookApp|onCreate|cost=",
				System.currentTimeMillis() - startTime);
	}
	
	/**
	 * Submits SandboxInitTask to the worker pool from AppRuntime.getCoreConfig only when
	 * AppServerConfig.isLogSwitch() is true; otherwise it does nothing. It relies on
	 * AppRuntime.init having already run in onCreate.
	 */
	private void startDeferredInit() {
         if (AppServerConfig.isLogSwitch()) {
        	 WorkerThreadPool executor = AppRuntime.getCoreConfig();
             executor.execute(new SandboxInitTask(this));
         }
     }
}
