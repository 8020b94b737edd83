/*
 * Gesture listener for a ZoomGallery. A double tap toggles the selected item's zoom image between
 * its minimum scale and twice that, animated around the tap point. A single tap is passed to the
 * gallery's listener when one is set.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqphonebook.views.imageview.ZoomGallery;
import com.tencent.qqphonebook.views.imageview.ZoomImageView;
import com.tencent.qqphonebook.R;

public class GalleryGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ZoomGallery gallery;
	
	private GalleryGestureListener(ZoomGallery gallery)
	{
		this.gallery = gallery;
	}
	
	public GalleryGestureListener(ZoomGallery gallery, PinchZoomListener listener)
	{
		this(gallery);
	}
	
	@Override
	public boolean onDoubleTap(MotionEvent e)
	{
		View parent = gallery.getSelectedView();
		if( parent != null)
		{
			ZoomImageView imageview = (ZoomImageView) parent.findViewById(R.id.zoom_image);
			// The found view is stored on the gallery first, so each following getZoomImageView
			// call reads this same view.
			ZoomGallery.setZoomImageView(gallery ,imageview);
			
			// Any scale above the minimum animates back to the minimum. At the minimum it zooms to
			// double, e.g. a minimum of 1.0 gives 2.0.
			if( ZoomGallery.getZoomImageView(gallery ).getScale() > ZoomGallery.getZoomImageView(gallery ).getMinScale())
			{
				ZoomGallery.getZoomImageView(gallery ).animateZoomTo( ZoomGallery.getZoomImageView(gallery ).getMinScale(), e.getX(), e.getY(),200f);
			}
			else
			{
				ZoomGallery.getZoomImageView(gallery ).animateZoomTo(ZoomGallery.getZoomImageView(gallery ).getMinScale() * 2f, e.getX(), e.getY(),200f);
			}
		}
		
		// The double tap is reported as consumed even when no view is selected.
		return true;
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		if( ZoomGallery.getGalleryListener(gallery) != null) ZoomGallery.getGalleryListener(gallery ).onSingleTap();
		
		return super.onSingleTapUp(e);
	}

}
