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
	public EnterpriseUserInfo info = new EnterpriseUserInfo();
	public byte[] photo;
	public byte[] thumbnail;

}
