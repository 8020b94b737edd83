package unnamed;

/**
 *  company search log database row
 * 
 */
public class CompanySearchRecord
{

	public int id;
	/**
	 * info is created with the row, so readRow and insert can use it without null checks.
	 */
	public UserInfo2 info = new UserInfo2();
	public byte[] photo;
	public byte[] thumbnail;

}
