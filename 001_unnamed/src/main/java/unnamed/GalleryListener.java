package unnamed;

/**
 * Receives the gallery's zoom-change and single-tap notifications.
 */
public interface GalleryListener {
	/**
	 * Callback when zoom changed
	 */
	public void onZoomChanged();
	
	/**
	 * callback when single tap
	 */
	public void onSingleTap();
}
