package com.tencent.mms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.mms.ContentType;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduPart;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.RetrieveConf;
import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.msg.ViewPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/** An MMS in the inbox opens as its slides: the subject, the text with its smileys and links, and the picture, which opens the photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class MmsContainerActivityTest {

    private static PduPart part(String type, String location, byte[] data) {
        PduPart part = new PduPart();
        part.setContentType(type.getBytes());
        part.setContentLocation(location.getBytes());
        part.setCharset(106);
        part.setData(data);
        return part;
    }

    @Test
    public void slidesShowTextAndPictureAndThePictureOpensTheViewer() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        RetrieveConf mms = new RetrieveConf();
        mms.setFrom(new EncodedStringValue("+8613800000001"));
        mms.setDate(System.currentTimeMillis() / 1000);
        PduBody body = new PduBody();
        body.addPart(part(ContentType.TEXT_PLAIN, "text_0.txt", "Our trip /微笑 see www.example.com".getBytes("UTF-8")));
        body.addPart(part(ContentType.IMAGE_PNG, "image_0.png", png.toByteArray()));
        mms.setBody(body);
        Uri uri = PduPersister.getPduPersister(app).persist(mms, Uri.parse("content://mms/inbox"), true, false, null);

        Intent open = new Intent(app, MmsContainerActivity.class).putExtra("msg_uri", uri).putExtra("sub", "Holiday")
                .putExtra("name", "Li Lei");
        MmsContainerActivity screen = Robolectric.buildActivity(MmsContainerActivity.class, open).setup().get();
        LinearLayout container = screen.findViewById(R.id.mms_container);

        assertEquals(3, container.getChildCount());
        assertTrue(((TextView) container.getChildAt(0)).getText().toString().endsWith("Holiday"));
        TextView text = (TextView) container.getChildAt(1);
        assertEquals("Our trip /微笑 see www.example.com", text.getText().toString());
        // the smiley's text shows as its picture
        Spanned shown = (Spanned) text.getText();
        ImageSpan[] smileys = shown.getSpans(0, shown.length(), ImageSpan.class);
        assertEquals(1, smileys.length);
        assertEquals("/微笑", shown.subSequence(shown.getSpanStart(smileys[0]), shown.getSpanEnd(smileys[0])).toString());
        assertTrue(text.getUrls().length > 0);
        ImageView picture = (ImageView) container.getChildAt(2);
        assertEquals(40, picture.getDrawable().getIntrinsicWidth());

        picture.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewPhotoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, ((ArrayList<?>) viewer.getSerializableExtra("gallery_data")).size());
        ViewPhotoActivity photo = Robolectric.buildActivity(ViewPhotoActivity.class, viewer).setup().get();
        assertEquals(1, ViewPhotoActivity.getGallery(photo).getCount());
    }
}
