package com.tencent.qqphonebook.views.otherview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** A photo picked on a contact's card opens the crop screen; its button crops it to the card's 128 px square. */
@RunWith(RobolectricTestRunner.class)
public class CropImageTest {

    @Test
    public void cropButtonReturnsPhotoOfAskedSize() throws Exception {
        PhoneProviders.install();
        ContactRows.freshCache();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        long qian = ContactRows.insert("钱七", "13500000006");
        ContactDetailActivity card = Robolectric.buildActivity(ContactDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class).putExtra("CONTACT_ID", (int) qian)).setup().get();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        card.findViewById(R.id.contact_detail_photo).performClick();
        Intent pick = shadowOf(card).getNextStartedActivityForResult().intent;
        shadowOf(card).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent open = shadowOf(card).getNextStartedActivityForResult().intent;
        assertEquals(CropImage.class.getName(), open.getComponent().getClassName());
        CropImage crop = Robolectric.buildActivity(CropImage.class, open).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(300, ((ImageView) screen.getChildAt(0)).getDrawable().getIntrinsicWidth());
        screen.getChildAt(1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap cropped = BitmapFactory.decodeFile(((Uri) open.getParcelableExtra("output")).getPath());
        assertEquals(128, cropped.getWidth());
        assertEquals(128, cropped.getHeight());

        shadowOf(card).receiveResult(open, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        ContactRows.await(() -> ContactRows.count(ContactsContract.Data.CONTENT_URI, "raw_contact_id=? and mimetype=? and data15 is not null",
                String.valueOf(qian), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE) == 1);
    }
}
