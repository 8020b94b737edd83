/*
 * Carries a message's body and attachment references through intent extras to compose or recipient
 * screens, then reads those extras back into a MsgBuilder on the receiving side. The forward
 * methods build on createForwardIntent, whose "forwarded_message" flag handleIncomingIntent later
 * returns. The "mms_type" extra picks the receiving path: 0 goes to applyHiContent, 1 goes to
 * applyWeiboContent. applyWeiboContent decodes the attachment id and position lists and dispatches
 * on the first type code, either back to applyHiContent or to the graffiti loader.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.Telephony;
import android.widget.Toast;

import com.brarevio.tool.AnalyzeTool;
import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

import java.util.ArrayList;
import java.util.List;
import com.tencent.qqphonebook.R;

/**
 * 处理消息转发及涂鸦等附件
 */
public class MessageForwardHelper {
	/**
	 * Package-private so that StartActivityHandler can start activities with this context.
	 */
	Context context;
	private Handler handler = new StartActivityHandler(this);
	
	private Paint paint;
	private Bitmap bitmap;
	
	public MessageForwardHelper(Context context) {
		this.context = context;
		paint = BitmapUtils.createMaskPaint();
		// The mask drawable is cast to BitmapDrawable, so any other drawable type here would throw
		// ClassCastException.
		bitmap = ((BitmapDrawable) this.context.getResources().getDrawable(
				R.drawable.msg_photo_mask)).getBitmap();
	}
	
	//从接收窗口传递消息到编辑窗口
	
	private Intent createForwardIntent() {
		Intent intent = new Intent();
		intent.putExtra("forwarded_message", true);
		return intent;
	}
	
