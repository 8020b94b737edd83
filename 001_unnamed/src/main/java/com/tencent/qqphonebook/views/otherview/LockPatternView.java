/*
 * Draws a 3x3 grid of dots that the user links by dragging a finger, records the visited cells in
 * order, and can replay that order or check it against stored data. Touch events go from
 * onTouchEvent to detectCell, which maps a point to a cell through getRowAt and getColumnAt, fills
 * in a skipped middle cell, and appends through addCell, which updates both pattern and
 * cellChecked and notifies the listener. onDraw reads the same pattern, cellChecked, liveX, liveY
 * and displayMode to draw the line, the arrows and the dots; in Animate mode it rebuilds
 * cellChecked from the clock on every frame. All sizes derive from viewSize, which onMeasure sets,
 * so hit testing and drawing depend on a measure pass having run first.
 */
package com.tencent.qqphonebook.views.otherview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqphonebook.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.AnswerResult;
import unnamed.Cell;
import unnamed.LockPatternViewListener;
import unnamed.PasswordEncoder;
import unnamed.LockPrefs;
import unnamed.VibrateUtil;

public class LockPatternView extends View {
    private static final long[] defaultVibrationPattern = new long[] { 0, 1, 40, 41 };
    private LockPatternViewListener listener;
    private boolean touchEnabled = false;
    private Paint linePaint;
    /**
     * Indexed [row][column] and kept in step with pattern, so touch input never adds a cell twice;
     * in Animate mode onDraw overwrites it to show only the cells revealed so far.
     */
    private boolean[][] cellChecked = new boolean[3][3];
    /**
     * Set from SystemClock.elapsedRealtime when Animate mode starts; onDraw takes the time since
     * then to choose the replay step.
     */
    private long animationStartTime;
    /**
     * End point of the trailing line segment: the finger position while touching, the interpolated
     * point while animating, and -1 before either has happened.
     */
    private float liveX = -1;
    private float liveY = -1;
    private AnswerResult displayMode = AnswerResult.Correct;
    /**
     * Checked together with View.isEnabled; onTouchEvent handles events only when both are true.
     */
    private boolean inputEnabled = true;
    /**
     * When set, the line, arrows and checked dot colours are hidden unless displayMode is Wrong.
     */
    private boolean inStealthMode = false;
    private boolean tactileFeedbackEnabled = false;
    private Vibrator vibrator;
    private Paint canvasPaint = new Paint();

    /**
     * Filled from a resource array in the constructor; if the resource is missing it stays null
     * and vibrate falls back to a fixed 50 ms buzz.
     */
    private long[] vibrationPattern;

    /**
     * True from the first cell hit of a drag until the finger lifts or the gesture is cancelled;
     * it enables the trailing line to the finger and the in-progress dot colours.
     */
    private boolean patternInProgress = false;
    /**
     * Fraction of the cell width used for the line; onDraw halves it, so a 100 px cell gives a 25
     * px line, and the same 25 px pads the dirty rectangles during a drag.
     */
    private float strokeRatio = 0.50f;
    /**
     * Only the central part of each cell counts as a hit; with a 100 px cell the hit band is 60 px
     * wide, so row 0 answers for y from 20 to 80.
     */
    private float hitRatio = 0.6f;

    private float cellWidth;
    private float cellHeight;
    /**
     * Side of the square view in pixels, set in onMeasure; every cell, dot and arrow size is
     * derived from it.
     */
    private int viewSize;

    private Paint arrowPaint;
    /**
     * Cells in the order they were visited, stored as Cell objects in a raw list.
     */
    private ArrayList pattern = new ArrayList(9);

    /**
     * Dot diameters in pixels; each offset places a dot so it is centred in its cell, since a cell
     * is viewSize/3 wide and viewSize/6 is its half width.
     */
    private int outerDotSize;
    private int innerDotSize;
    private int smallDotSize;
    private int outerDotOffset;
    private int innerDotOffset;
    private int smallDotOffset;

