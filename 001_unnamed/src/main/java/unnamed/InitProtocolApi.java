/*
 * Contract for the init handshake, requesting a verify code, binding a device with that code, and
 * cancelling an init; each exchange returns an int status.
 */
package unnamed;

import NORVANO.PRODUCT_TYPE;

import com.tencent.qqpim.sdk.accesslayer.object.AccInfoObject;

public interface InitProtocolApi {

 
	 int init( 
	        byte needVersion,
	        AccInfoObject accountInfo,
	        byte needPhoto,
	        InitConfig initConfig, 
	        PRODUCT_TYPE productType);

	  int requestAuthorizationVerifyCode(AccInfoObject userInfo);

	  int deviceBindVerifyCode(AccInfoObject userInfo, String verifyCode);
	
	  void cancel(boolean flag);
	}
