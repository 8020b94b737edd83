/*
 * Pairs a uin with a SimpleUserInfo record.
 */
package unnamed;

import KQQ.SimpleUserInfo;

/**
 * 用户数据
 */
public class UserEntry
{
	public long uin;
	public SimpleUserInfo userInfo;
}
