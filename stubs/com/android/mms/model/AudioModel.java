// Stand-in for the Mms app's com.android.mms.model.AudioModel: an audio part of a slide.
package com.android.mms.model;

import android.content.Context;
import android.drm.mobile1.DrmException;
import android.net.Uri;

import com.google.android.mms.pdu.PduPart;

public class AudioModel extends MediaModel {
    public AudioModel(Context context, PduPart part) {
        super(context, part);
    }

    public Uri getUriWithDrmCheck() throws DrmException {
        checkDrm();
        return getUri();
    }
}
