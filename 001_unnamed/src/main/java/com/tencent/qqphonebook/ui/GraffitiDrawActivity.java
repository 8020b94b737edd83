/*
 * Provides a finger-drawing screen on which GraffitiDrawView records strokes in its GraffitiPaths
 * and paints them onto a shared bitmap. initViews derives the pen sizes from the screen width, and
 * the drawing height from the screen height minus the toolbar and the "head" intent extra.
 * onCreate can replay a serialized drawing passed as "initBitmap" bytes into both the path list
 * and the bitmap. Toolbar clicks go through onClick to clear, save in a background
 * SaveDrawingTask, undo, cycle the pen size or pick a color. The view reads the public penColor
 * and penWidth fields when it draws.
 */
package com.tencent.qqphonebook.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.brarevio.path.SinglePath;
import com.brarevio.tool.AnalyzeTool;
import com.brarevio.tool.Define;

import java.util.ArrayList;

import unnamed.Logger;
import unnamed.SaveDrawingTask;

public class GraffitiDrawActivity extends BaseActivity
    implements View.OnClickListener, Define
{

    /**
     * Sets defaults only; onCreate replaces penColor with penColors[colorIndex], and initViews
     * replaces the sizes.
     */
    public GraffitiDrawActivity()
    {
        saveButton = null;
        clearButton = null;
        undoButton = null;
        sizeButtons = new Button[3];
        sizeValues = new int[3];
        drawView = null;
        toolLayout = null;
        colorViews = new ChangePenColorView[6];
        penColor = -16777216;
        screenWidth = -1;
        screenHeight = -1;
        penWidth = 12;
        drawHeight = 0;
        bitmap = null;
        penColors = null;
        colorIndex = 5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        int i = 0;
        super.onCreate(savedInstanceState);
        try
        {
            setContentView(2130903074);
            initViews();
            // The color array needs at least six entries, because colorIndex and the color views'
            // indexes go up to 5.
            penColors = getResources().getIntArray(2131230744);
            penColor = penColors[colorIndex];
            byte abyte0[] = getIntent().getByteArrayExtra("initBitmap");
            if(abyte0 != null)
            {
                // The decoding uses screenWidth and drawHeight, so initViews must run first.
                ArrayList arraylist = AnalyzeTool.analysisFileGraffitiSingleBigPicPathList(abyte0, screenWidth, drawHeight);
                ArrayList arraylist1 = AnalyzeTool.getPathList(arraylist);
                for(; i < arraylist1.size(); i++)
                {
                    // The color and pen-size lists run parallel to the path list, so entry i of
                    // each describes the same stroke.
                    drawView.graffiti.addSinglePath(((Integer)AnalyzeTool.getColorList(arraylist).get(i)).intValue(), ((Integer)AnalyzeTool.getPenSizeList(arraylist).get(i)).intValue(), (SinglePath)arraylist1.get(i));
                }

                // Replaces the shared bitmap with the decoded one and rebinds the canvas, so new
                // strokes draw over the loaded image; blank is cleared so onDraw shows it.
                GraffitiDrawView.cachedBitmap = AnalyzeTool.getSingleBigBitmap(arraylist);
                drawView.canvas = new Canvas(GraffitiDrawView.cachedBitmap);
                drawView.blank = false;
                drawView.invalidate();
                // The tools are enabled only if the replay produced at least one path.
                if(drawView.graffiti.GetCount() > 0)
                {
                    setViewEnabled(saveButton, true);
                    setViewEnabled(undoButton, true);
                    setViewEnabled(clearButton, true);
                }
            }
        }
        catch(Exception exception)
        {
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    public void initViews()
    {
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // For example, a 480 px wide screen gives a pen width of 12 and sizes of 8, 12 and 18.
        penWidth = screenWidth / 40;
        sizeValues[0] = penWidth - 4;
        sizeValues[1] = penWidth;
        sizeValues[2] = penWidth + 6;
        saveButton = (Button)findViewById(2131689600);
        clearButton = (ImageButton)findViewById(2131689599);
        undoButton = (ImageButton)findViewById(2131689608);
        sizeButtons[0] = (Button)findViewById(2131689605);
        sizeButtons[1] = (Button)findViewById(2131689606);
        sizeButtons[2] = (Button)findViewById(2131689607);
        colorViews[0] = (ChangePenColorView)findViewById(2131689592);
        colorViews[1] = (ChangePenColorView)findViewById(2131689593);
        colorViews[2] = (ChangePenColorView)findViewById(2131689594);
        colorViews[3] = (ChangePenColorView)findViewById(2131689595);
        colorViews[4] = (ChangePenColorView)findViewById(2131689596);
        colorViews[5] = (ChangePenColorView)findViewById(2131689597);
        colorViews[colorIndex].selected = true;
        toolLayout = (RelativeLayout)findViewById(2131689590);
        int i = toolLayout.getLayoutParams().height;
        int j = getIntent().getIntExtra("head", 0);
        // For example, an 800 px screen with a 100 px toolbar and a head of 60 gives 640.
        drawHeight = (screenHeight - i) - j;
        drawView = (GraffitiDrawView)findViewById(2131689602);
        // init creates the bitmap from screenWidth and drawHeight, so it must follow the lines
        // above.
        drawView.init();
        // Passing false disables the buttons and clears the paths without repainting the canvas.
        setToolsEnabled(false);
        saveButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        sizeButtons[0].setOnClickListener(this);
        sizeButtons[1].setOnClickListener(this);
        sizeButtons[2].setOnClickListener(this);
        for(int k = 0; k < colorViews.length; k++)
        {
            colorViews[k].setOnClickListener(this);
        }

    }

    public void setViewEnabled(View view, boolean flag)
    {
        view.setEnabled(flag);
    }

    /**
     * Always disables the three buttons; the flag only decides whether resetCanvas repaints the
     * bitmap white.
     */
    public void setToolsEnabled(boolean flag)
    {
        setViewEnabled(saveButton, false);
        setViewEnabled(clearButton, false);
        setViewEnabled(undoButton, false);
        resetCanvas(flag);
    }

    /**
     * Setting blank makes onDraw skip the bitmap and the live path, so the view looks empty even
     * when the canvas is not repainted.
     */
    public void resetCanvas(boolean flag)
    {
        drawView.blank = true;
        drawView.invalidate();
        clearPaths();
        if(flag)
            drawView.initCanvas();
        drawView.graffiti.paths.clear();
    }

    /**
     * Empties each path's point list before dropping the paths themselves.
     */
    public void clearPaths()
    {
        if(drawView != null && drawView.graffiti != null)
        {
            for(int i = 0; i < drawView.graffiti.paths.size(); i++)
                drawView.graffiti.paths.get(i).points.clear();

            drawView.graffiti.paths.clear();
        }
    }

    @Override
    public void onClick(View view)
    {
        if(view.equals(clearButton))
            resetAll();
        else
        if(view.equals(saveButton))
        {
            saveDrawing();
        } else
        {
            if(view.equals(undoButton))
            {
                undoStroke();
                return;
            }
            if(view.equals(sizeButtons[0]) || view.equals(sizeButtons[1]) || view.equals(sizeButtons[2]))
            {
                selectPenSize(view);
                return;
            }
            if(view instanceof ChangePenColorView)
                selectPenColor(view);
            return;
        }
    }

    // Drops the last stroke and redraws the remaining ones onto the cleared canvas
    private void undoStroke()
    {
        if(drawView.path != null)
            drawView.path.reset();
        if(drawView.graffiti.GetCount() > 1)
        {
            GraffitiDrawView graffitidrawview = drawView;
            int l = drawView.graffiti.GetCount();
            graffitidrawview.graffiti.paths.remove(l - 1);
            drawView.initCanvas();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStyle(android.graphics.Paint.Style.STROKE);
            paint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
            paint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
            // The carried anchor is overwritten at the first point of each stroke, so no segment
            // joins two strokes.
            short word0 = 0;
            short word1 = 0;
            for(int i = 0; i < drawView.graffiti.GetCount(); i++)
            {
                Path path1 = new Path();
                SinglePath singlepath = drawView.graffiti.GetPathByIndex(i);
                paint.setStrokeWidth(drawView.graffiti.GetPathByIndex(i).getGestureStrokeWidth());
                paint.setColor(drawView.graffiti.GetPathByIndex(i).getColor());
                int j = 0;
                short word2 = word1;
                short word3 = word0;
                do
                {
                    if(j >= singlepath.GetCount())
                        break;
                    if(j == 0)
                    {
                        path1.moveTo(singlepath.points.get(j).getX(), singlepath.points.get(j).getY());
                        word2 = singlepath.points.get(j).getX();
                        word3 = singlepath.points.get(j).getY();
                    } else
                    if(singlepath.GetCount() - 1 == j)
                        path1.lineTo(singlepath.points.get(j).getX(), singlepath.points.get(j).getY());
                    else
                    if(Math.abs(word2 - singlepath.points.get(j).getX()) >= 4 || Math.abs(word3 - singlepath.points.get(j).getY()) >= 4)
                    {
                        // For example, anchor (10,10) and point (20,16) give control point (10,10)
                        // and end point (15,13).
                        path1.quadTo(word2, word3, (singlepath.points.get(j).getX() + word2) / 2, (singlepath.points.get(j).getY() + word3) / 2);
                        word2 = singlepath.points.get(j).getX();
                        word3 = singlepath.points.get(j).getY();
                    }
                    j++;
                } while(true);
                // Each rebuilt stroke is drawn into the bitmap canvas; the invalidate after the
                // loop shows the result.
                drawView.canvas.drawPath(path1, paint);
                word0 = word3;
                word1 = word2;
            }

            drawView.invalidate();
            return;
        }
        if(drawView.graffiti.GetCount() == 1)
            setToolsEnabled(true);
    }

    // Cycles to the next pen size; only the button of the new size stays visible
    private void selectPenSize(View view)
    {
        for(int i = 0; i < sizeButtons.length; i++)
        {
            if(view.equals(sizeButtons[i]))
            {
                if(i == sizeButtons.length - 1)
                {
                    sizeButtons[0].setVisibility(0);
                    penWidth = sizeValues[0];
                    sizeButtons[i].setVisibility(4);
                } else
                {
                    sizeButtons[i + 1].setVisibility(0);
                    penWidth = sizeValues[i + 1];
                    sizeButtons[i].setVisibility(4);
                    i++;
                }
            } else
            {
                sizeButtons[i].setVisibility(4);
            }
        }
    }

    /**
     * The tapped view's own index picks the pen color; every color view is redrawn so only one
     * appears selected.
     */
    private void selectPenColor(View view)
    {
        int j = ((ChangePenColorView)view).index;
        for(int i = 0; i < colorViews.length; i++)
        {
            if(i == j)
            {
                colorViews[i].selected = true;
                penColor = penColors[i];
            } else
            {
                colorViews[i].selected = false;
            }
            colorViews[i].invalidate();
        }

    }

    public void resetAll()
    {
        setToolsEnabled(true);
    }

    public void saveDrawing()
    {
        // The dialog is handed to the save task, which runs on its own thread.
        ProgressDialog progressdialog = new ProgressDialog(this);
        progressdialog.setMessage(getResources().getString(2131166150));
        progressdialog.show();
        (new SaveDrawingTask(this, "gyz", progressdialog)).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent)
    {
        return false;
    }

    /**
     * Clears references held by the view and the toolbar. The static cachedBitmap is not cleared,
     * so the next instance reuses it and initCanvas fills it white.
     */
    public void releaseResources()
    {
        clearPaths();
        if(drawView != null)
        {
            drawView.graffiti = null;
            drawView.activity = null;
            drawView.canvas = null;
            drawView.paint = null;
            drawView.path = null;
            drawView = null;
        }
        if(sizeButtons != null)
        {
            for(int i = 0; i < sizeButtons.length; i++)
                sizeButtons[i] = null;

            sizeButtons = null;
        }
        sizeValues = null;
        if(colorViews != null)
        {
            for(int j = 0; j < colorViews.length; j++)
                if(colorViews[j] != null)
                {
                    colorViews[j].colorPaint = null;
                    colorViews[j].framePaint = null;
                    colorViews[j] = null;
                }

            colorViews = null;
        }
        saveButton = null;
        clearButton = null;
        undoButton = null;
        toolLayout = null;
        colorViews = null;
        bitmap = null;
        penColors = null;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        Logger.d("gyz", "onDestroy_draw");
        releaseResources();
    }

    Button saveButton;
    ImageButton clearButton;
    ImageButton undoButton;
    Button sizeButtons[];
    int sizeValues[];
    /**
     * Public so that GraffitiDrawView and outside code can reach the view.
     */
    public GraffitiDrawView drawView;
    RelativeLayout toolLayout;
    ChangePenColorView colorViews[];
    /**
     * Read by GraffitiDrawView on every draw and at the start of every stroke.
     */
    public int penColor;
    int screenWidth;
    int screenHeight;
    public int penWidth;
    /**
     * Height of the drawing bitmap: screen height minus the toolbar and the head extra.
     */
    int drawHeight;
    Bitmap bitmap;
    int penColors[];
    public int colorIndex;
}
