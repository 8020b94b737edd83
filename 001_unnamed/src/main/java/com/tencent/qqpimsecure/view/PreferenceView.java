/*
 * A preference row built from a layout resource and added to this view at full width. Its title
 * and summary setters update the views and keep copies of the text, and setEnabled swaps the row's
 * animation and background. The constructor calls inflateView and then bindViews, and both can be
 * overridden; an override runs before the subclass's own field initializers.
 */
package com.tencent.qqpimsecure.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.component.qqpimsecure.view.BasePreferenceView;
import com.tencent.qqpimsecure.R;

public class PreferenceView extends BasePreferenceView {
    protected TextView titleView, summaryView;
    private boolean enabled = true;
    /**
     * Cached copies of the shown text; summary is "" whenever the summary view has been hidden.
     */
    private CharSequence title = "", summary = "";
    private CharSequence key;
    protected LinearLayout animatedLayout, backgroundLayout, endLayout;
    private LinearLayout lineLayout;
    private boolean showLine;
    protected Context context;
    protected View rootView;

    public PreferenceView(Context context, CharSequence key) {
        super(context, key);
        this.context = context;
        this.key = key;
        this.rootView = inflateView();    
        bindViews(rootView);
        
        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT);

        addView(rootView, params);
    }
    
    public View inflateView() {
        this.rootView = LayoutInflater.from(this.getContext())
                .inflate(2130903147, null, false);
        
        return this.rootView;
    }
    
    public void bindViews(View rootView) {
        // A view missing from the layout is found as null; the title and summary setters then do
        // nothing, and setEnabled skips its work when animatedLayout is null.
        animatedLayout = (LinearLayout) rootView.findViewById(R.id.animation_node);
        backgroundLayout = (LinearLayout) rootView.findViewById(R.id.background_node);
        endLayout = (LinearLayout) rootView.findViewById(R.id.item_right_area);
        titleView = (TextView) rootView.findViewById(R.id.title);
        summaryView = (TextView) rootView.findViewById(R.id.summary);
        lineLayout = (LinearLayout) rootView.findViewById(R.id.line);
    }
    /**
     * Both overloads do nothing while the row is disabled; the single setters are not gated.
     */
    public void setTitleAndSummary(int titleID, int summaryID) {
        if (isEnabled()) {
            setTitle(titleID);
            setSummary(summaryID);
        }
    }
    
    public void setTitleAndSummary(String title, String summary) {
        if (isEnabled()) {
            setTitle(title);
            setSummary(summary);
        }
    }
    
    public TextView getTitleView() {
        return titleView;
    }

    public void setTitle(CharSequence title, TextView titleView) {
        if (titleView != null) {
            this.title = title;
            titleView.setText(title);
        }
    }
    
    public TextView getSummaryView() {
        return summaryView;
    }

    /**
     * A null summary clears and hides the view and caches ""; any other value is shown and cached.
     */
    public void setSummary(CharSequence summary,TextView summaryView) {
        if (summaryView != null) {
            if (summary == null) {
                summaryView.setText("");
                summaryView.setVisibility(View.GONE); 
                this.summary = "";
            } else {
                summaryView.setText(summary);
                summaryView.setVisibility(View.VISIBLE);
                this.summary = summary;
            }
        }
    }
    
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            this.title = title;
            titleView.setText(title);
        }
    }
    
    /**
     * A resID of 0 or less is ignored, which leaves the current title.
     */
    public void setTitle(int resID) {
        if (resID > 0) {
            if (titleView != null) {
                title = context.getString(resID);
                titleView.setText(title);
            }
        }
    }

    public void setSummary(CharSequence summary) {
        if (summaryView != null) {
            if (summary == null) {
                summaryView.setText("");
                summaryView.setVisibility(View.GONE); 
                this.summary = "";
            } else {
                summaryView.setText(summary);
                summaryView.setVisibility(View.VISIBLE);
                this.summary = summary;
            }
        }
    }

    public void setSummary(int resID) {
        if (resID > 0) {
            if (summaryView != null) {
                String tmp = context.getString(resID);
                if (tmp == null) {
                    summaryView.setText("");
                    summaryView.setVisibility(View.GONE); 
                    summary = "";
                } else {
                    summaryView.setText(tmp);
                    summaryView.setVisibility(View.VISIBLE);
                    summary = tmp;
                }
            }
        }
    }
    
    /**
     * The flag is stored even when no views were found. With animatedLayout present, one of two
     * animations and one of two backgrounds is picked, so backgroundLayout must have been found as
     * well.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (animatedLayout != null) {
            if (enabled) {
                animatedLayout.setAnimation(AnimationUtils.loadAnimation(
                        context, 2130968577));
                backgroundLayout.setBackgroundResource(2130838326);
            } else {
                animatedLayout.setAnimation(AnimationUtils.loadAnimation(
                        context, 2130968576));
                backgroundLayout.setBackgroundResource(2130838327);
            }    
        }
    }
    
    @Override
    public boolean isEnabled() {
        return this.enabled;
    }
    
    /**
     * Needs the line view found by bindViews.
     */
    public void setIsShowLine(boolean isShow) {
        showLine = isShow;
        if (!isShow) {
            lineLayout.setVisibility(View.GONE);
        } else {
            lineLayout.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Acts on the given layout instead of the bound line, but still records showLine.
     */
    public void setIsShowLine(boolean isShow, LinearLayout rl) {
        showLine = isShow;
        if (!isShow) {
            rl.setVisibility(View.GONE);
        } else {
            rl.setVisibility(View.VISIBLE);
        }
    }
    
    public LinearLayout getLineLayout() {
        return lineLayout;
    }

    public void setKey(CharSequence key) {
        this.key = key;
    }
    
    public CharSequence getKey() {
        return this.key;
    }
}
