package com.tencent.qqphonebook.ui.desktopcall;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

import unnamed.DesktopCallWindow;

/**
 * The arrow image the desktop-call window shows in the dial's place while the dial window is
 * re-laid out: once it has been drawn after setViewAdding, it tells the window (event 11) to hide
 * and re-add the dial.
 */
public class DeskTopImageView extends ImageView {
	private final DesktopCallWindow owner;
	private boolean adding;

	public DeskTopImageView(Context context, DesktopCallWindow owner) {
		super(context);
		this.owner = owner;
	}

	/** The view is about to be added; its first draw then starts the swap. */
	public void setViewAdding() {
		adding = true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adding) {
			adding = false;
			owner.onCallback(11, 0, 0, null);
		}
	}
}
