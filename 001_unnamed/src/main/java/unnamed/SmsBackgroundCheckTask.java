package unnamed;

import BELNONOR.CloudInfo;
import BELNONOR.ServerCmdInfo;

/**
 * Asks the cloud server (query type 10, the ads and SMS backgrounds query) for new SMS
 * backgrounds. handleImageBackground always runs at least once, with null when nothing came, so
 * the next check is re-armed.
 */
class SmsBackgroundCheckTask implements Runnable {
    final CloudUpdateManager helper;

    SmsBackgroundCheckTask(CloudUpdateManager helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        ServerCmdInfo info = helper.getServerCmdInfoTen();
        if (info == null || info.cloudinfos == null || info.cloudinfos.isEmpty()) {
            helper.handleImageBackground(null);
            return;
        }
        helper.saveSmsNextTimeLength(info.nextcheckinterval);
        for (CloudInfo ci : info.cloudinfos) {
            helper.handleImageBackground(ci);
        }
    }
}
