/*
 * Lists the attachment kinds, each with a short numeric code returned by getCode; AttachmentSeed
 * groups them into image, audio, graffiti and avatar checks.
 */
package unnamed;

public enum AttachmentType
{
	C2C_IMAGE((short) 1),

	QXIN_AVATA((short) 2),

	C2C_AUDIO((short) 3),

	GRP_IMAGE((short) 4),

	GRP_AUDIO((short) 5),

	C2C_GRAFFITI((short) 6),

	GRP_GRAFFITI((short) 7),

	C2B_WEIBO_GRAFFITY((short) 8),

	C2B_WEIBO_PTT((short) 9),

	PENDYOU_AVATA((short) 100);

	short code;

	AttachmentType(short code)
	{
		this.code = code;
	}

	public short getCode()
	{
		return code;
	}
}
