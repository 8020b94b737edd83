/*
 * Declares callbacks for a download result, upload progress and a loaded list.
 */
package unnamed;

import java.util.LinkedList;

public interface CustomCallCallback {

    void onDownloadResult(long id, long total, String file ,int state);

    void onUploadResult(String path, long progress, long total);

    void onListLoaded(LinkedList list);
    
}
