/*
 * Draws a vertical strip of index letters and reports which entry the finger is over. The
 * constructor reads a text size, a normal color and a list type from styled attributes, then loads
 * the matching string array; setType can swap that array later. dispatchTouchEvent switches the
 * strip between its idle and pressed look and maps each touch Y to a letter slot. It uses the same
 * slot arithmetic that onDraw uses to place the text, so the two must change together. An entry
 * equal to "%" is drawn as a circle with a short slanted line instead of text.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqphonebook.R;

import unnamed.ActivityLauncher;
import unnamed.DrawTracker;
import unnamed.OnLetterChangeListener;
import unnamed.Styleable;

public class MyLetterListView extends View {

	private OnLetterChangeListener listener;
	private String[] letters = null;
	private Paint textPaint = new Paint();
	private Paint circlePaint = new Paint();
	private Paint borderPaint = new Paint();
	private int selectedIndex = -1;
	private float touchY = 0;
	private boolean touching = false;
	/**
	 * Colors the text and the circle whenever no finger is down. The constructor overwrites it
	 * with the styled color attribute.
	 */
	private int normalColor = 0xc5c5c510;
	private int pressedColor = 0xff838383;
	private Bitmap selectPointBitmap = null;
	
	
	/**
	 * Chooses the string array that fills letters. The constructor handles 0 and 1, and setType
	 * also handles 2; any other value keeps the previous array.
	 */
	private int type = 0;
	
	public MyLetterListView(Context context)
	{
		this(context,null);
	}
	public MyLetterListView(Context con,AttributeSet attrs)
	{
		this(con,attrs,0);
	}
	public MyLetterListView(Context context,AttributeSet attrs,int defStyle)
	{
		super(context, attrs,defStyle);
		// Attribute indexes 0, 1 and 2 are read below as color, text size and list type.
		TypedArray a = context.obtainStyledAttributes(attrs, Styleable.MyLetterListView);
		if (a!=null)
		{
			textPaint.setTextSize(
					a.getDimension(1, 12));
			normalColor = a.getColor(
					0, 0xffffffff);
			textPaint.setColor(normalColor);
			circlePaint.setColor(normalColor);
			
			type = a.getInteger(2, 
					0);
			a.recycle();
		}
		if (type == 0)
		{
			letters = context.getResources().getStringArray(R.array.letter_list);
		}
		else if (type == 1)
		{
			letters = context.getResources().getStringArray(R.array.letter_list_recipent);
		}
		
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Align.CENTER);
		
		circlePaint.setAntiAlias(true);
		circlePaint.setStrokeWidth(ActivityLauncher.dpToPx(context, 2.0F));
		circlePaint.setStyle(Style.STROKE);
		
		listener = null;
		selectPointBitmap = BitmapFactory.decodeResource(
				getContext().getResources(), R.drawable.bg_indexbar_selectpoint);
	}
	
	public void setOnTouchingLetterChangedListener(OnLetterChangeListener l)
	{
		listener = l;
	}
	
	public void setType(int t) {
		type = t;
		if (type == 0)
		{
			letters = getResources().getStringArray(R.array.letter_list);
		}
		else if (type == 1)
		{
			letters = getResources().getStringArray(R.array.letter_list_recipent);
		}
		else if (type == 2)
		{
			letters = getResources().getStringArray(R.array.letter_search);
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		
		// Only DOWN and UP change the pressed state. MOVE and all other actions go straight to the
		// index mapping, which still runs while touching stays true.
		if (event.getAction() != MotionEvent.ACTION_MOVE)
		{
			if (event.getAction() == MotionEvent.ACTION_UP) {
				touching = false;
				setBackgroundColor(Color.TRANSPARENT);
				textPaint.setColor(normalColor);
				circlePaint.setColor(normalColor);
				if (listener != null)
				{
					listener.onTouchUp();
				}
				// Cleared after onTouchUp; the mapping below is skipped for this UP because
				// touching is now false.
				selectedIndex = -1;
			} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
				touching = true;
				setBackgroundResource(R.drawable.bg_indexbar);
				textPaint.setColor(pressedColor);
				circlePaint.setColor(pressedColor);
				if (listener != null)
				{
					listener.onTouchDown();
				}
			}
		}
		
		touchY = event.getY();
		if (touching && listener != null)
		{
			int count = letters.length;
			int areaHeight = getHeight();
			// Example: a height of 270 with 26 letters gives 10 px slots, leaves 10 spare pixels
			// and sets startY to 5. A touch at y=137 then maps to (137-5)/10 = 13.
			int eachHeight = areaHeight / count;
			float startY = (areaHeight - eachHeight * count) / 2;
			int index = (int) ((event.getY()-startY) / eachHeight);
			// Clamping means touches above the first slot or below the last one, including drags
			// outside the view, still select the edge letter.
			if (index < 0)
			{
				index = 0;
			}
			else if (index >= count)
			{
				index = count - 1;
			}
			if (listener != null)
			{
				listener.onTouchingLetterChanged(letters[index]);
			}
			selectedIndex = index;
		}
		invalidate();
		return true;
	}
	
	private boolean firstDraw = true;
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		int count = letters.length;
		int height = getHeight();
		int width = getWidth();
		int eachHeight = height / count;
		// The first baseline sits at the bottom of its slot and is shifted by half the spare
		// pixels, so the column is centered vertically.
		final float startY = (height - eachHeight * count) / 2 + eachHeight;
		// Text fills about five sixths of a slot, and this replaces the styled text size on every
		// draw.
		float textSize = height * 5 / 6 / count;
		textPaint.setTextSize(textSize);
		for (int i=0; i<count; i++)
		{
			if ("%".equals(letters[i]))
			{
				// The circle has a radius of a quarter slot and sits above the baseline. The line
				// runs down and to the right from its edge to the baseline.
				float radius = eachHeight / 4;
				canvas.drawCircle(width / 2, i*eachHeight+startY-2*radius, radius, circlePaint);
				canvas.drawLine(width / 2 + radius / 2, i*eachHeight+startY-radius,
						width / 2 + radius, i*eachHeight+startY, circlePaint);
			}
			else
			{
				canvas.drawText(letters[i], width / 2, i*eachHeight+startY, textPaint);
			}
		}
		
		// DrawTracker is told only once per view instance.
		if (firstDraw) {
			firstDraw = false;
			DrawTracker.getInstance().onFirstDraw();
		}
	}
}
