/*
 * A vertical font-size slider. The scale_text label moves along a track, with its top margin
 * marking the position and its text size set to 20 times scale. Position and scale are linked by
 * scale = 1.5 - top / trackHeight, so the top of the track gives 1.5, the middle gives 1.0 and the
 * bottom gives 0.5. trackHeight is measured on the first layout, and only then is the label
 * position derived from the scale given through setScale. Touches left of the label's right edge
 * drag it, and clicks on the ruler or reset text restore 1.0.
 */
package com.tencent.qqphonebook.component.setting.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.ActivityLauncher;
import unnamed.FontMarkLayoutTask;
import unnamed.FontMarkPositionTask;

/**
 * 字体缩放的自定义view
 */
public class FontMarkView extends RelativeLayout implements View.OnClickListener
{
	float scale;
	int topOffset;
	TextView scaleText;
	int trackHeight;
	int offsetPx;
	int tolerance;
	public TextView resetText;

	public static void accessApplyScale(FontMarkView view)
	{
		view.applyScale();
	}

	public FontMarkView(Context context)
	{
		super(context);
		init();
	}

	public FontMarkView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public FontMarkView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	private void init()
	{
		inflate(getContext(), R.layout.setting_fontsize, this);
		
		offsetPx = ActivityLauncher.dpToPx(this.getContext(), 30);		
		scaleText = (TextView) findViewById(R.id.scale_text);
		
		bindViews();
	}
	
	private void bindViews()
	{
		findViewById(R.id.view_ruler).setOnClickListener(this);
        resetText = (TextView) findViewById(R.id.text_reset);
        resetText.setOnClickListener(this);
        View parent = (View)resetText.getParent();
        // Posting defers FontMarkPositionTask until the parent's queued work runs, after it has
        // been laid out.
        parent.post(new FontMarkPositionTask(this, parent));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean consume = true;
		// Touches right of the label go to the default RelativeLayout handling. All others are
		// consumed, including ACTION_UP, which changes nothing here.
		if ((int) event.getX() > scaleText.getRight()) {
			consume = super.onTouchEvent(event);
		} else {
			if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN) {
				// Centers the label on the finger: y 100 with a 40 px label gives top 80, which is
				// then clamped into 0..trackHeight.
				int top = (int) event.getY() - scaleText.getHeight() / 2;
				if (top < 0) {
					top = 0;
				}
				if (top > trackHeight) {
					top = trackHeight;
				}
				// 靠近中间位置时吸附到中间
				if (Math.abs(top - trackHeight * 0.5) < tolerance * 1.5) {
					top = (int) (trackHeight * 0.5);
				}

				topOffset = top;
				scale = positionToScale(topOffset);

				applyScale();
			}
		}
		return consume;
	}

	private float positionToScale(int topOffset)
	{
		// Example: with trackHeight 400, a top of 100 gives 1.5 - 0.25 = 1.25.
		return 1.5F - topOffset * 1.0F / trackHeight;
	}

	private int scaleToPosition(float scale)
	{
		// This is the inverse of positionToScale, truncated to int: scale 1.25 with trackHeight
		// 400 gives 100.
		return (int) ((1.5 - scale) * trackHeight);
	}

	/**
	 * 缩放字体
	 */
	private void applyScale()
	{
		float size = 20.0f * scale;
		scaleText.setTextSize(size);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scaleText
				.getLayoutParams();
		params.topMargin = topOffset;
		scaleText.setLayoutParams(params);

	}

	public float getScale()
	{
		return scale;
	}

	public void setScale(float scale)
	{
		// Only stores the value. topOffset and the label are updated from it in onLayout only
		// while trackHeight is still 0, or later by a touch or click.
		this.scale = scale;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);

		// trackHeight of 0 marks the track as not yet measured, so this block runs on each layout
		// until the track reports a nonzero height, then never again.
		if (trackHeight == 0) {
			View trackView = findViewById(R.id.view_track);
			trackHeight = trackView.getHeight();
			tolerance = (int) (trackHeight * 1.0 / 45);

			topOffset = scaleToPosition(scale);
			// Posted rather than run inline, so the task runs after the current layout pass
			// finishes.
			scaleText.post(new FontMarkLayoutTask(this));
		}
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId()) {
		case R.id.text_reset:
		case R.id.view_ruler:
			// The reset text and the ruler both restore scale 1.0, which maps to the middle of the
			// track.
			scale = 1.0f;
			topOffset = scaleToPosition(scale);
			applyScale();
			break;
		}
	}

}
