/*
 * Wraps one audio presentation for a slide so it can run later as a Runnable, with a DRM failure
 * logged and shown to the user as a short toast instead of propagating.
 */
package unnamed;

import android.drm.mobile1.DrmException;
import android.util.Log;
import android.widget.Toast;

import com.android.mms.model.AudioModel;
import com.android.mms.model.Model;
import com.tencent.mms.ui.SlideshowPresenter;
import com.tencent.qqphonebook.R;

public class PresentAudioTask implements Runnable {
        
        final SlideshowPresenter presenter;
        final ViewCallback slide;
        final Model model;
        final boolean repeat;
        public PresentAudioTask(SlideshowPresenter presenter,
                ViewCallback slide, Model model, boolean repeat) {
            this.presenter = presenter;
            this.slide = slide;
            this.model = model;
            this.repeat = repeat;
        }

        public void run() {
            try {
                // The model is cast to AudioModel, so passing any other Model type throws
                // ClassCastException, which the DrmException handler below does not catch.
                presenter.presentAudio(slide, (AudioModel) model, repeat);
            } catch (DrmException e) {
                Log.e("SlideshowPresenter", e.getMessage(), e);
                Toast.makeText(presenter.mContext,
                        presenter.mContext.getString(R.string.player_drm_failed),
                        Toast.LENGTH_SHORT).show();
            }

        }

    }
