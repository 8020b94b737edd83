/*
 * Shows one tip line inside a conversation, optionally on a tip background. Links in its text can
 * be followed by tapping them.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.FontScaleConfig;
import unnamed.MessageItem;

/**
 * 会话中的提示
 */
public class ListItemMsgTips extends LinearLayout {

    private View wrapperView;

    private TextView bodyText;

    public ListItemMsgTips(Context context) {
        super(context);
    }

    public ListItemMsgTips(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onFinishInflate() {
        super.onFinishInflate();

        wrapperView = findViewById(R.id.wrapper_view);
        bodyText = (TextView) findViewById(R.id.tv_body);
        // LinkMovementMethod makes spans with links in the body respond to taps instead of being
        // plain text.
        bodyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void bindMessage(MessageItem msg, CharSequence str, boolean backgroundFlag, int textColor) {
        // With backgroundFlag false, the background is cleared to none.
        if (backgroundFlag) {
            wrapperView.setBackgroundResource(R.drawable.bg_msg_tip);
        } else {
            wrapperView.setBackgroundDrawable(null);
        }
        bodyText.setTextColor(textColor);
        bodyText.setTextSize(FontScaleConfig.getInstance().scaleMessage(FontScaleConfig.getInstance().hintSize));
        // A null string is shown as empty text. The msg argument is not read here.
        bodyText.setText(str == null ? "" : str);
    }

}
