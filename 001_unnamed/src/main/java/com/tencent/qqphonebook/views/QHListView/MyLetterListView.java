/*
 * A vertical index strip that draws one entry per string from a resource array chosen by mode,
 * highlights the entry at selectedIndex and reports touched entries to a TouchingLetterListener.
 * The constructor reads the text size, color and mode from styled attributes and then calls
 * setType to load the strings. setfoucusLetterMode swaps to mode 3 and back to the last other
 * mode. selectLetter moves the highlight from a key character, while dispatchTouchEvent maps a
 * touch's y coordinate to a row. onDraw and the touch code split the height into the same equal
 * rows, so a drawn row and a touched row line up.
 */
package com.tencent.qqphonebook.views.QHListView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ActivityLauncher;
import unnamed.ResourceStyleables;
import unnamed.ThemeResources;
import unnamed.TouchingLetterListener;

public class MyLetterListView extends View{

    /**
     * Last mode other than 3 that setType was given. It stays -1 if the attribute mode is 3, and
     * setfoucusLetterMode restores it when focus mode ends.
     */
    private int lastMode;
    
    private String[] letters = null;
    
    private final Paint textPaint = new Paint();
    private final Paint highlightTextPaint = new Paint();
    private final Paint circlePaint = new Paint();
    private final Paint focusCirclePaint = new Paint();
    private final Paint bitmapPaint = new Paint();

    /**
     * Index into letters of the highlighted row, set by selectLetter and by touches.
     */
    private int selectedIndex = 0;
    private float touchY = 0;
    private boolean touching = false;
    /**
     * Color of the text and circles while not touching. It is replaced by attribute 0, which
     * defaults to white.
     */
    private int textColor = 0xFF838383; 
    private final int defaultColor = 0xFF838383; 
    
    private Bitmap focusBitmap = null;
    
    // indicate current mode type (0..3)
    private int mode = 0;
    
    private TouchingLetterListener listener;
    
    // Constructors
    public MyLetterListView(Context context){
        this(context, null);
    }
    
    public MyLetterListView(Context context, AttributeSet attribs){
        this(context, attribs, 0);
    }
    
