/*
 * A settings row with a title, a summary, a bottom line and an enabled state. The constructor
 * inflates the layout through createView, finds the subviews in bindViews and adds the root at
 * full width. Because both are public and called from the constructor, a subclass override runs
 * before that subclass's own field initializers. The setters keep the title and summary fields in
 * step with the TextViews, and a null summary hides the summary view. setEnabled swaps the
 * animation and the background.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PreferenceView extends BasePreferenceView {
	protected Context context;

	private boolean enabled = true;
	private boolean showLine;//是否在下边显示一根线

	private CharSequence title = "";
	private CharSequence summary = "";
	private CharSequence key;

	protected View rootView;

	private LinearLayout lineLayout;
	protected LinearLayout itemLayout;
	protected LinearLayout backgroundLayout;
	protected LinearLayout extraLayout;
	protected TextView titleView;
	protected TextView summaryView;
	

	/**
	 * 偏好设置项界面
	 * @param context    Context对象
	 * @param key
	 */
	public PreferenceView(Context context, CharSequence key) {
		super(context,key);
		this.context = context;
		this.key = key;

		// createView also assigns rootView itself, so an override should return the view it
		// inflates.
		rootView = createView();
		bindViews(rootView);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		this.addView(rootView, layoutParams);

	}

	public View createView() {
		rootView = LayoutInflater.from(getContext()).inflate(2130903177, null, false);
		return rootView;
	}

	public void bindViews(View view){
		itemLayout = (LinearLayout) view.findViewById(2131427991);
		backgroundLayout = (LinearLayout) view.findViewById(2131427990);
		extraLayout = (LinearLayout) view.findViewById(2131427992);
		titleView = (TextView) view.findViewById(2131427488);
		summaryView = (TextView) view.findViewById(2131427489);
		lineLayout = (LinearLayout) view.findViewById(2131427993);
	}
	
	/**
	 * Only applied while enabled; a disabled row keeps its old text.
	 */
	public void setTitleAndSummary(int titleResId, int summaryResId){
		if (this.isEnabled()) {
			this.setTitle(titleResId);
			this.setSummary(summaryResId);
		}
	}
	
	public void setTitleAndSummary(String old_title , String old_summary){
		if (this.isEnabled()){       		
			this.setTitle(old_title);
			this.setSummary(old_summary);
		}
	}
	
	
	public TextView getTitleView(){
		return titleView;
	}
	
	/**
	 * A null view leaves both the view and the stored title untouched.
	 */
	public void setTitle(CharSequence title, TextView view) {
		if (view != null) {
			this.title = title;
			view.setText(title);
		}
	}
	
	public TextView getSummaryView(){
		return summaryView;
	}

    /**
     * A null summary clears and hides the view and stores an empty string, so summary is never
     * null after this call.
     */
    public void setSummary(CharSequence summary, TextView view) {
        if (view != null) {
            if (summary==null) {
                view.setText("");
                view.setVisibility(View.GONE);
                this.summary=("");
            } else {
                view.setText(summary);
                view.setVisibility(View.VISIBLE);
                this.summary=summary;
            }
        }
    }
	
	public void setTitle(CharSequence title) {
		if(titleView != null){
			this.title = title;
			titleView.setText(title);
		}
	}

	public void setTitle(int titleResId) {
		// Resource ids of 0 or below are ignored.
		if (titleResId > 0 && titleView != null) {
			this.title = context.getString(titleResId);
			titleView.setText(title);
		}
	}

	public void setSummary(CharSequence summary) {
		if(summaryView != null){
			if (summary==null) {
				summaryView.setText("");
				summaryView.setVisibility(View.GONE);
				this.summary="";
			} else {
				summaryView.setText(summary);
				summaryView.setVisibility(View.VISIBLE);
				this.summary=summary;
			}
		}
	}
	
	/**
	 * 更新摘要主体
	 * @param summaryResId
	 */
	public void setSummary(int summaryResId) {
		if (summaryResId > 0 && summaryView != null) {
			String summary;
			summary = context.getString(summaryResId);
			// Same null handling as setSummary(CharSequence).
			if (summary==null) {
				summaryView.setText("");
				summaryView.setVisibility(View.GONE);
				this.summary="";
			} else {
				summaryView.setText(summary);
				summaryView.setVisibility(View.VISIBLE);
				this.summary=summary;
			}
		}
	}

	// 是否可选

	@Override
	public void setEnabled(boolean enabled) {
		// The flag is stored even before the views are bound; only the visuals are skipped then.
		// backgroundLayout is used whenever itemLayout is present.
		this.enabled = enabled;

		if (itemLayout != null) {
			if (enabled) {
				itemLayout.setAnimation(AnimationUtils.loadAnimation(context, 2130968578));
				backgroundLayout.setBackgroundResource(2130838503);
			} else {
				itemLayout.setAnimation(AnimationUtils.loadAnimation(context, 2130968576));
				backgroundLayout.setBackgroundResource(2130838504);
			}
		}
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}
	
	/**
	 * 是否在下边显示一根线
	 * @param isShow
	 */
	public void setIsShowLine(boolean isShow){
		// Requires lineLayout to have been found by bindViews.
		showLine = isShow;
		if(!showLine){
			lineLayout.setVisibility(View.GONE);
		}else{
			lineLayout.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 是否在下边显示一根线
	 * @param isShow
	 */
	public void setIsShowLine(boolean isShow,LinearLayout linelayout){
		// Same as above, but for a line layout the caller supplies.
		showLine = isShow;
		if(!showLine){
			linelayout.setVisibility(View.GONE);
		}else{
			linelayout.setVisibility(View.VISIBLE);
		}
	}
	
	public LinearLayout getLineLayout(){
		return lineLayout;
	}
	
	public void setKey(CharSequence key){
		this.key = key;
	}
	public CharSequence getKey(){
		return this.key;
	}

}
