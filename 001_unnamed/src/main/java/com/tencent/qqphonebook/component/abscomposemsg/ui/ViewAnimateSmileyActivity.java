/*
 * Shows one animated smiley with a close button. The smiley comes from the "EXTRA_INPUT_DATA"
 * string extra: a numeric value is loaded through ImageLoader by id, and any other text is loaded
 * by name. If loading fails, the screen shows a short toast and closes; otherwise the close button
 * is the only way out.
 */
package com.tencent.qqphonebook.component.abscomposemsg.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.AppUtils;
import unnamed.ImageLoader;
import unnamed.ToastUtils;

/**
 * 显示表情面板的动态表情
 * 
 */
public class ViewAnimateSmileyActivity extends BaseActivity implements
		View.OnClickListener {

	ImageView smileyImageView;
	ImageButton closeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903231);

		smileyImageView = (ImageView) findViewById(R.id.animate_smiley_image_view);
		closeButton = (ImageButton) findViewById(R.id.animate_smiley_close);
		closeButton.setOnClickListener(this);

		// With no extra, onCreate returns early and the screen stays open with an empty image
		// view; only the close button, already wired above, still works.
		String inputData = this.getIntent().getStringExtra("EXTRA_INPUT_DATA");
		if (inputData == null) {
			return;
		}

		// 取得目标图片路径，并根据inputData的类型进行加载
		Drawable dr = null;
		try {
			// The input type is decided by trying to parse it: "123" takes the id path, while
			// "smile" throws NumberFormatException and falls to the name lookup in the catch
			// block.
			int smileyId = Integer.parseInt(inputData);
			dr = ImageLoader
					.getInstance().getDrawableById(AppUtils.appContext, smileyId, false);
		} catch (NumberFormatException e) {
			dr = ImageLoader.getInstance().getDrawableByName(AppUtils.appContext, inputData, false);
		}

		// A null from either lookup ends here before anything is set on the view, so the user
		// never sees a blank smiley screen.
		if (dr == null) {
			ToastUtils.show("读取动态表情文件失败", Toast.LENGTH_SHORT);
			finish();
			return;
		}

		smileyImageView.setImageDrawable(dr);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the close button registers this listener, so other ids fall through the switch and
		// do nothing.
		case R.id.animate_smiley_close:
			finish();
			break;
		}
	}

}
