/*
 * Sync entry combining contact fields, a linked UserRecord, an id type, hidden and valid flags,
 * and an SMS operation.
 */
package unnamed;

import QXIN.ID_TYPE;

/**
 * 同步项
 */
public class SyncItem
{
	public String name;
	public String phone;
	public int status = 0;
	public UserRecord userRecord;
	public boolean valid;
	public long uin;

	public boolean hidden;
	public ID_TYPE idType;
	public String email;
	public SmsOp smsType;
	
}
