/*
 * Fills in the about screen: a version label with a zero-padded build number, an optional channel
 * suffix, a help entry, and clickable links inside the terms and microblog texts. The links are
 * URLSpans set over parts of the text already in the layout. LinkMovementMethod makes those spans
 * respond to taps.
 */
package com.tencent.qqphonebook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.DialogBuilder;
import unnamed.ChannelManager;

public class About extends BaseActivity implements OnClickListener {
    String copyrightText = "Copyright © 2010 - 2012 Example Corp.";
    private String weiboUrl = "http://microblog.example/g/s?aid=h&u=exampleapp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBuilder builder = new DialogBuilder(this);
        builder.setLayout(R.layout.layout_about_activity);
        builder.setTitle(R.string.about);
        setContentView(builder.build());
        // Any failure while reading package info or the channel is ignored, and setup carries on
        // with the help entry and the links.
        try {
            int versionCode = getPackageManager().getPackageInfo(
                    getPackageName(), 0).versionCode;
            String versionName = getPackageManager().getPackageInfo(
                    getPackageName(), 0).versionName;
            StringBuffer versionString = new StringBuffer();
            versionString.append("版本号:");
            versionString.append(versionName);
            // Pads the build number to at least four digits: versionCode 7 gives "_Build0007", 45
            // gives "_Build0045", and 1234 stays "_Build1234".
            if (versionCode < 10)
                versionString.append("_Build" + "000" + versionCode);
            else if (versionCode < 100)
                versionString.append("_Build" + "00" + versionCode);
            else if (versionCode < 1000)
                versionString.append("_Build" + "0" + versionCode);
            else
                versionString.append("_Build" + versionCode);
            ((TextView) findViewById(R.id.versionName)).setText(versionString);

            String channel = ChannelManager.getInstance().getChannel();
            TextView oemChannelText = (TextView) findViewById(R.id.oemChannelText);
            // The channel line shows only when a channel is known; otherwise it is removed from
            // the layout.
            if(channel!=null) {
                oemChannelText.setText(" for " + channel);
                oemChannelText.setVisibility(View.VISIBLE);
            } else {
                oemChannelText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        findViewById(R.id.helpLayout).setOnClickListener(this);
        ((TextView) findViewById(R.id.versionTime)).setText("版本时间:2012-9-7");

        TextView terms = (TextView) findViewById(R.id.terms);
        SpannableString termsSp = new SpannableString(terms.getText());
        String termsKey = getString(R.string.about_terms);
        // The link covers the first place where the about_terms string appears in the terms text.
        int startSpanIndex = terms.getText().toString().indexOf(termsKey);
        termsSp.setSpan(new URLSpan("http://app.example/eula/"), 
                startSpanIndex, startSpanIndex+ termsKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        terms.setText(termsSp);
        // Without LinkMovementMethod, tapping the span would not open the link.
        terms.setMovementMethod(LinkMovementMethod.getInstance());
        
        ((TextView) findViewById(R.id.copyrightTextView)).setText(copyrightText);
        
        // 微博官方链接
        TextView weibo = (TextView) findViewById(R.id.weiboTextView);
        SpannableString weiboSp = new SpannableString(weibo.getText());
        // The link starts right after the fixed label and runs to the end of the text, so the
        // layout text must begin with exactly that label.
        int weiboStartIndex = new String("腾讯微博:").length();
        weiboSp.setSpan(new URLSpan(weiboUrl), weiboStartIndex, weiboSp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        weibo.setText(weiboSp);
        weibo.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent();
        switch (view.getId()) {
            case R.id.helpLayout:
                i.setClass(About.this, HelpActivity.class);
                startActivity(i);
                break;
            default:
                break;
        }
    }

}
