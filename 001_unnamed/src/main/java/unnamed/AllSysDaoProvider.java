package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IDao;

/**
 * 从parser中读取到的信息
 * 
 * 
 */
class AllSysDaoProvider implements DaoProvider {

	// 每一个dao配置为className, 或为空
	/**
	 * 联系人的Dao
	 */
	private String contactDaoName;
	/**
	 * 群组Dao
	 */
	private String groupDaoName;
	/**
	 * 短信Dao
	 */
	private String smsDaoName;
	/**
	 * 通话记录的Dao
	 */
	private String callLogDaoName;
	/**
	 * 书签的Dao
	 */
	private String bookmarkDaoName;
	/**
	 * Utils的Dao
	 */
	private String utilsDaoName;
	/**
	 * ex的Dao
	 */
	private String exDaoName;
	/**
	 * edit的Dao
	 */
	private String editDaoName;

	@Override
	public IDao getBookmarkDao(Context context) {
		// May return null when no class is configured or it cannot be built; callers must handle
		// that.
		IDao bookmarkDao = (IDao) createDao(bookmarkDaoName, context, null);
		FileLogger.info("AllSysDao", "BookMarkDao is  " + bookmarkDaoName);
		return bookmarkDao;
	}

	/**
	 * 获取通话记录Dao
	 * 
	 * @param context
	 * @return
	 */
	@Override
	public IDao getCallLogDao(Context context) {
		// 创建
		IDao callLogDao = (IDao) createDao(callLogDaoName, context, null);
		FileLogger.info("AllSysDao", "CallLogDao is  " + callLogDaoName);
		return callLogDao;
	}

	@Override
	public IDao getContactDao(Context context) {
		IDao contactDao = (IDao) createDao(contactDaoName, context, null);
		FileLogger.info("AllSysDao", "contactDao is  " + contactDaoName);
		return contactDao;
	}

	/**
	 * 获取组
	 * 
	 * @param context
	 * @return
	 */
	@Override
	public GroupDao getGroupDao(Context context) {
		// 获取Dao
		GroupDao groupDao = (GroupDao) createDao(groupDaoName, context, null);
		FileLogger.info("AllSysDao", "groupDao is  " + groupDaoName);
		return groupDao;
	}

	/**
	 * 获取短信的Dao
	 * 
	 * @param context
	 * @return
	 */
	@Override
	public IDao getSmsDao(Context context) {
		IDao sMSDao = (IDao) createDao(smsDaoName, context, null);
		FileLogger.info("AllSysDao", "sMSDao is  " + smsDaoName);
		return sMSDao;
	}

	@Override
	public UtilsDao getUtilsDao(Context context) {
		UtilsDao utilsDao = (UtilsDao) createDao(utilsDaoName, context, null);
		FileLogger.info("AllSysDao", "utilsDao is  " + utilsDaoName);
		// Only the utils dao has a fallback, so this getter never returns null.
		return utilsDao != null ? utilsDao : new DefaultUtilsDao(context);
	}

	/**
	 * @param edit
	 *            the editDao to set
	 */
	public void setEdit(String edit) {
		this.editDaoName = edit;
	}

	/**
	 * @param exDao
	 *            the exDao to set
	 */
	public void setEx(String exDao) {
		this.exDaoName = exDao;
	}

	/**
	 * @param contact
	 *            the contactDao to set
	 */
	public void setContact(String contact) {
		this.contactDaoName = contact;
	}

	/**
	 * @param callLog
	 *            the callLogDao to set
	 */
	public void setCallLog(String callLog) {
		this.callLogDaoName = callLog;
	}

	/**
	 * @param group
	 *            the groupDao to set
	 */
	public void setGroup(String group) {
		this.groupDaoName = group;
	}

	/**
	 * @param sms
	 *            the sMSDao to set
	 */
	public void setSms(String sms) {
		this.smsDaoName = sms;
	}

	/**
	 * @param bookMark
	 *            the bookMarkDao to set
	 */
	public void setBookmark(String bookMark) {
		this.bookmarkDaoName = bookMark;
	}

	/**
	 * @param util
	 *            the utilsDao to set
	 */
	public void setUtils(String util) {
		this.utilsDaoName = util;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder("");
		s.append("contactDao-> ").append(this.contactDaoName).append("\t");
		s.append("groupDao-> ").append(this.groupDaoName).append("\t");
		s.append("sMSDao-> ").append(this.smsDaoName).append("\t");
		s.append("calllogDao-> ").append(this.callLogDaoName).append("\t");
		s.append("utilsDao-> ").append(this.utilsDaoName).append("\t");
		s.append("bookMarkDao-> ").append(this.bookmarkDaoName);
		return s.toString();
	}

	/**
	 * 通过className创建类对象
	 * 
	 * @param className
	 * @param context
	 *            上下文
	 * @return 成功返回创建的对象, 失败返回null
	 */
	private Object createDao(String className, Context context, Object defaultDao) {
		// Each name must be a fully qualified class with a public constructor taking a Context.
		// Any lookup, construction or cast failure gives null rather than an exception.
		Object retDao = null;
		if (!TextUtils.isEmpty(className)) {
			try {
				retDao = Class.forName(className).getConstructor(Context.class).newInstance(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return retDao;
	}
}
