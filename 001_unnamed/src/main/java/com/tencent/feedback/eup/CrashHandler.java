/*
 * Process-wide uncaught-exception handler built as a singleton. The first getInstance call checks
 * for crash data saved earlier and either asks the user through ConfirmDialog or starts the upload
 * service directly. After register(), a crash runs collect, save log, save data. The handler then
 * passes the exception to the app's own handler and the previous default handler, and kills the
 * process when neither exists.
 */
package com.tencent.feedback.eup;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;

import com.tencent.feedback.common.DeviceInfo;
import com.tencent.feedback.common.ELog;
import com.tencent.feedback.eup.data.EupDataBean;
import com.tencent.feedback.eup.data.EupDataCollector;
import com.tencent.feedback.eup.data.EupLogCollector;

import java.lang.Thread.UncaughtExceptionHandler;

public class CrashHandler implements UncaughtExceptionHandler {

	/**
	 * Only the first getInstance call creates this, so the app, tag and size from later calls are
	 * ignored.
	 */
	private static CrashHandler handler = null;

	private Application app = null;
	/**
	 * The default handler that was installed before this one, and to which crashes are chained.
	 */
	private UncaughtExceptionHandler defaultHandler = null;

	private String logTag = "";
	private int logSize = 100;

	private CrashHandler(Application app, String text, int maxCount) {
		this.app = app;
		this.logTag = text;
		this.logSize = maxCount;
	}

	/**
	 * 请使用该接口获取实例
	 * 
	 * @param text
	 *            收集日志的tag
	 * @param maxCount
	 *            日志最大行数
	 * @return CrashHandler对象
	 */
	public static CrashHandler getInstance(Application app, String text,
			int maxCount) {
		if (handler == null) {
			// The saved-crash check runs only here, once per process, on the thread that first
			// calls getInstance.
			handler = new CrashHandler(app, text, maxCount);
			ELog.info("start to check local eup");
			handler.handleLocalEup();
		}

		return handler;
	}

	/**
	 * 从本地数据文件获取最新的eup数据
	 * 
	 * @return 最新的eup数据
	 */
	private Bundle getLocalEupDataBundle() {

		Bundle b = null;

		if (app == null)
			return b;

		Context ctx = app.getApplicationContext();

		// Null when no crash data is stored, which makes handleLocalEup log that nothing was
		// found.
		EupDataBean db = EupDataCollector.getRecentEupDataBean(ctx);
		
		if (db != null) {
			b = db.parseToBundle();
		}
		
		return b;
	}

	/**
	 * 处理所捕获的异常
	 * 
	 * @param thread
	 *            当前线程
	 * @param ex
	 *            异常
	 * @return true为成功处理
	 */
	private boolean handleException(Thread thread, Throwable ex) {

		if (app == null)
			return false;

		Context ctx = app.getApplicationContext();

		if (ctx == null)
			return false;

		// Each step depends on the one before it, and any failure returns false, which sends
		// uncaughtException to its fallback branch.
		EupDataBean db = EupDataCollector.collectEupData(ctx, thread, ex);

		if (db == null) {
			ELog.error("collect eup data fail!");
			return false;

		}

		// The log file is made with the crash time plus the tag and line limit given to
		// getInstance.
		String logPath = EupLogCollector.saveLogFile(ctx,
				db.getException_TIME(), this.logTag, this.logSize);

		// A null or empty path counts as failure.
		if (logPath == null || logPath.equals("")) {
			ELog.error("eup log file create fail");
			return false;

		}

		db.setLog_path(logPath);

		if (!EupDataCollector.saveEupDataFile(ctx, db)) {
			ELog.error("save eup data fail!");
			return false;

		}

		ELog.info("save eup data success!");

		return true;
	}

	/**
	 * 处理本地的eup数据
	 */
	private synchronized void handleLocalEup() {

		ELog.info("handleLocalEup");

		if (this.app == null)
			return;

		Context ctx = app.getApplicationContext();

		if (ctx == null)
			return;

		Bundle b = this.getLocalEupDataBundle();

		if (b == null) {
			ELog.info("no eup data!");
			return;
		}

		ELog.info("has eup data in local!");
		ELog.info("create bundle success!");

		ELog.info("start activity for use select!");

		// 非默认上报时先让用户确认，否则直接上传
		if (!ExceptionUpload.isDefaultEUP()) {
			// If the bundle has no package name, startDialog logs an error and shows nothing.
			String appname = b.getString(EupConstValue.PKG_NAME);
			
			// Integer.parseInt throws NumberFormatException if the API level string is not
			// numeric.
			startDialog(Integer.parseInt(DeviceInfo.getApiLevel()), ctx, appname, b);
			
		} else {

			startUploadServer(b, ctx, ExceptionUpload.getDefaultContract());
		}
	}

