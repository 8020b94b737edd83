/*
 * Process-wide holder of the DAOs. The first getInstance call builds the single instance, whose
 * constructor runs ConfigLoader.load() right away and copies each configured class name into an
 * AllSysDaoProvider. Each getter asks the provider for its DAO on first use and keeps it in a
 * field. The setters replace a kept DAO, so later getters return the replacement. A getter whose
 * provider returned null asks again on the next call.
 */
package unnamed;

import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IDao;

/**
 * 1. 读取dao config xml 2. 根据xml 初始化 dao
 *
 */
public class AdaptiveCore {
	private static AdaptiveCore mCore;
	private Context context;
	private IDao contactDao;
	private GroupDao groupDao;
	private IDao smsDao;
	private IDao callLogDao;
	private IDao bookmarkDao;
	private UtilsDao utilsDao;
	private DaoProvider daoProvider;

	/**
	 * Only the first caller's context is kept; the argument is ignored once the instance exists.
	 * The lock covers creation only, not the lazy getters below.
	 */
	public static synchronized AdaptiveCore getInstance(Context context) {
		if (null == mCore) {
			mCore = new AdaptiveCore(context);
		}
		return mCore;
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	private AdaptiveCore(Context context) {
		this.context = context;
		loadConfig();
	}

	/**
	 * 读取配置
	 */
	private void loadConfig() {
		// load() must finish before the loader's getters are read, because they return null until
		// then.
		ConfigLoader configLoader = new ConfigLoader(context);
		FileLogger.info("AdaptiveCore", "start to parse config xml ");
		configLoader.load();
		daoProvider = new AllSysDaoProvider();
		daoProvider.setBookmark(configLoader.getBookmark());
		daoProvider.setCallLog(configLoader.getCalllog());
		daoProvider.setContact(configLoader.getContact());
		daoProvider.setGroup(configLoader.getGroup());
		daoProvider.setSms(configLoader.getSms());
		daoProvider.setUtils(configLoader.getUtils());
		daoProvider.setEx(configLoader.getEx());
		daoProvider.setEdit(configLoader.getEdit());

	}

	/**
	 * 获取书签的Dao
	 * 
	 * @return
	 */
	public IDao getBookmarkDao() {
		if (null == bookmarkDao) {
			bookmarkDao = daoProvider.getBookmarkDao(context);
		}
		return bookmarkDao;
	}

	/**
	 * 获取通话记录dao
	 * 
	 * @return
	 */
	public IDao getCallLogDao() {
		if (null == callLogDao) {
			callLogDao = daoProvider.getCallLogDao(context);
		}
		return callLogDao;
	}

	public IDao getContactDao() {

		if (null == contactDao) {
			contactDao = daoProvider.getContactDao(context);
		}
		return contactDao;
	}

	/**
	 * 返回组
	 * 
	 * @return
	 */
	public GroupDao getGroupDao() {
		if (null == groupDao) {
			groupDao = daoProvider.getGroupDao(context);
		}
		return groupDao;
	}

	public IDao getSmsDao() {
		if (null == smsDao) {
			smsDao = daoProvider.getSmsDao(context);
		}
		return smsDao;
	}

	public UtilsDao getUtilsDao() {
		// AllSysDaoProvider returns a DefaultUtilsDao when no utils class is configured or it
		// cannot be built, so this getter does not hand out null.
		if (null == utilsDao) {
			utilsDao = daoProvider.getUtilsDao(context);
		}
		return utilsDao;
	}

	/**
	 * @param contactDao
	 *            the contactDao to set
	 */
	public void setContactDao(IDao contactDao) {
		this.contactDao = contactDao;
	}

	/**
	 * @param groupDao
	 *            the groupDao to set
	 */
	public void setGroupDao(GroupDao groupDao) {
		this.groupDao = groupDao;
	}

	/**
	 * @param smsDao
	 *            the smsDao to set
	 */
	public void setSmsDao(IDao smsDao) {
		this.smsDao = smsDao;
	}

	/**
	 * @param callLogDao
	 *            the callLogDao to set
	 */
	public void setCallLogDao(IDao callLogDao) {
		this.callLogDao = callLogDao;
	}

	/**
	 * @param bookmarkDao
	 *            the bookmarkDao to set
	 */
	public void setBookmarkDao(IDao bookmarkDao) {
		this.bookmarkDao = bookmarkDao;
	}
}
