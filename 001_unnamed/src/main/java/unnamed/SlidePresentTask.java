/*
 * Runnable that passes its three final, constructor-set values to SlideshowPresenter.presentSlide
 * when it is run.
 */
package unnamed;

import com.android.mms.model.Model;
import com.android.mms.model.SlideModel;
import com.tencent.mms.ui.SlideshowPresenter;

public class SlidePresentTask implements Runnable {

    final SlideshowPresenter presenter;
    final ViewCallback slide;
    final Model model;

    public SlidePresentTask(SlideshowPresenter presenter, ViewCallback slide,
            Model model) {
        this.presenter = presenter;
        this.slide = slide;
        this.model = model;
    }

    @Override
    public void run() {
        // model must be a SlideModel at run time, or this cast throws ClassCastException.
        presenter.presentSlide(slide, (SlideModel) model);

    }
}
