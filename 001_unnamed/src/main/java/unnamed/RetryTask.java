/*
 * Runs one retry for a RetryPlot. It sets the plot's retrying flag for the duration and reports
 * success or failure from retryMe; with nothing to retry it reports success at once.
 */
package unnamed;

class RetryTask implements Runnable {
    final RetryPlot owner;

    RetryTask(RetryPlot owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.retrying = true;
        // The flag is cleared before this early return so the plot is not left marked as retrying.
        if (this.owner.retryable == null) {
            Logger.e("RetryPlot", "handleRetry run() null == mIRetryThing");
            this.owner.onRetrySuccess();
            owner.retrying = false;
            return;
        }

        Logger.e("RetryPlot", "handleRetry run() mIRetryThing.retryMe()");
        boolean ret = this.owner.retryable.retryMe();
        Logger.e("RetryPlot", "handleRetry run() mIRetryThing.retryMe()", "ret", Boolean.valueOf(ret));
        if (ret) {
            this.owner.onRetrySuccess();
        } else {
            this.owner.onRetryFailed();
        }

        owner.retrying = false;
    }
}
