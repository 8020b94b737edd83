package com.tencent.qqphonebook.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;

/** A photo picked from the gallery on a contact's card and cropped becomes the contact's photo. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailPhotoTest {

    @Test
    public void pickedPhotoIsSavedOnContact() throws Exception {
        PhoneProviders.install();
        ContactRows.freshCache();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        long zhao = ContactRows.insert("赵六", "13500000005");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class)
                .putExtra("CONTACT_ID", (int) zhao);
        ContactDetailActivity card = Robolectric.buildActivity(ContactDetailActivity.class, open).setup().get();

        card.findViewById(R.id.contact_detail_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(card).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(card).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(card).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra("output")).getPath())) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(card).receiveResult(crop, Activity.RESULT_OK, null);

        ContactRows.await(() -> ContactRows.count(ContactsContract.Data.CONTENT_URI, "raw_contact_id=? and mimetype=? and data15 is not null",
                String.valueOf(zhao), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE) == 1);
    }
}
