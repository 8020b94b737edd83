package com.tencent.mms.ui;

import android.content.Context;
import android.drm.mobile1.DrmException;
import android.os.Handler;
import android.os.Looper;

import com.android.mms.model.AudioModel;
import com.android.mms.model.ImageModel;
import com.android.mms.model.MediaModel;
import com.android.mms.model.Model;
import com.android.mms.model.SlideModel;
import com.android.mms.model.SlideshowModel;

import unnamed.BaseCallback;
import unnamed.BasePresenter;
import unnamed.PresentAudioTask;
import unnamed.ScrollCallback;
import unnamed.SlidePresentTask;
import unnamed.SlideshowPresenterHolder;
import unnamed.ViewCallback;

/**
 * Shows one slide of a slideshow on a ViewCallback: its text, image, video and audio. Changes of
 * the model are shown again on the main thread.
 */
public class SlideshowPresenter extends BasePresenter {
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected int mLocation;

    public SlideshowPresenter(Context context, BaseCallback view, Model model) {
        super(context, view, model);
        if (view instanceof ScrollCallback) {
            ((ScrollCallback) view).setListener(new SlideshowPresenterHolder(this));
        }
    }

    public void setLocation(int location) {
        mLocation = location;
    }

    public int getLocation() {
        return mLocation;
    }

    @Override
    public void present() {
        SlideshowModel slideshow = (SlideshowModel) mModel;
        if (mLocation < slideshow.size()) {
            presentSlide((ViewCallback) mView, slideshow.get(mLocation));
        }
    }

    public void presentSlide(ViewCallback view, SlideModel slide) {
        view.onClear();
        for (MediaModel media : slide) {
            try {
                if (media instanceof AudioModel) {
                    presentAudio(view, (AudioModel) media, true);
                } else if (media instanceof ImageModel) {
                    view.setIconAsync(media.getSrc(), ((ImageModel) media).getBitmapWithDrmCheck());
                } else if (media.isVideo()) {
                    view.setIconByUrl(media.getSrc(), media.getUri());
                } else if (media.isText()) {
                    byte[] text = media.getData();
                    view.setValue(media.getSrc(), text == null ? "" : new String(text));
                }
            } catch (DrmException e) {
                // protected media stays off the slide
            }
        }
        view.setVisible(true);
    }

    /** Hands the audio to the view; dataChanged says it is new, not just started or stopped again. */
    public void presentAudio(ViewCallback view, AudioModel audio, boolean dataChanged) throws DrmException {
        if (dataChanged) {
            view.loadUrl(audio.getUriWithDrmCheck(), audio.getSrc(), null);
        }
    }

    public void onModelChanged(Model model, boolean dataChanged) {
        ViewCallback view = (ViewCallback) mView;
        if (model instanceof SlideModel) {
            mHandler.post(new SlidePresentTask(this, view, model));
        } else if (model instanceof AudioModel) {
            mHandler.post(new PresentAudioTask(this, view, model, dataChanged));
        }
    }
}