	public void forwardSms(QxinMessage msg) {
		Intent intent = createForwardIntent();
		intent.putExtra("sms_body", msg.getBody());
		intent.setClass(context, CombineComposeMsgActivity.class);
		// Every message sent through here carries mms_type 1, so the receiver always takes the
		// applyWeiboContent path; the type-1 branch below only adds the attachment id and
		// position.
		intent.putExtra("mms_type", 1);
		intent.setData(Uri.parse("msmsto:-10001"));
		intent.setAction(Intent.ACTION_SENDTO);
		if (msg.getMsgType() == 1) {
			intent.putExtra("mms_type", 1);
			intent.putExtra("attachment_id", msg.getAttachmentId());
			intent.putExtra("attachment_pos", msg.getAttachmentPos());
		}
		// FLAG_ACTIVITY_CLEAR_TOP makes an existing instance of the target activity come forward
		// with the activities above it finished, instead of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	public void forwardToRecipients(QxinMessage msg) {
		Intent intent =createForwardIntent();
		intent.putExtra("sms_body", msg.getBody());
		intent.setClass(context, RecipientsBatchActivity.class);
		intent.putExtra("EXTRA_LIST_TYPE", 1);
		intent.putExtra("IS_FORWARD_QXIN",true);
		// Only type-1 messages get mms_type 0, which sends the receiver to applyHiContent; for
		// other messages the extra is absent, handleIncomingIntent reads -1 and applies nothing.
		if (msg.getMsgType() == 1) {
			intent.putExtra("mms_type", 0);
			intent.putExtra("attachment_id", msg.getAttachmentId());
			intent.putExtra("attachment_pos", msg.getAttachmentPos());
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	public void forwardMms(MessageItem msg) {
		Intent intent = createForwardIntent();
		if (MsgUtil.isMmsProtocol(msg.getDiscriminator())) {
			int subjectCharset = msg.getMmsSubjectCharset();
			String subject = MsgUtil.decodeSubject(msg.getMmsSubject(),
					subjectCharset);
			Uri uri = ContentUris.withAppendedId(Telephony.Mms.CONTENT_URI, msg
					.getUniqueId().getIdAsLong());

			intent.putExtra("is_mms", true);
			intent.putExtra("msg_uri", uri);
			intent.putExtra("subject", subject);
		}
		intent.setClass(context, RecipientsBatchActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * Returns only the forwarded flag, which defaults to false; the attachment handling is a side
	 * effect chosen by mms_type.
	 */
	public boolean handleIncomingIntent(Intent intent, MsgBuilder compose) {
		boolean forwardMsg = intent.getBooleanExtra("forwarded_message", false);
		int mmsType = intent.getIntExtra("mms_type", -1);

		if (mmsType == 0) {
			Logger.d("MsgFwd","mmsType == MMS_TYPE_HI");
			applyHiContent(intent, compose);
		} else if (1 == mmsType) {
			Logger.d("MsgFwd","mmsType == MMS_TYPE_WEIBO");
			applyWeiboContent(intent, compose);
		}
		return forwardMsg;
	}
	
	/**
	 * A message URI, meaning a whole MMS with its subject, takes precedence over an image URI;
	 * with neither, a failure toast is shown and the builder is left unchanged.
	 */
	public void applyIncomingContent(Intent intent, MsgBuilder builder) {
		Uri msgUri = intent.getParcelableExtra("msg_uri");
		if (msgUri != null) {

			builder.setMmsMode(true);
			builder.setSubject(intent.getStringExtra("subject"), false);
			builder.updateSubjectView();
			builder.setMessageUri(msgUri);

		} else {

			Uri imageUri = intent.getParcelableExtra("image_uri");
			if (imageUri != null) {

				builder.setMmsMode(true);
				builder.setImageUri(imageUri);
				// Uses attachment type 3, the same code applyHiContent sets.
				builder.setAttachmentType((byte) 3);

			} else {

				ToastUtils.showToastResWithDuration(
						R.string.hi_attach_select_failed,Toast.LENGTH_SHORT);

			}

		}
	}
	
	/**
	 * Marks the builder as forwarding this attachment id and forces the route to Qxin only, using
	 * the same setRoute(null, true, false) call that MessageRouteController uses for Qxin-only
	 * mode.
	 */
	private void applyHiContent(Intent intent, MsgBuilder compose) {
		// set mms attachment id
		compose.setForwardAttachment(true);
		compose.setAttachmentId(intent.getStringExtra("attachment_id"));
		compose.setAttachmentType((byte) 3);
		// forward qxin img msg
		compose.setForwardQxinImage(true);
		// qxin-only route
		compose.setRoute(null, true, false);
	}

	private void applyWeiboContent(Intent intent, MsgBuilder compose) {
		String attachmentId = intent.getStringExtra("attachment_id");
		String attachmentPos = intent.getStringExtra("attachment_pos");
		List<Long> array = MmsMessageUtils.parseLongList(attachmentId);
		List<Short> positions = new ArrayList<Short>();
		List<Short> types = new ArrayList<Short>();
		MmsMessageUtils.decodePairs(attachmentPos, positions, types);
		int count = array.size();
		int pos;

		// The first type code is used only when the id, position and type lists all have the same
		// non-zero length. For example, two ids with only one decoded pair fall back to 0, which
		// matches no case.
		if (count <= 0 || count != types.size() || count != positions.size()) {
			pos = 0;
		} else {
			// Despite its name, pos holds the first attachment's type code, not a position.
			pos = types.get(0);
		}

		// Set before the switch so the id is kept even when the default case applies nothing else.
		compose.setAttachmentId(attachmentId);
		switch (pos) {
		case 3:

			applyHiContent(intent, compose);
			break;
		case 5:
		case 7:

			loadGraffitiAttachment(attachmentId, compose);
			break;

		default:
			break;
		}

	}
	
	private void loadGraffitiAttachment(final String attachmentId,
			final MsgBuilder compose) {
		// for graffiti reset state
		compose.setForwardAttachment(true);
		// Only the first id in the list is loaded.
		List<Long> array = MmsMessageUtils.parseLongList(attachmentId);

		if (array != null && array.size() > 0) {
			AttachmentEngine engine = AttachmentEngine.getInstance();
			Attachment attach = engine.getAttachment(array.get(0));
			// Returns silently when the engine has no such attachment or the attachment has no
			// file path.
			if (attach == null || attach.path == null) {
				return;
			}

			byte[] buf = GraffitiDecoder.readFileBytes(attach.path);
			byte type = GraffitiDecoder.readType(buf);
			int ver = GraffitiDecoder.readVersion(buf);
			// File versions above 1 get the warning drawable converted instead of the graffiti
			// being decoded.
			if (1 < ver) {
				Drawable warn = context.getResources().getDrawable(
						R.drawable.img_private_warning);
				BitmapUtils.drawableToBitmap(warn);
			} else {
				Bitmap bmp = null;
				if (1 == type) {
					// Type 1 decodes at half the screen width (1080 >> 1 = 540); type 2 gets the
					// full width and a 0.5 factor; any other type leaves bmp null.
					bmp = AnalyzeTool.analyzeFileGraffitiBitmap(buf,
							AppContext.getScreenWidth() >> 1);
				} else if (2 == type) {
					bmp = AnalyzeTool.analyzeFileGraffitiSingleBigPicData(buf,
							AppContext.getScreenWidth(), 0.5);
				}
				drawOnWhiteBackground(bmp);
			}
		}

	}
	
	/**
	 * 在白色背景上重绘图片
	 * 
	 * @param originBmp
	 */

	private void drawOnWhiteBackground(Bitmap originBmp) {
		// Copies the original, fills the original with white, then draws the copy back at the
		// origin, so transparent pixels end up white. Canvas(Bitmap) requires the original to be
		// mutable.
		Paint p = new Paint();
		Bitmap copy = BitmapUtils.safeCopyBitmap(originBmp);
		Canvas vas = new Canvas(originBmp);
		vas.drawColor(Color.WHITE);
		vas.drawBitmap(copy, 0, 0, p);

	}
}
