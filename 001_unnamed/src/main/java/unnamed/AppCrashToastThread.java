/*
 * Shows the crash toast from its own thread, which needs its own Looper for Toast; the message
 * gets an added note when external storage isn't mounted.
 */
package unnamed;

import android.os.Looper;
import android.widget.Toast;

class AppCrashToastThread extends Thread {
	final AppCrashHandler owner;

	AppCrashToastThread(AppCrashHandler handler, String name) {
		super(name);
		this.owner = handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		String msg;
		if (!StorageUtil.isExternalStorageMounted())
			msg = "前台程序出错了!" + " (SD卡不可用，无法输入日志。)";
		else
			msg = "前台程序出错了!";
		Toast.makeText(this.owner.context, msg, Toast.LENGTH_LONG).show();
		// loop() blocks this thread to process the toast's messages.
		Looper.loop();
	}
}
