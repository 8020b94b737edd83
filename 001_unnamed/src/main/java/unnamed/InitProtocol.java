/*
 * Runs three request-and-reply exchanges with the sync server: the init handshake, a request for
 * an authorization verify code, and device binding with that code. Each exchange builds a request
 * from the account fields and wraps it in a UniPacket under "req". It then encrypts the encoded
 * bytes with CipherUtil.teaEncrypt, posts them to ConfigFactory.getJsyncBaseUrl() through
 * SyncSdkContext.sendRequest, and decodes the reply with NorvaNoUtil.decodeResponse. Results share
 * one convention: -1 when no request was built, -2 for a non-200 HTTP status, -4 for an
 * undecodable init or bind reply, otherwise the server's own result. Only init fills the caller's
 * InitConfig, and only init can end with -3 after a cancel.
 */
package unnamed;

import NORVANO.AccInfo;
import NORVANO.DBStatus;
import NORVANO.DevInf;
import NORVANO.DeviceBindReq;
import NORVANO.DeviceBindResp;
import NORVANO.InitReq;
import NORVANO.InitResp;
import NORVANO.PRODUCT_TYPE;
import NORVANO.VerifyCodeReq;
import NORVANO.VerifyCodeResp;

import android.content.Context;

import com.qq.jce.wup.UniPacket;
import com.tencent.qqpim.sdk.accesslayer.StatisticsFactory;
import com.tencent.qqpim.sdk.accesslayer.object.AccInfoObject;
import com.tencent.tccsync.ITccSyncDbAdapter;
import com.tencent.tccsync.TccRemoteSyncMap;
import com.tencent.tccsync.TccSyncMapInfo;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class InitProtocol implements InitProtocolApi {
	/**
	 * Read while building the init request, by the IMSI lookup and the local contact count.
	 */
	public Context context = null;

	public InitProtocol(Context ctx) {
		context = ctx;
	}

	/**
	 * Set by cancel and read by initExec only after its send returns; initExec clears it when it
	 * finds it set, so a used-up cancel does not carry into the next init.
	 */
	private boolean cancel = false;

	@Override
	public void cancel(boolean bCancel) {
		// The flag takes the given value, but SyncCanceller.cancel always receives true, whatever
		// the argument.
		cancel = bCancel;
		SyncCanceller.cancel(true);
		FileLogger.info("InitProtocol", "init cancel");
	}

	@Override
	public int init(byte needVersion, AccInfoObject accInfor, byte needPhoto,
			InitConfig initRet, PRODUCT_TYPE productType) {
		int result = -1;
		// Every result of initExec, including the local negative codes, is recorded before it is
		// returned.
		result = initExec(needVersion, accInfor, needPhoto, initRet, productType);
		SoftUseInfoUploadModel.getInstance().recordStartResult(result);
		return result;
	}

	private int initExec(byte needVersion, AccInfoObject accInfor, byte needPhoto, InitConfig ret, PRODUCT_TYPE productType) {
		int result = -1;

		FileLogger.info("InitProtocol", "init construct begin");
		byte init[] = null;
		// An exception while building the request ends the init with -1, the same code as a null
		// request.
		try {
			init = constructInitRequestData(needVersion, accInfor, needPhoto,
					productType);
		} catch (Exception e) {
			FileLogger.info("InitProtocol",
					"init constructInitRequestData " + e.toString());
			return result;
		}
		FileLogger.info("InitProtocol", "init construct end");
		if (init == null) {
			FileLogger.info("InitProtocol", "init requestData = null");
			return result;
		}
		AtomicInteger retHttp = new AtomicInteger();
		FileLogger.info("InitProtocol", "init sendHttpData begin");
		byte[] initResp = SyncSdkContext.sendRequest(init,
				ConfigFactory.getJsyncBaseUrl(), retHttp);
		// Cancel is checked before the HTTP status, so a cancel that arrives during the send gives
		// -3 even when the server answered 200.
		if (cancel) {
			cancel = false;
			StatReporter statReporter = SoftUseInfoUploadModel.getInstance();
			statReporter.report(30040, statReporter.getSessionId(), 2, 0, 0, 1);
			return -3;
		}
		if (retHttp.get() != 200) {
			FileLogger.info("InitProtocol", "init sendHttpData retHttp not 200");
			return -2;
		}
		// retHttp is always 200 here, so handleInitResp goes straight to decoding.
		result = handleInitResp(initResp, retHttp.get(), ret);
		return result;
	}

	@Override
	public int deviceBindVerifyCode(AccInfoObject userInfo, String verifyCode) {
		int result = -1;
		// Building this request is not wrapped in a try block, unlike the other two exchanges, so
		// an exception from it reaches the caller.
		byte init[] = deviceBindConstructRequestData(userInfo, verifyCode);
		if (init == null) {
			FileLogger.info("InitProtocol",
					"DeviceBindVerifyCode  requestData = null");
			return result;
		}
		AtomicInteger retHttp = new AtomicInteger();
		byte[] verifyCode_resp = SyncSdkContext.sendRequest(init,
				ConfigFactory.getJsyncBaseUrl(), retHttp);
		if (retHttp.get() != 200) {
			FileLogger.info("InitProtocol",
					"DeviceBindVerifyCode sendHttpData retHttp not 200");
			return -2;
		}
		result = deviceBindHandleInitResp(verifyCode_resp, retHttp.get());
		return result;
	}

	@Override
	public int requestAuthorizationVerifyCode(AccInfoObject userInfo) {
		int result = -1;
		byte init[] = null;
		try {
			// An exception is logged and leaves init null, and the null check below turns that
			// into -1.
			init = constructVerifyCodeRequestData(userInfo);
		} catch (Exception e) {

			FileLogger.info("InitProtocol",
					"InitProtocol requestAuthorizationVerifyCode exception e="
							+ e.toString());
		}
		if (init == null) {
			FileLogger.info("InitProtocol",
					"requestAuthorizationVerifyCode requestData = null");
			return result;
		}
		AtomicInteger retHttp = new AtomicInteger();
		byte[] verifyCode_resp = SyncSdkContext.sendRequest(init,
				ConfigFactory.getJsyncBaseUrl(), retHttp);
		if (retHttp.get() != 200) {
			FileLogger.info("InitProtocol",
					"requestAuthorizationVerifyCode sendHttpData retHttp not 200");
			return -2;
		}
		// A reply that decodes to null gives -1; otherwise the server's result is returned.
		result = handleAuthorizationVerifyCodeResp(verifyCode_resp);
		return result;
	}

	private byte[] constructInitRequestData(byte needVersion,
			AccInfoObject accInfor, byte needPhoto, PRODUCT_TYPE productType) {
		// InitReq
		InitReq initReq = new InitReq();
		// userInfo
		AccInfo accInfo = new AccInfo(accInfor.getAccType(),
				accInfor.getLoginedAccount(), accInfor.getLoginKey(),
				accInfor.getLcString());
		initReq.setUserInfo(accInfo);
		DevInf devInf = buildDevInf();
		// The product type is set here because buildDevInf fills only device identifiers.
		devInf.setProduct((short) productType.getValue());
		initReq.setDevInf(devInf);

		initReq.setMaxCount((short) 500);
		initReq.setMaxSize(32000);
		initReq.setGroupSync((byte) 0);
		// The anchor stored with the last sync map; see getLastSyncAnchor.
		initReq.setLastAnchor(getLastSyncAnchor());

		initReq.setNeedPhoto(needPhoto);
		initReq.setPhotoSpec(NorvaNoUtil.buildPhotoSpec());
		// Sends local contact counts; the server status list in the reply ends up in
		// InitConfig.setContactList.
		initReq.setClientStat(buildDbStatusList());

		initReq.setNeedVersion(needVersion);
		// R1 comes from DynamicKey, and the R2 and T3 in the reply are passed back to DynamicKey
		// in handleInitResp.
		initReq.setR1(DynamicKey.generateR1());
		UniPacket toServer = new UniPacket();
		toServer.setEncodeName("UTF-8");
		toServer.setRequestId(1);
		toServer.setServantName("norvano");
		toServer.setFuncName("init");
		toServer.put("req", initReq);
		byte[] data = CipherUtil.teaEncrypt(toServer.encode());
		return data;
	}

	private DevInf buildDevInf() {
		DevInf devInf = new DevInf();
		devInf.m_strImei = SyncSdkContext.getImei(SyncDeviceConfig.isSyncEnabled());
		devInf.m_strImsi = SyncSdkContext.getImsi(context);
		devInf.m_strManufactor = SyncSdkContext.getManufacturer();
		devInf.m_strModel = SyncSdkContext.getModel();
		devInf.strSystem = SyncSdkContext.getSystemVersion();
		return devInf;
	}

	private ArrayList buildDbStatusList() {
		FileLogger.info("InitProtocol", "getDBStatus() begin");
		// The logged-in account, or an empty string when none is stored, selects whose additions
		// and deletions are counted.
		String accout = ValueStoreProvider.getValueStore().getString(ConfigKey.LOGINED_ACCOUNT, "");
		AtomicInteger addNum = new AtomicInteger();
		AtomicInteger delNum = new AtomicInteger();
		// addNum and delNum are out-parameters filled by this call; its boolean result is not
		// used.
		SyncStatistics.isLocalInSync(ITccSyncDbAdapter.DbAdapterType.CONTACT,
				accout, addNum, delNum);
		int totalLocalContactNum = StatisticsFactory.getStatisticsUtil()
				.getTotalLocalContactNum(context);
		ArrayList arrayDBStatus = new ArrayList();
		DBStatus statContact = new DBStatus();
		statContact.setDataType(1);
		statContact.setTotalCount(totalLocalContactNum);
		statContact.setAddCount(addNum.get());
		statContact.setDelCount(delNum.get());
		arrayDBStatus.add(statContact);
		FileLogger.info("InitProtocol", "getDBStatus() end()");
		return arrayDBStatus;
	}

	private int getLastSyncAnchor() {
		String strSyncKey = SyncSdkContext.getSyncKey(true);
		TccSyncMapInfo mapInfo = new TccSyncMapInfo();
		// 获取最后的map信息（即上次同步的锚点）
		TccRemoteSyncMap.getLastMapInfo(strSyncKey, mapInfo);
		// The long anchor is narrowed to int, so values outside the int range lose their high
		// bits.
		return (int) (mapInfo.getLastAnchor());
	}

	private int handleInitResp(byte[] initResp, int retHttp, InitConfig ret) {
		FileLogger.info("InitProtocol", "handleInitResp begin");
		// initExec calls this only with 200; any other status would be returned unchanged.
		if (retHttp != 200) {
			FileLogger.info("InitProtocol", "handleInitResp retHttp not 200");
			return retHttp;
		}
		InitResp initResp_struct = (InitResp) NorvaNoUtil
				.decodeResponse(initResp);
		if (null == initResp_struct) {
			FileLogger.error("InitProtocol", "SYNC_RET_ARGUMENT_ERR");
			return -4;
		}
		// Reply fields are stored even when the server result below is non-zero: msg becomes the
		// server URL, needCheckPim goes through setSyncEnabled into loginedVerify, and hasPimPwd
		// becomes wifiOnly.
		ret.setServerUrl(initResp_struct.getMsg());
		ret.setSyncEnabled(initResp_struct.getNeedCheckPim());
		ret.setWifiOnly(initResp_struct.getHasPimPwd());
		ret.setContactList(initResp_struct.getServerStat());
		ret.setGroupList(initResp_struct.getVersionList());
		DynamicKey.decryptR2(initResp_struct.getR2());

		DynamicKey.decryptT3(initResp_struct.getT3());
		// retHttp is reused to hold the server's result code, which becomes the return value of
		// init.
		retHttp = initResp_struct.getResult();

		FileLogger.info("InitProtocol", "handleInitResp getResult = "
				+ retHttp);
		return retHttp;
	}

	private byte[] deviceBindConstructRequestData(AccInfoObject userInfo,
			String verifyCode) {
		DeviceBindReq deviceBindReq = new DeviceBindReq();
		AccInfo accInfo = new AccInfo(userInfo.getAccType(),
				userInfo.getLoginedAccount(), userInfo.getLoginKey(),
				userInfo.getLcString());
		deviceBindReq.setUserInfo(accInfo);
		deviceBindReq.setCode(verifyCode);
		UniPacket toServer = new UniPacket();
		toServer.setEncodeName("UTF-8");
		toServer.setRequestId(1);
		toServer.setServantName("norvano");
		toServer.setFuncName("deviceBind");
		toServer.put("req", deviceBindReq);
		byte[] data = CipherUtil.teaEncrypt(toServer.encode());
		return data;
	}

	private int deviceBindHandleInitResp(byte[] verifyCode_resp, int retHttp) {
		DeviceBindResp deviceBindResp = null;
		int initResult = retHttp;
		// Only a 200 status is decoded; any other status is returned as the result.
		if (retHttp == 200) {
			deviceBindResp = (DeviceBindResp) NorvaNoUtil
					.decodeResponse(verifyCode_resp);
			if (deviceBindResp == null) {
				initResult = -4;
				FileLogger
						.info("InitProtocol",
								"handleVerifyCodeResp deviceBindResp = null");
			} else {				
				initResult = deviceBindResp.getResult();
			}
		}
		return initResult;
	}

	private byte[] constructVerifyCodeRequestData(AccInfoObject userInfo) {
		AccInfo accInfo = new AccInfo(userInfo.getAccType(),
				userInfo.getLoginedAccount(), userInfo.getLoginKey(),
				userInfo.getLcString());
		VerifyCodeReq verifyCodeReq = new VerifyCodeReq();
		verifyCodeReq.setUserInfo(accInfo);
		verifyCodeReq.setFun(2);
		UniPacket toServer = new UniPacket();
		toServer.setEncodeName("UTF-8");
		toServer.setRequestId(1);
		toServer.setServantName("norvano");
		toServer.setFuncName("getVerifyCode");
		toServer.put("req", verifyCodeReq);
		byte[] data = CipherUtil.teaEncrypt(toServer.encode());
		return data;
	}

	private int handleAuthorizationVerifyCodeResp(byte[] verifyCode_resp) {
		VerifyCodeResp verifyCodeResp = (VerifyCodeResp) NorvaNoUtil
				.decodeResponse(verifyCode_resp);
		int result;
		// A null decode gives -1 here, not the -4 that the init and bind handlers use.
		if (verifyCodeResp == null) {
			result = -1;

		} else {			
			result = verifyCodeResp.getResult();
			FileLogger.info("InitProtocol",
					"handleAuthorizationVerifyCodeResp result=" + result);
		}
		return result;
	}
}
