/*
 * Shows a confirm dialog as a full-screen overlay added straight to the WindowManager instead of
 * through an Activity. The constructor prepares the window parameters and a DismissHandler bound
 * to the application's main looper. Each show() inflates a fresh dialog view and gives both
 * buttons one ButtonClickListener. That listener posts defaultId with the view, so the view is
 * removed on the main thread whichever button is pressed.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import com.tencent.qqphonebook.R;

public class ShortcutConfirmFloatingWindow {
	/**
	 * 0 is the only message code DismissHandler acts on, so the posted message must carry this
	 * value.
	 */
	public final int defaultId = 0;

	public WindowManager windowManager = null;
	public WindowManager.LayoutParams layoutParams = null;// 窗口层属性
	Context context;
	Handler handler;

	public ShortcutConfirmFloatingWindow(Context context) {
		// 用于控制窗口消失的Handler
		handler = new DismissHandler(this, AppRuntime.getApplication().getMainLooper());// 运用AppRuntime.getApplication().getMainLooper()
																						// 将在主线程执行

		this.context = context;
		// "window" is the value of Context.WINDOW_SERVICE.
		windowManager = (WindowManager) context.getSystemService("window");

		layoutParams = new WindowManager.LayoutParams();
		// TYPE_PHONE places the view in a system-level layer above application windows, which the
		// platform allows only with the overlay permission.
		layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		layoutParams.format = PixelFormat.RGBA_8888;

		layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
		layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;
		layoutParams.gravity = Gravity.CENTER;
		// No activity token is set, since a TYPE_PHONE window is not attached to an activity.
		layoutParams.token = null;
	}

	public void show() {
		View view = LayoutInflater.from(context)
				.inflate(R.layout.custom_alert_dialog, null);

		TextView title = (TextView) view.findViewById(R.id.alertTitle);
		TextView message = (TextView) view.findViewById(R.id.message);
		Button okButton = (Button) view.findViewById(R.id.button1);
		Button cancelButton = (Button) view.findViewById(R.id.button2);

		title.setText(context.getString(R.string.shortcut_dialog_title));
		message.setText(context.getString(R.string.shortcut_create_tip));

		okButton.setText(context.getString(R.string.ok));
		cancelButton.setText(context.getString(R.string.cancel));

		ButtonClickListener listener = new ButtonClickListener(this, view);
		okButton.setOnClickListener(listener);
		cancelButton.setOnClickListener(listener);

		windowManager.addView(view, layoutParams);
	}

}
