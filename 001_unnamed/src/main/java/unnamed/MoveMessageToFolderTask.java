/*
 * Blocking task that moves one message, given by uri, folder type and message id, through
 * moveMessageToFolder. It returns a Boolean, with false as the fallback.
 */
package unnamed;

import android.net.Uri;

/*
 * SyncTask for moveMessageToFolder()
 */
class MoveMessageToFolderTask extends BlockingStorageTask{
    final MessageStorageFacade storage;
    final Uri uri;
    final int folderType;
    final int messageId;

    /**
     * All three arguments are stored as given and passed to storage in the same order; the Uri is
     * not checked for null here.
     */
    MoveMessageToFolderTask(MessageStorageFacade storage, Uri uri,
            int folderType, int messageId)
    {    
        this.storage = storage;
        this.uri = uri;
        this.folderType = folderType;
        this.messageId = messageId;
        
    }

    @Override
    public Object computeResult() {
        return queryResult();
    }
    
    public Boolean queryResult(){
        return storage.storage.moveMessageToFolder(uri,
                folderType, messageId);
    }

    @Override
    public String getTitle() {
        return "moveMessageToFolder";
    }

    @Override
    public Object computeFallback() {
        return fallbackResult();
    }
    public Boolean fallbackResult(){
        return false;
    }

}
