package unnamed;

/**
 * Fetches and applies the cloud server's commands off the UI thread; the fetch time is recorded
 * first, as UpdateCheckTask does, so the next fetch waits its interval even when none came.
 */
class CloudCmdFetchTask implements Runnable {
    final CloudUpdateManager helper;

    CloudCmdFetchTask(CloudUpdateManager helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        CloudUpdateManager.setThisUpdateTime(System.currentTimeMillis());
        helper.processCloudCmd();
    }
}