    /**
     * Arrow geometry measured from a cell centre along the line toward the next cell: tip
     * distance, base distance and half the base width.
     */
    private int arrowTipOffset;
    private int arrowBaseOffset;
    private int arrowWidth;

    /**
     * Rebuilt on every onDraw, with one triangle per drawn cell that has a following cell.
     */
    private ArrayList arrowPaths;
    private final Path path = new Path();
    /**
     * Reused across move events to collect the area that must be redrawn, rather than a new Rect
     * per event.
     */
    private final Rect invalidRect = new Rect();

    public LockPatternView(final Context context) {
        this(context, null);
    }

    public LockPatternView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        setClickable(true);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setColor(0xFF9398A2);
        // Alpha 128 after the colour makes the connecting line about half transparent.
        linePaint.setAlpha(128);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // Copies the int array from resources into longs for the vibrator; on NotFoundException
        // the stack trace is printed and vibrationPattern stays null.
        try {
            final int[] resVibPattern = context.getResources()
                    .getIntArray(R.array.config_virtualKeyVibePattern);
            vibrationPattern = new long[resVibPattern.length];
            for (int i = 0; i < resVibPattern.length; ++i) {
                vibrationPattern[i] = resVibPattern[i];
            }
        } catch (final Resources.NotFoundException e) {
            e.printStackTrace();
        }

