/*
 * Keeps a reference to a SlideshowPresenter in an object typed as ScrollListener, with no methods
 * of its own.
 */
package unnamed;

import com.tencent.mms.ui.SlideshowPresenter;

public class SlideshowPresenterHolder implements ScrollListener {

    final SlideshowPresenter presenter;

    public SlideshowPresenterHolder(SlideshowPresenter slideshowpresenter) {
        presenter = slideshowpresenter;
    }
}
