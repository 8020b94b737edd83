package unnamed;

import BELNONOR.CloudInfo;
import BELNONOR.ServerCmdInfo;

/**
 * Asks the cloud server for the ad entries (query type 10) and stores each one it returns.
 */
class AdsCheckTask implements Runnable {
    final CloudUpdateManager helper;

    AdsCheckTask(CloudUpdateManager helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        CloudUpdateManager.setAdsCheckTime(System.currentTimeMillis());
        ServerCmdInfo info = helper.getServerCmdInfoTen();
        if (info == null) {
            return;
        }
        helper.saveAdsNextTimeLength(info.nextcheckinterval);
        if (info.cloudinfos != null) {
            for (CloudInfo ci : info.cloudinfos) {
                helper.handleAdsInfo(ci);
            }
        }
    }
}
