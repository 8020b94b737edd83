package com.android.mms.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.android.mms.ContentType;
import com.google.android.mms.pdu.CharacterSets;
import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduPart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SlideshowModelTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static PduPart part(String type, String name, byte[] data) {
        PduPart part = new PduPart();
        part.setContentType(type.getBytes());
        part.setContentLocation(name.getBytes());
        part.setData(data);
        return part;
    }

    private static byte[] png(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void textAndImageFormOneSlide() throws Exception {
        PduBody body = new PduBody();
        PduPart text = part(ContentType.TEXT_PLAIN, "text_0.txt", "你好".getBytes("GBK"));
        text.setCharset(CharacterSets.GBK);
        body.addPart(text);
        byte[] image = png(40, 30);
        body.addPart(part(ContentType.IMAGE_PNG, "image_0.png", image));

        SlideshowModel slideshow = SlideshowModel.createFromPduBody(context, body);

        assertEquals(1, slideshow.size());
        SlideModel slide = slideshow.get(0);
        assertTrue(slide.hasText());
        assertTrue(slide.hasImage());
        assertFalse(slide.hasAudio());
        // the text is handed out as UTF-8 whatever charset it came in
        assertEquals("你好", new String(slide.getText().getData(), "UTF-8"));
        ImageModel img = slide.getImage();
        assertEquals(40, img.getWidth());
        assertEquals(30, img.getHeight());
        assertNotNull(img.getBitmapWithDrmCheck());
        assertEquals("你好".getBytes("UTF-8").length + image.length, slideshow.getCurrentMessageSize());
    }

    @Test
    public void secondImageStartsNewSlideWithoutSmil() throws Exception {
        PduBody body = new PduBody();
        body.addPart(part(ContentType.IMAGE_PNG, "a.png", png(4, 4)));
        body.addPart(part(ContentType.TEXT_PLAIN, "a.txt", "one".getBytes()));
        body.addPart(part(ContentType.IMAGE_PNG, "b.png", png(4, 4)));

        SlideshowModel slideshow = SlideshowModel.createFromPduBody(context, body);

        assertEquals(2, slideshow.size());
        assertEquals(2, slideshow.get(0).size());
        assertEquals(1, slideshow.get(1).size());
        assertEquals("b.png", slideshow.get(1).getImage().getSrc());
    }

    @Test
    public void smilLayoutDecidesTheSlides() throws Exception {
        PduBody body = new PduBody();
        String smil = "<smil><body><par dur=\"5000ms\"><text src=\"cid:t1\"/></par>"
                + "<par dur=\"5000ms\"><img src=\"a.png\"/></par></body></smil>";
        body.addPart(part("application/smil", "smil.xml", smil.getBytes()));
        body.addPart(part(ContentType.IMAGE_PNG, "a.png", png(4, 4)));
        PduPart text = part(ContentType.TEXT_PLAIN, "t.txt", "hi".getBytes());
        text.setContentId("<t1>".getBytes());
        body.addPart(text);

        SlideshowModel slideshow = SlideshowModel.createFromPduBody(context, body);

        assertEquals(2, slideshow.size());
        assertTrue(slideshow.get(0).hasText());
        assertFalse(slideshow.get(0).hasImage());
        assertTrue(slideshow.get(1).hasImage());
    }
}
