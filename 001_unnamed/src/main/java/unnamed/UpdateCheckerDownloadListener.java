/*
 * Download listener that translates transfer events into UpdateHandler message codes on the
 * owner's handler. It throttles progress so the UI sees at most about one report per second, plus
 * the final one.
 */
package unnamed;

import android.os.Message;

class UpdateCheckerDownloadListener implements ResourceListener {
    
    final UpdateChecker owner;
    


    UpdateCheckerDownloadListener(UpdateChecker main) {
        owner = main;
    }
    
    @Override
    public void onStateChanged(byte scene, long size, FileTransferInfo info) {
        // State codes map to handler messages: 0 and 2 become 2 (finished toast), 1 becomes 3
        // (error), and 6 becomes 8 (no update). Code 3 becomes 4 only when size exceeds free
        // external storage, and 4 becomes 5 only when the manager reports a positive total size.
        // Other codes, including 5, are ignored.
        switch (scene) {
            case 0:
                Message msg = owner.handler.obtainMessage(2);
                owner.handler.sendMessage(msg);
                break;
            
            case 1:
                msg = owner.handler.obtainMessage(3);
                owner.handler.sendMessage(msg);
                break;
                
            case 2:
                msg = owner.handler.obtainMessage(2);
                owner.handler.sendMessage(msg);
                break;
                
            case 3:
                long available = StorageUtil.getExternalAvailableBytes();
                if (size > available) {
                    msg = owner.handler.obtainMessage(4);
                    owner.handler.sendMessage(msg);
                }
                break;
                
            case 4:
                if (SecureNotifyManager.getInstance().getTotalSize((String)null) > 0) {
                    msg = owner.handler.obtainMessage(5);
                    owner.handler.sendMessage(msg);
                }
                
                break;
                
            case 6:
                msg = owner.handler.obtainMessage(8);
                owner.handler.sendMessage(msg);
                break;
                
            default:
                break;
        
        }
    }
    

    @Override
    public void onProgress(FileTransferInfo info) {
        if (null != info) {
            boolean bOK = false;
            // A transfer counts as complete only when something was transferred and the count
            // equals fileSize, so a zero-byte file never completes here.
            if ((info.transferredSize > 0) && (info.transferredSize == info.fileSize)) {
                bOK = true;
            }
            
            long now = System.currentTimeMillis();
            // For example, reports at 0, 400 and 1200 ms after a zero lastUpdateTime forward the
            // first and third. Completion is always forwarded and resets lastUpdateTime to 0, so
            // the next download's first report goes through immediately.
            if (((now - owner.lastUpdateTime) >= (1 * 1000))|| bOK) {
                owner.lastUpdateTime = now;
                if (bOK) {
                    owner.lastUpdateTime = 0L;
                }
                
                Message msg = owner.handler.obtainMessage(1, info);
                owner.handler.sendMessage(msg);            
            }

        }
    }  
}
