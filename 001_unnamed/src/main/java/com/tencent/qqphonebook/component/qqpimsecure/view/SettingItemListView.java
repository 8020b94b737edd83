/*
 * Two toggle rows, each storing its on/off state as a Boolean in its TextView tag and showing it
 * with a themed right-hand drawable. initView inflates the layout, finds both rows and sets their
 * states from SettingsFacade. onClick flips a row through toggleItem, writes the new value back to
 * settings and notifies the matching component. The add and focus overrides only delegate to
 * super, and there is no options menu.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppBootstrap;
import unnamed.BlockNotifier;
import unnamed.ActionPopupMenuItem;
import unnamed.SettingsFacade;
import unnamed.ThemeResources;

/**
 * @ClassName: SettingItemListView
 * @Description: 偏好设置优化后界面
 * 
 */
public class SettingItemListView extends BaseView implements View.OnClickListener{
	private SettingsFacade settings = SettingsFacade.getInstance();
	private TextView firstItemView;
	private TextView secondItemView;
	

	public SettingItemListView(Context context) {
		super(context);
	}
	@Override
	public void initView() {
		View rootView = inflater.inflate(2130903079, null);
		LinearLayout.LayoutParams mLayoutParames = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		// Weight 1 with fill-parent sizing lets the inflated content take all of the space.
		mLayoutParames.weight = 1;
		addView(rootView, mLayoutParames);
		
		firstItemView = (TextView)findViewById(2131427490);
		firstItemView.setOnClickListener(this);
		// Sets the tag before any click can happen; toggleItem reads it, and a missing tag would
		// fail when unboxed.
		setItemState(firstItemView, settings.isOpen());
		
		secondItemView = (TextView)findViewById(2131427491);
		secondItemView.setOnClickListener(this);
		setItemState(secondItemView, settings.isShowBlockIcon());
	}

	/**
	 * Pure delegation to the superclass; no behaviour is added.
	 */
	@Override
	public void addFocusables(ArrayList views, int direction, int focusableMode) {
		super.addFocusables(views, direction, focusableMode);
	}

	@Override
	public void addFocusables(ArrayList views, int direction) {
		super.addFocusables(views, direction);
	}

	@Override
	public boolean addStatesFromChildren() {
		return super.addStatesFromChildren();
	}

	@Override
	public void addTouchables(ArrayList views) {
		super.addTouchables(views);
	}

	@Override
	public void addView(View child) {
		super.addView(child);
	}

	@Override
	public void addView(View child, int index) {
		super.addView(child, index);
	}

	@Override
	public void addView(View child, int width, int height) {
		super.addView(child, width, height);
	}

@Override
public void addView(View child, int index, ViewGroup.LayoutParams params) {
	super.addView(child, index, params);
}

/* (non Java doc)
 * @see android.view.ViewGroup#addView(android.view.View, android.view.ViewGroup.LayoutParams)
 */
@Override
public void addView(View child, ViewGroup.LayoutParams params) {
	super.addView(child, params);
}
	@Override
	public void onClick(View v) {
		boolean bFlag;
		switch (v.getId()) {
			// The first row switches everything on or off, and then the remote proxy, if set, is
			// told the config changed.
			case 2131427490:
				bFlag = toggleItem(firstItemView);
				settings.setAllEnabled(bFlag);
				if(AppBootstrap.remoteProxy!=null)
				{
					AppBootstrap.remoteProxy.notifyConfigChanged(false);
				}
				break;
			case 2131427491:
				// The second row controls the block icon, and BlockNotifier updates it
				// immediately.
				bFlag = toggleItem(secondItemView);
				settings.setShowBlockIcon(bFlag);
				BlockNotifier.getInstance().updateBlockIcon(bFlag, false);
				break;
			default:
				break;
		}
	}
	private boolean toggleItem(TextView view) {
		// Example: a tag of TRUE becomes false, and the row is redrawn with the off drawable.
		boolean bFlag = !((Boolean)view.getTag()).booleanValue();
		setItemState(view,bFlag);
		return bFlag;
	}
	
	private void setItemState(TextView view, boolean bFlag) {
		if(bFlag) {
			Drawable drawable = ThemeResources.getThemeDrawableByState(getContext(), true, true);
			// setCompoundDrawables draws using each drawable's bounds, so they are set to the
			// intrinsic size first. The left drawable is kept and only the right one changes.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			view.setCompoundDrawables(view.getCompoundDrawables()[0], null, drawable, null);
			view.setTag(Boolean.valueOf(bFlag));
		}
		else {
			Drawable drawable = ThemeResources.getThemeDrawableByState(getContext(), false, true);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			view.setCompoundDrawables(view.getCompoundDrawables()[0], null, drawable, null);
			view.setTag(Boolean.valueOf(bFlag));
		}
	}
	@Override
	public boolean onActionItemClick(ActionPopupMenuItem menuItem) {
		// Both menu hooks return false, so this view adds no menu handling.
		return false;
	}
	@Override
	public boolean onPrepareMenu(Menu menu) {
		return false;
	}
}
