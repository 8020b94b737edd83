package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Snapshot of one photo request: the views to update plus the fields copied from the MsgAttachInfo
 * at construction.
 */
class ContactPhotoParams
{

    ImageView targetView;
    ProgressBar progressBar;
    ImageView placeholderView;
    long contactId;
    long dataId;
    int dataType;
    short dataFlag;
    String displayName;
    String phoneNumber;
    int photoFlag;
    String extra;
    boolean forceReload;
    long timestamp;

    public ContactPhotoParams(ImageView targetView, ProgressBar progressBar,

    ImageView placeholderView, long contactId, MsgAttachInfo info, String extra,
            boolean forceReload, long timestamp)
    {
        super();
        this.targetView = targetView;
        this.progressBar = progressBar;
        this.placeholderView = placeholderView;
        this.contactId = contactId;
        // info must not be null; its fields are copied here, so later changes to info are not
        // seen.
        // A private attachment's id is stored negated, as the loader keys it.
        this.dataId = forceReload ? -info.attachId : info.attachId;
        this.dataType = info.partNo;
        this.dataFlag = info.attachType;
        this.displayName = info.largePath;
        this.phoneNumber = info.path;
        this.photoFlag = info.version;
        this.extra = extra;
        this.forceReload = forceReload;
        this.timestamp = timestamp;

    }
}
