package unnamed;

/**
 * One user_data row; type is the info_type code, blobValue only filled on full reads.
 */
public class UserInfoRecord {
	public long id;
	public short type;
	public long friendId;
	public String textValue;
	public long longValue;
	public byte[] blobValue;
}
