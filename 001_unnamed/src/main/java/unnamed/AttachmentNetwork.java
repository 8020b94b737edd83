/*
 * Runs queued attachment uploads and downloads one at a time on its own looper thread. Callers add
 * AttachmentSeed requests with addSeed, which drops duplicates and posts MSG_PROCESS_NEXT.
 * handleMessage then calls work, which peeks the queue head and runs doWork. work then pops the
 * seed and fires its callback, reruns it after a delay when the connection pool is full, or posts
 * MSG_RETRY after a network failure. doWork sends image and avatar downloads to the PicDownloader
 * and sends everything else over a pooled HTTP connection. The head seed stays queued until it
 * finishes or runs out of retries, and startWorker must run before addSeed, which refuses seeds
 * while the thread is not alive.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;

public class AttachmentNetwork extends HandlerThread implements Handler.Callback
{

	final static int MSG_PROCESS_NEXT = 0;
	final static int MSG_RETRY = 1;

	/**
	 * Outcome codes from doWork: work reruns ERR_CONN_POOL_FULL after a delay, sends
	 * ERR_NETWORK_PROBLEM to MSG_RETRY, and treats any other value, ERR_NONE included, as the end
	 * of the seed.
	 */
	final static int ERR_NONE = 0;
	final static int ERR_NETWORK_PROBLEM = -101;
	final static int ERR_CONN_POOL_FULL = -102;

	/**
	 * Results of parseRespResult, which doWork maps back to ERR_NONE or ERR_NETWORK_PROBLEM.
	 */
	final static byte PARSE_RET_ERR_NONE = 0;
	final static byte PARSE_RET_ERR_COMMON = 1;
	final static byte PARSE_RET_ERR_SESSIONKEY_EXPIRED = 2;

	/**
	 * Server ret= values: "0" is success, while "1001" on uploads and "1002" on downloads both
	 * mean the session key must be refreshed.
	 */
	final static String RET_ERR_NONE_CHAR = "0";
	final static String RET_ERR_SESSION_KEY_EXPIRED = "1001";
	final static String RET_ERR_SESSION_KEY_TIME_OUT = "1002";

	public final static int STATE_INIT = 101;
	public final static int STATE_PROCESSING = 100;
	/**
	 * work sets this to STATE_PROCESSING, and it returns to STATE_INIT only when MSG_PROCESS_NEXT
	 * finds the queue empty. addSeed posts MSG_PROCESS_NEXT only while not processing, since a
	 * running loop already chains its own messages.
	 */
	private int state = STATE_INIT;
	boolean stopped;

	/**
	 * The queue head that work is handling; MSG_RETRY reads its retryLimit.
	 */
	AttachmentSeed currentSeed;

	PicDownloader picDownloader;
	

	/**
	 * The head is the seed in progress and is popped only when it completes or runs out of
	 * retries, so front insertions go behind it.
	 */
	ObjectQueue seedQueue = new ObjectQueue();
	/**
	 * Consecutive failures of the current head; reset on completion or when a seed is dropped.
	 */
	int retryCount = 0;

	/**
	 * Bound to this thread's looper in startWorker, so every message and every seed is handled on
	 * this one thread.
	 */
	Handler handler;

	public void setPicDownloader(PicDownloader downloader)
	{
		picDownloader = downloader;
	}

	AttachmentNetwork(String name)
	{
		super(name);
	}

	private boolean isProcessing()
	{
		return state == STATE_PROCESSING;
	}

	/**
	 * Returns true only on the paths that stopped the worker.
	 */
	@Override
	public boolean handleMessage(Message msg)
	{
		Logger.e("MicroMsg", "MMAttachmentNetwork::handleMessage() msg.what=" + msg.what);

		switch (msg.what)
		{
		case MSG_PROCESS_NEXT:
		{
			Logger.e("MicroMsg", "MMAttachmentNetwork::handleMessage() MSG_PROCESS_NEXT");

			// An empty queue ends the worker and returns state to STATE_INIT. The check holds the
			// class lock AttachmentEngine holds to check the worker and queue a seed, so no seed is
			// queued on a stopping worker.
			synchronized (AttachmentNetwork.class)
			{
				if (seedQueue.size() == 0)
				{
					stopWorker();
					state = STATE_INIT;
					return true;
				}
			}

			work();
			break;
		}

		case MSG_RETRY:
		{
			Logger.e("MicroMsg", "MMAttachmentNetwork::handleMessage() MSG_RETRY");
			// Defaults to 3 when no seed is current. A seed with retryLimit 2 gets three attempts:
			// retryCount 1 and 2 rerun it, and 3 exceeds the limit; a retryLimit left at 0 drops
			// the seed at its first failure.
			int limit = 3;
			if (currentSeed != null)
			{
				limit = currentSeed.retryLimit;
			}

			retryCount += 1;

			if (retryCount > limit)
			{
				// The failed seed is still the head, so popping removes it, and its callback hears
				// false.
				AttachmentSeed seed = (AttachmentSeed) seedQueue.pop();
				if (seed != null && seed.callback != null)
				{
					seed.callback.onResult(seed, false);
				}
				// Same locked empty check as MSG_PROCESS_NEXT, so no seed is queued on a worker
				// that is stopping.
				synchronized (AttachmentNetwork.class)
				{
					if (seedQueue.size() == 0)
					{
						stopWorker();
						return true;
					}
				}

				Logger.e("ATTRETRY", "" + retryCount);
				retryCount = 0;
				// Waits five seconds before starting the next seed.
				handler.sendEmptyMessageDelayed(MSG_PROCESS_NEXT, 1000 * 5);

				break;
			}

			// Under the limit, the same head seed is rerun at once.
			handler.sendEmptyMessage(MSG_PROCESS_NEXT);
			break;
		}

		default:
			break;
		}

		return false;
	}

	/**
	 * start must come before getLooper, which blocks until the looper is ready and returns null
	 * for a thread that is not alive; the handler therefore has to be built afterwards.
	 */
	void startWorker()
	{
		stopped = false;
		this.start();
		handler = new Handler(this.getLooper(), this);
	}

	/**
	 * Marks the worker stopped, calls the engine's resetNetwork, and quits the looper if the
	 * thread is running; Looper.quit discards any messages still pending, delayed ones included.
	 */
	void stopWorker()
	{
		stopped = true;
		AttachmentEngine.getInstance().resetNetwork();
		if (isAlive())
		{
			try
			{
				this.quit();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	boolean addSeed(AttachmentSeed seed)
	{
		return addSeed(seed, false);
	}

	/**
	 * Returns false only when the thread is not alive; a duplicate seed still returns true.
	 */
	boolean addSeed(AttachmentSeed seed, boolean atFirst)
	{
		Logger.d("SEED_QUEUE", "addSeed atFirst", atFirst);
		
		Logger.e("MicroMsg", "MMAttachmentNetwork::addSeed() ENTER, atFirst:", atFirst);

		boolean ret = true;

		if (!isAlive())
		{
			Logger.e("MicroMsg", "MMAttachmentNetwork::addSeed, ! isAlive()");
			ret = false;
		}
		else
		{
			boolean downloadCacheHit = false;
			// A seed that equals a queued one in attachmentId, picScale, msgUniId and msgSeq is
			// not queued again. Instead, every matching queued item takes the new progress
			// listener, so the latest caller sees progress.
			synchronized (seedQueue)
			{
				final Object[] seeds = seedQueue.toArray();

				if (seeds != null)
				{
					for (Object object : seeds)
					{
						AttachmentSeed item = (AttachmentSeed) object;
						if (item.attachmentId == seed.attachmentId && item.picScale == seed.picScale
								&& item.msgUniId == seed.msgUniId && item.msgSeq == seed.msgSeq)
						{
							item.progressListener = seed.progressListener;
							downloadCacheHit = true;
						}
					}
				}

				if (!downloadCacheHit)
				{
					// Front insertion goes to index 1, behind the head that work may be handling.
					// With [A, B] queued, C gives [A, C, B].
					if (atFirst)
					{
						if (seedQueue.size() > 0)
							seedQueue.insertAt(1, seed);
						else
							seedQueue.pushFront(seed);
					}
					else
					{
						seedQueue.pushBack(seed);
					}
				}
			}

			if (!isProcessing())
			{
				Logger.e("MicroMsg", "MMAttachmentNetwork::addSeed() mHandler.sendEmptyMessage(MSG_PROCESS_NEXT)");
				handler.sendEmptyMessage(MSG_PROCESS_NEXT);
			}
		}

		return ret;
	}

	/**
	 * Uploads (direction 0) use url unchanged. Avatar downloads append "/" and picScale when it is
	 * positive. Pendyou avatars default picScale to 200, write it back to the seed and append it
	 * with no separator, so "u" becomes "u200". Any other download type, such as C2B_WEIBO_PTT,
	 * yields null, which doWork reports as ERR_NETWORK_PROBLEM.
	 */
	private String getSeedUrl(AttachmentSeed seed)
	{
		String seedUrl = null;

		if (seed != null && seed.url != null)
		{
			if (seed.direction == 0)
			{
				seedUrl = seed.url;
			}
			else
			{
				if (seed.isAvatar())
				{
					seedUrl = seed.picScale > 0 ? seed.url + "/" + seed.picScale : seed.url;
				}
				else if (seed.isImage())
				{
					seedUrl = seed.url;
				}
				else if (seed.isAudio())
				{
					seedUrl = seed.url;
				}
				else if (seed.isGraffiti())
				{
					seedUrl = seed.url;
				}
				else if (seed.isWeiboGraffiti())
				{
					seedUrl = seed.url;
				}
				else if (seed.isPendyouAvatar())
				{
					if (seed.picScale <= 0)
					{
						seed.picScale = 200;
					}
					seedUrl = seed.url + seed.picScale;
				}
			}
		}

		return seedUrl;
	}

	/**
	 * Only image 960 and avatar 150 or 480 map to a size type; every other pair yields null.
	 */
	private PicSizeType getPicScale(AttachmentSeed seed)
	{
		assert seed != null;

		PicSizeType picScale = null;

		if (seed.isImage())
		{
			switch (seed.picScale)
			{
			case 960:
				picScale = PicSizeType.LARGE_ATTACHMENT_PIC;
				break;
			}
		}
		else if (seed.isAvatar())
		{
			switch (seed.picScale)
			{
			case 150:
				picScale = PicSizeType.SMALL_AVATA;
				break;

			case 480:
				picScale = PicSizeType.LARGE_AVATA;
				break;
			}
		}

		return picScale;
	}

	/**
	 * Images use fileKey as the key and avatars use url, and picDownloader fills retPic. An
	 * unmapped picScale leaves the -1000 default, which work's switch treats as completion: the
	 * seed is popped and its callback hears false, with no retry.
	 */
	private int requestPic(AttachmentSeed seed, AtomicReference retPic)
	{
		int errCode = -1000;

		if (picDownloader == null)
		{
			errCode = ERR_NETWORK_PROBLEM;
		}
		else if (seed == null)
		{
			errCode = ERR_NONE;
		}
		else
		{
			PicSizeType picScale = getPicScale(seed);
			if (picScale != null)
			{

				String fileKey = null;
				if (seed.isImage())
				{
					fileKey = seed.fileKey;
				}
				else if (seed.isAvatar())
				{
					fileKey = seed.url;
				}
				else
				{
					return errCode;
				}

				Logger.d("syncRequestPic", "fileKey", fileKey, "picScale", picScale);
				errCode = picDownloader.requestPic(fileKey, picScale, new AttachmentProgressListener(this, seed), retPic);
			}
		}

		return errCode;
	}

	/**
	 * Checks run in order: a skipped seed succeeds at once and loses its listener. An image or
	 * avatar download goes to requestPic when a downloader is set. A null url succeeds with no
	 * request, and everything else goes over HTTP.
	 */
	private int doWork(AttachmentSeed seed, AtomicReference retPic)
	{
		int errCode = ERR_NETWORK_PROBLEM;

		if (seed == null)
		{
			return ERR_NONE;
		}

		Logger.d("SEED_QUEUE", seed.attachmentId, seed.direction, seed.type);

		if (seed.skipped)
		{
			errCode = ERR_NONE;
			seed.progressListener = null;
		}
		else if ((1 == seed.direction) && (picDownloader != null) && (seed.isImage() || seed.isAvatar()))
		{
			errCode = requestPic(seed, retPic);
		}
		else if (seed.url == null)
		{
			errCode = ERR_NONE;
		}
		else
		{
			String seedUrl = getSeedUrl(seed);

			Logger.e("MicroMsg", "MMAttachmentNetwork::subWork, url: " + StringUtils.nullToEmpty(seedUrl));

			if (seedUrl == null)
			{
				Logger.e("MicroMsg", "MMAttachmentNetwork::subWork, url is null, return");
				return ERR_NETWORK_PROBLEM;
			}

			Logger.d("load_big_image", "to acquire HttpUtil");
			// A null from the pool means all connections are busy; work reruns the seed after
			// three seconds without counting a retry.
			HttpHelper httpUtil = ConnectionPool.getInstance().acquire(AppGlobals.context, seedUrl, "Mode_Type_Attachement");
			if (httpUtil == null)
			{
				return ERR_CONN_POOL_FULL;
			}

			try
			{
				if (seed.direction == 0)
				{
					httpUtil.configureRequest(3);
					Logger.e("MicroMsg", "MMAttachmentNetwork::subWork, HEADER_MICROMSG_UPLOAD");
				}
				else
				{
					httpUtil.configureRequest(4);
					Logger.e("MicroMsg", "MMAttachmentNetwork::subWork, HEADER_MICROMSG_DOWNLOAD");
				}

				Logger.d("load_big_image", "acquire HttpUtil done, to get image");
				if (seed.direction == 0)
				{
					// Uploads post requestBody; downloads use GET unless extraBody must be posted.
					httpUtil.uploadWithProgress(seed.requestBody, null);
				}
				else
				{
					// 接收数据
					if (seed.extraBody == null)
					{
						httpUtil.useGetMethod();
					}
					else
					{
						httpUtil.uploadWithProgress(seed.extraBody, null);
					}
				}

				ProgressThread progressThread = null;

				// Upload progress runs 0, then random steps from ProgressThread until the response
				// code arrives, then 80, then the real read progress.
				if (seed.direction == 0)
				{
					if (seed.progressListener != null)
					{
						seed.progressListener.onDownloadDone(MediaType.UNKNOWN, false, 0, 0, null, seed.attachmentId, seed.msgUniId,
								null, 0, 0, null);
					}

					progressThread = new ProgressThread(this, "progressThread", seed);
					progressThread.start();
				}

				// This would block
				Logger.d("load_big_image", "to getResposeCode");
				int respCode = httpUtil.getResponseCode();
				Logger.d("load_big_image", "getResposeCode done");
				seed.respCode = respCode;

				// Ends the simulated progress once the server has answered; the thread returns on
				// interrupt.
				if (progressThread != null)
				{
					progressThread.interrupt();
				}

				Logger.e("MicroMsg", "MMAttachmentNetwork subWork, respCode: " + respCode);

				if (seed.direction == 0 && seed.progressListener != null)
				{
					seed.progressListener.onDownloadDone(MediaType.UNKNOWN, false, 0, 80, null, seed.attachmentId, seed.msgUniId, null,
							0, 0, null);
				}

				Logger.d("load_big_image", "to getResponse");

				byte[] buffer = httpUtil.readBytes(new ResponseProgressListener(this, seed));

				seed.respBody = buffer;

				boolean parseResult = false;

				try
				{
					// PacketBuilder parses Weibo graffiti and voice replies; element 1 equal to 0
					// means success, and any other value means failure.
					if (AttachmentType.C2B_WEIBO_GRAFFITY == seed.type || AttachmentType.C2B_WEIBO_PTT == seed.type)
					{
						Object[] res = PacketBuilder.parseSendResponse(buffer, seed.type);

						if (res[1] instanceof Integer)
						{
							if (((Integer) res[1]).intValue() == 0)
								parseResult = true;
							else if (1 == ((Integer) res[1]).intValue())
								parseResult = false;
						}
					}
					else
					{
						AtomicReference errMsg = new AtomicReference();

						// Only a seed without a file key takes one from the reply: on success, the
						// errmsg text parsed from an upload response becomes its fileKey.
						boolean needFileKey = seed.fileKey == null;

						// errCode briefly holds the parse code and is overwritten below with
						// ERR_NONE or ERR_NETWORK_PROBLEM.
						errCode = parseRespResult(respCode, buffer, seed.direction, retPic, needFileKey, errMsg);

						switch (errCode)
						{
						case PARSE_RET_ERR_NONE:
							Logger.d("load_big_image", "parseRespResult ret: PARSE_RET_ERR_NONE");
							parseResult = true;
							break;

						case PARSE_RET_ERR_COMMON:
							Logger.d("load_big_image", "parseRespResult ret: PARSE_RET_ERR_COMMON");
							parseResult = false;
							break;

						case PARSE_RET_ERR_SESSIONKEY_EXPIRED:
							Logger.d("load_big_image", "parseRespResult ret: PARSE_RET_ERR_SESSIONKEY_EXPIRED");
							parseResult = false;

							if (seed.sessionKeyCallback != null)
							{
								Logger.d("load_big_image", "parseRespResult: onSessionKeyExpired");
								// Refreshes the session key through the seed's Flushable; the seed
								// itself then goes to MSG_RETRY as a network failure.
								seed.sessionKeyCallback.flush();
							}
							break;

						default:
							break;
						}

						if (parseResult && needFileKey)
						{
							seed.fileKey = (String) errMsg.get();
						}
					}
				}
				catch (Throwable ex)
				{
					Logger.exception("MicroMsg", new Object[] { ex });
					parseResult = false;
				}

				if (parseResult)
				{
					errCode = ERR_NONE;
				}
				else
				{
					Logger.e("MicroMsg", "MMAttachmentNetwork::parseRespResult false");
					errCode = ERR_NETWORK_PROBLEM;
				}
			}
			catch (Throwable ex)
			{
				ex.printStackTrace();
				Logger.e("MicroMsg", "MMAttachmentNetwork::NetWorkException");
				errCode = ERR_NETWORK_PROBLEM;
			}
			finally
			{
				// Runs on every path, exceptions included, so each acquired connection goes back
				// to the pool.
				httpUtil.disconnect();
				ConnectionPool.getInstance().release(httpUtil);
			}
		}

		return errCode;
	}

	/**
	 * Splits the UTF-8 body on '&'. In each piece, ret= yields the text after its last occurrence
	 * up to the end of the piece. errmsg= yields the text up to "\n\t</body>", provided that
	 * suffix lies past index 7, and a ret of "0" skips this search in that piece.
	 * "ret=0&errmsg=K\n\t</body>" gives "0" and "K". Returns false only when decoding fails,
	 * otherwise true even if neither field was found.
	 */
	private boolean parseErrorResp(byte[] data, AtomicReference reliedRet, AtomicReference reliedErrmsg)
	{
		boolean ret = false;
		String strResp = null;
		try
		{
			strResp = new String(data, "utf-8");
		}
		catch (UnsupportedEncodingException e)
		{
			Logger.exception("MicroMsg", new Object[] { e });
			return ret;
		}

		String prefixRet = "ret=";
		String prefixErrmsg = "errmsg=";
		String suffixErrmsg = "\n\t</body>";

		boolean retGot = false;
		boolean errGot = false;

		String[] lines = strResp.split("&");
		if (lines != null)
		{
			for (int i = 0; i < lines.length; i++)
			{
				String line = lines[i];
				if (line != null)
				{
					if (!retGot)
					{
						int index = line.lastIndexOf(prefixRet);
						if (index >= 0)
						{
							String sret = line.substring(index + prefixRet.length());
							reliedRet.set(sret);

							retGot = true;

							if (sret.equals("0"))
							{
								continue;
							}
						}
					}

					if (!errGot)
					{
						int index = line.indexOf(prefixErrmsg);
						int suffixIndex = line.indexOf(suffixErrmsg);

						if (suffixIndex > prefixErrmsg.length() && index >= 0)
						{
							String errmsg = line.substring(index + prefixErrmsg.length(), suffixIndex);

							reliedErrmsg.set(errmsg);

							Logger.e("MicroMsg", "MMAttachmentNetwork::parseRespResult, errmsg = " + StringUtils.nullToEmpty(errmsg));
							errGot = true;
						}
					}

					if (retGot && errGot)
					{
						ret = true;
						break;
					}
				}
			}
			ret = true;
		}

		return ret;
	}

	/**
	 * Anything but HTTP 200 with a body is PARSE_RET_ERR_COMMON. For uploads, ret "0" is success,
	 * "1001" means the key expired, and any other value is a common error.
	 */
	private byte parseRespResult(int respCode, byte[] respBody, int direct, AtomicReference retPic, boolean needFileKey,
			AtomicReference retErrMsg)
	{
		byte errCode = PARSE_RET_ERR_COMMON;

		if (respCode == HttpURLConnection.HTTP_OK && respBody != null)
		{
			AtomicReference retCode = new AtomicReference();
			AtomicReference errmsg = new AtomicReference();

			if (direct == 0)
			{
				if (parseErrorResp(respBody, retCode, errmsg))
				{
					if (RET_ERR_NONE_CHAR.equals(retCode.get()))
					{
						errCode = PARSE_RET_ERR_NONE;
					}
					else if (RET_ERR_SESSION_KEY_EXPIRED.equals(retCode.get()))
					{
						errCode = PARSE_RET_ERR_SESSIONKEY_EXPIRED;
					}

					if (errCode == PARSE_RET_ERR_NONE && needFileKey)
					{
						retErrMsg.set(errmsg.get());
					}
				}
			}
			else
			{
				// Downloads shorter than four bytes are common errors; the first two bytes select
				// the format.
				if (respBody.length >= 4)
				{
					byte first = respBody[0];
					byte second = respBody[1];

					// A body starting with "<h" is an HTML error page; only ret "1002" maps to an
					// expired key.
					if (first == '<' && second == 'h')
					{
						parseErrorResp(respBody, retCode, errmsg);

						if (RET_ERR_SESSION_KEY_TIME_OUT.equals(retCode.get()))
						{
							errCode = PARSE_RET_ERR_SESSIONKEY_EXPIRED;
						}
					}
					else if (first == 1)
					{
						Logger.e("MicroMsg", "MMAttachmentNetwork::parseRespResult, pic encypt: qzip");

						// the second byte is the XOR key for the payload after the 4-byte header
						byte temp[] = new byte[respBody.length - 4];

						// For body [1, k, x, x, b0, b1], the picture is [b0^k, b1^k].
						for (int i = 0; i < temp.length; i++)
							temp[i] = (byte) (respBody[i + 4] ^ second);

						retPic.set(temp);

						errCode = PARSE_RET_ERR_NONE;
					}
					else
					{
						Logger.e("MicroMsg", "MMAttachmentNetwork::parseRespResult, pic encypt: not supported");
						// The raw body is returned, but errCode stays common, so doWork reports a
						// network problem.
						retPic.set(respBody);
					}
				}
			}
		}

		return errCode;
	}

	private void work()
	{
		state = STATE_PROCESSING;

		try
		{
			currentSeed = (AttachmentSeed) seedQueue.peek();
		}
		catch (NoSuchElementException e)
		{
			Logger.exception("MicroMsg", new Object[] { e });
			handler.sendEmptyMessage(MSG_PROCESS_NEXT);
			return;
		}

		AtomicReference retPic = new AtomicReference();

		// Preset so that an exception thrown from doWork leads to a retry.
		int errCode = ERR_NETWORK_PROBLEM;

		try
		{
			long begingmills = System.currentTimeMillis();
			errCode = doWork(currentSeed, retPic);
			long endMills = System.currentTimeMillis();
			Logger.d("subwork_cost", "seedType", currentSeed.type, "cost_mills", (endMills - begingmills), "fileKey", currentSeed.fileKey,
					"url", currentSeed.url, "attachmentId", currentSeed.attachmentId, "msgUniId", currentSeed.msgUniId,"upload_download",
					currentSeed.direction,
					"errCode", errCode);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		switch (errCode)
		{
		case ERR_CONN_POOL_FULL:
			Logger.d("MicroMsg", "MMAttachmentNetwork::work, ERR_CONN_POOL_FULL, sendEmptyMessage(MSG_PROCESS_NEXT)");
			// 在所有连接都busy的情况下，延迟3秒再试
			handler.sendEmptyMessageDelayed(MSG_PROCESS_NEXT, 3 * 1000);
			break;

		case ERR_NETWORK_PROBLEM:
			Logger.d("MicroMsg", "MMAttachmentNetwork::work, ERR_NETWORK_PROBLEM, sendEmptyMessage(MSG_RETRY)");
			// Put at the front of the message queue, so the retry is handled before any other
			// pending message.
			Message message = handler.obtainMessage(MSG_RETRY);
			handler.sendMessageAtFrontOfQueue(message);
			break;

		default:
			Logger.d("MicroMsg", "MMAttachmentNetwork::work, ERR_NONE");

			// Any other code ends the seed: retries reset, the head is popped, and the callback
			// hears whether the code was ERR_NONE.
			retryCount = 0;

			try
			{
				seedQueue.pop();
				// This message runs on this same thread, so it is handled only after the callback
				// below returns.
				handler.sendEmptyMessage(MSG_PROCESS_NEXT);
			}
			catch (NoSuchElementException e)
			{
				Logger.exception("MicroMsg", new Object[] { e });
				handler.sendEmptyMessage(MSG_PROCESS_NEXT);
				break;
			}

			if (currentSeed.callback != null)
			{
				// The downloaded picture, if any, is handed back in requestBody.
				currentSeed.requestBody = (byte[]) retPic.get();

				currentSeed.callback.onResult(currentSeed, errCode == ERR_NONE);
			}
			break;
		}
	}

	public boolean isStopped()
	{
		return stopped;
	}
}
