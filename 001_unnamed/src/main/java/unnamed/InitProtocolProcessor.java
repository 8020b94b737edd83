/*
 * Adapts IInitProtocolProcessor by forwarding both of its calls to an InitProtocol built from the
 * given Context. initProtocol passes its five arguments unchanged and returns the delegate's int
 * result. cancel calls the delegate's cancel with true.
 */
package unnamed;

import NORVANO.PRODUCT_TYPE;

import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IInitProtocolProcessor;
import com.tencent.qqpim.sdk.accesslayer.object.AccInfoObject;

public class InitProtocolProcessor implements IInitProtocolProcessor {
	private InitProtocolApi processor = null;

	public InitProtocolProcessor(Context context) {
		processor = new InitProtocol(context);
	}

	@Override
	public int initProtocol(byte userType, AccInfoObject accInfoObject,
			byte lowerVerUserType, InitConfig config,
			PRODUCT_TYPE productType) {

		return processor.init(userType, accInfoObject, lowerVerUserType,
				config, productType);
	}

	@Override
	public void cancel() {
		processor.cancel(true);
	}

}