        arrowPaint = new Paint();

    }

    public void setInStealthMode(final boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
    }

    public void setTactileFeedbackEnabled(final boolean tactileFeedbackEnabled) {
        this.tactileFeedbackEnabled = tactileFeedbackEnabled;
    }

    public void setOnPatternListener(final LockPatternViewListener onPatternListener) {
        listener = onPatternListener;
    }

    /**
     * Copies the given cells, marks each one checked, then applies the mode; setDisplayMode must
     * come last because with Animate it reads the first cell and clears the marks just set so the
     * replay can reveal them again.
     */
    public void setPattern(final AnswerResult displayMode, final List pattern) {
        this.pattern.clear();
        this.pattern.addAll(pattern);
        clearCellChecks();
        for (final Iterator iterator = pattern.iterator(); iterator.hasNext();) {
            final Cell cell = (Cell) iterator.next();
            cellChecked[cell.getRow()][cell.getColumn()] = true;
        }

        setDisplayMode(displayMode);
    }

    /**
     * Animate needs at least one cell and otherwise throws IllegalStateException; it records the
     * start time, puts the live point at the first cell centre and clears all marks, and onDraw
     * then keeps invalidating until the mode changes.
     */
    public void setDisplayMode(final AnswerResult displayMode) {
        this.displayMode = displayMode;
        if (displayMode == AnswerResult.Animate) {
            if (pattern.size() == 0) {
                throw new IllegalStateException(
                        "you must have a pattern to "
                        + "animate if you want to set the display mode to animate");
            }
            animationStartTime = SystemClock.elapsedRealtime();
            final Cell first = (Cell) pattern.get(0);
            liveX = getColumnCenterX(first.getColumn());
            liveY = getRowCenterY(first.getRow());
            clearCellChecks();
        }
        invalidate();
    }

    public AnswerResult getDisplayMode() {
        return displayMode;
    }

    public void reset() {
        clearPattern();
    }

    /**
     * Empties the pattern and marks and returns to Correct mode; patternInProgress is left as it
     * is.
     */
    public void clearPattern() {
        pattern.clear();
        clearCellChecks();
        displayMode = AnswerResult.Correct;
        invalidate();
    }

    private void clearCellChecks() {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                cellChecked[i][j] = false;
            }
        }
    }

    public void disableInput() {
        inputEnabled = false;
    }

    public void enableInput() {
        inputEnabled = true;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        updateLayoutSizes();
    }

    /**
     * Sets cellWidth and cellHeight to a third of viewSize, so 300 px gives 100 px cells; the dot
     * and arrow sizes are then set again by updateCellDrawables, and those later values are the
     * ones used.
     */
    public void updateLayoutSizes() {
        cellWidth = viewSize / 3.0F;
        cellHeight = viewSize / 3.0F;
        outerDotSize = (int) (viewSize / 3 * 0.6 * 0.8);
        innerDotSize = (int) (outerDotSize * 0.8 * 0.8);
        smallDotSize = (int) (outerDotSize * 0.4 * 0.8);
        outerDotOffset = (viewSize / 6) - (outerDotSize / 2);
        innerDotOffset = (viewSize / 6) - (innerDotSize / 2);
        smallDotOffset = (viewSize / 6) - (smallDotSize / 2);
        arrowTipOffset = (int) (innerDotSize / 2.0 * 1.5);
        arrowBaseOffset = (int) (innerDotSize / 2.0 * 0.75 * 1.5);
        arrowWidth = (int) (innerDotSize / 2.0 * 0.25 * 1.5);
        updateCellDrawables();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Picks the smaller of the two measured sizes, but if one is zero uses the other: 480 by
        // 800 gives 480, 480 by 0 gives 480, and 0 by 0 gives 0.
        final int msuw = MeasureSpec.getSize(widthMeasureSpec);
        final int msuh = MeasureSpec.getSize(heightMeasureSpec);

        int size = Math.min(msuw, msuh);
        if(msuw != 0) {
            if (msuh == 0) {
                size = msuw;
            }
        } else {
            size = msuh;
        }

        viewSize = size;

        setMeasuredDimension(size, size);
        updateLayoutSizes();
    }

    /**
     * With viewSize 300: outer dot 60, inner 48, small 24, offsets 20, 26 and 38, arrow tip 36,
     * base 27 and half width 9, all in pixels after integer truncation.
     */
    public void updateCellDrawables() {
        outerDotSize = (int) (viewSize / 3 * 0.6);
        innerDotSize = (int) (outerDotSize * 0.8);
        smallDotSize = (int) (outerDotSize * 0.4);
        outerDotOffset = (viewSize / 6) - (outerDotSize / 2);
        innerDotOffset = (viewSize / 6) - (innerDotSize / 2);
        smallDotOffset = (viewSize / 6) - (smallDotSize / 2);
        arrowTipOffset = (int) (innerDotSize / 2.0 * 1.5);
        arrowBaseOffset = (int) (innerDotSize / 2.0 * 0.75 * 1.5);
        arrowWidth = (int) (innerDotSize / 2.0 * 0.25 * 1.5);

        // onDraw sets the stroke width again before drawing the line.
        linePaint.setStrokeWidth(smallDotSize);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // New drawables are made on every call and hung on the cell from Cell.of; onDraw and
        // updateCellColors read them back through Cell.of, so drawing relies on Cell.of giving the
        // same object for a row and column.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                final int xOffset = viewSize * j / 3;
                final int yOffset = viewSize * i / 3;

                final Cell cell = Cell.of(i, j);
                cell.outerDot = new ShapeDrawable(new OvalShape());
                cell.outerDot.getPaint().setColor(0xFFFFFFFF);
                cell.outerDot.getPaint().setStyle(Paint.Style.STROKE);
                // The outer ring's stroke is the gap between outer and inner sizes, 12 px at
                // viewSize 300.
                cell.outerDot.getPaint().setStrokeWidth(outerDotSize - innerDotSize);
                cell.outerDot.getPaint().setAlpha(202);

                cell.innerDot = new ShapeDrawable(new OvalShape());
                cell.innerDot.getPaint().setColor(0xFFB9BABE);

                cell.smallDot = new ShapeDrawable(new OvalShape());
                cell.smallDot.getPaint().setColor(0xFFE8E8E8);

                // Bounds are the cell origin plus the centring offset; at viewSize 300 cell (1,2)
                // gets an outer box from (220,120) to (280,180).
                cell.outerDot.setBounds(outerDotOffset + xOffset, outerDotOffset + yOffset,
                        outerDotOffset + xOffset
                                + outerDotSize, outerDotOffset + yOffset + outerDotSize);
                cell.innerDot.setBounds(innerDotOffset + xOffset, innerDotOffset + yOffset,
                        innerDotOffset + xOffset
                                + innerDotSize, innerDotOffset + yOffset + innerDotSize);
                cell.smallDot.setBounds(smallDotOffset + xOffset, smallDotOffset + yOffset,
                        smallDotOffset + xOffset
                                + smallDotSize, smallDotOffset + yOffset + smallDotSize);
            }
        }
    }

    /**
     * Returns the newly hit cell, or null if the point is outside every hit band or on a checked
     * cell. When a cell is hit after others, a straight or diagonal jump of two steps adds the
     * middle cell first: last (0,0) to (0,2) fills (0,1), last (0,0) to (2,2) fills (1,1). For any
     * other jump, such as (0,0) to (1,2), the computed cell equals the last cell, which is already
     * checked, so nothing extra is added.
     */
    private Cell detectCell(final float x, final float y) {
        Cell checkCell = null;
        final Cell cell = getCellAt(x, y);
        if (cell != null) {
            final ArrayList pattern = this.pattern;
            if (!pattern.isEmpty()) {
                final Cell lastCell = (Cell) pattern.get(pattern.size() - 1);
                int dRow = cell.row - lastCell.row;
                int dColumn = cell.column - lastCell.column;

                final int fillInGapRow = lastCell.row + ((Math.abs(dRow) == 2) && (Math.abs(dColumn) != 1) ? (dRow > 0 ? 1
                        : -1) : 0);
                final int fillInGapColumn = lastCell.column
                        + ((Math.abs(dColumn) == 2) && (Math.abs(dRow) != 1) ? (dColumn > 0 ? 1
                                : -1) : 0);

                checkCell = Cell.of(fillInGapRow, fillInGapColumn);
            }

            if ((checkCell != null) && !cellChecked[checkCell.row][checkCell.column]) {
                addCell(checkCell);
            }
            addCell(cell);
            // Vibrates once per hit even when a middle cell was also added.
            if (tactileFeedbackEnabled) {
                vibrate();
            }

            // The caller gets the hit cell, not the filled-in middle cell.
            checkCell = cell;
        }
        return checkCell;
    }

    /**
     * Marks and appends together so cellChecked and pattern agree; the listener receives the live
     * list, not a copy.
     */
    private void addCell(final Cell cell) {
        cellChecked[cell.getRow()][cell.getColumn()] = true;
        pattern.add(cell);
        if (listener != null) {
            listener.onLoaded(pattern);
        }
    }

    /**
     * Null for a miss or for a cell already in the pattern, so dragging back over used cells adds
     * nothing.
     */
    private Cell getCellAt(final float x, final float y) {
        Cell nCell = null;
        final int row = getRowAt(y);
        if (row >= 0) {
            final int column = getColumnAt(x);
            if ((column >= 0) && !cellChecked[row][column]) {
                nCell = Cell.of(row, column);
            }
        }
        return nCell;
    }

    /**
     * Tests y against a band of hitRatio times the row height centred in each row; with 100 px
     * rows row 1 spans 120 to 180, and y = 100 falls between bands and returns -1.
     */
    private int getRowAt(final float y) {
        final float thisCellWidth = cellHeight;
        final float cellHeight = thisCellWidth * this.hitRatio;
        final float leftOffset = (thisCellWidth - cellHeight) / 2.0F;

        for (int i = 0; i < 3; i++) {
            final float top = leftOffset + (i * thisCellWidth);
            if ((y >= top) && (y <= (top + cellHeight))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same band test as getRowAt, applied to x and the column width.
     */
    private int getColumnAt(final float x) {
        final float thisCellHeight = cellWidth;
        final float cellWidth = thisCellHeight * this.hitRatio;
        final float topOffset = (thisCellHeight - cellWidth) / 2.0F;

        for (int i = 0; i < 3; i++) {
            final float left = topOffset + (i * thisCellHeight);
            if ((x >= left) && (x <= (left + cellWidth))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Returning false when disabled leaves the event unconsumed.
        if (!inputEnabled || !isEnabled()) {
            return false;
        }

        final float x = event.getX();
        final float y = event.getY();

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Each press starts a new pattern; a press on a cell reports onStart, while a press
            // between cells reports onFinish, and patternInProgress changes only when a listener
            // is set.
            clearPattern();
            final Cell hitCell = detectCell(x, y);
            if ((hitCell != null) && (listener != null)) {
                patternInProgress = true;
                displayMode = AnswerResult.Correct;
                listener.onStart();
            } else if (listener != null) {
                patternInProgress = false;
                listener.onFinish();
            }

            if (hitCell != null) {
                final float startX = getColumnCenterX(hitCell.column);
                final float startY = getRowCenterY(hitCell.row);

                final float widthOffset = cellWidth / 2.0F;
                final float heightOffset = cellHeight / 2.0F;

                // Redraws only the square of the cell that was hit.
                invalidate((int) (startX - widthOffset), (int) (startY - heightOffset),
                        (int) (startX + widthOffset), (int) (startY + heightOffset));
            }
            // The live point follows the finger even when the press missed every cell.
            liveX = x;
            liveY = y;
            return true;
        case MotionEvent.ACTION_UP:
            // Lifting reports the finished pattern through onChanged only when at least one cell
            // was entered and a listener is set.
            if (!pattern.isEmpty() && (listener != null)) {
                patternInProgress = false;
                listener.onChanged(pattern);
                invalidate();
            }
            return true;
        case MotionEvent.ACTION_MOVE:
            // Size before detection is kept to find, below, the last cell that existed before this
            // event.
            final int patternSizePreHitDetect = pattern.size();
            final Cell hitCell1 = detectCell(x, y);
            final int patternSize = pattern.size();
            // Covers a drag that began between cells: the first cell reached while moving makes
            // the size 1 and triggers onStart.
            if ((hitCell1 != null) && (listener != null) && (patternSize == 1)) {
                patternInProgress = true;
                listener.onStart();
            }
            // follow the finger and redraw once it has moved far enough
            final float dx = Math.abs(x - liveX);
            final float dy = Math.abs(y - liveY);
            // Skips redraws for tiny moves: with 100 px cells, moves whose dx plus dy is 1 px or
            // less are ignored.
            if ((dx + dy) > (cellWidth * 0.01f)) {
                final float oldX = liveX;
                final float oldY = liveY;
                liveX = x;
                liveY = y;

                if (patternInProgress && (patternSize > 0)) {
                    // redraw only the area around the changed line segments
                    final ArrayList pattern1 = pattern;
                    // Padding for the dirty boxes, equal to the line width drawn in onDraw, so 25
                    // px for 100 px cells.
                    final float radius = (cellWidth * strokeRatio * 0.5f);
                    final Cell lastCell = (Cell) pattern1.get(patternSize - 1);

                    float startX = getColumnCenterX(lastCell.column);
                    float startY = getRowCenterY(lastCell.row);

                    final Rect invalidRect = this.invalidRect;

                    float left, top, right, bottom;

                    // Invalidate between the pattern's last cell and the
                    // current touch point
                    if (startX < x) {
                        left = startX;
                        right = x;
                    } else {
                        left = x;
                        right = startX;
                    }

                    if (startY < y) {
                        top = startY;
                        bottom = y;
                    } else {
                        top = y;
                        bottom = startY;
                    }
                    // Box from the last cell to the new finger point, padded; the union below adds
                    // the box to the old finger point so the previous trailing line is also
                    // erased.
                    invalidRect
                            .set((int) (left - radius), (int) (top - radius),
                                    (int) (right + radius), (int) (bottom + radius));

                    // Invalidate between the pattern's last cell and the
                    // previous touch point
                    if (startX < oldX) {
                        left = startX;
                        right = oldX;
                    } else {
                        left = oldX;
                        right = startX;
                    }

                    if (startY < oldY) {
                        top = startY;
                        bottom = oldY;
                    } else {
                        top = oldY;
                        bottom = startY;
                    }
                    invalidRect.union((int) (left - radius), (int) (top - radius),
                            (int) (right + radius), (int) (bottom + radius));

                    // When a cell was hit this event, the rectangle is replaced by a box spanning
                    // the newly hit cell and the last cell from before the event, padded by half a
                    // cell.
                    if (hitCell1 != null) {
                        startX = getColumnCenterX(hitCell1.column);
                        startY = getRowCenterY(hitCell1.row);

                        if (patternSize >= 2) {
                            // Here, go back one because we want to update the
                            // line between the previous two cells
                            final Cell previousCell = (Cell) pattern1.get(patternSize - 1
                                    - (patternSize - patternSizePreHitDetect));

                            final float previousCellX = getColumnCenterX(previousCell.column);
                            final float previousCellY = getRowCenterY(previousCell.row);
                            if (startX < previousCellX) {
                                left = startX;
                                right = previousCellX;
                            } else {
                                left = previousCellX;
                                right = startX;
                            }

                            if (startY < previousCellY) {
                                top = startY;
                                bottom = previousCellY;
                            } else {
                                top = previousCellY;
                                bottom = startY;
                            }
                        } else {
                            // The first cell of a pattern has no previous cell, so the box is just
                            // that cell padded by half a cell.
                            left = right = startX;
                            top = bottom = startY;
                        }

                        final float widthOffset = cellWidth / 2.0f;
                        final float heightOffset = cellHeight / 2.0f;
                        invalidRect.set((int) (left - widthOffset), (int) (top - heightOffset),
                                (int) (right + widthOffset), (int) (bottom + heightOffset));
                    }

                    invalidate(invalidRect);
                } else {
                    // With no pattern in progress the whole view is redrawn.
                    invalidate();
                }
            }
            return true;
        case MotionEvent.ACTION_CANCEL:
            // A cancelled gesture drops the pattern and reports onFinish like a press that hit
            // nothing.
            clearPattern();
            if (listener != null) {
                patternInProgress = false;
                listener.onFinish();
            }
            return true;
        }
        return false;
    }

    private float getColumnCenterX(final int column) {
        // Centre of a column: with 100 px cells column 2 gives 250.
        return (column * cellWidth) + (cellWidth / 2f);
    }

    private float getRowCenterY(final int row) {
        return (row * cellHeight) + (cellHeight / 2f);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        final ArrayList pattern = this.pattern;
        final int count = pattern.size();
        final boolean[][] cellChecked = this.cellChecked;

        // Replay runs in 700 ms steps over a cycle of count plus one steps: for 3 cells the cycle
        // is 2800 ms, the first 700 ms shows no cell, each later step reveals one more, and the
        // last step shows them all.
        if (displayMode == AnswerResult.Animate) {
            final int pattenSizeSum = (count + 1) * 700;
            final int oneGet700 = (int) (SystemClock.elapsedRealtime() - animationStartTime)
                    % pattenSizeSum;
            final int iCount = oneGet700 / 700;
            clearCellChecks();
            for (int i = 0; i < iCount; i++) {
                final Cell cell = (Cell) pattern.get(i);
                cellChecked[cell.getRow()][cell.getColumn()] = true;
            }
            if ((iCount > 0) && (iCount < count)) {
                // Fraction of the current step; at 1050 ms into the cycle the step is 1 and w is
                // 0.5, so the live point sits halfway between the first and second cell.
                final float w = (oneGet700 % 700) / 700.0f;
                final Cell currentCell = (Cell) pattern.get(iCount - 1);
                final float centerX = getColumnCenterX(currentCell.column);
                final float centerY = getRowCenterY(currentCell.row);

                final Cell nextCell = (Cell) pattern.get(iCount);

                final float dx = w * (getColumnCenterX(nextCell.column) - centerX);
                final float dy = w * (getRowCenterY(nextCell.row) - centerY);
                liveX = centerX + dx;
                liveY = centerY + dy;
            }
            // Invalidating from inside onDraw schedules the next frame, keeping the replay moving
            // while the mode is Animate.
            invalidate();
        }

        final float thisCellHeight = cellWidth;
        // Line width is strokeRatio times half a cell width, 25 px for 100 px cells.
        float lineWidth = strokeRatio * thisCellHeight * 0.5F;
        linePaint.setStrokeWidth(lineWidth);
        final Path currentPath = path;
        currentPath.rewind();
        arrowPaths = new ArrayList();

        // Stealth mode hides the line and arrows except when showing a wrong pattern.
        final boolean drawPath = !inStealthMode || (displayMode == AnswerResult.Wrong);

        // draw the path and collect its arrows (unless stealth mode)
        if (drawPath) {
            boolean anyCircles = false;
            for (int i = 0; i < count; i++) {
                final Cell cell = (Cell) pattern.get(i);

                // only draw the part of the pattern stored in
                // the lockPatternView. these should come sequentially from the
                // pattern
                if (!cellChecked[cell.row][cell.column]) {
                    break;
                }
                anyCircles = true;

                final float centerX = getColumnCenterX(cell.column);
                final float centerY = getRowCenterY(cell.row);
                if (i == 0) {
                    currentPath.moveTo(centerX, centerY);
                } else {
                    currentPath.lineTo(centerX, centerY);
                }

                // add an arrow
                if (i != (count - 1)) {
                    final Path arrow = new Path();

                    final Cell nextCell = (Cell) pattern.get(i + 1);
                    final float nextX = getColumnCenterX(nextCell.column);
                    final float nextY = getRowCenterY(nextCell.row);

                    // The angle points from the next cell back to this one, so subtracting the
                    // cosine and sine moves toward the next cell; from (50,50) to (150,50) the
                    // angle is pi and with tip 36, base 27 and width 9 the triangle is (86,50),
                    // (77,59), (77,41).
                    final double angle = Math.atan2(centerY - nextY, centerX - nextX);

                    // compute the tip of the arrow
                    final float tipX = centerX - (float) (Math.cos(angle) * arrowTipOffset);
                    final float tipY = centerY - (float) (Math.sin(angle) * arrowTipOffset);

                    final float baseX = centerX - (float) (Math.cos(angle) * arrowBaseOffset);
                    final float baseY = centerY - (float) (Math.sin(angle) * arrowBaseOffset);

                    arrow.moveTo(tipX, tipY);
                    arrow.lineTo(baseX - (float) (arrowWidth * Math.cos((Math.PI / 2) + angle)),
                            baseY - (float) (arrowWidth * Math.sin((Math.PI / 2) + angle)));

                    arrow.lineTo(baseX - (float) (arrowWidth * Math.cos(angle - (Math.PI / 2))),
                            baseY - (float) (arrowWidth * Math.sin(angle - (Math.PI / 2))));

                    arrow.lineTo(tipX, tipY);

                    arrowPaths.add(arrow);
                }
            }

            // Extends the line from the last drawn cell to the finger or to the interpolated
            // replay point.
            if ((patternInProgress || (displayMode == AnswerResult.Animate)) && anyCircles) {
                currentPath.lineTo(liveX, liveY);
            }
            canvas.drawPath(currentPath, linePaint);
        }

        int row;
        int column;

        // update the cell colors
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                final boolean checked = cellChecked[i][j];
                updateCellColors(canvas, i, j, checked);
            }
        }
        // draw the cells
        for (row = 0; row < 3; row++) {
            for (column = 0; column < 3; column++) {
                Cell.of(row, column).outerDot.draw(canvas);
            }
        }
        for (row = 0; row < 3; row++) {
            for (column = 0; column < 3; column++) {
                Cell.of(row, column).innerDot.draw(canvas);
            }
        }
        for (row = 0; row < 3; row++) {
            for (column = 0; column < 3; column++) {
                Cell.of(row, column).smallDot.draw(canvas);
            }
        }

        // Arrows take the wrong colour only in Wrong mode and the checked colour otherwise.
        if (displayMode == AnswerResult.Wrong) {
            arrowPaint.setColor(0xFFDB4141);
        } else {
            arrowPaint.setColor(0xFF74C647);
        }

        final boolean filter = (canvasPaint.getFlags() & Paint.FILTER_BITMAP_FLAG) != 0;
        canvasPaint.setFilterBitmap(true); // draw with higher quality

        if (drawPath) {
            for (int i = 0; i < arrowPaths.size(); i++) {
                final Path arrowPath = (Path) arrowPaths.get(i);
                canvas.drawPath(arrowPath, arrowPaint);
            }
        }
        canvasPaint.setFilterBitmap(filter);
    }

    /**
     * A checked, visible cell takes the in-progress colours during a drag and otherwise the
     * colours for the current mode; an unchecked or hidden cell gets the default colours. A mode
     * other than Correct, Wrong or Animate throws IllegalStateException.
     */
    private void updateCellColors(final Canvas canvas, int row, int column,
            final boolean cellChecked) {
        final ShapeDrawable innerDot = Cell.of(row, column).innerDot;
        final ShapeDrawable smallDot = Cell.of(row, column).smallDot;
        if (cellChecked && (!inStealthMode || (displayMode == AnswerResult.Wrong))) {
            if (patternInProgress) {
                innerDot.getPaint().setColor(0xFF74C647);
                smallDot.getPaint().setColor(0xFFFFFFFF);
            } else if (displayMode == AnswerResult.Wrong) {
                innerDot.getPaint().setColor(0xFFDB4141);
                smallDot.getPaint().setColor(0xFFFFFFFF);
            } else if (displayMode == AnswerResult.Correct
                    || displayMode == AnswerResult.Animate) {
                innerDot.getPaint().setColor(0xFF74C647);
                smallDot.getPaint().setColor(0xFFFFFFFF);
            } else {
                throw new IllegalStateException("unknown display mode " + displayMode);
            }
        } else {
            innerDot.getPaint().setColor(0xFFB9BABE);
            smallDot.getPaint().setColor(0xFFE8E8E8);
        }
    }

    /**
     * Numbers cells 0 to 8 row by row as row times 3 plus column, so (1,2) becomes 5, keeping the
     * pattern order.
     */
    public LinkedList getPatternIds() {
        final LinkedList patternIds = new LinkedList();
        for (final Iterator iterator = pattern.iterator(); iterator.hasNext();) {
            final Cell cell = (Cell) iterator.next();
            patternIds.add(Integer.valueOf((cell.getRow() * 3) + cell.getColumn()));
        }

        return patternIds;
    }

    /**
     * Returns the view's own list, so changes made by the caller change what the view draws and
     * checks.
     */
    public List getPattern() {
        return pattern;
    }

    /**
     * The current cells are hashed through LockPrefs.patternToString and PasswordEncoder.encode, and the
     * result is compared with the stored hash. A null hash never matches.
     */
    public boolean checkPattern(final String pattern) {
        final LinkedList patternId = getPatternIds();
        final int[] ids = new int[patternId.size()];
        for (int i = 0; i < patternId.size(); i++) {
            ids[i] = (Integer) patternId.get(i);
        }
        final String testHash = PasswordEncoder.encode(LockPrefs.patternToString(ids));
        return (testHash != null) && testHash.equals(pattern);
    }

    /**
     * A length difference returns false at once; otherwise the ids are compared position by
     * position in order.
     */
    public boolean matchesPattern(final LinkedList pattern) {
        final LinkedList localIds = getPatternIds();
        if (pattern.size() == localIds.size()) {
            for (int i = 0; i < pattern.size(); i++) {
                if (pattern.get(i) != localIds.get(i)) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the resource pattern when one was loaded and is not empty, and otherwise a single 50 ms
     * vibration.
     */
    private synchronized void vibrate() {
        if ((vibrationPattern != null) && (vibrationPattern.length != 0)) {
            VibrateUtil.vibrateWithMode(vibrator, vibrationPattern, -1);
        } else {
            vibrator.vibrate(50);
        }
    }
}
