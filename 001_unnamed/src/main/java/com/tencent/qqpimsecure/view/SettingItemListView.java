/*
 * Shows two toggle rows. Each row's on/off state is a Boolean kept in its view tag and shown as an
 * icon on the right. initView inflates the layout, finds both rows and sets their icons from
 * ItemSettings. A click flips the tag and saves the new value. The first row also notifies the
 * static settings listener when one is set; the second passes the value to ConfigManager.
 */
package com.tencent.qqpimsecure.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqpimsecure.R;

import java.util.ArrayList;

import unnamed.ActionEvent;
import unnamed.AppState;
import unnamed.ItemSettings;
import unnamed.ConfigManager;

public class SettingItemListView extends BaseView implements View.OnClickListener{
    private TextView firstItemView, secondItemView;
    private ItemSettings settings = new ItemSettings();

    public SettingItemListView(Context context) {
        super(context);
    }

	@Override
	public void initView() {
		View itemListView = (View)inflater.inflate(2130903056, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.weight = 1.0f;
		this.addView(itemListView, params);
		
		firstItemView = (TextView)findViewById(R.id.item_list_first);
		firstItemView.setOnClickListener(this);
        // This first updateItemIcon call also puts the Boolean in the tag, which toggleItem
        // unboxes on every click.
        updateItemIcon(firstItemView, settings.isFirstEnabled());
		
		secondItemView = (TextView)findViewById(R.id.item_list_second);
		secondItemView.setOnClickListener(this);
        updateItemIcon(secondItemView, settings.isSecondEnabled());
	}

	@Override
	public void onClick(View v) {
        boolean enabled;
        
		switch (v.getId()) {
		case R.id.item_list_first:
            enabled = toggleItem(firstItemView);
            settings.setFirstEnabled(enabled);
            
            // The listener is optional; nothing is notified while it is null.
            if (AppState.settingsListener != null)
                AppState.settingsListener.onSettingChanged(enabled);
            
			break;
		case R.id.item_list_second:
            enabled = toggleItem(secondItemView);
            settings.setSecondEnabled(enabled);
            ConfigManager.getInstance().applyChange(enabled, false);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Reads the state from the tag, flips it and redraws the icon; the tag must already hold a
	 * Boolean. Returns the new value for the caller to save.
	 */
	private boolean toggleItem(TextView textView) {
	    boolean value = (Boolean)textView.getTag();
	    value = !value;
	    
	    updateItemIcon(textView, value);  
	    return value;
	}    
	
	private void updateItemIcon(TextView textView, boolean isEnabled) {
        if (isEnabled) {
            Drawable d = getResources().getDrawable(2130838101);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // Keeps the existing left drawable, puts the icon on the right and clears top and
            // bottom; setBounds is needed because setCompoundDrawables uses the bounds as given.
            textView.setCompoundDrawables(textView.getCompoundDrawables()[0], null, d, null);
            textView.setTag(isEnabled);
        } else {
            Drawable d = getResources().getDrawable(2130838103);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            textView.setCompoundDrawables(textView.getCompoundDrawables()[0], null, d, null);
            textView.setTag(isEnabled);
        }	    
	}

	/**
	 * Returning false here and in prepareMenu means this view handles no actions and adds no menu
	 * items.
	 */
	@Override
	public boolean handleAction(ActionEvent event) {
		return false;
	}

	@Override
	public boolean prepareMenu(Menu menu) {
		return false;
	}

	/**
	 * These overrides only call the superclass and change no behaviour.
	 */
	@Override
	public void addFocusables(ArrayList views, int direction) {
		super.addFocusables(views, direction);
	}

	@Override
	public void addFocusables(ArrayList views, int direction,
			int focusableMode) {
		super.addFocusables(views, direction, focusableMode);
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
	public void addView(View child, int index,
			ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
	}

	@Override
	public void addView(View child, int width, int height) {
		super.addView(child, width, height);
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		super.addView(child, params);
	}

	
}
