/*
 * Handles an image shared in from another app. When the messaging engine reports a connection, the
 * image is compressed and stored as an attachment, and a recipient picker opens with the incoming
 * extras, forward flags and the attachment id. Otherwise the settings screen opens instead. In
 * both cases the activity finishes itself, so it never shows a screen of its own.
 */
package com.tencent.qqphonebook.ui.msg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.setting.MmsSettingActivity;

import unnamed.ImageCompressor;
import unnamed.AttachmentEngine;
import unnamed.ImageSizeConfig;
import unnamed.MicroMsgEngine;

/**
 * 分享图片到Q信
 */
public class ShareByQxinIntentAcitivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(MicroMsgEngine.getInstance().isConnected()){
			Uri imageUri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
			long id = uploadSharedImage(imageUri);
			Intent intent = new Intent(this, CombineComposeMsgActivity.class);
			// Copies every incoming extra, including the shared stream URI, before the
			// forward-specific extras are added on top.
			intent.putExtras(getIntent());
			intent.putExtra("forwarded_message", true);
			intent.putExtra("is_share", true);
			// setClass replaces the target given to the constructor, so RecipientsBatchActivity is
			// the screen that starts.
			intent.setClass(this, RecipientsBatchActivity.class);
			intent.putExtra("EXTRA_LIST_TYPE", 1);
			intent.putExtra("IS_FORWARD_QXIN", true);
			intent.putExtra("mms_type", 0);
			// Sent as text, so a missing URI or a null compression result arrives as "-1".
			intent.putExtra("attachment_id", String.valueOf(id));
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else{
			startActivity(new Intent(this, MmsSettingActivity.class));
		}
		finish();
	}
	
	/**
	 * 保存分享进来的图片
	 * @return id 成功返回图片id，出错返回-1
	 */
	private long uploadSharedImage(Uri uri) {
		long id = -1;
		if(null == uri){
			return id;
		}
		ImageCompressor comp = new ImageCompressor(this, uri);
		byte[] imageData = comp.compress(960.0F,
				ImageSizeConfig.getMaxSize());
		if (null != imageData) {
			id = AttachmentEngine.getInstance().saveImage(imageData,
					AttachmentEngine.getInstance().getExtension((byte) 3),
					comp.getWidth(), comp.getHeight());
		}
		return id;
	}
}
