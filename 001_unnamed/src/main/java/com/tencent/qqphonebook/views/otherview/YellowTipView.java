/*
 * Keeps a stack of tip messages and shows the most recently added one in an inflated bar, hiding
 * the bar when the stack is empty. Tips are keyed by description, and null matches only null.
 * setData overwrites the text and listener of any matching tip or else appends a new one, and
 * removeTip deletes every match. A click on the message or the close button runs the top tip's
 * listener and pops that tip. Each change ends in refreshView, which sets visibility and text from
 * the last item.
 */
package com.tencent.qqphonebook.views.otherview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import com.tencent.qqphonebook.R;

import unnamed.Logger;
import unnamed.YellowTipItem;

public class YellowTipView extends LinearLayout implements View.OnClickListener {

    /**
     * Raw list of YellowTipItem, oldest first; the last element is the one on screen.
     */
    ArrayList tips = new ArrayList();

    TextView messageView;

    ImageButton closeButton;

    public YellowTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public YellowTipView(Context context) {
        super(context);
        this.initViews();
    }

    private void initViews() {
        // The layout must be attached to this view before the findViewById calls can find its
        // children.
        LayoutInflater.from(this.getContext()).inflate(R.layout.yellow_tip_view, this, true);
        messageView = (TextView) findViewById(R.id.id_yellow_message);
        closeButton = (ImageButton) findViewById(R.id.id_yellow_close);
        messageView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    private void refreshView() {
        if (tips.size() > 0) {
            this.setVisibility(View.VISIBLE);
            final YellowTipItem menuItem = (YellowTipItem) tips.get(tips.size() - 1);
            if (menuItem != null) {
                messageView.setText(menuItem.text);
            }
        } else {
            this.setVisibility(View.GONE);
        }
    }

    public void setData(CharSequence text, CharSequence description, View.OnClickListener listener) {
        boolean changed = false;
        Iterator iterator = tips.iterator();
        while (iterator.hasNext()) {
            final YellowTipItem menuItem = (YellowTipItem) iterator.next();
            if (menuItem != null) {
                // A matching tip is updated where it stands and is not moved to the end, so if it
                // is not the last item the screen keeps showing another tip's text.
                if (description == null) {
                    if (menuItem.description == null) {
                        menuItem.text = text;
                        menuItem.listener = listener;
                        changed = true;
                    }
                } else {
                    if (description.equals(menuItem.description)) {
                        menuItem.text = text;
                        menuItem.listener = listener;
                        changed = true;
                    }
                }
            }
        }
        // An appended tip becomes the top of the stack and is shown at once.
        if (!changed) {
            final YellowTipItem menuItem = new YellowTipItem(text, listener, description);
            tips.add(menuItem);
        }
        refreshView();
    }

    public boolean removeTip(String desc) {
        boolean removed = false;
        // With an empty list nothing is refreshed and false is returned.
        if (tips.size() > 0) {
            Iterator iterator = tips.iterator();
            while (iterator.hasNext()) {
                final YellowTipItem menuItem = (YellowTipItem) iterator.next();
                if (menuItem != null) {
                    if (desc == null) {
                        if (menuItem.description == null) {
                            iterator.remove();
                            removed = true;
                        }
                    } else {
                        if (desc.equals(menuItem.description)) {
                            iterator.remove();
                            removed = true;
                        }
                    }
                }
            }
            refreshView();
        }
        return removed;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_yellow_message:
            case R.id.id_yellow_close: {
                int size = tips.size();
                if (size > 0) {
                    final YellowTipItem menuItem = (YellowTipItem) tips.get(size - 1);
                    if (menuItem != null && menuItem.listener != null) {
                        // The listener runs before the tip is removed and receives the clicked
                        // message or close button; the two buttons behave alike.
                        menuItem.listener.onClick(v);
                    }
                    tips.remove(size - 1);
                    refreshView();
                } else {
                    // Reached when the view is clickable with no tips; there is nothing to pop, so
                    // the view is hidden directly.
                    Logger.e("YellowTipView", "异常情况，数据为空，但视图还存在可以点击");
                    this.setVisibility(View.GONE);
                }
            }
                break;
            default:
                break;
        }
    }

}
