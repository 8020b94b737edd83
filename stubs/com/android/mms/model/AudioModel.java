// Stand-in for the Mms app's com.android.mms.model.AudioModel: an audio part of a slide.
package com.android.mms.model;

import android.content.Context;

import com.google.android.mms.pdu.PduPart;

public class AudioModel extends MediaModel {
    public AudioModel(Context context, PduPart part) {
        super(context, part);
    }
}
