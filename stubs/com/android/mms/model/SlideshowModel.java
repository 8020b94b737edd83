// Stand-in for the Mms app's com.android.mms.model.SlideshowModel: the slides of an MMS message,
// built from its com.google.android.mms.pdu.PduBody (laid out by the SMIL part when there is one).
package com.android.mms.model;

import android.content.Context;
import android.net.Uri;
import android.util.Xml;

import com.google.android.mms.ContentType;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.MultimediaMessagePdu;
import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduPart;
import com.google.android.mms.pdu.PduPersister;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SlideshowModel extends Model implements Iterable<SlideModel> {
    private static final String SMIL = "application/smil";

    private final List<SlideModel> mSlides = new ArrayList<SlideModel>();

    private SlideshowModel() {
    }

    public static PduBody getPduBody(Context context, Uri msgUri) throws MmsException {
        GenericPdu pdu = PduPersister.getPduPersister(context).load(msgUri);
        if (!(pdu instanceof MultimediaMessagePdu)) {
            throw new MmsException("Not a multimedia message: " + msgUri);
        }
        return ((MultimediaMessagePdu) pdu).getBody();
    }

    public static SlideshowModel createFromMessageUri(Context context, Uri msgUri) throws MmsException {
        return createFromPduBody(context, getPduBody(context, msgUri));
    }

    public static SlideshowModel createFromPduBody(Context context, PduBody body) throws MmsException {
        if (body == null) {
            throw new MmsException("No body");
        }
        SlideshowModel slideshow = new SlideshowModel();
        PduPart smil = null;
        for (int i = 0; i < body.getPartsNum(); i++) {
            PduPart part = body.getPart(i);
            if (part.getContentType() != null && SMIL.equalsIgnoreCase(new String(part.getContentType()))) {
                smil = part;
                break;
            }
        }
        List<List<PduPart>> pages = smil == null ? null : readSmil(body, smil);
        if (pages == null) {
            // No usable layout: the parts go in order, a new slide starting where a part's region is taken.
            SlideModel slide = null;
            for (int i = 0; i < body.getPartsNum(); i++) {
                PduPart part = body.getPart(i);
                if (part == smil) continue;
                MediaModel media = createMedia(context, part);
                if (slide == null || !slide.canAdd(media)) {
                    slide = new SlideModel();
                    slideshow.mSlides.add(slide);
                }
                slide.add(media);
            }
        } else {
            for (List<PduPart> page : pages) {
                SlideModel slide = new SlideModel();
                for (PduPart part : page) {
                    slide.add(createMedia(context, part));
                }
                slideshow.mSlides.add(slide);
            }
        }
        return slideshow;
    }

    private static MediaModel createMedia(Context context, PduPart part) {
        String type = part.getContentType() == null ? "" : new String(part.getContentType());
        if (ContentType.isImageType(type)) {
            return new ImageModel(context, part);
        }
        if (ContentType.isAudioType(type)) {
            return new AudioModel(context, part);
        }
        return new MediaModel(context, part);
    }

    /** The parts of each <par> of the SMIL document, or null when it can't be read. */
    private static List<List<PduPart>> readSmil(PduBody body, PduPart smil) {
        byte[] data = smil.getData();
        if (data == null) {
            return null;
        }
        List<List<PduPart>> pages = new ArrayList<List<PduPart>>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(new String(data, "UTF-8")));
            Set<PduPart> page = null;
            for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                if (ev == XmlPullParser.START_TAG) {
                    if ("par".equals(parser.getName())) {
                        page = new LinkedHashSet<PduPart>();
                    } else if (page != null) {
                        String src = parser.getAttributeValue(null, "src");
                        PduPart part = src == null ? null : findPart(body, src);
                        if (part != null) page.add(part);
                    }
                } else if (ev == XmlPullParser.END_TAG && "par".equals(parser.getName()) && page != null) {
                    pages.add(new ArrayList<PduPart>(page));
                    page = null;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return pages.isEmpty() ? null : pages;
    }

    private static PduPart findPart(PduBody body, String src) {
        if (src.startsWith("cid:")) {
            String cid = src.substring(4);
            PduPart part = body.getPartByContentId("<" + cid + ">");
            return part != null ? part : body.getPartByContentId(cid);
        }
        PduPart part = body.getPartByContentLocation(src);
        if (part == null) part = body.getPartByName(src);
        if (part == null) part = body.getPartByFileName(src);
        return part;
    }

    /** The observer also hears of changes to each SlideModel inside. */
    @Override
    public void registerModelChangedObserver(IModelChangedObserver observer) {
        super.registerModelChangedObserver(observer);
        for (SlideModel m : mSlides) {
            m.registerModelChangedObserver(observer);
        }
    }

    public int size() {
        return mSlides.size();
    }

    public SlideModel get(int location) {
        return mSlides.get(location);
    }

    public Iterator<SlideModel> iterator() {
        return mSlides.iterator();
    }

    /** Bytes of all media in the slideshow. */
    public int getCurrentMessageSize() {
        int size = 0;
        for (SlideModel slide : mSlides) {
            for (MediaModel media : slide) {
                size += media.getMediaSize();
            }
        }
        return size;
    }
}
