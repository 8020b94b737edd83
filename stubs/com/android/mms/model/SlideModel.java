// Stand-in for the Mms app's com.android.mms.model.SlideModel: one page of an MMS slideshow, holding
// at most one text, one image or video, and one audio part.
package com.android.mms.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SlideModel extends Model implements Iterable<MediaModel> {
    private final List<MediaModel> mMedia = new ArrayList<MediaModel>();

    /** Whether the media fits in this slide: a slide has one region of each kind. */
    boolean canAdd(MediaModel media) {
        if (media.isText()) return !hasText();
        if (media.isImage()) return !hasImage() && !hasVideo();
        if (media.isVideo()) return !hasImage() && !hasVideo() && !hasAudio();
        if (media.isAudio()) return !hasAudio() && !hasVideo();
        return true;
    }

    void add(MediaModel media) {
        mMedia.add(media);
        notifyModelChanged(true);
    }

    /** The observer also hears of changes to each MediaModel inside. */
    @Override
    public void registerModelChangedObserver(IModelChangedObserver observer) {
        super.registerModelChangedObserver(observer);
        for (MediaModel m : mMedia) {
            m.registerModelChangedObserver(observer);
        }
    }

    public int size() {
        return mMedia.size();
    }

    public Iterator<MediaModel> iterator() {
        return mMedia.iterator();
    }

    private MediaModel find(int kind) {
        for (MediaModel m : mMedia) {
            if ((kind == 0 && m.isText()) || (kind == 1 && m.isImage())
                    || (kind == 2 && m.isAudio()) || (kind == 3 && m.isVideo())) {
                return m;
            }
        }
        return null;
    }

    public boolean hasText() {
        return find(0) != null;
    }

    public boolean hasImage() {
        return find(1) != null;
    }

    public boolean hasAudio() {
        return find(2) != null;
    }

    public boolean hasVideo() {
        return find(3) != null;
    }

    public MediaModel getText() {
        return find(0);
    }

    public ImageModel getImage() {
        MediaModel m = find(1);
        return m instanceof ImageModel ? (ImageModel) m : null;
    }

    public AudioModel getAudio() {
        MediaModel m = find(2);
        return m instanceof AudioModel ? (AudioModel) m : null;
    }

    public MediaModel getVideo() {
        return find(3);
    }
}
