package unnamed;

import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IDao;

/**
 * 获取所有的dao
 *
 */
public interface DaoProvider {
	/**
	 * 获取书签的dao
	 * 
	 * @param context
	 * @return
	 */
	IDao getBookmarkDao(Context context);

	/**
	 * @param edit
	 *            the editDao to set
	 */
	void setEdit(String edit);

	/**
	 * 获取通话记录Dao
	 * 
	 * @param context
	 * @return
	 */
	IDao getCallLogDao(Context context);

	/**
	 * @param exDao
	 *            the exDao to set
	 */
	void setEx(String exDao);

	/**
	 * 获取联系人dao
	 * 
	 * @return
	 */
	IDao getContactDao(Context context);

	/**
	 * @param contactDao
	 *            the contactDao to set
	 */
	void setContact(String contactDao);

	/**
	 * 获取组
	 * 
	 * @param context
	 * @return
	 */
	GroupDao getGroupDao(Context context);

	/**
	 * @param callLogDao
	 *            the callLogDao to set
	 */
	void setCallLog(String callLogDao);

	/**
	 * 获取短信的Dao
	 * 
	 * @param context
	 * @return
	 */
	IDao getSmsDao(Context context);

	/**
	 * @param sMSDao
	 *            the sMSDao to set
	 */
	void setSms(String sMSDao);

	/**
	 * 获取Utils的dao
	 * 
	 * @param context
	 * @return
	 */
	UtilsDao getUtilsDao(Context context);

	/**
	 * @param utilsDao
	 *            the utilsDao to set
	 */
	void setUtils(String utilsDao);

	/**
	 * @param bookMarkDao
	 *            the bookMarkDao to set
	 */
	void setBookmark(String bookMarkDao);

	/**
	 * @param groupDao
	 *            the groupDao to set
	 */
	void setGroup(String groupDao);

}
