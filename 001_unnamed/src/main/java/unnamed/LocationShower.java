/*
 * Shows a LocationView with an address as a floating window through the WindowManager, and removes
 * it again. A static flag shared by all instances gates both calls: show does nothing while it is
 * set, and hide does nothing while it is clear.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.tencent.qqphonebook.views.QHLayout.LocationView;

public class LocationShower {

	private Context context;


	private View view;

	public WindowManager windowManager;

	private static boolean shown = false;

	public LocationShower(Context context) {
		this.context = context;
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	public static boolean isShown() {
		return shown;
	}

	public void show( String address, boolean isSnow) {
		if (!shown) {
			int mode = ConfigManager.getInstance().getConfigHolder().getInt("TOAST_COORDINATE", -1);

			// With no saved TOAST_COORDINATE, the window is centred at the top for this add only;
			// right after, the shared params are set back to top-left.
			if(mode == -1) {
				WindowLayoutParams.floatingParams.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
			}
			view = new LocationView(context, address, isSnow);

			try {
				windowManager.addView(view, WindowLayoutParams.floatingParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
			WindowLayoutParams.floatingParams.gravity = Gravity.TOP|Gravity.LEFT;
			shown = true;
		}
	}

	public void hide() {
		if (shown) {
			try {
				windowManager.removeView(view);
			} catch (Throwable e) {
				e.printStackTrace();
			}
			// The flag is cleared even if removal throws, so a later show can add a new view.
			shown = false;
		}
	}
}
