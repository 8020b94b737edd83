/*
 * Runs a handwriting screen where each finished drawing becomes a small bitmap that is shown as a
 * 40x40 ImageView in a grid on an AbsoluteLayout. A blinking cursor view is child 0 of that layout
 * and marks where the next thumbnail goes. The static lists in CreateDataTool (images, colorList,
 * fontType) are kept alongside the layout's children, so list entry k belongs to child k+1;
 * inserts, undos and resets change both. currentIndex is the cursor's slot and imageCount the
 * thumbnail total. Grid positions, cursor placement and scrolling are all worked out from these
 * two numbers with the same column arithmetic. A Handler drives stroke completion, the cursor
 * blink, the time-label refresh and the final teardown, and separate load and save threads are
 * each handed this activity.
 */
package com.tencent.qqphonebook.ui.msg;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarevio.path.SinglePath;
import com.brarevio.tool.AnalyzeTool;
import com.brarevio.tool.CreateDataTool;
import com.brarevio.tool.Define;
import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;

import unnamed.BitmapUtils;
import unnamed.GraffitiLoadThread;
import unnamed.GraffitiSaveThread;
import unnamed.TimeConfirmListener;
import unnamed.Logger;

public class GraffitiActivity extends BaseActivity implements
        Handler.Callback,
        View.OnClickListener,
        View.OnTouchListener,
        CompoundButton.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener,
        Define {
    
    /**
     * Messages are handled in handleMessage: 0 commits the current drawing, 1 blinks the cursor, 2
     * refreshes the time label and 3 tears everything down.
     */
    private Handler handler = new Handler(this);
    private SeekBar timeSeekBar = null;
    private ScrollView scrollView = null;
    private ImageButton nextRowButton;
    private ImageButton undoButton;
    private Button saveButton;
    /**
     * Toolbar pen views, in the same order as penColors; onCreate hides them all and then shows
     * only the selected one.
     */
    private ChangePenColorView penColorViews[] = new ChangePenColorView[6];
    /**
     * The same six colors inside the popup; the array is filled the first time togglePenColorPopup
     * opens the popup.
     */
    private ChangePenColorView popupPenColorViews[] = new ChangePenColorView[6];
    
    /**
     * The one toolbar pen view currently shown; onClick treats a click on it as a request to
     * toggle the popup, not as a color choice.
     */
    ChangePenColorView selectedPenColorView = null;
    
    private int penColors[] = null;
    private TextView cursorView = null;
    private GraffitiView graffitiView = null;
    private AbsoluteLayout drawingLayout = null;
    private RelativeLayout dialogLayout = null;
    private FrameLayout canvasFrame = null;
    private TextView timeText = null;
    private AlertDialog timeDialog = null;
    private PopupWindow popupWindow;
    private View penPopupView;
    private View anchorView;
    
    /**
     * Number of thumbnails after the cursor view, including empty placeholders added by
     * commitStroke.
     */
    private int imageCount = 0;
    /**
     * 1-based slot just before the cursor: the next thumbnail becomes child currentIndex + 1.
     * After advanceCursorRow it can run past imageCount, and commitStroke then fills the gap with
     * placeholders.
     */
    private int currentIndex = 0;
            
    int penColor = Color.BLACK;
   
    /**
     * Time in milliseconds, read from preferences under prefTimeKey with 300 as the default; the
     * seek bar shows it as progress = duration / 100.
     */
    private int duration = 300;
    private int timeProgress = 0;
    
    private SharedPreferences preferences = null;
    private SharedPreferences.Editor preferencesEditor = null;
    private String prefFileName = "graffitiTime";
    private String prefTimeKey = "time";
    
    /**
     * Both are replaced by the real display size in onCreate before any layout arithmetic uses
     * them.
     */
    int displayWidth = -1;
    int displayHeight = -1;
    
    /**
     * Height left for drawing once the other screen parts are taken off; getEdgeSide splits it
     * into an upper and a lower half.
     */
    int canvasHeight = 0;

    private int cursorX = 0;
    private int cursorY = 0;
    private boolean cursorVisible = true;
    /**
     * Replaced in onCreate by displayWidth / 40.
     */
    int gridUnit = 12;
    /**
     * Replaced in onCreate by displayWidth / 15; commitStroke scales it by the stroke's size to
     * get the pen width.
     */
    private int maxStrokeWidth = 48;
    
    /**
     * Long-edge size in pixels for strokes that getEdgeSide puts in a corner; such a stroke is
     * then padded to 40x40 so it sits small at the top or bottom of its slot.
     */
    private int thumbnailSize = 13;
    private int spacing = 4;
    /**
     * Index 5 is both penColors[5] and the penBlue toolbar view, the color used until the user
     * picks another.
     */
    private int defaultColorIndex = 5;
    /**
     * firstColumnX + 4 = -1 is the cursor's x at the start of a row.
     */
    private int firstColumnX = -5;
    /**
     * The cursor sits at a thumbnail's x + 40 - 4, just inside the thumbnail's right edge.
     */
    private int columnOffsetX = -4;
    
    private final int MODE_NONE = 0;
    private final int MODE_PEN = 1;
    private final int MODE_SWITCH_TIME = 2;
    private final int MODE_CLEAR = 3;
    public boolean isDrawing = false; 
    public boolean isFinished = false;
    public long lastTime = 0;
    /**
     * Created together with the activity and started at the end of onCreate, even if setup threw;
     * message 3 interrupts it and drops the reference.
     */
    public Thread loadThread = new GraffitiLoadThread(this, "graffiti");

    /**
     * These static accessors let code outside the class read or replace private fields when it is
     * given the activity.
     */
    public static int getDuration(GraffitiActivity activity) {
        return activity.duration;
    }

    public static SharedPreferences.Editor setPreferencesEditor(GraffitiActivity activity, SharedPreferences.Editor editor) {
        activity.preferencesEditor = editor;
        return editor;
    }

    public static SharedPreferences setPreferences(GraffitiActivity activity, SharedPreferences preferences) {
        activity.preferences = preferences;
        return preferences;
    }

    public static View getDrawingLayout(GraffitiActivity activity) {
        return activity.drawingLayout;
    }

    public static Handler getHandler(GraffitiActivity activity) {
        return activity.handler;
    }

    public static SharedPreferences getPreferences(GraffitiActivity activity) {
        return activity.preferences;
    }

    public static String getPrefFileName(GraffitiActivity activity) {
        return activity.prefFileName;
    }

    public static SharedPreferences.Editor getPreferencesEditor(GraffitiActivity activity) {
        return activity.preferencesEditor;
    }

    public static String getPrefTimeKey(GraffitiActivity activity) {
        return activity.prefTimeKey;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // These lists are static, so they are emptied first; otherwise entries from an earlier
            // instance of this screen would remain in the grid data.
            CreateDataTool.images.clear();
            CreateDataTool.colorList.clear();
            CreateDataTool.fontType.clear();
            if (preferences == null) {
                preferences = getSharedPreferences(prefFileName, MODE_PRIVATE);
            }
            // Restores the saved time. If the key is absent, 300 ms is used.
            duration = preferences.getInt(prefTimeKey, 300);
            setContentView(R.layout.graffiti_main);
            displayWidth = this.getWindowManager().getDefaultDisplay().getWidth();
            displayHeight = this.getWindowManager().getDefaultDisplay().getHeight();
            penColors = getResources().getIntArray(R.array.pen_colors);
            // penColors must hold at least six entries, since both the pen views and
            // defaultColorIndex index into it.
            penColor = penColors[defaultColorIndex];
            
            // Sizes follow the screen width: at 480 px, gridUnit becomes 12 and maxStrokeWidth 32.
            gridUnit = displayWidth / 40;
            maxStrokeWidth = displayWidth / 15;
            saveButton = (Button) findViewById(R.id.SaveButton);
            undoButton = (ImageButton) findViewById(R.id.UndoButton);
            nextRowButton = (ImageButton) findViewById(R.id.EnterButton);
            penColorViews[0] = (ChangePenColorView) findViewById(R.id.penRed);
            penColorViews[1] = (ChangePenColorView) findViewById(R.id.penOrange);
            penColorViews[2] = (ChangePenColorView) findViewById(R.id.penYellow);
            penColorViews[3] = (ChangePenColorView) findViewById(R.id.penGreen);
            penColorViews[4] = (ChangePenColorView) findViewById(R.id.penCyan);
            penColorViews[5] = (ChangePenColorView) findViewById(R.id.penBlue);

            // All toolbar views start hidden, without their bitmap; the default one is made
            // visible a few lines below.
            for (int i = 0; i < penColorViews.length; ++i) {
                penColorViews[i].showBitmap = false;
                penColorViews[i].setVisibility(View.GONE);
            }
            anchorView = findViewById(R.id.penImageView);
            drawingLayout = (AbsoluteLayout) findViewById(R.id.drawBoxLayout);
            cursorView = (TextView) findViewById(R.id.cursor);
            scrollView = (ScrollView) findViewById(R.id.imagesScrollView);
            canvasFrame = (FrameLayout) findViewById(R.id.drawingbox);
            int drawBoxHeight = canvasFrame.getLayoutParams().height;
            int scrollHigh = scrollView.getLayoutParams().height;
            // Subtracts the draw box frame, the thumbnail scroll view and the caller's "head"
            // extra (0 if absent) from the display height. It relies on those layout heights being
            // fixed pixel values.
            canvasHeight = displayHeight - drawBoxHeight - scrollHigh - getIntent().getIntExtra("head", 0);
            
            // (-1, -7) is the cursor spot before slot 1: slots in the first row sit at y 5, and
            // the cursor is drawn 12 px above a slot's top.
            setCursorPosition(firstColumnX + 4, -7);
            graffitiView = (GraffitiView) findViewById(R.id.GraffitiView);
            // The drawing view must be set up before resetCanvas, whose clearGraffiti resets its
            // bounding box and paths.
            graffitiView.initGraffiti();
            
            selectedPenColorView = penColorViews[defaultColorIndex];
            selectedPenColorView.setVisibility(View.VISIBLE);
            selectedPenColorView.setOnClickListener(this);

            saveButton.setOnClickListener(this);
            undoButton.setOnClickListener(this);
            nextRowButton.setOnClickListener(this);

            // Clears any grid left over without re-initialising the canvas; loadImages then
            // rebuilds the grid from the intent.
            resetCanvas(false);
            
            // "initBitmap" carries encoded thumbnails, and "type" says how to decode them (0
            // stream, 1 file); when either is missing, nothing is loaded.
            loadImages(getIntent().getByteArrayExtra("initBitmap"), getIntent().getIntExtra("type", -1));
        } catch (Exception e) {
            // Any setup failure is only logged under "gfx"; the load thread below is still
            // started.
            Logger.log("gfx", new Object[] { e });
        }
        loadThread.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the blink loop; each message 1 schedules the next one 500 ms later.
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onStop() {
        // Removes the pending blink, so the loop stops while the activity is not visible and
        // restarts in onStart.
        handler.removeMessages(1);
        super.onStop();
    }

    /**
     * Decodes the passed bytes into groups of bitmaps and places every bitmap through
     * addImageView. Each group starts on a fresh row of the grid.
     */
    private void loadImages(byte[] path, int type) {
        ArrayList<ArrayList<Bitmap>> arrayImage = null;
        if (path != null) {
            // Any type other than 0 or 1 leaves arrayImage null, so nothing is placed.
            if (type == 0) {
                arrayImage = AnalyzeTool.analyzeStreamGraffitiBitmap(path);
            } else if (type == 1) {
                arrayImage = AnalyzeTool.analyzeFileGraffitiBitmap(path);
            }
            if (arrayImage != null) {
                // Number of 45 px columns in the draw box; at 480 px width, (476 + 5) / 45 = 10.
                int columns = (displayWidth - 4 + 5) / 45;
                int previousPictureNum = 0;
                for (int j = 0; j < arrayImage.size(); j++) {
                    // previousPictureNum adds 42 px for each row used by the earlier groups. With
                    // 10 columns, a first group of 12 bitmaps takes 2 rows, so the second group
                    // starts 84 px down.
                    if (j > 0) {
                        int previousNum = arrayImage.get(j - 1).size();
                        int previousLine;
                        if (previousNum % columns == 0) {
                            previousLine = previousNum / columns;
                        } else {
                            previousLine = previousNum / columns + 1;
                        }
                        previousPictureNum += previousLine * 42;
                    }
                    
                    int itemNum = arrayImage.get(j).size();
                    int m = 0;
                    for (int i = 0; i < itemNum; i++) {
                        Bitmap bitmap = arrayImage.get(j).get(i);
                        // m is the 1-based position inside the group and drives the grid slot; i
                        // is 0-based and only marks the group's first item.
                        m++;
                        addImageView(bitmap, i, m, previousPictureNum);
                    }
                }
            }
        }
        
        // Save and undo are enabled only when more than one entry was loaded; otherwise
        // resetCanvas left them disabled.
        if (CreateDataTool.images.size() > 1) {
            setViewEnabled(saveButton, true);
            setViewEnabled(undoButton, true);
        }
    }

    /**
     * Places one loaded bitmap as a thumbnail after the existing ones and records its bitmap,
     * color and type in the shared lists. index is its 1-based position inside its group, and line
     * is the group's y offset in pixels.
     */
    private void addImageView(Bitmap bitmap, int num, int index, int line) {
        // the first non-transparent pixel gives the image's color
        int color = 0;
        if (bitmap != null) {
            for (int j = 0; j < bitmap.getHeight(); j++) {
                for (int i = 0; i < bitmap.getWidth(); i++) {
                    color = bitmap.getPixel(i, j);
                    if (color != 0) {
                        break;
                    }
                }
                if (color != 0) {
                    break;
                }
            }
        }
        
        int drawingBoxWidth = displayWidth - 4;
        // Both counters grow together, so the cursor stays right after the newest thumbnail.
        imageCount += 1;
        currentIndex += 1;
        
        // thumbnails are 40x40, laid out in 45 px columns and 42 px rows
        int columns = (drawingBoxWidth + 5) / 45;
        // queueX is the 1-based row, rounded up from index / columns, and columnX the 1-based
        // column. With 10 columns, index 13 gives row 2, column 3, x = 94 and y = line + 47.
        int queueX = index % columns == 0 ? index / columns : index / columns + 1;
        int columnX = index - (queueX - 1) * columns;
        int x = 4 + 45 * (columnX - 1);
        int y = line + 5 + 42 * (queueX - 1);
        // A thumbnail that fills the last column sends the cursor to the start of the next row, 42
        // px lower; otherwise the cursor sits at the thumbnail's right side.
        if (index % columns == 0) {
            int top = y - 12 + 40 + 2;
            setCursorPosition(firstColumnX + 4, top);
            scrollView.smoothScrollTo(0, top);
        } else {
            setCursorPosition(x + 40 + columnOffsetX, y - 12);
            scrollView.smoothScrollTo(0, y - 12);
        }
        // Bitmaps narrower and shorter than 40 px are padded to 40x40 with the content at the
        // top-left, so small glyphs keep their size instead of being stretched.
        if (bitmap != null && bitmap.getWidth() < 40 && bitmap.getHeight() < 40) {
            bitmap = alignBitmap(bitmap, 1);
        }
        ImageView imageView = new ImageView(this);
        imageView.setOnTouchListener(this);
        imageView.setLayoutParams(new AbsoluteLayout.LayoutParams(40, 40, x, y));
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        // Child 0 is the cursor, so the view goes in at currentIndex while its data goes in at
        // currentIndex - 1.
        drawingLayout.addView(imageView, currentIndex);
        CreateDataTool.images.add(currentIndex - 1, bitmap);
        CreateDataTool.colorList.add(currentIndex - 1, color);
        // fontType is 1 for the first item of each group, -1 for a missing bitmap and 0 otherwise;
        // it is appended at the end of the list, not inserted.
        if (num == 0) {
            CreateDataTool.fontType.add((byte) 1);
        } else if (bitmap == null) {
            CreateDataTool.fontType.add((byte) -1);
        } else {
            CreateDataTool.fontType.add((byte) 0);
        }
    }

    public void setViewEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }
    
    /**
     * Moves the cursor by giving it new absolute layout params and records the spot. Once
     * cursorView has been cleared by teardown, this does nothing.
     */
    public void setCursorPosition(int x, int y) {
        if (cursorView != null) {
            cursorView.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                    AbsoluteLayout.LayoutParams.WRAP_CONTENT, x, y));
            cursorX = x;
            cursorY = y;
        }
    }

    /**
     * Shrinks the grid back to the cursor view alone and clears the shared lists, then resets the
     * cursor, the counters and the buttons. needDestroy is passed on to clearGraffiti, which
     * re-initialises the canvas when it is true.
     */
    public void resetCanvas(boolean needDestroy) {
        // With only the cursor left there is nothing to remove, and the lists are left as they
        // are.
        if (drawingLayout.getChildCount() > 1) {
            drawingLayout.removeViews(1, drawingLayout.getChildCount() - 1);
            CreateDataTool.images.clear();
            CreateDataTool.colorList.clear();
            CreateDataTool.fontType.clear();
        }
        setCursorPosition(firstColumnX + 4, -7);
        imageCount = 0;
        currentIndex = 0;
        this.setViewEnabled(saveButton, false);
        this.setViewEnabled(undoButton, false);
        clearGraffiti(needDestroy);
    }

    /**
     * Wipes the drawing in progress: its paths, its bounding box and, when needDestroy is true,
     * the canvas itself. Thumbnails are untouched, apart from resetting the counters and buttons
     * when none exist.
     */
    public void clearGraffiti(boolean needDestroy) {
        try {
            if (drawingLayout.getChildCount() == 1) {
                imageCount = 0;
                currentIndex = 0;
                setViewEnabled(undoButton, false);
                setViewEnabled(saveButton, false);
            }
            if (graffitiView != null) {
                // idle is set before the redraw so the view can draw its resting state; the view's
                // handling of it is not part of this class.
                graffitiView.idle = true;
                graffitiView.invalidate();
            }
            
            clearPaths();
            if ((needDestroy) && (graffitiView != null)) {
                graffitiView.initCanvas();
            }
            isDrawing = false;
            if (graffitiView != null) {
                // A zeroed bounding box makes commitStroke see a size below 4 px and skip until
                // new points extend it; firstStroke marks that the next touch begins a new
                // drawing.
                graffitiView.minX = 0;
                graffitiView.maxX = 0;
                graffitiView.minY = 0;
                graffitiView.maxY = 0;
                graffitiView.savedMinX = 0;
                graffitiView.savedMaxX = 0;
                graffitiView.savedMinY = 0;
                graffitiView.savedMaxY = 0;
                graffitiView.strokeMinX = 0;
                graffitiView.strokeMaxX = 0;
                graffitiView.strokeMinX = 0;
                graffitiView.strokeMaxX = 0;
                graffitiView.firstStroke = true;
            }

            // The pen button is re-enabled so the color can be changed before the next drawing.
            setViewEnabled(selectedPenColorView, true);
        } catch (Exception e) {
            // Failures while clearing are swallowed, so the remaining steps of a partial reset are
            // skipped without notice.
            ;
        }
    }
    
    public void clearPaths() {
        // Each path's point list is cleared before the path list itself, so points are emptied
        // even where a path is still referenced elsewhere.
        if (graffitiView != null && graffitiView.graffiti != null) {
            for (int i = 0; i < graffitiView.graffiti.paths.size(); i++) {
                graffitiView.graffiti.paths.get(i).points.clear();
            }
            graffitiView.graffiti.paths.clear();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Order matters: the visible toolbar pen view is checked first. Any view not matched
            // below falls through to selectPenColor, which expects a popup ChangePenColorView.
            // Exceptions from every branch are swallowed.
            if (v.equals(selectedPenColorView)) {
                togglePenColorPopup();
            } else {
                if (v.equals(undoButton)) {
                    undoStroke();
                } else if (v.equals(nextRowButton)) {
                    advanceCursorRow();
                } else if (v.equals(saveButton)) {
                    saveGraffiti();
                } else {
                    selectPenColor(v);
                }
            }
        } catch (Exception e) {
            ;
        }
    }

    private void selectPenColor(View v) {
        // The popup view's selectedIndex chooses the entry in both penColors and penColorViews; an
        // index outside 0 to 5 matches nothing and only closes the popup.
        int selectIndex = ((ChangePenColorView) v).selectedIndex;
        for (int i = 0; i < popupPenColorViews.length; ++i) {
            if (i == selectIndex) {
                // Choosing the color already shown changes nothing. Otherwise the old toolbar view
                // becomes INVISIBLE, keeping its space, and the new one is shown and given this
                // listener.
                if (!penColorViews[i].equals(selectedPenColorView)) {
                    penColor = penColors[i];
                    penColorViews[i].setVisibility(View.VISIBLE);
                    selectedPenColorView.setVisibility(View.INVISIBLE);
                    selectedPenColorView = penColorViews[i];
                    selectedPenColorView.setOnClickListener(this);
                }
                break;
            }
        }
        // togglePenColorPopup turned drawing off while the popup was up; picking a color turns it
        // back on.
        graffitiView.touchEnabled = true;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void togglePenColorPopup() {
        try {
            // A second click on the pen button closes an open popup and lets drawing resume.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                graffitiView.touchEnabled = true;
            } else {
                // The popup and its six views are inflated once, on first use, and the PopupWindow
                // is reused after that.
                if (popupWindow == null) {
                    penPopupView = LayoutInflater.from(this).inflate(R.layout.graffiti_pensplinner, null);
                    popupPenColorViews[0] = (ChangePenColorView) penPopupView.findViewById(R.id.penRed);
                    popupPenColorViews[1] = (ChangePenColorView) penPopupView.findViewById(R.id.penOrange);
                    popupPenColorViews[2] = (ChangePenColorView) penPopupView.findViewById(R.id.penYellow);
                    popupPenColorViews[3] = (ChangePenColorView) penPopupView.findViewById(R.id.penGreen);
                    popupPenColorViews[4] = (ChangePenColorView) penPopupView.findViewById(R.id.penCyan);
                    popupPenColorViews[5] = (ChangePenColorView) penPopupView.findViewById(R.id.penBlue);
                    for (int i = 0; i < popupPenColorViews.length; ++i) {
                        popupPenColorViews[i].setOnClickListener(this);
                        popupPenColorViews[i].showBitmap = false;
                    }
                    popupWindow = new PopupWindow(penPopupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                popupWindow.showAsDropDown(anchorView);
                // Drawing is blocked while the popup is showing, so touches meant for the color
                // list do not draw.
                graffitiView.touchEnabled = false;
            }
        } catch (Exception e) {
            ;
        }
    }
    
    public void saveGraffiti() {
        // The dialog is handed to GraffitiSaveThread, and the save work runs on that thread rather
        // than in this click handler.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.graffiti_save));
        progressDialog.show();
        new GraffitiSaveThread(this, "gfx", progressDialog).start();
    }

    /**
     * Removes the thumbnail just before the cursor, together with its list entries. It then moves
     * the cursor back and closes any gap left in the grid.
     */
    public void undoStroke() {
        // After advanceCursorRow the cursor can lie past the last thumbnail; clamping makes undo
        // remove the last real one.
        if (currentIndex > imageCount) {
            currentIndex = imageCount;
        }
        if (drawingLayout.getChildCount() > 1 && currentIndex > 0 && currentIndex <= imageCount) {
            // The view at child currentIndex and its data at currentIndex - 1 are the same item,
            // because child 0 is the cursor.
            drawingLayout.removeViewAt(currentIndex);
            CreateDataTool.images.remove(currentIndex - 1);
            CreateDataTool.colorList.remove(currentIndex - 1);
            CreateDataTool.fontType.remove(currentIndex - 1);
            imageCount -= 1;
            currentIndex -= 1;
            // Removing from the middle leaves a hole in the absolute layout, so every remaining
            // thumbnail is repositioned.
            if (imageCount != currentIndex) {
                relayoutImages();
            }
            int drawingBoxWidth = displayWidth - 4;
            int curIndex = currentIndex;
            int columns = (drawingBoxWidth + 5) / 45;
            int queueX;
            // At a row end, or at 0, the cursor goes to the start of the next row at y = 42 * row
            // - 7. With 10 columns, index 10 gives y 35, the cursor height of row 2, and index 0
            // gives y -7, the initial spot.
            if (curIndex % columns == 0) {
                queueX = curIndex / columns;
            } else {
                queueX = curIndex / columns + 1;
            }
            int columnX = curIndex - (queueX - 1) * columns;
            int x = 4 + 45 * (columnX - 1);
            int y = 5 + 42 * (queueX - 1);
            if (currentIndex % columns == 0) {
                setCursorPosition(firstColumnX + 4, 42 * queueX - 7);
                scrollView.smoothScrollTo(0, 42 * queueX - 7);
            } else {
                setCursorPosition(x + 40 + columnOffsetX, y - 12);
                scrollView.smoothScrollTo(0, y - 12);
            }
            // With nothing left before the cursor, undo has nothing to remove.
            if (currentIndex == 0) {
                setViewEnabled(undoButton, false);
            }
            // Once only the cursor view remains, everything returns to the state left by
            // resetCanvas.
            if (drawingLayout.getChildCount() == 1) {
                setCursorPosition(firstColumnX + 4, -7);
                scrollView.smoothScrollTo(0, -7);
                imageCount = 0;
                currentIndex = 0;
                setViewEnabled(saveButton, false);
                setViewEnabled(undoButton, false);
            }
        }
    }

    /**
     * Rewrites every thumbnail's absolute position from its child order, packing them row by row.
     * With 23 thumbnails and 10 columns, there are 3 rows and the last holds 3.
     */
    public void relayoutImages() {
        // child 0 is the cursor, the thumbnails follow it
        int childCount = drawingLayout.getChildCount() - 1;
        int columns = (displayWidth - 4 + 5) / 45;
        int rows;
        if (childCount % columns == 0) {
            rows = childCount / columns;
        } else {
            rows = childCount / columns + 1;
        }
        // Only the last row may be partly filled; the earlier rows always take a full set of
        // columns.
        int remainder = childCount - (rows - 1) * columns;
        for (int i = 0; i < rows; i++) {
            if (i != rows - 1) {
                for (int j = 1; j <= columns; j++) {
                    ImageView imageView = (ImageView) drawingLayout.getChildAt(i * columns + j);
                    imageView.setLayoutParams(new AbsoluteLayout.LayoutParams(40, 40,
                            4 + 45 * (j - 1),
                            5 + 42 * i));
                }
            } else {
                for (int j = 1; j <= remainder; j++) {
                    ImageView imageView = (ImageView) drawingLayout.getChildAt(i * columns + j);
                    imageView.setLayoutParams(new AbsoluteLayout.LayoutParams(40, 40,
                            4 + 45 * (j - 1),
                            5 + 42 * i));
                }
            }
        }
    }

    /**
     * Runs on handler message 0. It turns the current drawing into a thumbnail, then wipes and
     * re-initialises the canvas for the next drawing; save and undo are enabled once any thumbnail
     * exists.
     */
    public void finishDrawing() {
        commitStroke();
        clearGraffiti(true);
        if (drawingLayout != null && drawingLayout.getChildCount() != 1) {
            setViewEnabled(saveButton, true);
            setViewEnabled(undoButton, true);
        }
        isDrawing = false;
    }

    /**
     * Like pressing Enter: the cursor moves to the start of the next row, and currentIndex jumps
     * to the end of the current row, so the next thumbnail lands in column 1 of the following row.
     */
    public void advanceCursorRow() {
        int drawingBoxWidth = displayWidth - 4;
        int curIndex = currentIndex;
        int columns = (drawingBoxWidth + 5) / 45;
        int queueX;
        if (curIndex % columns == 0) {
            queueX = curIndex / columns;
        } else {
            queueX = curIndex / columns + 1;
        }
        // At a row end the cursor drops a full row and currentIndex grows by columns, which leaves
        // one empty row. With 10 columns, 0 becomes 10 and the cursor goes to y 35; 10 becomes 20
        // with the cursor at y 77.
        if (currentIndex % columns == 0) {
            setCursorPosition(firstColumnX + 4, 42 * (queueX + 1) - 7);
            currentIndex += columns;
        } else {
            int y = 5 + 42 * (queueX - 1);
            setCursorPosition(firstColumnX + 4, y + 40 + 2);
            scrollView.smoothScrollTo(0, y + 40 + 2);
            queueX -= 1;
            // currentIndex moves to the last slot of its row. With 10 columns at index 13 (row 2),
            // the cursor goes to y 89 and currentIndex becomes 13 + 10 - 3 = 20.
            currentIndex += columns - (curIndex - queueX * columns);
        }
    }
    
    /**
     * Copies bitmap into a new blank 40x40 ARGB_4444 bitmap, at the top-left for mode 1 and flush
     * with the bottom edge for mode 2. Any other mode gives a blank square, and the result is null
     * if the blank bitmap could not be made.
     */
    public Bitmap alignBitmap(Bitmap bitmap, int mode) {
        Bitmap bitmapBgr = null;
        bitmapBgr = BitmapUtils.createBlankBitmap(40, 40, Bitmap.Config.ARGB_4444);
        if (bitmapBgr != null) {
            Canvas canvas = new Canvas(bitmapBgr);
            if (mode == 1) {
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            } else if (mode == 2) {
                canvas.drawBitmap(bitmap, 0.0f, 40 - bitmap.getHeight(), null);
            }
        }
        return bitmapBgr;
    }
    
    /**
     * Fits the longer side to edge and scales the shorter side to keep the ratio, adding 1 so it
     * is never 0. A 200x100 bitmap at edge 40 gives 40x21; a square takes the else branch and
     * comes out (edge + 1) by edge.
     */
    public int[] computeScaledSize(Bitmap bitmap, int edge) {
        int destWidth = 1;
        int destHeight = 1;
        int[] destImageData = new int[2];
        if (bitmap.getWidth() > bitmap.getHeight()) {
            destWidth = edge;
            destHeight = edge * bitmap.getHeight() / bitmap.getWidth() + destHeight;
        } else {
            destWidth = edge * bitmap.getWidth() / bitmap.getHeight() + destWidth;
            destHeight = edge;
        }
        destImageData[0] = destWidth;
        destImageData[1] = destHeight;
        return destImageData;
    }

    // 1 when the stroke lies in the upper half of the canvas, 2 in the lower half, else 0
    private int getEdgeSide() {
        // relative scales a 50 px band from an 854 px tall display to the real height; 1280 gives
        // 74. The dividing line is half of the canvas minus that band. A side is returned only
        // when the stroke's box also lies wholly left or wholly right of the screen's middle, so a
        // stroke that crosses it gets 0.
        int relative = 50 * displayHeight / 854;
        int canvasHalfHeight = (canvasHeight - relative) / 2;
        int side = 0;
        if (((graffitiView.minX < displayWidth / 2) && (graffitiView.maxX < displayWidth / 2))
                || ((graffitiView.minX > displayWidth / 2) && (graffitiView.maxX > displayWidth / 2))) {
            if ((graffitiView.minY < canvasHalfHeight) && (graffitiView.maxY < canvasHalfHeight)) {
                side = 1;
            } else if ((graffitiView.minY > canvasHalfHeight) && (graffitiView.maxY > canvasHalfHeight)) {
                side = 2;
            }
        }
        return side;
    }

    /**
     * Turns all paths gathered in graffitiView.graffiti into one bitmap and places it at the
     * cursor. It relies on the view's minX, maxX, minY and maxY covering every point.
     */
    public void commitStroke() {
        try {
            float deltaX = graffitiView.maxX - graffitiView.minX;
            float deltaY = graffitiView.maxY - graffitiView.minY;
            // Drawings smaller than 4 px in both directions are treated as taps and produce
            // nothing; the counters are not touched.
            if (deltaX < 4.0F && deltaY < 4.0F) {
                ;
            } else {
                imageCount += 1;
                currentIndex += 1;
                // Both ratios are taken against the display width, so the pen width follows the
                // drawing's larger extent. At 480 px wide, maxStrokeWidth is 32, and a box 240 px
                // across gives scale 0.5 and a 16 px stroke.
                float scaleX = deltaX / displayWidth;
                float scaleY = deltaY / displayWidth;
                float scale;
                if (scaleX > scaleY) {
                    scale = scaleX;
                } else {
                    scale = scaleY;
                }
                float strokeWidth = maxStrokeWidth * scale;
                // Points are shifted by the box's corner so the path fits into a (deltaX + 1) by
                // (deltaY + 1) bitmap.
                Path path = new Path();
                short lastPointX = 0;
                short lastPointY = 0;
                for (int i = 0; i < graffitiView.graffiti.GetCount(); i++) {
                    SinglePath tempPath = graffitiView.graffiti.GetPathByIndex(i);
                    for (int j = 0; j < tempPath.GetCount(); j++) {
                        if (j == 0) {
                            path.moveTo(tempPath.points.get(j).getX() - graffitiView.minX,
                                    tempPath.points.get(j).getY() - graffitiView.minY);
                            lastPointX = (short) (tempPath.points.get(j).getX() - graffitiView.minX);
                            lastPointY = (short) (tempPath.points.get(j).getY() - graffitiView.minY);
                        } else {
                            // The last point of each path is joined with a straight line, so the
                            // stroke still reaches its end after the smoothing below.
                            if (tempPath.GetCount() - 1 == j) {
                                path.lineTo(tempPath.points.get(j).getX() - graffitiView.minX,
                                        tempPath.points.get(j).getY() - graffitiView.minY);
                            } else {
                                float distanceX = Math.abs(lastPointX
                                        - (tempPath.points.get(j).getX() - graffitiView.minX));
                                float distanceY = Math.abs(lastPointY
                                        - (tempPath.points.get(j).getY() - graffitiView.minY));
                                // Points within 4 px of the last kept point in both directions are
                                // skipped. Other points add a quadratic curve with the last kept
                                // point as control and the midpoint as end, which smooths the
                                // line.
                                if (distanceX < 4.0F && distanceY < 4.0F) {
                                    ;
                                } else {
                                    path.quadTo(lastPointX, lastPointY,
                                            (tempPath.points.get(j).getX() - graffitiView.minX + lastPointX) / 2,
                                            (tempPath.points.get(j).getY() - graffitiView.minY + lastPointY) / 2);
                                    lastPointX = (short) (tempPath.points.get(j).getX() - graffitiView.minX);
                                    lastPointY = (short) (tempPath.points.get(j).getY() - graffitiView.minY);
                                }
                            }
                        }
                    }
                }
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setColor(penColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeWidth(strokeWidth);

                // The bitmap is sized to the box, so the stroke's round caps and width can be
                // clipped at the edges.
                Bitmap bitmap = BitmapUtils.createBlankBitmap((int) deltaX + 1, (int) deltaY + 1, Bitmap.Config.ARGB_4444);

                Canvas canvas = new Canvas(bitmap);
                canvas.drawPath(path, paint);
                Bitmap imageBitmap;
                // A drawing in a corner of the canvas is shrunk to a 13 px long edge and padded to
                // the top or bottom of a 40x40 square; any other drawing is scaled to a 40 px long
                // edge.
                int alignMode = getEdgeSide();
                if (alignMode != 0) {
                    int[] imageSize = computeScaledSize(bitmap, thumbnailSize);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, imageSize[0], imageSize[1], true);
                    imageBitmap = alignBitmap(scaledBitmap, alignMode);
                } else {
                    int[] imageSize = computeScaledSize(bitmap, 40);
                    imageBitmap = Bitmap.createScaledBitmap(bitmap, imageSize[0], imageSize[1], true);
                }
                int drawingBoxWidth = displayWidth - 4;
                int columns = (drawingBoxWidth + 5) / 45;
                int newImageCount = imageCount;
                int newCurIdx = currentIndex;
                int newImageCountLine;
                int newCurIdxLine;

                // The grid slot is computed twice: once for the new end of the grid (imageCount)
                // and once for the cursor's slot (currentIndex), which is where the new thumbnail
                // goes.
                if (newImageCount % columns == 0) {
                    newImageCountLine = newImageCount / columns;
                } else {
                    newImageCountLine = newImageCount / columns + 1;
                }
                if (newCurIdx % columns == 0) {
                    newCurIdxLine = newCurIdx / columns;
                } else {
                    newCurIdxLine = newCurIdx / columns + 1;
                }
                
                int newImageCountColumn = newImageCount - (newImageCountLine - 1) * columns;
                int newCurIdxColumn = newCurIdx - (newCurIdxLine - 1) * columns;
                int newCurIdxX = 4 + 45 * (newCurIdxColumn - 1);
                int newCurIdxY = 5 + 42 * (newCurIdxLine - 1);
                int newImageCountX = 4 + 45 * (newImageCountColumn - 1);
                int newImageCountY = 5 + 42 * (newImageCountLine - 1);
                // If the new thumbnail fills its row, the cursor wraps to the start of the next
                // row; otherwise it sits at the thumbnail's right side.
                if (newCurIdxColumn == columns) {
                    setCursorPosition(firstColumnX + 4, newCurIdxY - 12 + 40 + 2);
                    scrollView.smoothScrollTo(0, newCurIdxY - 12 + 40 + 2);
                } else {
                    setCursorPosition(newCurIdxX + 40 + columnOffsetX, newCurIdxY - 12);
                    scrollView.smoothScrollTo(0, newCurIdxY - 12);
                }
                ImageView imageView;
                
                int queue = 1;
                // The cursor was at the end, so the new thumbnail is appended at its computed slot
                // and no other view moves.
                if (imageCount == currentIndex) {
                    imageView = new ImageView(this);
                    imageView.setOnTouchListener(this);
                    imageView.setLayoutParams(new AbsoluteLayout.LayoutParams(40, 40, newImageCountX, newImageCountY));
                    imageView.setImageBitmap(imageBitmap);
                    
                    drawingLayout.addView(imageView, currentIndex);
                    CreateDataTool.images.add(currentIndex - 1, imageBitmap);
                    CreateDataTool.colorList.add(currentIndex - 1, penColor);
                    CreateDataTool.fontType.add((byte) 0);
                } else {
                    imageView = new ImageView(this);
                    imageView.setOnTouchListener(this);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
                    imageView.setImageBitmap(imageBitmap);
                    int drawingLayoutChildCount = drawingLayout.getChildCount();
                    // The cursor lies past the last child. Example with 10 columns: 3 thumbnails
                    // and the cursor moved to 10 give imageCount 4 and currentIndex 11, so 7
                    // placeholders fill children 4 to 10 and imageCount reaches 11.
                    if (drawingLayoutChildCount < currentIndex) {
                        // fill the gap up to the cursor with empty placeholders
                        for (int i = drawingLayoutChildCount; i < currentIndex; i++) {
                            ImageView tempImageView = new ImageView(this);
                            tempImageView.setOnTouchListener(this);
                            imageView.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
                            drawingLayout.addView(tempImageView, i);
                            CreateDataTool.images.add(i - 1, null);
                            CreateDataTool.colorList.add(i - 1, null);
                            CreateDataTool.fontType.add((byte) 1);

                            imageCount += 1;
                        }
                        int newImageCount1 = imageCount;
                        int newImageCountLine1;
                         if (newImageCount1 % columns == 0) {
                            newImageCountLine1 = newImageCount1 / columns;
                        } else {
                            newImageCountLine1 = newImageCount1 / columns + 1;
                        }
                        // queue is the number of rows the placeholders added; in the example
                        // above, 2 rows minus 1 row gives 1. It is 1 when no placeholders were
                        // needed.
                        queue = newImageCountLine1 - newImageCountLine;
                        newImageCountColumn = newImageCount1 - (newImageCountLine1 - 1) * columns;
                        newImageCountLine = newImageCountLine1;
                    }
                    drawingLayout.addView(imageView, currentIndex);
                    CreateDataTool.images.add(currentIndex - 1, imageBitmap);
                    CreateDataTool.colorList.add(currentIndex - 1, penColor);
                    // The inserted item's fontType holds queue, while each placeholder was
                    // appended with 1.
                    CreateDataTool.fontType.add(currentIndex - 1, (byte) queue);
                    // After inserting in the middle, every thumbnail is repositioned by its child
                    // order, the same way relayoutImages does it.
                    for (int i = 0; i < newImageCountLine; i++) {
                        if (i != newImageCountLine - 1) {
                            for (int j = 1; j <= columns; j++) {
                                imageView = (ImageView) drawingLayout.getChildAt(i * columns + j);
                                imageView.setLayoutParams(new AbsoluteLayout.LayoutParams(40, 40, 4 + 45 * (j - 1), 5 + 42 * i));
                            }
                        } else {
                            for (int j = 1; j <= newImageCountColumn; j++) {
                                imageView = (ImageView) drawingLayout.getChildAt(i * columns + j);
                                imageView.setLayoutParams(new AbsoluteLayout.LayoutParams(40, 40, 4 + 45 * (j - 1), 5 + 42 * i));
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            // The dialog layout and seek bar are inflated again each time the options menu is
            // created, and timeDialog is rebuilt around them.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            dialogLayout = (RelativeLayout) inflater.inflate(R.layout.graffiti_remind, null);
            timeText = (TextView) dialogLayout.findViewById(R.id.timeText);
            
            // The label shows seconds: 300 ms displays as 0.3 followed by the string for "second".
            CharSequence tempstr = duration / 1000.0f
                    + getResources().getString(R.string.second);
            timeText.setText(tempstr);
            timeSeekBar = (SeekBar) dialogLayout.findViewById(R.id.timeseekBar);
            timeSeekBar.setOnSeekBarChangeListener(this);
            // Equals duration / 100, so 300 ms puts the bar at 3; onProgressChanged applies the
            // reverse mapping.
            timeProgress = duration * 100 / 10000;
            timeSeekBar.setProgress(timeProgress);
            // Item id 0 is the one onOptionsItemSelected matches to open the time dialog.
            menu.add(0, 0, 0, getResources().getString(R.string.remind_time));
            buildTimeDialog();
        } catch (Exception e) {

        }
        return super.onCreateOptionsMenu(menu);
    }

    public void buildTimeDialog() {
        // The positive button is handled by a TimeConfirmListener given this activity; it can
        // reach the preferences through the static accessors above.
        timeDialog = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.remind_time)).setView(dialogLayout)
                .setPositiveButton(getResources().getString(R.string.save),
                        new TimeConfirmListener(this)).create();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case 0:
                    showTimeDialog();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }
        return super.onOptionsItemSelected(item);
    }

    public void showTimeDialog() {
        // Relies on onCreateOptionsMenu having already built timeDialog.
        timeDialog.show();
    }

    @Override
    public void onDestroy() {
        // Teardown is queued as message 3, so it runs on a later handler turn, after onDestroy has
        // returned.
        requestClear();
        Logger.e("gfx", "onDestroy_write");
        super.onDestroy();

    }
    
    public void requestClear() {
        handler.sendEmptyMessage(3);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                finishDrawing();
                break;
            // Toggles the cursor's visibility and reschedules itself, so it blinks every 500 ms.
            // Removing pending copies first keeps only one blink in the queue.
            case 1: {
                    Logger.d("gfx", "msg_cursor");
                    if (cursorView != null) {
                        cursorVisible = !cursorVisible;
                        cursorView.setVisibility(cursorVisible ? View.VISIBLE : View.INVISIBLE);
                    }
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 500);
                    break;
                }
            case 2:
                Logger.d("gfx", "msg_switchTime");
                if (timeText != null) {
                    // Shows the current duration in seconds, for example 2500 ms as 2.5 followed
                    // by the string for "second".
                    timeText.setText(duration / 1000.0f + getResources().getString(R.string.second));
                }
                break;
            case 3: {
                Logger.d("gfx", "msg_clearData");
                // isFinished tells other code sharing this activity that the screen is closing;
                // the load thread is also interrupted.
                isDrawing = false;
                isFinished = true;
                if (loadThread != null) {
                    loadThread.interrupt();
                }
                loadThread = null;
                clearPaths();
                if (drawingLayout != null) {
                    // Bitmaps are detached from their views before the list entries are recycled
                    // below, so no view keeps drawing a recycled bitmap.
                    for (int i = 0; i < drawingLayout.getChildCount(); i++) {
                        if (drawingLayout.getChildAt(i) instanceof ImageView) {
                            ((ImageView) drawingLayout.getChildAt(i)).setImageBitmap(null);
                        }
                    }
                    drawingLayout.removeAllViews();
                }
                if (graffitiView != null) {
                    // The view's references back to the activity and its drawing objects are
                    // dropped, so they do not outlive the screen.
                    graffitiView.graffiti = null;
                    graffitiView.activity = null;
                    graffitiView.canvas = null;
                    graffitiView.paint = null;
                    graffitiView.path = null;
                    graffitiView.backgroundPaint = null;
                    graffitiView.gridPaint = null;
                    graffitiView = null;
                }
                if (CreateDataTool.images != null) {
                    // Placeholders have null entries, so only real bitmaps are recycled before the
                    // list is cleared.
                    for (int i = 0; i < CreateDataTool.images.size(); i++) {
                        if (CreateDataTool.images.get(i) != null) {
                            CreateDataTool.images.get(i).recycle();
                        }
                    }
                    CreateDataTool.images.clear();
                }
                CreateDataTool.colorList.clear();
                CreateDataTool.fontType.clear();
                loadThread = null;
                scrollView = null;
                saveButton = null;
                nextRowButton = null;
                undoButton = null;
                // Each pen view's resources and bitmap are cleared before the arrays themselves
                // are dropped.
                if (penColorViews != null) {
                    for (int i = 0; i < penColorViews.length; i++) {
                        if (penColorViews[i] != null) {
                            penColorViews[i].colorResIds = null;
                            penColorViews[i].penBitmap = null;
                            penColorViews[i] = null;
                        }
                    }
                    penColorViews = null;
                }
                if (popupPenColorViews != null) {
                    for (int i = 0; i < popupPenColorViews.length; i++) {
                        if (popupPenColorViews[i] != null) {
                            popupPenColorViews[i].colorResIds = null;
                            popupPenColorViews[i].penBitmap = null;
                            popupPenColorViews[i] = null;
                        }
                    }
                    popupPenColorViews = null;
                }
                if (selectedPenColorView != null) {
                    selectedPenColorView.colorResIds = null;
                    selectedPenColorView.penBitmap = null;
                    selectedPenColorView = null;
                }
                penColors = null;
                cursorView = null;
                graffitiView = null;
                drawingLayout = null;
                dialogLayout = null;
                canvasFrame = null;
                timeText = null;
                preferences = null;
                preferencesEditor = null;
                prefFileName = null;
                prefTimeKey = null;
                timeDialog = null;
                popupWindow = null;
                penPopupView = null;
                anchorView = null;
                break;
            }
            default:
                break;
        }
        // Every message returns false, so the Handler is told none of them was fully handled.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Touches outside any child view are never consumed.
        return false;
    }
  
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps the bar back to milliseconds, so progress 25 gives 2500. The label update goes
        // through message 2, and a pending one is removed first.
        duration = progress * 10000 / 100;
        handler.removeMessages(2);
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox enables or disables the time seek bar; it depends on timeSeekBar having
        // been set in onCreateOptionsMenu.
        timeSeekBar.setEnabled(isChecked);
    }

    /**
     * Attached to every thumbnail. It finds the touched child's position and moves the cursor
     * before or after it, then returns false so the touch is not consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        
        // getX is relative to the touched 40 px thumbnail, so 20 splits it into a left half and a
        // right half.
        float rawX = event.getX();
        
        for (int i = 1; i < drawingLayout.getChildCount(); i++) {
            if (v.equals(drawingLayout.getChildAt(i))) {
                // a touch on the left part puts the cursor before the image
                if (rawX < 20.0F) {
                    currentIndex = (i - 1);
                } else {
                    currentIndex = i;
                }
                
                int drawingBoxWidth = displayWidth - 4;
                int curIndex = currentIndex;
                int columns = (drawingBoxWidth + 5) / 45;
                int queueX;
                if (curIndex % columns == 0) {
                    queueX = curIndex / columns;
                } else {
                    queueX = curIndex / columns + 1;
                }
                int columnX = curIndex - (queueX - 1) * columns;
                int curIndexX = 4 + 45 * (columnX - 1);
                int curIndexY = 5 + 42 * (queueX - 1);
                // A cursor after the last column wraps to the start of the next row, the same rule
                // commitStroke and addImageView use.
                if (columnX == columns) {
                    setCursorPosition(firstColumnX + 4, curIndexY - 12 + 40 + 2);
                    scrollView.smoothScrollTo(0, curIndexY - 12 + 40 + 2);
                } else {
                    setCursorPosition(curIndexX + 40 + columnOffsetX, curIndexY - 12);
                    scrollView.smoothScrollTo(0, curIndexY - 12);
                }
            }
        }
        // Undo becomes possible as soon as the cursor has a thumbnail before it.
        if (currentIndex != 0 && drawingLayout.getChildCount() != 1) {
            setViewEnabled(undoButton, true);
        }
        
    
        return false;
    }
    
}