    public MyLetterListView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        lastMode = -1;
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceStyleables.MyLetterListView);
        if(a != null){
            // Attribute 1 gives the text size, with a default of 12, but onDraw overwrites the
            // size of both paints from the view height on every draw.
            textPaint.setTextSize(a.getDimension(1, 12));
            highlightTextPaint.setTextSize(a.getDimension(1, 12));
            textColor = a.getColor(0, 0xFFFFFFFF);
            textPaint.setColor(textColor);
            circlePaint.setColor(textColor);
            focusCirclePaint.setColor(0xFFFFFFFF);
            highlightTextPaint.setColor(0xFFFFFFFF);
            mode = a.getInteger(2, 0);
            a.recycle();
        }
        
        // Loads letters for the attribute mode before any drawing or touch reads letters.length.
        // It also records the mode as lastMode unless the mode is 3.
        setType(mode);
        
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        
        highlightTextPaint.setAntiAlias(true);
        highlightTextPaint.setTextAlign(Paint.Align.CENTER);
        
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(ActivityLauncher.dpToPx(context, 2.0F));
        circlePaint.setStyle(Paint.Style.STROKE);
        
        focusCirclePaint.setAntiAlias(true);
        focusCirclePaint.setStrokeWidth(ActivityLauncher.dpToPx(context, 2.0F));
        focusCirclePaint.setStyle(Paint.Style.STROKE);
        
        listener = null;
        
        // Resolves a theme attribute to a drawable and decodes it once. The resulting bitmap is
        // drawn behind the selected row.
        int backgroundResId = ThemeResources.getThemeResourceId(context, 0x7f01004c);
        focusBitmap = BitmapFactory.decodeResource(getContext().getResources(), backgroundResId);
    }
    
    
    public void setOnTouchingLetterChangedListener(TouchingLetterListener listener){
        this.listener = listener;
    }

    /**
     * Each of modes 0 to 3 selects its own string array. Any type except 3 is also remembered in
     * lastMode, so the focus mode can be left again.
     */
    public void setType(int type){
        
        mode = type;
        if (type != 3)
            lastMode = mode;
        
        if(mode == 0) {
            letters = this.getResources().getStringArray(0x7f080001);
        }
        else if(mode == 1) {
            letters = this.getResources().getStringArray(0x7f080002);
        }
        else if(mode == 2) {
            letters = this.getResources().getStringArray(0x7f080003);
        }   
        else if(mode == 3) {
            letters = this.getResources().getStringArray(0x7f080004); 
        }
    }
    
    private boolean focusLetterMode = false;
    
    /**
     * Acts only when the flag actually changes. Entering focus mode loads the mode 3 array.
     * Leaving it reloads lastMode, unless lastMode is still -1, in which case the mode 3 strings
     * stay.
     */
    public void setfoucusLetterMode(boolean focusMode){
        if (focusLetterMode != focusMode){
            focusLetterMode = focusMode;
            if (focusLetterMode)
                setType(3);
            else
            {
                if (lastMode == -1)
                    ;
                else
                    setType(lastMode);
            }
            invalidate();
        }
        
    }
    
    /**
     * Ignores type and only repaints when update is true.
     */
    public void setType(int type, boolean update){
        if (update)
            invalidate();
    }
    
    // value is keyLetter - 'A': -30 is '#', -65 is '\0'
    public char selectLetter(char keyLetter){
        char retLetter = keyLetter;
        int index = -1;
        int value = keyLetter - 'A';
        if (mode == 0){
            if(value >= 0 && value < 26) {
                index = value + 1;
            }
            else if(value == - 30 || value == - 65){
                index = 1;
                retLetter = '#';
            }else if(value == - 2){
                index = 27;
            }
        }else if (mode == 1){
            if(value >= 0 && value < 26) {
                index = value + 2;
                retLetter = keyLetter; 
            }
            else if(value == - 30){
                index = 1;
            }
            else if(value == 8665 || value == -65){
                index = 0;
                retLetter = '\u221a';
            }
        }else if (mode == 2){
            if(value >= 0 && value < 26) {
                index = value + 1;
            }
            else if(value == - 30 || value == - 65){
                index = 0;
                retLetter = '#';
            }else if(value == - 2){
                index = 27;
            }
            
        } else if (mode == 3){
            if(value >= 0 && value < 26) {
                index = value + 2;
            }
            else if(value == - 30 || value == - 65){
                index = 1;
                retLetter = '#';
            }
            else if(value == 9668){
                index = 0;
            }
            else if(value == - 2){
                index = 28;
            }
        }
    
        // An unmatched key leaves the index at -1, so the selection does not change, but the key
        // is still returned unchanged.
        if (index != -1 && index != selectedIndex){
            selectedIndex = index;
            invalidate();
        }
        return retLetter;
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent  event) {
        // Returns true for every event, so this view handles the whole gesture itself. DOWN sets
        // the pressed background and grey paints and calls onBegin. UP or CANCEL restores the
        // transparent background and textColor and calls onEnd. MOVE only updates the position.
        final int action = event.getAction();
        if(action != MotionEvent.ACTION_MOVE){
            if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL){
                touching = false;
                this.setBackgroundColor(Color.TRANSPARENT);
                textPaint.setColor(textColor);
                circlePaint.setColor(textColor);
                if(listener != null){
                    listener.onEnd();
                }
            }else if(action == MotionEvent.ACTION_DOWN){
                touching = true;
                this.setBackgroundResource(0x7f020075);
                textPaint.setColor(defaultColor);
                circlePaint.setColor(defaultColor);
                if(listener != null){
                    listener.onBegin();
                }
            }
        }
        
        touchY = event.getY();
        
        if (touching){
            if (listener != null){
                int value = -1;
                int len = letters.length;
                int height = getHeight();
                // Uses integer rows and centers the unused remainder. Example: height 540 with 28
                // entries gives a row of 19, 532 pixels used and a margin of 4, so y = 100 gives
                // (100 - 4) / 19 = 5. Touches above or below the strip are clamped to the first or
                // last entry.
                int itemheight = height / len;
                float margintop = (height - (itemheight * len)) / 2;
                float pos = event.getY() - margintop;
                value = (int)(pos / itemheight);
                if (value < 0)
                    value = 0;
                else if (value >= len)
                    value = len - 1;
                listener.onStatus(letters[value]);    
                selectedIndex = value;
            }
        }
        // Repaints on every event so that the press colors and the highlight follow the finger.
        invalidate();
        return true;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int len = letters.length;
        final int height = getHeight();
        final int width = getWidth();
        // The row height is integer division turned into a float. The 2/3-row offset puts the text
        // baseline low in each row. Example: with height 540 and 28 entries, row i has its
        // baseline at 19i + 4 + 12.67.
        final float itemheight = height / len;
        final float margintop = (height - (len * itemheight))/2 + 2 * itemheight / 3;
        
        // The text is about 5/6 of a row, computed in integer math: 540 × 5 / 6 / 28 = 16.
        textPaint.setTextSize(height * 5 / 6 / len);
        highlightTextPaint.setTextSize(height * 5 / 6 / len);
        
        final float textSize = textPaint.getTextSize();
        final float circleRadius = itemheight / 4;
        
        for(int i = 0; i < len; i++) {
            String letter = letters[i];
            // Entries "%" and "√" never get the focus bitmap or the highlight paint.
            boolean isDrawImg = "%".equals(letter) || "√".equals(letter);
            if (!touching){
                if (i == selectedIndex && !isDrawImg){
                    // The bitmap fills a square one row wide, centered horizontally, running from
                    // one row above the baseline to a quarter row below it, both edges shifted
                    // down by a quarter row.
                    canvas.drawBitmap(focusBitmap, null, new Rect((int)(width/2 - itemheight/2), (int)(i * itemheight + margintop - itemheight + circleRadius), (int)(width/2 + itemheight/2), (int)(i * itemheight + margintop + circleRadius)), bitmapPaint);
                }
            }

            // "%" is drawn as a glyph rather than text: a circle of a quarter row radius whose
            // center sits two radii above the baseline, plus a short stroke running down and right
            // to the baseline.
            if("%".equals(letters[i])) {
                Paint paint = circlePaint;
                if (!touching){
                    if (i == selectedIndex && !isDrawImg){
                        paint = focusCirclePaint;    
                    }
                }
                
                canvas.drawCircle(width / 2, i * itemheight + margintop - 2 * circleRadius, circleRadius, paint);
                canvas.drawLine(width / 2 + circleRadius / 2, i * itemheight + margintop - circleRadius, width / 2 + circleRadius, i * itemheight + margintop, paint);
            } else {
                
                if (!touching){
                    if (i == selectedIndex && !isDrawImg){
                        canvas.drawText(letters[i], width / 2, (i) * itemheight + margintop, this.highlightTextPaint);
                    }else {
                        canvas.drawText(letters[i], width / 2, (i) * itemheight + margintop, this.textPaint);
                    }      
                } else {
                    canvas.drawText(letters[i], width / 2, (i) * itemheight + margintop, this.textPaint);    
                }
            }
        }
    }
}
