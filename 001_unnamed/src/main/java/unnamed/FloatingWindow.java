/*
 * Draggable overlay that shows a text message above other windows. show builds the window
 * parameters, text view and root layout once and adds the root to the WindowManager. showText and
 * showStyledText post messages to a FloatingWindowHandler, which sets the text and refreshes the
 * layout. onTouch moves the window by rewriting layoutParams.x and y, and dismiss removes the
 * root. show must run before text updates take effect, because the handler drops updates while the
 * views or the window manager are still null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/***
 * 可拖动的悬浮文字窗口
 */
public final class FloatingWindow implements android.view.View.OnTouchListener
{

	/** 是否可见 **/
	boolean visible = true;
	/**
	 * Set by show and later used by onTouch to convert the dp offset, so it stays null until show
	 * has run.
	 */
	Context context = null;
	WindowManager windowManager = null;
	WindowManager.LayoutParams layoutParams = null;
	TextView messageView = null;
	LinearLayout rootView = null;
	/**
	 * Created in the constructor with no explicit Looper, so it binds to the constructing thread's
	 * Looper and that thread must have one.
	 */
	Handler handler;

	/**
	 * Each kind of update has its own code, so a pending plain-text update only replaces another
	 * plain-text update and never a styled one.
	 */
	static final int MSG_SPANNEE_TEXT = 1;
	static final int MSG_SIMPLE_TEXT = 0;

	public FloatingWindow()
	{
		initHandler();
	}

	private void initHandler()
	{
		handler = new FloatingWindowHandler(this);
	}
	
	/**
	 * Drops any plain-text message not yet handled before queuing this one, so when several arrive
	 * quickly only the latest text is applied.
	 */
	public synchronized void showText(String text)
	{
		Message msg = new Message();
		msg.obj = text;
		msg.what = MSG_SIMPLE_TEXT;
		if (handler.hasMessages(MSG_SIMPLE_TEXT))
		{
			handler.removeMessages(MSG_SIMPLE_TEXT);
		}
		handler.sendMessage(msg);
	}
	
	/**
	 * Same replace-the-pending-message rule as showText, applied to styled-text messages.
	 */
	public synchronized void showStyledText(SpannableStringBuilder ssb)
	{
		Message msg = new Message();
		msg.obj = ssb;
		msg.what = MSG_SPANNEE_TEXT;
		if (handler.hasMessages(MSG_SPANNEE_TEXT))
		{
			handler.removeMessages(MSG_SPANNEE_TEXT);
		}
		handler.sendMessage(msg);
	}
	
	/**
	 * Window manager, layout params, text view and root are created once and reused. Each call
	 * clears and re-adds the children and adds the root again, so calling it twice without dismiss
	 * re-adds a root that is already attached.
	 */
	public void show(Context context, float sizeX, float sizeY, boolean useCloseBtn)
	{
		this.context = context;
		
		// 创建windowManager对象
		if (windowManager == null) windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		
		// 设置LayoutParams(全局变量）相关参数
		if (layoutParams == null)
		{
			// Built only on the first show, so sizeX and sizeY passed to later calls have no
			// effect.
			layoutParams = new WindowManager.LayoutParams();
			layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE; /* 系统提示 */
			layoutParams.format = PixelFormat.RGBA_8888; /* 窗体透明 */
			layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			layoutParams.width = ActivityLauncher.dpToPx(context, sizeX);
			layoutParams.height = ActivityLauncher.dpToPx(context, sizeY);
			// Top-left gravity makes x and y absolute offsets from the screen's top-left corner,
			// which updatePosition relies on.
			layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			layoutParams.token = null;

			layoutParams.x = 0;
			layoutParams.y = ActivityLauncher.dpToPx(context, 0);
		}

		// init TextView message
		if (messageView == null)
		{
			// Created once and kept, so text set earlier is still there when the window is shown
			// again.
			messageView = new TextView(context);
			messageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			messageView.setTextColor(Color.BLACK);
			messageView.setTextSize(10);
		}

		if (rootView == null)
		{
			rootView = new LinearLayout(context);
			rootView.setOrientation(LinearLayout.VERTICAL);
			rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			// The alpha byte 0xaa makes the white background partly transparent.
			rootView.setBackgroundColor(0xaaFFFFFF);
		}

		// init close button
		Button closeBtn = new Button(context);
		closeBtn.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		closeBtn.setHeight(ActivityLauncher.dpToPx(context, 10));
		closeBtn.setText("关闭");
		closeBtn.setTextColor(Color.BLACK);
		closeBtn.setOnClickListener(new CloseClickListener(this));
		// Clearing the children first keeps the reused messageView from being added to a parent it
		// already has, which addView rejects with an exception.
		rootView.removeAllViews();
		if (useCloseBtn)
		{
			rootView.addView(closeBtn);
		}
		rootView.addView(messageView);
		rootView.setOnTouchListener(this);
		windowManager.addView(rootView, layoutParams);

	}

	/**
	 * Any exception from removeView, for example when the root is not attached, is printed rather
	 * than thrown, and visible is cleared on both paths.
	 */
	public void dismiss()
	{
		try
		{
			if (windowManager != null)
			{
				windowManager.removeView(rootView);
			}
			visible = false;
		} catch (Exception e)
		{
			visible = false;
			e.printStackTrace();
		}
	}
	
	/* 按下的位置 */
	private int dragY;
	/**
	 * The last drag position in screen pixels, written by updatePosition.
	 */
	private int dragX;
	/**
	 * Raw pointer coordinates of the current event, relative to the screen rather than the view.
	 */
	private float rawY;
	private float rawX;
	/**
	 * Where inside the root the finger pressed, so the window keeps that point under the finger
	 * while dragging.
	 */
	private float touchOffsetY;
	private float touchOffsetX;
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		final int action = event.getAction();
		rawX = event.getRawX();
		rawY = event.getRawY();
		switch (action)
		{
			case MotionEvent.ACTION_DOWN:
			{
				// The offset is the press point inside the view, with 25 dp added to Y. Example at
				// density 2: a press 10 px down in the view gives an offset of 60, so a raw Y of
				// 300 places the window at y 240.
				touchOffsetX = event.getX();
				touchOffsetY = event.getY() + ActivityLauncher.dpToPx(context, 25);
				
				// A press already repositions the window, using the offset just recorded.
				updatePosition();
				break;
			}

			case MotionEvent.ACTION_UP:
				break;

			case MotionEvent.ACTION_MOVE:
				updatePosition();
				break;
		}

		// Consuming every event keeps the ACTION_MOVE stream coming to this listener.
		return true;
	}

	/**
	 * Subtracts the press offset from the raw pointer to get the window's top-left corner and
	 * pushes it to the window manager. It uses state set by show, which is in place because
	 * touches only reach an attached root.
	 */
	private void updatePosition()
	{
		dragX = (int) (rawX - touchOffsetX);
		dragY = (int) (rawY - touchOffsetY);

		layoutParams.x = dragX;
		layoutParams.y = dragY;

		// 更新floatingView
		windowManager.updateViewLayout(rootView, layoutParams);
	}

}
