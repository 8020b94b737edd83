/*
 * Caches the child widgets of one inflated gallery item view, so bindView can reach them through
 * the view's tag without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.qqphonebook.views.imageview.ZoomImageView;
import com.tencent.qqphonebook.views.qhprogress.SyncProgressDialogView;

class GalleryViewHolder {
    ZoomImageView image;
    ImageView thumbnail;
    TextView sizeText;
    ProgressBar loadingBar;
    SyncProgressDialogView progressView;
    final GalleryAdapter adapter;

    GalleryViewHolder(GalleryAdapter adapter) {
        this.adapter = adapter;
    }
}
