/*
 * Runs one update check. It records the check time, asks the helper for server command info
 * (forced or not), saves the next check interval when info arrives, and always passes a result
 * holder to handleCheckData.
 */
package unnamed;

import BELNONOR.ServerCmdInfo;

class UpdateCheckTask implements Runnable {
    final boolean forceCheck;

    final CloudUpdateManager helper;
    final UpdateCallback listener;

    UpdateCheckTask(CloudUpdateManager helper, UpdateCallback listener, boolean forceCheck) {
        super();
        this.helper = helper;
        this.listener = listener;
        this.forceCheck = forceCheck;
    }

    @Override
    public void run() {
        final UpdateCheckResult dataCheckResult = new UpdateCheckResult(helper);
        // Stamped before the request, so the recorded time marks the start of the check even if
        // the server call is slow or returns nothing.
        CloudUpdateManager.setThisUpdateTime(System.currentTimeMillis());
        dataCheckResult.listener = listener;

        ServerCmdInfo scInfo = helper.getServerCmdInfoByFlag(forceCheck);
        Logger.d("init", "getUpdateCmd");
        if (scInfo != null) {
            // cmdInfo stays null when the server returns nothing; handleCheckData still runs and
            // must cope with that.
            dataCheckResult.cmdInfo = scInfo;// 注意，这里是要求实例化后才赋值
            helper.saveNextTimeLength(scInfo.nextcheckinterval);
            Logger.e("gray", "getUpdateCmd scInfo.nextcheckinterval: ", scInfo.nextcheckinterval);

        }

        helper.handleCheckData(forceCheck, dataCheckResult);
    }
}