	/**
	 * 注册该未捕获异常处理类
	 */
	public void register() {

		UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

		// The previous handler is kept only while none is stored yet, so calling this again does
		// not replace it with this handler.
		if (this.defaultHandler == null) {
			this.defaultHandler = handler;
		}

		// 如果当前未捕获的异常处理类为本类，则无需设置
		if (!(handler instanceof CrashHandler)) {
			// Installs the static singleton, which is the instance getInstance returned.
			Thread.setDefaultUncaughtExceptionHandler(CrashHandler.handler);
		}

		return;
	}
	
	/**
	 * Posts the dialog launch to the calling thread's looper; new Handler() throws on a thread
	 * without a Looper.
	 */
	protected void startDialog(int SDK,final Context ctx,final String appname,final Bundle b){
		
		if(ctx == null || appname == null || b == null){
			
			ELog.error("args unvaliable!");
			return;
		}
		
		Runnable r = new Runnable() {
			
			@Override
			public void run() {
				
				final Context context = ctx;
				
				Intent i = new Intent(ctx, ConfirmDialog.class);
				
				// The context here is the application context, and starting an Activity from a
				// non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
				i.putExtra(EupConstValue.CONFIRM_LABEL, appname);
				
				// ConfirmDialog receives the whole crash bundle along with the label.
				i.putExtra(EupConstValue.EUP_BUNDLE, b);
				
				context.startActivity(i);
			}
		};
		
		Handler hand = new Handler();		
		
		// For example, SDK 4 runs the launch after 2000 ms, while SDK 8 queues it at once.
		if (SDK < 5) {
			hand.postDelayed(r, 2000);

			ELog.info("sdk:" + SDK + " delay post!");
		} else {
			hand.post(r);

			ELog.info("sdk:" + SDK + " post!");
		}
	}
	
	/**
	 * 上传eup到服务器
	 * 
	 * @param bundle
	 *            eup数据Bundle
	 * @param ctx
	 *            上下文
	 * @param contract
	 *            联系方式
	 */
	protected void startUploadServer(Bundle bundle, Context ctx, String contract) {

		if (bundle == null || ctx == null)
			return;

		// The caller's bundle is changed in place by adding the IMEI and the contact before it
		// becomes the intent's extras.
		bundle.putString(EupConstValue.IMEI, DeviceInfo.getImei(ctx));
		bundle.putString(EupConstValue.USER_CONTRACT, contract);
		
		Intent i = new Intent("com.tencent.mqq.wsd.fb.upservice");		
		// The action is replaced with SERVER_ACTION_VERTION, which can change at runtime;
		// setPackage limits delivery to this app's package.
		i.setAction(EupConstValue.SERVER_ACTION_VERTION);
		i.setPackage(ctx.getPackageName());
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.putExtras(bundle);
		
		ctx.startService(i);
		
		return ;
	}

	@Override
	public synchronized void uncaughtException(Thread thread, Throwable ex) {

		if (this.handleException(thread, ex)) {

			// On success both handlers run, the app's first and then the previous default.
			if (ExceptionUpload.getYourUncaughtExceptionHandler() != null) {
				ELog.info("your unchaught exception handler processing !");
				ExceptionUpload.getYourUncaughtExceptionHandler()
						.uncaughtException(thread, ex);
			}

			if (this.defaultHandler != null) {
				ELog.info("Default Handler exception handler processing !");
				this.defaultHandler.uncaughtException(thread, ex);
			}

		} else {
			// On failure only the first available handler runs.
			if (ExceptionUpload.getYourUncaughtExceptionHandler() != null) {
				ExceptionUpload.getYourUncaughtExceptionHandler()
						.uncaughtException(thread, ex);
				return;
			}

			if (this.defaultHandler != null) {
				this.defaultHandler.uncaughtException(thread, ex);
				return;
			}
			
			// When no handler exists, the process is killed; System.exit(10) runs only if the kill
			// has not ended it yet.
			Process.killProcess(Process.myPid());
			System.exit(10);
		}
	}
}
