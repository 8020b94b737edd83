package unnamed;

/**
 * One user_data row; infoType is the info_type code, ownerId the friend_id, blobValue only filled on full reads.
 */
public class UserInfoRecord {
	public long id;
	public short infoType;
	public long ownerId;
	public String textValue;
	public long longValue;
	public byte[] blobValue;
}
