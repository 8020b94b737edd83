package com.tencent.qqphonebook.views.QHLayout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.ContactEngine;
import unnamed.LocationViewHandler;
import unnamed.PhoneLocationFinder;
import unnamed.StringUtils;

/**
 * The floating caller-location label (LocationShower adds it to the window): the number's location
 * (or its yellow-pages name) on a base plate, with a front and a back copy that LocationViewHandler
 * swaps to blink it when isSnow is set. A touch fades it out.
 */
public class LocationView extends FrameLayout {
	private final View baseView;
	private final TextView frontView;
	private final TextView backView;
	private final Handler handler;

	public LocationView(Context context, String number, boolean isSnow) {
		super(context);
		String address = PhoneLocationFinder.getInstance().getFullLocation(number).trim();
		if (address.length() == 0) {
			address = StringUtils.nullToEmpty(ContactEngine.getInstance().getGroupTable().findValueByKey(number));
		}
		baseView = new View(context);
		baseView.setBackgroundColor(0xCC000000);
		addView(baseView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		frontView = label(context, address, Color.WHITE);
		backView = label(context, address, Color.YELLOW);
		backView.setVisibility(View.INVISIBLE);
		handler = new LocationViewHandler(this);
		if (isSnow) {
			handler.sendEmptyMessageDelayed(1, 350);
		}
	}

	private TextView label(Context context, String text, int color) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextColor(color);
		view.setGravity(Gravity.CENTER);
		view.setPadding(16, 8, 16, 8);
		addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		return view;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			handler.removeMessages(1);
			handler.removeMessages(2);
			handler.sendEmptyMessage(3);
		}
		return true;
	}

	public static View getBaseView(LocationView view) {
		return view.baseView;
	}

	public static View getFrontView(LocationView view) {
		return view.frontView;
	}

	public static View getBackView(LocationView view) {
		return view.backView;
	}

	public static Handler getHandler(LocationView view) {
		return view.handler;
	}
}
