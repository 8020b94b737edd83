/*
 * Loads a plugin APK from the app's private files directory with a DexClassLoader and creates the
 * first activity class listed in its manifest as a plain object. It then drives that object
 * through reflection. loadPlugin passes in this activity and mainHandler, reads back the plugin's
 * pluginHandler field, calls the plugin's onCreate with a Bundle, reads its layoutView field
 * through fetchPluginView, and queues a delayed message to the plugin. attachPluginView later puts
 * that view into ll_contentparent. pluginClass and pluginInstance, set in loadPlugin, are the
 * state that fetchPluginView relies on.
 */
package com.tencent.qqphonebook.component.plugin.ui;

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

import unnamed.DialogBuilder;
import unnamed.Logger;
import unnamed.PluginHandler;

/**
 * 插件测试
 */
public class PluginMainActivity extends BaseActivity
{

    /**
     * The fully qualified class name, used as the log tag and returned by getLogTag.
     */
    private static final String TAG = PluginMainActivity.class.getName();

    public static String getLogTag()
	{
		return TAG;
	}

	/**
	 * Static bridge so other classes can trigger the private fetchPluginView, which re-reads the
	 * plugin's layoutView field into pluginView.
	 */
	public static void accessFetchPluginView(PluginMainActivity activity)
	{
		activity.fetchPluginView();
	}

	/**
	 * Static bridge to the private attachPluginView; it adds whatever pluginView currently holds,
	 * so fetchPluginView should have run first.
	 */
	public static void accessAttachPluginView(PluginMainActivity activity)
	{
		activity.attachPluginView();
	}

    /* ------------------  以下为Demo代码  ----------------------*/
	// 插件相关：插件apk放在应用私有目录，其他应用写不进去；onCreate里设置
	String pluginDir = null;
	/**
	 * Only the file name; onCreate joins it to pluginDir and loads it only if that file exists.
	 */
	String pluginFileName = "PluginDemo.apk";

	private View placeholderView = null;

	// 加载插件需要的藕合类
	private Class pluginClass = null;

	// 插件里的主控制类的对象
	private Object pluginInstance = null;

	// 主activity发消息到插件的handler
	private Handler pluginMsgHandler = null;

	// 插件布局控件对象
	private View pluginView = null;

