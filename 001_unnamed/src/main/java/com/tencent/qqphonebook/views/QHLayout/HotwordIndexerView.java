package com.tencent.qqphonebook.views.QHLayout;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AlphabetIndex;
import unnamed.IndexEntry;

/**
 * Row of the initials present in the list's secondary index (AlphabetIndex). Tapping an initial
 * sends message 70 to the handler with the largest run of names under it, which the screen
 * scrolls to.
 */
public class HotwordIndexerView extends LinearLayout implements View.OnClickListener {
    private static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private Handler handler;
    private AlphabetIndex index;

    public HotwordIndexerView(Context context) {
        this(context, null);
    }

    public HotwordIndexerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setPinyinSecondaryIndexer(AlphabetIndex index) {
        this.index = index;
    }

    /** Whether the index has names under the initial c. */
    public boolean containsLetter(char c) {
        if (index == null || LETTERS.indexOf(c) < 0) {
            return false;
        }
        ArrayList bucket = index.getBucket(c);
        return bucket != null && bucket.size() > 0;
    }

    /** Rebuilds the row from the current index. */
    public void refresh() {
        removeAllViews();
        for (int i = 0; i < LETTERS.length(); i++) {
            char c = LETTERS.charAt(i);
            if (containsLetter(c)) {
                TextView item = new TextView(getContext());
                item.setText(String.valueOf(c));
                item.setGravity(Gravity.CENTER);
                item.setTag(Character.valueOf(c));
                item.setOnClickListener(this);
                addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
            }
        }
    }

    @Override
    public void onClick(View v) {
        char c = ((Character) v.getTag()).charValue();
        if (handler != null && containsLetter(c)) {
            IndexEntry entry = (IndexEntry) index.getBucket(c).get(0);
            handler.sendMessage(handler.obtainMessage(70, entry));
        }
    }
}
