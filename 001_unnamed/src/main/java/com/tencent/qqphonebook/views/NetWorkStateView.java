/*
 * Compound layout that shows six dot icons and a center network icon, colored by signal quality.
 * setType picks one drawable pair for the quality and gives the dot drawable to all six dots. On
 * attach, a Timer runs NetWorkStateTimerTask every 1500 ms after a 10 ms delay, and the timer is
 * cancelled on detach. The static accessors give that task and NetWorkStateHandler, both of which
 * are built with this view, access to the handler, the tick counter and the dot views.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.qqphonebook.R;

import java.util.Timer;

import unnamed.NetWorkStateHandler;
import unnamed.NetWorkStateTimerTask;
import unnamed.SignalQuality;

public class NetWorkStateView extends LinearLayout {

	private Context context;
	
	private ImageView leftIcon1;
	private ImageView leftIcon2;
	private ImageView leftIcon3;
	private ImageView rightIcon1;
	private ImageView rightIcon2;
	private ImageView rightIcon3;
	private ImageView centerIcon;
	
	/**
	 * Built with this view so that work scheduled on the timer thread can reach the icons through
	 * this handler.
	 */
	private NetWorkStateHandler handler = new NetWorkStateHandler(this);
	private int tick = 0;
	private Timer timer;
	
	public static Handler getStateHandler(NetWorkStateView view)
	{
		return view.handler;
	}
	
	/**
	 * Post-increment: returns the current value and then adds one. Nothing here resets the
	 * counter.
	 */
	public static int getAndIncrementTick(NetWorkStateView view)
	{
		return view.tick++;
	}
	
	public static int getTick(NetWorkStateView view)
	{
		return view.tick;
	}
	
	public static ImageView getLeftIcon1(NetWorkStateView view)
	{
		return view.leftIcon1;
	}
	
	public static ImageView getLeftIcon2(NetWorkStateView view)
	{
		return view.leftIcon2;
	}
	
	public static ImageView getLeftIcon3(NetWorkStateView view)
	{
		return view.leftIcon3;
	}
	
	public static ImageView getRightIcon1(NetWorkStateView view)
	{
		return view.rightIcon1;
	}
	
	public static ImageView getRightIcon2(NetWorkStateView view)
	{
		return view.rightIcon2;
	}
	
	public static ImageView getRightIcon3(NetWorkStateView view)
	{
		return view.rightIcon3;
	}
	
	
	public NetWorkStateView(Context context) {
		super(context);
		initViews(context);
	}
	
	public NetWorkStateView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
		
	}
	
	/**
	 * Inflates network_state_layout into this LinearLayout. The ids looked up below must exist in
	 * that layout, or the icon fields stay null.
	 */
	private void initViews(Context context)
	{
		this.context = context;
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.network_state_layout, this);
		
		leftIcon1 = (ImageView) this.findViewById(R.id.imageView_lrft1);
		leftIcon2 = (ImageView) this.findViewById(R.id.imageView_lrft2);
		leftIcon3 = (ImageView) this.findViewById(R.id.imageView_lrft3);
		rightIcon1 = (ImageView) this.findViewById(R.id.imageView_right1);
		rightIcon2 = (ImageView) this.findViewById(R.id.imageView_right2);
		rightIcon3 = (ImageView) this.findViewById(R.id.imageView_right3);
		centerIcon = (ImageView) this.findViewById(R.id.imageView_center);
	}
	
	public void setType(SignalQuality type)
	{
		int p = 0;
		int net = 0;
		// Any quality other than SOSO or GOOD, null included, falls through to the red drawables.
		if (type == SignalQuality.SOSO)
		{
			p = R.drawable.piont_y;
			net = R.drawable.voip_network_yellow;
		}
		else if (type == SignalQuality.GOOD)
		{
			p = R.drawable.piont_g;
			net = R.drawable.voip_network_green;
		}
		else
		{
			p = R.drawable.piont_red;
			net = R.drawable.voip_network_red;
		}
		leftIcon1.setImageResource(p);
		leftIcon2.setImageResource(p);
		leftIcon3.setImageResource(p);
		rightIcon1.setImageResource(p);
		rightIcon2.setImageResource(p);
		rightIcon3.setImageResource(p);
		centerIcon.setImageResource(net);
	}
	
	/**
	 * Setting the field to null makes a second call do nothing.
	 */
	public void stopTimer()
	{
		if (timer != null)
		{
			timer.cancel();
			timer = null;
		}
	}
	
	/**
	 * Each call creates a new Timer. The attach and detach callbacks below keep starts and stops
	 * paired.
	 */
	public void startTimer()
	{
		 timer = new Timer();
	     timer.schedule(new NetWorkStateTimerTask(this), 10, 1500);
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startTimer();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopTimer();
	}
}
