/*
 * Background thread that loads MMS part images and contact bitmaps for MmsImageLoader. enqueueLoad
 * posts an empty message to this thread's looper. handleMessage then drains every ready request
 * from the owner, stores each result through updateCache, and signals the owner's handler with
 * message 2.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

class MmsImageThread extends HandlerThread implements android.os.Handler.Callback
{
	private Handler handler;
	final MmsImageLoader owner;

	public MmsImageThread(MmsImageLoader mmsimageloader, ContentResolver contentresolver)
	{
		super("MmsImageLoader");
		owner = mmsimageloader;
	}

	public void enqueueLoad()
	{
		// The handler is created on first use from getLooper, so start() must have run before this
		// call.
		if(handler == null)
			handler = new Handler(getLooper(), this);
		handler.sendEmptyMessage(0);
	}

	public boolean handleMessage(Message message)
	{
		loadPendingImages();
		owner.handler.sendEmptyMessage(2);
		return true;
	}

	private void loadPendingImages()
	{
		List list = owner.collectReadyRequests();
		if(list == null || list.size() <= 0)
			return;
		Iterator iterator = list.iterator();
		do
		{
			if(!iterator.hasNext())
				break;
			ContactPhotoParams params = (ContactPhotoParams)iterator.next();
			if(params == null)
				continue;
			// The start time feeds the cost figure logged at the end of each item.
			long startTime = System.currentTimeMillis();
			AtomicReference atomicreference = new AtomicReference();
			long extraId = PhoneFormatter.parseContactId(params.extra);
			int ret;
			if(params.forceReload)
			{
				Uri uri = Uri.parse((new StringBuilder()).append("content://mms/part/").append(params.dataId < 0L ? -params.dataId : params.dataId).toString());
				byte bytes[] = MsgUtil.readUriBytes(uri, AppContext.context);
				if(bytes == null)
				{
					// The -5 result still reaches updateCache below, along with the null bitmap.
					ret = -5;
					atomicreference.set(null);
				} else
				{
					Bitmap bitmap = BitmapUtils.decodeScaledBytes(bytes, ImageSizeConfig.maxCount);
					ret = 0;
					atomicreference.set(bitmap);
				}
			} else
			if(Attachment.isAudioType(params.dataFlag) || 10 == params.dataFlag)
				ret = owner.attachmentLoader.loadGraffitiImage(params.displayName, params.dataId, params.contactId, 120, extraId, atomicreference, params.timestamp);
			else
			if((ret = owner.attachmentLoader.loadBitmap(params.photoFlag, params.displayName, params.phoneNumber, atomicreference)) == 0 && atomicreference.get() != null)
				atomicreference.set(BitmapUtils.toRoundCorners((Bitmap)atomicreference.get(), 15));
			// Every request reaches updateCache, failed ones included. Only requests with a
			// placeholder view also get their own message 2 carrying a SortableKey.
			owner.updateCache(params.dataId, params.contactId, (Bitmap)atomicreference.get(), ret);
			if(params.placeholderView != null)
			{
				Message message = owner.handler.obtainMessage(2);
				message.obj = new SortableKey(params.dataId, params.contactId);
				owner.handler.sendMessage(message);
			}
			Logger.d("MmsImageLoader", new Object[] {
					"loadFromRemote attId = ", Long.valueOf(params.dataId), " cost = ", Long.valueOf(System.currentTimeMillis() - startTime)
			});
		} while(true);
	}
}
