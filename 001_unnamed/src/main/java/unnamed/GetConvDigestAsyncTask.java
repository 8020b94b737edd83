package unnamed;

import java.util.ArrayList;

/**
 * Async task that delivers the conversation digest to onResult instead of returning it.
 */
class GetConvDigestAsyncTask extends BaseItem {
    final MessageStorageFacade storage;

    GetConvDigestAsyncTask(MessageStorageFacade storage) {
        super();
        this.storage = storage;
    }

    @Override
    public void run() {
        ArrayList digest = storage.storage.getConvDigest();
        // Nothing is delivered when there is no callback or the task was marked dirty while
        // loading.
        if (storage.callback != null && !isDirty()) {
            storage.callback.onResult(getHelper(), digest);
        }
    }

    @Override
    public String getTitle() {
        return "GetConvDigestAsync";
    }
}
