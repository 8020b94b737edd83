/*
 * Background task that downloads an avatar and calls the subclass's success hook. The background
 * step expects exactly two parameters, an id and a target path. It reports true only when the
 * synchronous download returns zero. The result step on the activity calls the hook only on true.
 */
package unnamed;

import android.app.Activity;

public abstract class FetchPhotoTask extends ActivityBackgroundTask {
    @Override
    protected Object doInBackground(Object[] params) {
        return this.doDownload(params);
    }

    @Override
    protected void onPostExecute(Activity activity, Object result) {
        this.handleResult(activity, (Boolean)result);
    }

    public FetchPhotoTask() {
        // Logs one debug line each time a task is constructed.
        Logger.debug("asyncTask", "FetchPhotoTask tooltab");
    }

    protected Boolean doDownload(Object... params) {
        boolean downloaded;
        boolean result;
        // Any other parameter count skips the download and yields false, so onSuccess is not
        // called.
        if(params.length != 2) {
            result = false;
        } else {
            long id = ((Long)params[0]).longValue();
            String path = (String)params[1];
            // A zero return code counts as success; every other code is a failure.
            if(AttachmentEngine.getInstance().syncDownloadAvatar(id, 1L, path, null) == 0) {
                downloaded = true;
            } else {
                downloaded = false;
            }

            result = downloaded;
        }

        return result;
    }

    protected void handleResult(Activity activity, Boolean success) {
        if(success.booleanValue()) {
            this.onSuccess();
        }

    }

    public abstract void onSuccess();
}
