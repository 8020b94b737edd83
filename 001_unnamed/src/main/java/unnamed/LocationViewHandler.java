/*
 * Runs a location view's visibility effects through four message codes on the view's handler.
 * Codes 1 and 2 alternate the back and front views every 350 ms. Each one schedules the other, so
 * once started the blink repeats from this handler alone. Code 3 fades the base, front and back
 * views over 1001 ms, then posts code 0, which hides the base view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.tencent.qqphonebook.views.QHLayout.LocationView;

public class LocationViewHandler extends Handler {
	final LocationView view;

	public LocationViewHandler(LocationView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			LocationView.getBaseView(view).setVisibility(View.GONE);
			break;

		case 1:
			LocationView.getFrontView(view).setVisibility(View.INVISIBLE);
			LocationView.getBackView(view).setVisibility(View.VISIBLE);
			// Clearing pending copies of the current code keeps extra blink chains from piling up.
			LocationView.getHandler(view).removeMessages(1);
			Message msgShowFront = LocationView.getHandler(view).obtainMessage(2);
			LocationView.getHandler(view).sendMessageDelayed(msgShowFront, 350);
			break;

		case 2:
			LocationView.getBackView(view).setVisibility(View.INVISIBLE);
			LocationView.getFrontView(view).setVisibility(View.VISIBLE);
			LocationView.getHandler(view).removeMessages(2);
			Message msgShowBack = LocationView.getHandler(view).obtainMessage(1);
			LocationView.getHandler(view).sendMessageDelayed(msgShowBack, 350);
			break;

		case 3:
			// One animation object is shared by all three views, so they fade in step.
			AlphaAnimation anim = new AlphaAnimation(1, 0);
			anim.setDuration(1001);
			LocationView.getBaseView(view).startAnimation(anim);
			LocationView.getFrontView(view).startAnimation(anim);
			LocationView.getBackView(view).startAnimation(anim);
			LocationView.getHandler(view).removeMessages(3);
			Message msgDie = LocationView.getHandler(view).obtainMessage(0);
			// The delay equals the fade length, so the base view is hidden just as the fade
			// completes.
			LocationView.getHandler(view).sendMessageDelayed(msgDie, 1001);
			break;
		}
	}

}
