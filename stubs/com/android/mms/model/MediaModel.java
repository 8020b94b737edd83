// Stand-in for the Mms app's com.android.mms.model.MediaModel: one media part of a slide (text,
// image, audio, video), built from a com.google.android.mms.pdu.PduPart.
package com.android.mms.model;

import android.content.Context;
import android.drm.mobile1.DrmException;
import android.net.Uri;

import com.google.android.mms.ContentType;
import com.google.android.mms.pdu.CharacterSets;
import com.google.android.mms.pdu.PduPart;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class MediaModel extends Model {
    protected final Context mContext;
    protected final String mContentType;
    protected final String mSrc;
    protected final Uri mUri;
    protected byte[] mData;
    private int mSize = -1;

    public MediaModel(Context context, PduPart part) {
        mContext = context;
        mContentType = part.getContentType() == null ? "" : new String(part.getContentType());
        mSrc = partName(part);
        mUri = part.getDataUri();
        byte[] data = part.getData();
        if (data != null && ContentType.isTextType(mContentType)) {
            // Text is kept as UTF-8, whatever charset the part was sent in.
            data = toUtf8(data, part.getCharset());
        }
        mData = data;
    }

    static String partName(PduPart part) {
        byte[] name = part.getContentLocation();
        if (name == null) name = part.getName();
        if (name == null) name = part.getFilename();
        if (name == null) name = part.getContentId();
        return name == null ? null : new String(name);
    }

    private static byte[] toUtf8(byte[] data, int charset) {
        if (charset == CharacterSets.ANY_CHARSET || charset == CharacterSets.UTF_8) {
            return data;
        }
        try {
            return new String(data, CharacterSets.getMimeName(charset)).getBytes(StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            return data;
        }
    }

    public String getContentType() {
        return mContentType;
    }

    public String getSrc() {
        return mSrc;
    }

    public Uri getUri() {
        return mUri;
    }

    public boolean isDrm() {
        return ContentType.isDrmType(mContentType);
    }

    /** The part's bytes held in memory (text parts), or null when the part lives behind its uri. */
    public byte[] getData() throws DrmException {
        checkDrm();
        return mData == null ? null : mData.clone();
    }

    protected void checkDrm() throws DrmException {
        // OMA DRM v1 rights cannot be had on this platform: protected content is not rendered.
        if (isDrm()) {
            throw new DrmException("No rights to render " + mContentType);
        }
    }

    public InputStream openStream() throws IOException {
        if (mData != null) {
            return new java.io.ByteArrayInputStream(mData);
        }
        if (mUri == null) {
            throw new IOException("Part has neither data nor uri: " + mSrc);
        }
        InputStream in = mContext.getContentResolver().openInputStream(mUri);
        if (in == null) {
            throw new IOException("Cannot open " + mUri);
        }
        return in;
    }

    /** Size in bytes of the part's content; 0 when it cannot be read. */
    public int getMediaSize() {
        if (mSize < 0) {
            if (mData != null) {
                mSize = mData.length;
            } else {
                int size = 0;
                try (InputStream in = openStream()) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) size += n;
                } catch (IOException | RuntimeException e) {
                    // unreadable part counts as empty
                }
                mSize = size;
            }
        }
        return mSize;
    }

    public boolean isText() {
        return ContentType.isTextType(mContentType);
    }

    public boolean isImage() {
        return ContentType.isImageType(mContentType);
    }

    public boolean isAudio() {
        return ContentType.isAudioType(mContentType);
    }

    public boolean isVideo() {
        return ContentType.isVideoType(mContentType);
    }
}