	// 接收插件消息
	private Handler mainHandler = new PluginHandler(this);

	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		try {
			setContentView(new DialogBuilder(this).setLayout(R.layout.basic_plugin_demo)
			        .setTitle("插件DEMO TITLE").build());

			// getFilesDir() has no trailing separator, so "/" is appended before the file name;
			// the same directory is also given to DexClassLoader as its optimized-dex output
			// directory.
			pluginDir = getFilesDir() + "/";
			File pluginFile = new File(pluginDir + pluginFileName);
			if (pluginFile.exists()) {
				// Uses this activity's class loader as the parent, so the plugin resolves host
				// types such as Activity and Handler to the same classes passed in through
				// reflection; no native library path is given.
				DexClassLoader classLoader = new DexClassLoader(pluginDir + pluginFileName, pluginDir, null,
				        this.getClassLoader());
				// 加载插件
				loadPlugin(classLoader, pluginDir + pluginFileName, false);
			} else {
				Toast.makeText(this, "插件不存在", Toast.LENGTH_LONG).show();
			}

		} catch (Exception e) {
			// Failures while building the layout or creating the loader are only logged, and the
			// activity stays open with the bare layout.
			Logger.error("Log", e);
		}

	}

	/**
	 * 把插件的view添加到activity的布局中
	 */
	private void attachPluginView()
	{
		LinearLayout pluginParent = (LinearLayout) findViewById(R.id.ll_contentparent);

		// Clearing old children first means a repeated call replaces the plugin view instead of
		// stacking a second copy.
		if (pluginParent.getChildCount() > 0) {
			pluginParent.removeAllViews();
		}

		// The plugin view fills the parent in both directions.
		pluginParent.addView(pluginView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
		        ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Walks from targetClass up through its superclasses using getDeclaredMethod, so private and
	 * inherited methods are both found, and the most derived declaration wins. Parameter types
	 * must match exactly. The search stops before Object, so a method declared only on Object is
	 * never returned. A null class or no match gives null. Example: if setActivity(Activity) is
	 * declared only in the plugin's base class, the first lookup throws, the loop moves up one
	 * level and returns the base-class method.
	 */
	public static Method findMethod(Class<?> targetClass, String methodName, Class<?>... paramerTypes)
	{
		if (targetClass != null) {
			Class<?> searchClass = targetClass;

			while (searchClass != Object.class) {
				try {
					Method method = searchClass.getDeclaredMethod(methodName, paramerTypes);
					return method;
				} catch (Exception e) {
					searchClass = searchClass.getSuperclass();
				}
			}
		}
		return null;
	}

	/**
	 * Same superclass walk as findMethod, using getDeclaredField, so private fields in parent
	 * classes are found too.
	 */
	public static Field findField(Class<?> targetClass, String fieldName)
	{
		if (targetClass != null) {
			Class<?> searchClass = targetClass;

			while (searchClass != Object.class) {
				try {
					Field field = searchClass.getDeclaredField(fieldName);
					return field;
				} catch (Exception e) {
					searchClass = searchClass.getSuperclass();
				}
			}
		}
		return null;
	}

	/**
	 * 加载插件
	 * 
	 * @param classLoader
	 * @param pluginFilePath
	 * @param bFullScreen true表示插件占满整个屏幕
	 */
	public void loadPlugin(DexClassLoader classLoader, String pluginFilePath, boolean bFullScreen)
	{
		try {
			// 通过apk路径获取manifest
			PackageManager pm = this.getPackageManager();
			// Reads the archive's manifest without installing it; GET_ACTIVITIES fills in the
			// activities array.
			PackageInfo mPackageInfo = pm.getPackageArchiveInfo(pluginFilePath, PackageManager.GET_ACTIVITIES);
			// Only the first declared activity is used as the plugin's entry class; a manifest
			// with no activities leaves the plugin unloaded, and nothing is shown.
			if (mPackageInfo.activities != null && mPackageInfo.activities.length > 0) {
				// 获取要加载apk的主activity
				String activityname = mPackageInfo.activities[0].name;
				Logger.debug(TAG, "activityname = " + activityname);
				// 加载apk的mainActivity
				pluginClass = classLoader.loadClass(activityname);

				// 实例化mainActivity
				Constructor<?> localConstructor = pluginClass.getConstructor(new Class[] {});
				// Requires a public no-argument constructor. The object is never started by the
				// system, so its only lifecycle is the calls made below.
				pluginInstance = localConstructor.newInstance(new Object[] {});

				// 将本activity传入到插件中去
				Method method = findMethod(pluginClass, "setActivity", new Class[] { Activity.class });
                // setAccessible allows non-public plugin methods. If findMethod returned null, the
                // exception goes to the outer catch and the remaining steps are skipped.
                method.setAccessible(true);
				method.invoke(pluginInstance, new Object[] { this });

				// 再将本Activity的mainHandler传入插件,这样插件那边可以发消息到主Activity那边
				method = findMethod(pluginClass, "setHandler", new Class[] { Handler.class });
				method.setAccessible(true);
				method.invoke(pluginInstance, new Object[] { mainHandler });

				// 获取插件传出的handler，该handler可以用来发送消息到插件那边
				Field field = findField(pluginClass, "pluginHandler");
				field.setAccessible(true);
				// Read after the two setters but before the plugin's onCreate, so the plugin's
				// pluginHandler field must already hold its Handler at this point.
				pluginMsgHandler = (Handler) field.get(pluginInstance);
				Logger.debug(TAG, "pluginHandler:" + pluginMsgHandler);

				Bundle bundle = new Bundle();
				// These two keys are what the plugin's onCreate receives.
				bundle.putString("path", pluginFilePath);
				bundle.putBoolean("bFullScreen", bFullScreen);// 为true表示画面充满整个屏幕

				// 调用onCreate方法进行插件初始化
				method = findMethod(pluginClass, "onCreate", new Class[] { Bundle.class });
                method.setAccessible(true);
				method.invoke(pluginInstance, new Object[] { bundle });

				// Runs after the plugin's onCreate so that layoutView has been built. This only
				// stores the view; attaching it is a separate step.
				fetchPluginView();

				// The message reaches the plugin after a delay of 2000 ms.
				sendPluginMessage(2000);
			}
		} catch (Exception e) {
			Logger.error(TAG, e);
		}
	}

	/**
	 * 获取插件的view
	 */
	private void fetchPluginView()
	{
		try {
			// 获取插件的layoutview
			Field field = findField(pluginClass, "layoutView");
            field.setAccessible(true);
			pluginView = (View) field.get(pluginInstance);
			Logger.debug(TAG, "pluginView:" + pluginView);
		} catch (Throwable e) {
			Logger.error(TAG, e);
		}
	}

	/**
	 * 当主activity激活插件后，向插件中发送消息
	 * 
	 * @param delayed 消息的延迟时间
	 */
	private void sendPluginMessage(long delayed)
	{
		Logger.debug(TAG, "sendPluginMsg:");
		// 要往插件发送消息
		if (pluginMsgHandler != null) {
			Bundle bd = new Bundle();
			bd.putInt("num", 11111);
			bd.putString("info", "hello! (from main activity)");

			// Message.obtain reuses a pooled message rather than allocating a new one.
			Message m = Message.obtain();

			// 设置消息类型为0，可以自己定义其他类型
			m.what = 0;
			// The Bundle travels as obj, not through setData, so the plugin must read it from
			// msg.obj.
			m.obj = bd;

			// 传消息接口，且使用延迟消息
			pluginMsgHandler.sendMessageDelayed(m, delayed);
		}
	}

}
