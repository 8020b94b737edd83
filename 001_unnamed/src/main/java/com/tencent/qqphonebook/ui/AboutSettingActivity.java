package com.tencent.qqphonebook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import unnamed.AppConfig;
import unnamed.DialogBuilder;
import com.tencent.qqphonebook.R;

/**
 * 关于设置
 */
public class AboutSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 微博url
     */
    private final String weiboUrl = "http://weibo.example/g/s?aid=h&u=phonebook";
    String copyright = "Copyright © 2010 - 2012 Example Inc.";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBuilder builder = new DialogBuilder(this);
        builder.setLayout(R.layout.button_scroll);
        builder.setTitle(R.string.title_about_activity);
        setContentView(builder.build());
        try {
            // The package info is queried twice with flags 0, once for the integer versionCode and
            // once for the display versionName.
            int currentVer = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
            String version = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            StringBuffer sb = new StringBuffer();
            sb.append("版本号:");
            sb.append(version);
            // Pads the build number to four digits: code 7 gives "_Build0007", 42 gives
            // "_Build0042", 1234 gives "_Build1234"; codes of five or more digits are appended
            // unpadded.
            if (currentVer < 10) {
                sb.append("_Build000" + String.valueOf(currentVer));
            } else if (currentVer < 100) {
                sb.append("_Build00" + String.valueOf(currentVer));
            } else if (currentVer < 1000) {
                sb.append("_Build0" + String.valueOf(currentVer));
            } else {
                sb.append("_Build" + String.valueOf(currentVer));
            }
            ((TextView) this.findViewById(R.id.about)).setText(sb);

            String channel = AppConfig.getInstance().getChannel();
            TextView partnerView = (TextView) findViewById(R.id.partner);
            // A null channel hides the partner view with GONE, so it takes no space; otherwise the
            // view shows " for " followed by the channel.
            if (channel != null) {
                partnerView.setText(" for " + channel);
                partnerView.setVisibility(View.VISIBLE);
            } else {
                partnerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // 取不到版本信息时不显示
        }
        // Set after the try block, so the help link works even when the version lookup throws.
        this.findViewById(R.id.about_version_info).setOnClickListener(this);
        ((TextView) this.findViewById(R.id.tv_versionTime)).setText("版本时间:2012-12-12");
        final TextView eulaView = (TextView) findViewById(R.id.tv_eula);
        SpannableString ss = new SpannableString(eulaView.getText());
        String zhuanyong = getString(R.string.exclusive);
        // The link covers only the first occurrence of the exclusive string in the EULA text, from
        // index to index plus that string's length.
        int index = eulaView.getText().toString().indexOf(zhuanyong);
        ss.setSpan(new URLSpan("http://phonebook.example/eula/"), index, index + zhuanyong.length(), 33);
        eulaView.setText(ss);
        // Without LinkMovementMethod the URLSpan would be drawn but taps on it would not open the
        // link.
        eulaView.setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) this.findViewById(R.id.tv_copyright)).setText(copyright);
        final TextView weibo = (TextView) this.findViewById(R.id.tv_weibo);
        SpannableString ss1 = new SpannableString(weibo.getText());
        String str1 = new String("腾讯微博:");
        // The span starts after the five-character label prefix and runs to the end of the view's
        // text, so only the part after the label is clickable.
        int weiboLength = str1.length();
        ss1.setSpan(new URLSpan(weiboUrl), weiboLength, ss1.length(), 33);
        weibo.setText(ss1);
        weibo.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        // Only the version info view is handled; clicks from any other view do nothing.
        switch (v.getId()) {

        case R.id.about_version_info:
            // 帮助
            i.setClass(this, HelpActivity.class);
            this.startActivity(i);
            break;
        }
    }
}
