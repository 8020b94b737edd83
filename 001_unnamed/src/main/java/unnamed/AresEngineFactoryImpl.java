/*
 * Supplies the interception engine with its data stores and its phone controller. Each getter logs
 * its own name and then either delegates to a DaoFactory or singleton accessor or constructs the
 * object. Only the keyword store uses the Context captured by the constructor. The phone
 * controller is built once, on first request, by wrapping the base class's controller, and the
 * wrapper is then cached for later calls.
 */
package unnamed;

import android.content.Context;

import com.tencent.tmsecure.module.aresengine.AbsSysDao;
import com.tencent.tmsecure.module.aresengine.AresEngineFactor;
import com.tencent.tmsecure.module.aresengine.ICallLogDao;
import com.tencent.tmsecure.module.aresengine.IContactDao;
import com.tencent.tmsecure.module.aresengine.IEntityConverter;
import com.tencent.tmsecure.module.aresengine.IKeyWordDao;
import com.tencent.tmsecure.module.aresengine.ILastCallLogDao;
import com.tencent.tmsecure.module.aresengine.IPhoneDeviceController;
import com.tencent.tmsecure.module.aresengine.ISmsDao;

public final class AresEngineFactoryImpl extends AresEngineFactor{
	private final String tag = "AresEngineFactor";
	/**
	 * Stays null until the first getPhoneDeviceController call fills it.
	 */
	private PhoneDeviceControllerWrapper phoneDeviceController = null;
	private Context context;

	 public AresEngineFactoryImpl(Context context){
	      Logger.log(tag, "AresEngineFactor()");	 
	      this.context = context;
	 }
	
	@Override
	public IContactDao getBlackListDao() {
		Logger.log(tag, "getBlackListDao()");	
		return DaoFactory.getContactDao();
	}
	
	@Override
	public ICallLogDao getCallLogDao() {
		Logger.log(tag, "getCallLogDao()");	
		return DaoFactory.getCallLogDao();
	}

	@Override
	public IEntityConverter getEntityConverter() {
		Logger.log(tag, "getEntityConverter()");	
		// A new converter is built on every call; nothing is cached.
		return new EntityConverterImpl();
	}

	@Override
	public IKeyWordDao getKeyWordDao() {
		Logger.log(tag, "getKeyWordDao()");	
		// Needs the Context stored at construction, so the factory must be built with one.
		return KeyWordDao.create(this.context);
	}

	@Override
	public IPhoneDeviceController getPhoneDeviceController() {
		Logger.log(tag, "getPhoneDeviceController()");	
		// The base controller is wrapped only on the first call; later calls return the same
		// wrapper.
		if (phoneDeviceController == null) {
			phoneDeviceController = PhoneDeviceControllerWrapper.getInstance(super.getPhoneDeviceController());
        }
        return phoneDeviceController;
	}
	
    /**
     * 获取电话控制器操作类
     */
	public PhoneDeviceControllerWrapper getAresPhoneDeviceController() {
		IPhoneDeviceController ipc = this.getPhoneDeviceController();
		// Narrows the interface result back to the wrapper type; a null result fails instanceof,
		// so null is returned.
		if (ipc instanceof PhoneDeviceControllerWrapper) {
			return (PhoneDeviceControllerWrapper) ipc;
		}
		return null;
	}
	
	@Override
	public ISmsDao getSmsDao() {
		Logger.log(tag, "getSmsDao()");	
		return DaoFactory.getSmsDao();
	}

	@Override
	public IContactDao getWhiteListDao() {
		Logger.log(tag, "getWhiteListDao()");	
		return DaoFactory.getWhiteContactDao();
	}


	@Override
	public AbsSysDao getSysDao() {
		Logger.log(tag, "getSysDao()"); 
		return SysDataDao.getInstance();
	}
	
	@Override
	public ICallLogDao getPrivateCallLogDao() {
		Logger.log(tag, "getPrivateCallLogDao()");		
		// The private call log is served by the alternate call log store, not the regular one.
		return DaoFactory.getAltCallLogDao();
	}

	@Override
	public IContactDao getPrivateListDao() {
		Logger.log(tag, "getPrivateListDao()");
		return DaoFactory.getSecureContactDao();
	}

	@Override
	public ISmsDao getPrivateSmsDao() {
		Logger.log(tag, "getPrivateSmsDao()");
		return DaoFactory.getSecureSmsDao();
	}

	@Override
	public ILastCallLogDao getLastCallLogDao() {
		Logger.log(tag, "getLastCallLogDao()");
		return LastCallLogDao.getInstance();
	}
}
