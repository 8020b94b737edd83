/*
 * Notified with the item id when its avatar has been decoded.
 */
package unnamed;

public interface RecommendListener {
    void onImageLoaded(long msgId);
}
