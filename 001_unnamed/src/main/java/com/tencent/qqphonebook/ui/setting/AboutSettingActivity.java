package com.tencent.qqphonebook.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.FullScreenDialogBuilder;
import unnamed.HelperFactory;

/**
 * 关于界面
 */
public class AboutSettingActivity extends BaseActivity implements OnClickListener {
	/**
	 * Shown as-is in the publish-sign text view.
	 */
	String copyright = "Copyright © 2010 - 2013 Example Corp.";
	private final String siteUrl = "http://microblog.example/g/s?aid=h&u=phonebook";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FullScreenDialogBuilder builder = new FullScreenDialogBuilder(
				AboutSettingActivity.this);
		builder.setContentLayout(R.layout.setting_about);
		builder.setTitleRes(R.string.setting_about_title);
		View dialogView = builder.build();
		setContentView(dialogView);
		// Any exception in this block, such as the package lookup failing, is swallowed. The
		// version views then keep their layout text, and the suffix view is left untouched.
		try {
			int versionCode;
			String verName;
			versionCode = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0).versionCode;
			verName = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0).versionName;
			StringBuffer sb = new StringBuffer();
			sb.append("版本号:").append(verName);
			// Pads the build number to four digits: 7 gives _Build0007 and 42 gives _Build0042,
			// while 1234 or more is appended unpadded as _Build1234.
			if (versionCode < 10) {
				sb.append("_Build000" + String.valueOf(versionCode));
			} else if (versionCode < 100) {
				sb.append("_Build00" + String.valueOf(versionCode));
			} else if (versionCode < 1000) {
				sb.append("_Build0" + String.valueOf(versionCode));
			} else
				sb.append("_Build" + String.valueOf(versionCode));
			TextView version = (TextView) findViewById(R.id.about_current_version);
			version.setText(sb);
			TextView versionSuffix = (TextView) findViewById(R.id.about_current_version2);
			// A null edition name sets the suffix view to GONE, so it takes no space. Otherwise
			// the view reads " for " plus the name.
			String helper = HelperFactory.getHelper().getEditionName();
			if (helper != null) {
				versionSuffix.setText(" for " + helper);
				versionSuffix.setVisibility(View.VISIBLE);
			} else {
				versionSuffix.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}

		findViewById(R.id.about_click_see).setOnClickListener(this);
		TextView date = (TextView) findViewById(R.id.about_publish_date);
		date.setText("版本时间:2014-04-11");
		TextView eula = (TextView) findViewById(R.id.about_protocol);
		SpannableString eulalinks = new SpannableString(eula.getText());
		String eulaStr = getString(R.string.user_agreement);
		// The link covers only the first occurrence of the agreement string inside the view's
		// existing text, and the rest stays plain.
		int eulaIndex = eula.getText().toString().indexOf(eulaStr);
		eulalinks.setSpan(new URLSpan("http://phonebook.example/eula/"), eulaIndex,
				eulaIndex + eulaStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		eula.setText(eulalinks);
		// LinkMovementMethod is what makes the URL spans respond to taps; without it they only
		// render.
		eula.setMovementMethod(LinkMovementMethod.getInstance());

		TextView copyrightTV = (TextView) findViewById(R.id.about_publish_sign);
		copyrightTV.setText(copyright);

		TextView site = (TextView) findViewById(R.id.about_website);

		SpannableString link = new SpannableString(site.getText());
		// The link starts after the prefix label, which is five characters long, and runs to the
		// end of the view's text.
		int sitePos = new String("官方微博:").length();
		link.setSpan(new URLSpan(siteUrl), sitePos, link.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		site.setText(link);
		site.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent();
		switch (v.getId()) {
		case R.id.about_click_see:
			it.setClass(this, HelpActivity.class);
			startActivity(it);
			break;
		}
	}
}
