/*
 * Touch listener that turns a two-finger drag on a ZoomGallery's selected item into zooming.
 * Touch-down records the image's current scale. The first two-pointer move records the finger
 * distance. Each later move scales by the distance ratio around the fingers' midpoint, then
 * notifies the gallery's listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqphonebook.ui.msg.GalleryItemData;
import com.tencent.qqphonebook.views.imageview.ZoomGallery;
import com.tencent.qqphonebook.views.imageview.ZoomImageView;
import com.tencent.qqphonebook.R;

public class PinchZoomListener implements View.OnTouchListener  {
	final ZoomGallery gallery;
	float startDistance;
	float startScale;
	
	public PinchZoomListener(ZoomGallery gallery)
	{
		this.gallery = gallery;
	}
	
	public boolean onTouch(View v, MotionEvent event) {

		GalleryItemData item = (GalleryItemData) gallery.getSelectedItem();
		// Only items whose loadState equals 3 take part; any other item leaves the event
		// untouched.
		if (item == null || item.loadState != 3)
			return false;
		
		View parent = gallery.getSelectedView();
		if (parent == null)
			return false;
		
		ZoomImageView zoomImage = (ZoomImageView) parent.findViewById(R.id.zoom_image);
		ZoomGallery.setZoomImageView(gallery ,zoomImage);

		if( event.getAction() == MotionEvent.ACTION_DOWN)
		{
			startDistance = 0;
			startScale = ZoomGallery.getZoomImageView(gallery).getScale();
		}
		
		if( event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// Single-pointer moves are ignored and leave startDistance as it was.
			if( event.getPointerCount() < 2)	return false;
			float x = event.getX(0) - event.getX(1);
			float y = event.getY(0) - event.getY(1);
			float distance = (float) Math.sqrt((x * x) + (y * y));
			
			if( startDistance == 0f)
			{
				startDistance = distance;
			}
			else
			{
				// Scaling is relative to the gesture's start, e.g. fingers going from 100 to 150
				// pixels apart at start scale 2 give 1.5 × 2 = 3.
				float deltaScale = distance / startDistance;
				// x and y are pointer 0 minus pointer 1, so adding half of each to pointer 1 gives
				// the midpoint.
				float centerX = event.getX(1) + x / 2;
				float centerY = event.getY(1) + y / 2;
				
				ZoomGallery.getZoomImageView(gallery ).zoomTo( deltaScale * startScale,  centerX, centerY);
				if( ZoomGallery.getGalleryListener(gallery) != null ) ZoomGallery.getGalleryListener(gallery ).onZoomChanged();
			}
			
		}
		
		// The event is never consumed here, so the view's own touch handling still receives it.
		return false;
	}
}
