/*
 * Implements the security-protection interface by handing each call to one of two protocol
 * objects. Each object is created on its first use and kept for later calls. Verify-code requests
 * and authorization go to an InitProtocol built with the stored context. Security query, bind,
 * unbind, level change and mobile verify-code requests go to a SecurityProtectProtocol.
 */
package unnamed;

import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.interfaces.ISecurityProtectProcessor;
import com.tencent.qqpim.sdk.accesslayer.object.AccInfoObject;

public class SecurityProtectProcessor implements ISecurityProtectProcessor {

	/**
	 * Created on the first verify-code or authorization call, then reused.
	 */
	private InitProtocolApi initProtocol = null;
	private SecurityProtectProtocol securityOperator = null;
	private Context context = null;

	public SecurityProtectProcessor(Context context) {
		this.context = context;		
	}

	@Override
	public int requestAuthorizationVerifyCode(AccInfoObject userInfo) {
		if (initProtocol == null) {
			initProtocol = new InitProtocol(context);
		}
		return initProtocol.requestAuthorizationVerifyCode(userInfo);
	}

	@Override
	public int authorization(AccInfoObject userInfo, String verifyCode) {
		// Authorization is the device-bind exchange: it sends the given verify code with the
		// account and returns the bind result, or a negative local code.
		if (initProtocol == null) {
			initProtocol = new InitProtocol(context);
		}
		return initProtocol.deviceBindVerifyCode(userInfo, verifyCode);
	}

	@Override
	public SecurityCheckResult accountSecurityQuery(AccInfoObject userInfo) {
		// This protocol is built without the context, unlike InitProtocol.
		if (securityOperator == null) {
			securityOperator = new SecurityProtectProtocol();
		}
		return securityOperator.querySecurity(userInfo);
	}

	@Override
	public int accountSecurityBind(AccInfoObject userInfo,
			SecurityModifyParam securityParam) {
		if (securityOperator == null) {
			securityOperator = new SecurityProtectProtocol();
		}
		return securityOperator.modifySecurityBind(userInfo,
				securityParam);
	}

	@Override
	public int accountSecurityUnBind(AccInfoObject userInfo,
			SecurityModifyParam securityParam) {
		if (securityOperator == null) {
			securityOperator = new SecurityProtectProtocol();
		}
		return securityOperator.modifySecurityUnbind(userInfo,
				securityParam);
	}

	@Override
	public int accountSecurityMdfLevel(AccInfoObject userInfo,
			SecurityModifyParam securityParam) {
		if (securityOperator == null) {
			securityOperator = new SecurityProtectProtocol();
		}
		return securityOperator.modifySecurityLevel(userInfo,
				securityParam);
	}

	@Override
	public int verifyCodeReq(AccInfoObject userInfo, String mobile) {
		if (securityOperator == null) {
			securityOperator = new SecurityProtectProtocol();
		}
		return securityOperator.getVerifyCode(userInfo, mobile);
	}
}
