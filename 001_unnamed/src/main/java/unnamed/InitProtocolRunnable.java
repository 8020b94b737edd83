/*
 * Runs the protocol initialisation for the sync screen. It fills an AccInfoObject with the access
 * key, the logged-in display alias and the login key, and calls initProtocol with InitConfig. It
 * hands the integer result back through the activity's handler as message 215.
 */
package unnamed;

import NORVANO.PRODUCT_TYPE;

import android.os.Message;

import com.tencent.qqphonebook.ui.sync.SyncActivity;
import com.tencent.qqpim.sdk.accesslayer.AccountInfoFactory;
import com.tencent.qqpim.sdk.accesslayer.InitProtocolFactory;
import com.tencent.qqpim.sdk.accesslayer.interfaces.IInitProtocolProcessor;
import com.tencent.qqpim.sdk.accesslayer.object.AccInfoObject;

public class InitProtocolRunnable implements Runnable {

    final SyncActivity activity;

    public InitProtocolRunnable(SyncActivity parent) {
        activity = parent;
    }

    @Override
    public void run() {
        IInitProtocolProcessor processor = InitProtocolFactory.getInitProtocolProcessor(activity);
        AccInfoObject info = new AccInfoObject();
        // Account type 1, with both byte arguments set to 0 and the product type PRODUCT_TYPE.QQPHONEBOOK.
        info.setAccType(1);
        info.setLcString(AppServerConfig.getAccessKey());
        info.setLoginedAccount(AccountInfo.getInstance().getDisplayAlias());
        info.setLoginKey(AccountInfoFactory.getAccountInfo().getLoginKey());
        int result = processor.initProtocol((byte) 0,
                info, (byte) 0, InitConfig.getInstance(), PRODUCT_TYPE.QQPHONEBOOK);

        // The result is not acted on here. The handler's receiver reads it from arg1.
        Message resultMessage = activity.handler.obtainMessage(215);
        resultMessage.arg1 = result;
        activity.handler.sendMessage(resultMessage);
    }
}
