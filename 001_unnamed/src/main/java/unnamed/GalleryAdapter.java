/*
 * Feeds a list of GalleryItemData into an Android Gallery, one full-screen view per entry. getView
 * inflates the layout only when no recycled view is given and keeps its child widgets in a
 * GalleryViewHolder tag. bindView then reads the item's loadState to pick one of three displays:
 * the zoomable final image, a failure message with a fixed icon, or a thumbnail with progress and
 * a downloaded/total size line. setItems replaces the list wholesale and notifies the Gallery to
 * redraw.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.msg.GalleryItemData;
import com.tencent.qqphonebook.views.imageview.ZoomImageView;
import com.tencent.qqphonebook.views.qhprogress.SyncProgressDialogView;

import java.util.List;
import com.tencent.qqphonebook.R;

public class GalleryAdapter extends BaseAdapter {
   private final LayoutInflater inflater;

   public GalleryAdapter(Context context) {
       this.context = context;
       this.inflater = LayoutInflater.from(this.context);
   }

   /**
    * Raw list expected to hold GalleryItemData; null counts as empty.
    */
   private List items = null;

   public void setItems(List list) {
       this.items = list;
       notifyDataSetChanged();
   }

   public List getItems() {
       return this.items;
   }

   @Override
   public int getCount() {
       return this.items == null ? 0 : this.items.size();
   }

   public GalleryItemData getGalleryItem(int position) {
       // Positions at or past the end return null rather than throwing, and bindView then leaves
       // the view unchanged.
       if (position < getCount()) {
           return (GalleryItemData) this.items.get(position);
       }
       return null;
   }

   @Override
   public Object getItem(int position) {
       return getGalleryItem(position);
   }

   @Override
   public long getItemId(int position) {
       // The position itself serves as the id.
       return (long) position;
   }

   @Override
   public View getView(int pos, View view, ViewGroup viewGroup) {
       GalleryViewHolder holder;
       if (view == null) {
           // The holder is created only for a freshly inflated view; recycled views must already
           // carry a GalleryViewHolder tag.
           view = this.inflater.inflate(R.layout.gallery_item, null);
           holder = new GalleryViewHolder(this);
           holder.image = (ZoomImageView) view.findViewById(R.id.item_gallery_image);
           holder.thumbnail = (ImageView) view.findViewById(R.id.gallery_item_thumbnail);
           holder.sizeText = (TextView) view.findViewById(R.id.gallery_item_size_text);
           holder.loadingBar = (ProgressBar) view.findViewById(R.id.gallery_loading);
           holder.progressView = (SyncProgressDialogView) view.findViewById(R.id.item_gallery_progress_view);
           view.setTag(holder);
           // Each item fills the Gallery in both directions.
           view.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
       }
       bindView(getGalleryItem(pos), view);
       return view;
   }

   public void bindView(GalleryItemData itemData, View view) {
       GalleryViewHolder holder = (GalleryViewHolder) view.getTag();
       // A null item skips all binding, so a recycled view keeps whatever the previous item
       // showed.
       if (itemData != null) {
           // loadState 3 shows the final image, 2 shows a failure, and any other value shows the
           // in-progress thumbnail.
           if (itemData.loadState != 3) {
               holder.image.setVisibility(View.GONE);
               holder.thumbnail.setVisibility(View.VISIBLE);
               if (itemData.loadState != 2) {
                   // rotation 1 selects the indeterminate loading bar instead of the percentage
                   // view.
                   if (itemData.rotation == 1) {
                       holder.progressView.setVisibility(View.GONE);
                       holder.loadingBar.setVisibility(View.VISIBLE);
                   } else {
                       holder.progressView.setVisibility(View.VISIBLE);
                       holder.loadingBar.setVisibility(View.GONE);
                   }
                   holder.sizeText.setVisibility(View.VISIBLE);
                   Logger.d("GalleryQxinImgModel", "getView progress = ", Integer.valueOf(itemData.position), " itemData.totalBytes = ", Integer.valueOf(itemData.orientation));
                   // position is used here as a percent complete and orientation as the total byte
                   // count, as the log line labels them; a negative position shows a
                   // could-not-retrieve message instead of sizes.
                   if (itemData.position >= 0) {
                       // progress is shown as at least 10 percent
                       int progress = 10;
                       if (itemData.position > progress) {
                           progress = itemData.position;
                       }
                       // Example: position 5 is raised to 10, and with orientation 2000 this shows
                       // 200 bytes downloaded; position 50 with the same total shows 1000.
                       int downBytes = (int)(((float) progress / 100.0f) * ((float) itemData.orientation));
                       holder.sizeText.setText(Formatter.formatFileSize(AppContext.context, (long) downBytes) + "/" + Formatter.formatFileSize(AppContext.context, (long) itemData.orientation));
                       holder.progressView.setProgress(progress);
                   } else {
                       holder.sizeText.setText(R.string.unable_to_retrive_picture_content);
                   }
                   // Without a thumbnail, a placeholder image stands in while loading.
                   if (itemData.thumbnail != null) {
                       holder.thumbnail.setImageBitmap(itemData.thumbnail);
                   } else {
                       holder.thumbnail.setImageResource(R.drawable.failed_img_bg);
                   }
               } else {
                   holder.progressView.setVisibility(View.GONE);
                   holder.loadingBar.setVisibility(View.GONE);
                   holder.sizeText.setVisibility(View.VISIBLE);
                   // sourceType picks the failure text; PartLoadTask sets -5 when MMS data is
                   // missing, which maps to the expired message.
                   holder.sizeText.setText(getErrorStringRes(itemData.sourceType));
                   holder.thumbnail.setImageResource(R.drawable.download_failed);
               }
           } else {
               holder.thumbnail.setVisibility(View.GONE);
               holder.loadingBar.setVisibility(View.GONE);
               holder.progressView.setVisibility(View.GONE);
               holder.sizeText.setVisibility(View.GONE);
               holder.image.setVisibility(View.VISIBLE);
               // A loaded item without a bitmap leaves the zoom view's previous image in place.
               if (itemData.thumbnail != null) {
                   holder.image.setImageBitmap(itemData.thumbnail);
               }
           }
       }
   }

   /**
    * Maps -5, -2 and -1 to specific messages; every other code, including 0, gets the generic
    * download error.
    */
   private int getErrorStringRes(int sourceType) {
       int errorStringRes = R.string.gallery_error_download;
       switch (sourceType) {
           case -5:
               return R.string.gallery_error_msg_expired;
           case -2:
               return R.string.gallery_error_no_network;
           case -1:
               return R.string.gallery_error_no_wifi;
           default:
               return errorStringRes;
       }
   }

   private final Context context;
}
