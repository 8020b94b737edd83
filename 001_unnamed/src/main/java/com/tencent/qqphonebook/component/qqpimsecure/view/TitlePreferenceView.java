/*
 * A settings section row that holds only a title. The constructor passes an empty key to the
 * superclass, inflates the layout, binds the title view and adds the root at full width.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitlePreferenceView extends BasePreferenceView{

	protected TextView titleView;
	protected View rootView;
	protected Context context;
	private CharSequence title = "";
	
	/**
	 * 带标题的偏好设置界面
	 * @param context     Context对象
	 */
	public TitlePreferenceView(Context context) {
		super(context,"");
		this.context = context;
		
		createView();
		bindViews(rootView);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		this.addView(rootView, layoutParams);
	}
	
	public View createView(){
		rootView = LayoutInflater.from(getContext()).inflate(2130903178, null, false);
		return rootView;
	}
	
	public void bindViews(View view){
		titleView = (TextView) view.findViewById(2131427488);
	}
	
	public void setTitle(CharSequence title) {
		if(titleView != null){
			this.title = title;
			titleView.setText(title);
		}
	}

	/**
	 * Unlike PreferenceView, no check is made on titleResId here; any value goes to getString.
	 */
	public void setTitle(int titleResId) {
		if(titleView != null){
			this.title = context.getString(titleResId);
			titleView.setText(title);
		}
	}
	
	public TextView getTitleView(){
		return titleView;
	}

	/**
	 * A null view leaves the stored title unchanged.
	 */
	public void setTitle(CharSequence title, TextView view) {
		if (view != null) {
			this.title = title;
			view.setText(title);
		}
	}
}
