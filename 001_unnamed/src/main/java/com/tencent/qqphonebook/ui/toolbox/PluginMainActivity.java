/*
 * Loads an APK from the app's private files directory with a DexClassLoader, creates an instance
 * of the first activity class its manifest declares, and wires it to this host only through
 * reflection. The host passes itself and a handler in through setActivity and setHandler, then
 * reads back the plugin's pluginHandler field and calls the plugin's onCreate with a bundle. After
 * that it reads the plugin's layoutView field and posts one delayed message to the plugin. The
 * static wrappers let code outside the activity refresh and attach the plugin view later.
 */
package com.tencent.qqphonebook.ui.toolbox;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.FullScreenDialogBuilder;
import unnamed.Logger;
import unnamed.PluginMainHandler;

public class PluginMainActivity extends BaseActivity {
	private static final String    TAG = PluginMainActivity.class.getName();
	
	String pluginDir = null;//插件apk所在的应用私有目录，其他应用写不进去；onCreate里设置
	String pluginApkName = "PluginDemo.apk";
	private View rootView = null;
	
	private Class pluginClass = null;//加载插件apk中的类对象
	private Object pluginInstance = null;//插件类的实例对象
	
	private Handler pluginMessageHandler = null;//接收主程序消息
	private View pluginView = null;//插件类获取的提供给主程序展示的view
	/**
	 * Created at field initialization, so it already exists when loadPlugin hands it to the
	 * plugin's setHandler.
	 */
	private Handler hostHandler = new PluginMainHandler(this);//初始化要发送给插件的handler
	
	public static String getTag() { return TAG; }
	
	//更新插件view
	public static void updatePluginView( PluginMainActivity activity ) { activity.findPluginView(); }
	
	//显示到主程序window上
	public static void showPluginView( PluginMainActivity activity ) { activity.attachPluginView(); }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// The inflated layout must contain R.id.body, which attachPluginView fills.
			setContentView(new FullScreenDialogBuilder(this).setContentLayout(R.layout.pulgin_main).setMessage("插件DEMO TITLE").build());
			
			// The trailing slash is needed because the APK path is built by concatenation.
			pluginDir = getFilesDir() + "/";
			if(!new File(pluginDir + pluginApkName).exists()) 
				Toast.makeText(this, "插件不存在", Toast.LENGTH_LONG).show();
			else {
				//加载插件
				loadPlugin(new DexClassLoader(pluginDir + pluginApkName, pluginDir, null, getClassLoader()), pluginDir + pluginApkName, false);
			}
		}catch(Exception e) {
			Logger.exception("dev", e);
		}
		
	}
	
	//添加插件view
	private void attachPluginView() {
		LinearLayout body = (LinearLayout) findViewById(R.id.body);
		// Clears any earlier view so repeated calls show only the current plugin view.
		if(body.getChildCount() > 0) body.removeAllViews();
		body.addView(pluginView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	
	
	//查找方法
	public static Method findMethod(Class instanceClass, String methodName, Class... parameterTypes) {
		Method method = null;
		if (instanceClass != null) {
			Class cls = instanceClass;
			while (cls != Object.class) {
				try {
					return cls.getDeclaredMethod(methodName, parameterTypes);
				} catch (Exception e) {}
				cls = cls.getSuperclass();
			}
		}
		return method;
    }

	//查找变量
	public static Field findField(Class instanceClass, String fieldName) {
	    if (instanceClass != null) {
	        Class cls = instanceClass;
	        while (cls != Object.class) {
	            try {
	                return cls.getDeclaredField(fieldName);
	            } catch (Exception e) {}
	            cls = cls.getSuperclass();
	        }
	    }
	    return null;
	}
	
	public void loadPlugin(DexClassLoader dexClassLoader, String apkName, boolean fullScreen){
		try {
	        // Reads the archive's manifest without installing the APK.
	        PackageInfo packageInfo = getPackageManager().getPackageArchiveInfo(apkName, PackageManager.GET_ACTIVITIES);
			
			if (packageInfo.activities != null && packageInfo.activities.length > 0) {
				// Only the first declared activity is used.
				String activityName = packageInfo.activities[0].name;
				Logger.error(TAG, "activityname = " + activityName);
				pluginClass = dexClassLoader.loadClass(activityName);
				// Requires a public no-arg constructor; the instance is a plain object, so its
				// lifecycle methods run only when invoked here.
				Constructor<?> constructor = pluginClass.getConstructor();
				pluginInstance = constructor.newInstance();//创建插件类的实例对象
				
				Method setActivity = findMethod(pluginClass, "setActivity", Activity.class);
				if(setActivity != null) {
					setActivity.setAccessible(true);
					setActivity.invoke(pluginInstance, PluginMainActivity.this);
				}
				
				Method setHandler = findMethod(pluginClass, "setHandler", Handler.class);
				if(setHandler != null) {
					setHandler.setAccessible(true);
					setHandler.invoke(pluginInstance, hostHandler);
				}
				
				// Read before the plugin's onCreate runs, so it only sees a handler set during
				// construction or by the setters above.
				Field phField = findField(pluginClass, "pluginHandler");
				if(phField != null) {
					phField.setAccessible(true);
					pluginMessageHandler = (Handler) phField.get(pluginInstance);
				}
				Logger.error(TAG, "pluginHandler:" + pluginMessageHandler);
								
				
				Bundle data = new Bundle();
				// These keys are what the plugin's onCreate receives.
				data.putString("path", apkName);
				data.putBoolean("bFullScreen", fullScreen);
				
				//在这里找onCreate并传递相应参数执行
				Method onCreate = findMethod(pluginClass, "onCreate", Bundle.class);
				onCreate.setAccessible(true);
				onCreate.invoke(pluginInstance, new Object[] { data });
				
				// Runs after onCreate so it picks up the view the plugin built there; the view is
				// stored but not attached.
				findPluginView();
				
				// Delay is in milliseconds, so the plugin gets the message about two seconds
				// later.
				sendPluginMessage(2000);
			}
		}catch(Exception e) {
			Logger.exception(TAG, e);
		}
	}
	
	private void findPluginView() {
		//更新插件view的值
		try {
			Field lvField = findField(pluginClass, "layoutView");
			if(lvField != null) {
				lvField.setAccessible(true);
				pluginView = (View) lvField.get(pluginInstance);
				Logger.error(TAG, "pluginView:" + pluginView);
			}
		}catch(Throwable e) {
			Logger.exception(TAG, e);
		}
	}
	
	private void sendPluginMessage(long delay) {
		Logger.error(TAG, "sendPluginMsg:");
		// Does nothing when the plugin exposed no pluginHandler.
		if ( pluginMessageHandler != null )
		{
			Bundle data = new Bundle();
			data.putInt("num", 11111);
			data.putString("info", "hello! (from main activity)");
			
			Message msg = Message.obtain();
			msg.what = 0;
			msg.obj = data;
			
			pluginMessageHandler.sendMessageDelayed(msg, delay);
		}
	}
}
