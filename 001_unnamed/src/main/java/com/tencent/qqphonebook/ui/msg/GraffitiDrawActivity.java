/*
 * Hosts the freehand drawing tab. It sizes the canvas from the screen minus the toolbar and the
 * caller's head height, wires the toolbar, pen-size and color controls to one click handler, and
 * can preload strokes decoded from the "initBitmap" byte array. GraffitiDrawView reads penColor,
 * penSize, screenWidth and canvasHeight from this activity, and it enables the toolbar buttons
 * itself once a stroke is committed. Strokes live in the view's GraffitiPaths list and on its
 * static bitmap, so undo removes the last entry and replays the rest onto a cleared canvas.
 */
package com.tencent.qqphonebook.ui.msg;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;

import unnamed.SaveBitmapThread;
import unnamed.Logger;

public class GraffitiDrawActivity extends BaseActivity implements
		View.OnClickListener, Define {

	Button undoButton;
	ImageButton enableButton;
	ImageButton saveButton;

	Button[] penSizeButtons = new Button[3];
	int[] penSizes = new int[3];

	public GraffitiDrawView drawView = null;
	RelativeLayout toolbarLayout = null;

	ChangePenColorView[] colorViews = new ChangePenColorView[6];

	public int penColor = Color.BLACK;
	int screenWidth = -1;
	int screenHeight = -1;
	public int penSize = 12;
	// 画布的高度
	int canvasHeight = 0;
	Bitmap drawBitmap = null;
	int[] penColors = null;
	public int selectedColorIndex = 5;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Any exception in setup or decoding is logged and swallowed, and every step after the
		// failing one is skipped.
		try {
			setContentView(R.layout.draw);
			// initViews must run first: it computes screenWidth and canvasHeight, which the
			// decoder below is given, and it creates drawView and its stroke list.
			initViews();
			// With the default index of 5, the drawing_colors array must hold at least six
			// entries.
			penColors = getResources().getIntArray(R.array.drawing_colors);
			penColor = penColors[selectedColorIndex];
			// 显示传入的初始涂鸦(如果有的话)
			byte[] picByte = getIntent().getByteArrayExtra("initBitmap");
			if (picByte != null) {
				// 解析byte[]中的信息
				ArrayList pathList = AnalyzeTool
						.analysisFileGraffitiSingleBigPicPathList(picByte,
								screenWidth, canvasHeight);

				// Each decoded path is added with the color and pen size at the same index, so
				// those lists must be at least as long as the path list.
				ArrayList<SinglePath> paths = AnalyzeTool.getPathList(pathList);
				for (int i = 0; i < paths.size(); i++) {
					drawView.graffiti
							.addSinglePath(
									AnalyzeTool.getColorList(pathList)
											.get(i),
									AnalyzeTool
											.getPenSizeList(pathList).get(i),
									paths.get(i));
				}
				// Replaces the static bitmap shared by every GraffitiDrawView with the decoded
				// picture and points the view's canvas at it. Clearing idle lets onDraw show the
				// picture at once.
				drawView.sharedBitmap = AnalyzeTool
						.getSingleBigBitmap(pathList);
				drawView.canvas = new Canvas(drawView.sharedBitmap);
				drawView.idle = false;
				drawView.invalidate();
				// When nothing was decoded, the toolbar stays disabled as initViews left it.
				if (drawView.graffiti.GetCount() > 0) {
					setViewEnabled(undoButton, true);
					setViewEnabled(saveButton, true);
					setViewEnabled(enableButton, true);
				}
			}
		} catch (Exception e) {
			Logger.logObjects("gyz", new Object[] { e });
		}

	}// onCreate

	@Override
	protected void onStop() {
		super.onStop();

	}

	/** --------------------------------------控件相关操作------------------------------------ */
	public void initViews() {
		// 获得屏幕的宽度与高度
		screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		// 设定画笔大小
		penSize = screenWidth / 40;
		penSizes[0] = penSize - 4;
		penSizes[1] = penSize;
		penSizes[2] = penSize + 6;

		// 工具条的按钮
		undoButton = (Button) this.findViewById(R.id.undoButton);
		enableButton = (ImageButton) this.findViewById(R.id.enableButton);
		saveButton = (ImageButton) this.findViewById(R.id.saveButton);
		// 伸缩按钮
		penSizeButtons[0] = (Button) this.findViewById(R.id.penSizeButton1);
		penSizeButtons[1] = (Button) this.findViewById(R.id.penSizeButton2);
		penSizeButtons[2] = (Button) this.findViewById(R.id.penSizeButton3);

		// 选取画笔颜色的按钮
		colorViews[0] = (ChangePenColorView) this
				.findViewById(R.id.colorButton1);
		colorViews[1] = (ChangePenColorView) this
				.findViewById(R.id.colorButton2);
		colorViews[2] = (ChangePenColorView) this
				.findViewById(R.id.colorButton3);
		colorViews[3] = (ChangePenColorView) this
				.findViewById(R.id.colorButton4);
		colorViews[4] = (ChangePenColorView) this
				.findViewById(R.id.colorButton5);
		colorViews[5] = (ChangePenColorView) this
				.findViewById(R.id.colorButton6);
		// 标记默认颜色为选中
		colorViews[selectedColorIndex].showBitmap = true;
		// 获得工具条
		toolbarLayout = (RelativeLayout) this.findViewById(R.id.toolbar_panel);
		// 画布高度 = 屏幕高度 - 工具条高度 - 头部高度
		int height = toolbarLayout.getLayoutParams().height;
		// Example: an 800 px screen, an 80 px toolbar and a 60 px head leave a 660 px canvas. This
		// must be computed before initGraffiti, whose initCanvas sizes the bitmap from it.
		canvasHeight = screenHeight - height
				- getIntent().getIntExtra("head", 0);

		drawView = (GraffitiDrawView) this.findViewById(R.id.DrawingCanvas);
		drawView.initGraffiti();
		// Starts with the toolbar disabled and no strokes; false keeps the bitmap as created.
		setDrawingEnabled(false);
		
		undoButton.setOnClickListener(this);
		enableButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);

		penSizeButtons[0].setOnClickListener(this);
		penSizeButtons[1].setOnClickListener(this);
		penSizeButtons[2].setOnClickListener(this);

		for (int i = 0; i < colorViews.length; i++)
			colorViews[i].setOnClickListener(this);
	}

	public void setViewEnabled(View v, boolean b) {
		v.setEnabled(b);
	}

	/**
	 * Disables the three toolbar buttons, which stay off until the view commits a new stroke; b
	 * chooses whether the bitmap is also wiped.
	 */
	public void setDrawingEnabled(boolean b) {
		setViewEnabled(undoButton, false);
		setViewEnabled(enableButton, false);
		setViewEnabled(saveButton, false);
		resetDrawing(b);
	}

	/**
	 * Setting idle makes onDraw skip both the bitmap and the live path until the next touch clears
	 * it. With b true, initCanvas fills the existing bitmap with white.
	 */
	public void resetDrawing(boolean b) {
		drawView.idle = true;
		drawView.invalidate();

		clearPaths();

		// 是否清空画布
		if (b){
			drawView.initCanvas();	
		}   
		drawView.graffiti.paths.clear();
	}

	// 清空所有路径
	public void clearPaths() {
		// Empties each stroke's point list before dropping the strokes. It does nothing once
		// releaseViews has cleared the view.
		if (drawView != null && drawView.graffiti != null) {
			for (int i = 0; i < drawView.graffiti.paths.size(); i++) {
				drawView.graffiti.paths.get(i).points.clear();
			}
			drawView.graffiti.paths.clear();
		}
	}

	@Override
	public void onClick(View v) {
		// Compares the clicked view against the stored controls; any ChangePenColorView goes to
		// the color handler.
		if (v.equals(enableButton))
			enableControls();

		else if (v.equals(undoButton)) {
			saveDrawing();
		}

		else if (v.equals(saveButton)) {
			undoStroke();

		}

		else if (v.equals(penSizeButtons[0])
				|| v.equals(penSizeButtons[1])
				|| v.equals(penSizeButtons[2])) {
			selectPenSize(v);
		}

		else if (v instanceof ChangePenColorView) {
			selectPenColor(v);
		}
	}

	/**
	 * Undo works by redrawing: the last stroke is removed and the rest are replayed from their
	 * stored points. With exactly one stroke, everything is reset and the canvas wiped; with none,
	 * only the live path is cleared.
	 */
	private void undoStroke() {
		if (drawView.path != null) {
			drawView.path.reset();
		}
		// 多于一笔时重绘剩余笔迹
		if (drawView.graffiti.GetCount() > 1) {
			// 移除尾笔迹
			drawView.graffiti.paths.remove(drawView.graffiti.GetCount() - 1);
			drawView.initCanvas();

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeCap(Paint.Cap.ROUND);
			short X = 0;
			short Y = 0;
			for (int i = 0; i < drawView.graffiti.GetCount(); i++) {
				Path path = new Path();
				SinglePath subPath = drawView.graffiti.GetPathByIndex(i);
				paint.setStrokeWidth(drawView.graffiti.GetPathByIndex(i)
						.getGestureStrokeWidth());
				paint.setColor(drawView.graffiti.GetPathByIndex(i).getColor());
				// Repeats the smoothing of GraffitiDrawView.continueStroke. Points within 4 px of
				// the anchor on both axes are skipped, others curve to the midpoint, and the final
				// point gets a straight line. Example: (0,0), (2,1), (10,0), (20,5) gives
				// moveTo(0,0), quadTo(0,0,5,0), lineTo(20,5).
				for (int j = 0; j < subPath.GetCount(); j++) {
					if (j == 0) {
						path.moveTo(subPath.points.get(j).getX(), subPath.points
								.get(j).getY());
						X = subPath.points.get(j).getX();
						Y = subPath.points.get(j).getY();
					}
					else if (subPath.GetCount() - 1 == j) {
						path
								.lineTo(subPath.points.get(j).getX(),
										subPath.points.get(j).getY());
					}
					else {
						int preX = (Math.abs(X - subPath.points.get(j).getX()));
						int preY = (Math.abs(Y - subPath.points.get(j).getY()));
						if ((preX >= 4) || (preY >= 4)) {
							path.quadTo(X, Y, (subPath.points.get(j).getX() + X) / 2,
									(subPath.points.get(j).getY() + Y) / 2);
							X = subPath.points.get(j).getX();
							Y = subPath.points.get(j).getY();
						}
						
					}
						
				}
				drawView.canvas.drawPath(path, paint);
			}
			drawView.invalidate();
		}
		else if (drawView.graffiti.GetCount() == 1) {
			this.setDrawingEnabled(true);
		}

	}// end undoStroke()

	/**
	 * Tapping the visible size button shows the next one and selects that size, wrapping from the
	 * third back to the first. Example: tapping button 0 hides it, shows button 1, selects
	 * penSizes[1] and skips index 1, and button 2 is hidden.
	 */
	private void selectPenSize(View v) {
		for (int i = 0; i < penSizeButtons.length; i++) {
			if (v.equals(penSizeButtons[i])) {
				if (i == penSizeButtons.length - 1)// 2
				{
					penSizeButtons[0].setVisibility(View.VISIBLE);// 第一个笔刷按钮显示
					penSize = penSizes[0];// 画笔大小切换为第一档
					penSizeButtons[i].setVisibility(View.INVISIBLE);// 当前笔刷按钮不显示
				}
				else {
					penSizeButtons[i + 1].setVisibility(View.VISIBLE);// 下一个笔刷按钮显示
					penSize = penSizes[i + 1];// 画笔大小切换为下一档
					penSizeButtons[i].setVisibility(View.INVISIBLE);
					// 跳过刚显示的按钮
					i++;
				}
			}
			else {
				penSizeButtons[i].setVisibility(View.INVISIBLE);
			}
		}
	}

	private void selectPenColor(View v) {
		// The tapped view's selectedIndex picks the color. All six views are invalidated so the
		// old and new selection marks redraw.
		int which = ((ChangePenColorView) v).selectedIndex;
		for (int i = 0; i < colorViews.length; i++) {
			if (i == which) {
				colorViews[i].showBitmap = true;
				penColor = penColors[i];
			}
			else {
				colorViews[i].showBitmap = false;
			}
			colorViews[i].invalidate();
		}
	}

	/** -----------------------------绘图相关操作---------------------------------------------------------- */

	/**
	 * 清空画布并重置
	 */
	public void enableControls() {
		setDrawingEnabled(true);
	}

	/**
	 * 把绘制的图形保存
	 */
	public void saveDrawing() {
		// The progress dialog and this activity are handed to SaveBitmapThread, which does its
		// work on its own thread.
		ProgressDialog bar = new ProgressDialog(GraffitiDrawActivity.this);
		bar.setMessage(getResources().getString(R.string.edit_doodle_ok));
		bar.show();
		SaveBitmapThread sbt = new SaveBitmapThread(this, "gyz", bar);
		sbt.start();

	}// saveDrawing()

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Leaves touches unconsumed here; drawing is handled by GraffitiDrawView's own
		// onTouchEvent.
		return false;
	}

	// 释放自身资源
	public void releaseViews() {

		// Strokes are cleared while drawView is still set. The view's link back to this activity
		// is cut, but its static bitmap is left in place for a later view to reuse.
		clearPaths();

		if (drawView != null) {
			drawView.graffiti = null;
			drawView.activity = null;
			drawView.canvas = null;
			drawView.paint = null;
			drawView.path = null;
			drawView = null;
		}

		if (penSizeButtons != null) {
			for (int i = 0; i < penSizeButtons.length; i++) {
				penSizeButtons[i] = null;
			}
			penSizeButtons = null;
		}

		penSizes = null;

		if (colorViews != null) {
			for (int i = 0; i < colorViews.length; i++) {
				if (colorViews[i] != null) {
					colorViews[i].colorResIds = null;
					colorViews[i].penBitmap = null;
					colorViews[i] = null;
				}
			}
			colorViews = null;
		}
		undoButton = null;
		enableButton = null;
		saveButton = null;
		toolbarLayout = null;
		colorViews = null;
		drawBitmap = null;
		penColors = null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.logMessage("gyz", "onDestroy_draw");
		releaseViews();
	}

}
