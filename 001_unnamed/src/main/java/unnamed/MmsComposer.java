/*
 * Composes a message to several recipients or, in read-only mode, to one group, and sends it on
 * worker threads. setSubject starts SendTextTask, which calls doSend. doSend builds preview items,
 * saves any attached image or drawing through AttachmentEngine, records statistics and passes the
 * message to the conversation store. addMessage sends an item that is already built. Fields such
 * as uri, thumbnail, data, text, items, threadId and duration come from MessagePartBase, and
 * attachmentMode, set by exportUri, selects attachment sending.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;

import com.android.mms.model.SlideshowModel;
import com.google.android.mms.MmsException;
import com.brarevio.tool.AnalyzeTool;
import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class MmsComposer extends MessagePartBase {

	/**
	 * True while an attachment is being composed; isValid, isSendable and the attachment branch of
	 * doSend all depend on it.
	 */
	boolean attachmentMode;

	public MmsComposer(Context context, ComposeCallback callback, ConversationMsgStore conversation) {
		super(context, callback, conversation);
		attachmentMode = false;
	}

	@Override
	public MessagePartBase attachUri(Uri uri) {
		return null;
	}

	@Override
	public boolean isValid() {
		return attachmentMode && (uri != null || thumbnail != null || data != null);
	}

	@Override
	public Uri exportUri(boolean wantDraw) {
		// Only records the attachment-mode flag; no Uri is ever produced.
		this.attachmentMode = wantDraw;
		return null;
	}

	@Override
	public int insertMedia(int type, Uri uri, boolean askSize) {

		int code = 0;

		setUri(uri);

		try {
			code = loadImageAttachment(type, uri);
		} catch (MmsException ex) {
			Logger.e("gyz", ex);
		}

		// Only a result of 0 notifies the callback; the -2 from an oversized image goes straight
		// back to the caller.
		if (code == 0) {
			callback.onSendStarted();
		}

		return code;
	}

	/**
	 * Only type 1 is inspected. It loads the bitmap into thumbnail and returns -2 when either side
	 * exceeds 960 or the byte size exceeds ImageSizeConfig's maximum; otherwise it keeps the size
	 * in index. Any other type returns 0 and loads nothing.
	 */
	private int loadImageAttachment(int type, Uri dataUri) throws MmsException {
		int result = 0;
		if (type == 1) {
			Logger.d("gyz", "type == IMAGE");
			ImageAttachment imageAttachment = new ImageAttachment(context, dataUri);
			thumbnail = imageAttachment.getBitmap();

			if (imageAttachment.getWidth() > 960.0F
					|| imageAttachment.getHeight() > 960.0F
					|| imageAttachment.getSize() > ImageSizeConfig.getMaxSize()) {
				result = -2;
				Logger.d("gyz", "img size=" + imageAttachment.getSize());
			} else {
				this.index = imageAttachment.getSize();
			}
		}

		return result;
	}

	@Override
	public void setThumbnail(Bitmap bitmap) {
		// The previous bitmap is recycled, so nothing may still draw it once it has been replaced.
		if (thumbnail != null) {
			thumbnail.recycle();
		}
		thumbnail = bitmap;
	}

	@Override
	public void setData(byte[] data) {
		this.data = data;
	}

	@Override
	public Bitmap getThumbnail() {
		return thumbnail;
	}

	@Override
	public SlideshowModel buildSlideshow() {
		return null;
	}

	@Override
	public void setUri(Uri uri) {
		this.uri = uri;
	}

	@Override
	public Uri getUri() {
		return uri;
	}

	@Override
	public void insertText(int start, String buffer) {
	}

	@Override
	public void setSubject(String subject) {
		// Despite its name, this sends: text defaults to empty, the SMS readiness check runs, and
		// SendTextTask runs doSend with the subject on a new thread.
		if (text == null) text = "";

		MsgUtil.checkSmsReady();
		SpannableString sbuilder = new SpannableString(text);
		new Thread( new SendTextTask(this, sbuilder, subject) ) .start();
	}

	@Override
	public void appendText(CharSequence buffer, boolean isDrawThumbnail) {
	}

	/**
	 * Runs on a worker thread and receives contentType as qxGroupId and state as attach_msg_type.
	 * A non-null subject replaces both the stored body and the text used for the previews and the
	 * send.
	 */
	final void doSend(SpannableString sbuilder, boolean attachmentMode,
			String qxGroupId, byte attach_msg_type, String subject) {

		QxinMessage msgitem = new QxinMessage();
		msgitem.setBody(sbuilder.toString());
		msgitem.setRead(1);
		msgitem.setType(6);
		msgitem.setStatus(DbUtils.getSendStatus(true));
		if (subject != null) {
			msgitem.setBody(subject);
			sbuilder = new SpannableString(subject);
		}

		// The callback is told to keep a draft only when there is no subject and isValid finds no
		// attachment content.
		boolean addSaveToDrafts = true;
		
		if (subject != null) {
			addSaveToDrafts =  false;
		} 
		else if (isValid()) {
			addSaveToDrafts =  false;
		}
		
		byte[] dataBAK = data;
		Uri uriBAK = uri;
		Bitmap bitmapBAK = thumbnail;

		List<MessageItem> getContentSourceList = buildMessages(sbuilder, items, attachmentMode);
		
		callback.onRecipientsChanged(threadId, addSaveToDrafts, getContentSourceList);

		IdModel.Id convid = null;
		// Normal mode looks the conversation up by recipient names. Read-only mode reuses threadId
		// and tags the message with duration as its group id.
		if (!readOnly) {
			convid = conversation.findConvByNames(items);
		} else {
			convid = threadId;
			msgitem.setGrpId(duration);
		}

		if (threadId != null) {
			if (threadId.isContact()) {
				msgitem.setSysThreadId(threadId);
			}
		}

		msgitem.setThreadId(convid);

		// Attachment work happens only in attachment mode with no subject. When qxGroupId is set,
		// that id becomes the attachment id and no bytes are saved.
		if (attachmentMode && subject == null) {

			Logger.d("sendMsg", "start save att");

			long imageId = -1;
			AttachmentEngine engine = AttachmentEngine.getInstance();

			msgitem.setMsgType(1);
			if (qxGroupId == null) {
				byte[] bytes = null;
				int imageWidth = 0, imageHeight = 0;

				// Raw data with a positive type is saved as it is. Type 7 first reads the width
				// and height from the drawing data, and each defaults to 0 when absent.
				if (attach_msg_type > 0 && dataBAK != null) {

					if (attach_msg_type == 7) {

						// 解析涂鸦图片的尺寸
						AtomicReference<Short> widthReference = new AtomicReference<Short>();
						AtomicReference<Short> heightReference = new AtomicReference<Short>();
						GraffitiDecoder.parseDrawSize(
								dataBAK, widthReference, heightReference);

						imageWidth = widthReference.get() == null ? 0
								: widthReference.get();
						imageHeight = heightReference.get() == null ? 0
								: heightReference.get();
					}

					imageId = engine.saveAttachment(attach_msg_type, dataBAK,
							engine.getExtension(attach_msg_type), imageWidth,
							imageHeight);

				} else {

					// Otherwise the picked Uri, or failing that the thumbnail, is compressed to at
					// most 960 and the configured byte size, then saved as a type-3 image.
					if (uriBAK != null) {
						ImageCompressor compressor = new ImageCompressor(
								this.context, uriBAK);
						bytes = compressor.compress(960.0F,
								ImageSizeConfig.getMaxSize());

						imageWidth = compressor.getWidth();
						imageHeight = compressor.getHeight();
					} else if (bitmapBAK != null) {
						bytes = BitmapUtils.compressBitmapLimited(thumbnail,
								960.0F,
								ImageSizeConfig.getMaxSize());

						imageWidth = bitmapBAK.getWidth();
						imageHeight = bitmapBAK.getHeight();
					}

					if (bytes != null) {
						imageId = AttachmentEngine.getInstance().saveImage(
								bytes, engine.getExtension((byte) 3),
								imageWidth, imageHeight);
					}
				}

				// 保存图片失败，则取消发送
				if (imageId < 0) {
					// A negative id stops the send here, after onRecipientsChanged has already
					// run, so nothing is reported or sent.
					return;
				}

				msgitem.setAttachmentId(String.valueOf(imageId));

				MmsMessage msg = (MmsMessage) getContentSourceList.get(0);
				if (msg.getThumbnail() != null && layout != null) {
					layout.onAttachmentSaved(imageId, -1L,
							msg.getThumbnail(), 0);
				}

			} else {
				msgitem.setAttachmentId(qxGroupId);
			}

			// Encodes one pair at position 0 with the attachment type, falling back to 3. For
			// example, a picture from a Uri with state 0 yields pos [0] and type [3].
			List<Integer> pos = new ArrayList<Integer>();
			List<Short> imageIds = new ArrayList<Short>();
			pos.add(0);
			if (attach_msg_type > 0) {
				imageIds.add((short) attach_msg_type);
			} else {
				imageIds.add((short) 3);
			}

			msgitem.setAttachmentPos(MmsMessageUtils.encodePairs(pos, imageIds));
		}

		reportSendStats(attach_msg_type);

		AtomicReference<List<MmsMessage>> best = new AtomicReference<List<MmsMessage>>();
		Logger.d("sendMsg", "start sendMsg");
		// Normal mode sends to every address in items. Read-only mode casts the store to
		// MicroMsgEngine and sends to the group. The callback gets whatever list the send put in
		// best.
		if (!readOnly) {
			conversation.sendMultiMsg(items, msgitem, sbuilder,
					qxGroupId != null, extras, null, best);
		} else {
			msgitem.setGrpId(duration);
			((MicroMsgEngine)conversation).sendGroupMsg(msgitem, best);
		}
		callback.onMessagesSent(best.get());
	}

	/**
	 * Counts recipients (one in read-only mode) and records a total event, then exactly one
	 * per-type event: 5 or 7, 4 or 8, 3, or any other value counted as text.
	 */
	private void reportSendStats(int attachType) {
		int ctNum = 0;
		if (!readOnly) {
			ctNum = items != null ? items.size() : 0;
		} else {
			ctNum = 1;
		}

		ReportSettings.getInstance().recordEvent(
				10949, ReportKey.Qxin_Send_Total, ctNum,
				new Date().getTime(), false);

		switch (attachType) {
		case 7:
		case 5:
			ReportSettings.getInstance().recordEvent(
					10130,
					ReportKey.Qxin_Send_Graffiti, ctNum,
					new Date().getTime(), false);
			break;
		case 4:
		case 8:
			ReportSettings.getInstance().recordEvent(
					10127, ReportKey.Qxin_Send_Voic,
					ctNum, new Date().getTime(), false);
			break;
		case 3:
			ReportSettings.getInstance().recordEvent(
					10126,
					ReportKey.Qxin_Send_Picture, ctNum,
					new Date().getTime(), false);
			break;
		default:
			ReportSettings.getInstance().recordEvent(
					10125, ReportKey.Qxin_Send_Text,
					ctNum, new Date().getTime(), false);
			break;
		}
	}

	/**
	 * Builds the preview items handed to onRecipientsChanged from one template message; the result
	 * always holds at least one item.
	 */
	private List<MessageItem> buildMessages(SpannableString sbuilder,
			List<String> addrs, boolean attachmentMode) {

		List<MessageItem> messages = new ArrayList<MessageItem>();
		// struct message
		MmsMessage tempSmsMsg = new MmsMessage();
		if (MsgUtil.hasImageSpan(sbuilder)) {
			tempSmsMsg.setBody(MsgUtil.replaceContactPlaceholder(tempSmsMsg
					.getAddress(), sbuilder, extras));
		} else {
			tempSmsMsg.setBody(sbuilder.toString());
		}
		tempSmsMsg.setDate(DateUtil.getNowMillis());
		tempSmsMsg.setType(6);
		tempSmsMsg.setRead(1);
		tempSmsMsg.setThreadId(threadId);
		tempSmsMsg.setGrpId(duration);
		tempSmsMsg.setId(IdModel.Id.forGroup(-1L));
		if (attachmentMode) {
			tempSmsMsg.setMsgType(1);
			// Thumbnails are built only when contentType is null. Drawing data with state 7 is
			// decoded by its GraffitiDecoder type, and everything else is treated as an image from
			// the Uri or the thumbnail.
			if (contentType == null) {
				if (state == 7
						&& data != null) {
					byte type = GraffitiDecoder.readType(data);
					// Type 1 gives media type 2 with a thumbnail built using maxCount. Type 2
					// gives media type 3, scaled from the screen width with factor 0.45. Any other
					// type sets no thumbnail.
					if (1 == type) {
						tempSmsMsg.setMediaType(2);
						tempSmsMsg
								.setThumbnail(AnalyzeTool
										.analyzeFileGraffitiBitmap(
												data,
												ImageSizeConfig.maxCount));

					} else if (2 == type) {
						tempSmsMsg
								.setThumbnail(AnalyzeTool
										.analyzeFileGraffitiSingleBigPicData(
												data,
												AppContext
														.getScreenWidth(),
												0.45));
						Logger.d("AnalyzeTool", "createTempSendMsg h",
								tempSmsMsg.getThumbnail().getHeight(), "w",
								tempSmsMsg.getThumbnail().getWidth());
						tempSmsMsg
								.setMediaType(3);
					}

				} else {

					tempSmsMsg.setMediaType(1);

					if (uri != null) {
						ImageCompressor compressor = new ImageCompressor(
								context, uri);

						Bitmap bitmap = BitmapUtils.decodeSampledUri(
								context, uri, compressor.getWidth(),
								compressor.getHeight(),
								ImageSizeConfig.maxCount);

						if (bitmap != null) {
							tempSmsMsg.setThumbnail(BitmapUtils
									.toRoundCorners(bitmap, 15));
						}
					} else if (thumbnail != null) {
						Bitmap bitmap = BitmapUtils.scaleBitmap(thumbnail,
								(float) ImageSizeConfig.maxCount);

						if (bitmap != null) {
							tempSmsMsg.setThumbnail(BitmapUtils
									.toRoundCorners(bitmap, 15));
						}
					}
				}
			}
		}

		// Example: three addresses and duration 0 give three clones, one per address. A positive
		// duration or no addresses gives the single template, and a clone failure adds the
		// template itself.
		if ((duration <= 0) && (addrs != null && addrs.size() > 0)) {
			try {
				for (Iterator<String> iterator = addrs.iterator(); iterator.hasNext();) {
					String addrSingle = iterator.next();
					MessageItem singleSmsMsg = tempSmsMsg.clone();
					singleSmsMsg.setAddress(addrSingle);
					messages.add(singleSmsMsg);
				}

			} catch (CloneNotSupportedException e) {
				messages.add(tempSmsMsg);
			}
		} else {
			messages.add(tempSmsMsg);
		}

		return messages;
	}

	@Override
	public void addMessage(MessageItem msg) {
		MsgUtil.checkSmsReady();
		new Thread(new SendMsgTask(this, msg)).start();
	}

	@Override
	public boolean isEmptyContent() {
		return false;
	}

	public void removeThread2(IdModel.Id convId) {
		if (!IdModel.Id.isEmpty(convId)) {
			conversation.deleteConv(convId, false);
		}
	}

	@Override
	public boolean isSendable() {
		boolean hasText = hasText();
		return hasText && !attachmentMode;
	}

	@Override
	public void removeThread(IdModel.Id convId) {
		// Does nothing once bindThread has set selected, and with empty text no thread is started.
		if (selected) return;

		if (!TextUtils.isEmpty(text)) {
			new Thread(new ResolveThreadTask(this, convId)).start();
		}
	}

	@Override
	public void bindThread(IdModel.Id convId) {

		// Synchronized so that only the first call flips selected and, for a valid id, starts
		// MarkThreadTask; later calls return at once.
		synchronized (this) {
			if (selected) {
				return;
			}

			selected = true;
			if (IdModel.Id.isValid(convId)) {
				new Thread(new MarkThreadTask(this, convId)).start();
			}
		}
	}
}
