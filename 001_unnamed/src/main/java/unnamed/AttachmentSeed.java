/*
 * Describes one queued attachment transfer: what to send or fetch, how AttachmentNetwork should
 * handle it, and the reply it gets back.
 */
package unnamed;

public class AttachmentSeed
{

	public long attachmentId;
	public int picScale;

	public long msgUniId;
	public long msgSeq;

	public String url;
	public String fileKey;
	/**
	 * Upload payload; after a completed transfer, AttachmentNetwork also stores the fetched
	 * picture here.
	 */
	public byte[] requestBody;
	public byte[] extraBody;// 专用于下载
	/**
	 * 0 uploads requestBody, and any other value downloads.
	 */
	public byte direction;
	public boolean skipped = false;

	public AttachmentType type;

	public int flags;

	public DownloadListener progressListener;
	public ResultCallback callback;
	public Flushable sessionKeyCallback;

	public byte[] respBody;
	public int respCode;

	public AttachmentTask extraInfo;

	/**
	 * Failures allowed before the seed is dropped; the default 0 drops it at its first failure.
	 */
	public int retryLimit;

	public boolean isImage()
	{
		return type == AttachmentType.C2C_IMAGE || type == AttachmentType.GRP_IMAGE;
	}

	public boolean isAudio()
	{
		return type == AttachmentType.C2C_AUDIO || type == AttachmentType.GRP_AUDIO;
	}

	public boolean isGraffiti()
	{
		return type == AttachmentType.C2C_GRAFFITI || type == AttachmentType.GRP_GRAFFITI;
	}

	public boolean isAvatar()
	{
		return type == AttachmentType.QXIN_AVATA;
	}

	public boolean isWeiboGraffiti()
	{
		return type == AttachmentType.C2B_WEIBO_GRAFFITY;
	}

	public boolean isPendyouAvatar()
	{
		return type == AttachmentType.PENDYOU_AVATA;
	}
}
