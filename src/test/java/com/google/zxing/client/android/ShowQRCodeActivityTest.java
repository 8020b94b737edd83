package com.google.zxing.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccountInfo;
import unnamed.DownloadTask;
import unnamed.FriendEngine;
import unnamed.UserInfoRecord;
import unnamed.UserInfoStore;

/** My QR card: the user's own card (name, mobile, account number) drawn as a QR code that reads back. */
@RunWith(RobolectricTestRunner.class)
public class ShowQRCodeActivityTest {

    @Test
    public void showsOwnCardAsQrCode() throws Exception {
        PhoneProviders.install();
        AccountInfo.getInstance().setQxinNumber(13800138000L);
        DownloadTask self = FriendEngine.getInstance().addFriend(7L, 13800138000L, false);
        assertNotNull(self);
        ArrayList<UserInfoRecord> card = new ArrayList<UserInfoRecord>();
        card.add(record(self.getCurrentSize(), 0, "Zhang San"));
        card.add(record(self.getCurrentSize(), 13, "13900001111"));
        new UserInfoStore().insertAll(card);

        ShowQRCodeActivity screen = Robolectric.buildActivity(ShowQRCodeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.qrcode_container).getVisibility());
        assertEquals("Zhang San", ((TextView) screen.findViewById(R.id.txt_qxin_name)).getText().toString());
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.qr_code_image)).getDrawable())
                .getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        String text = new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        assertTrue(text, text.contains("Zhang San"));
        assertTrue(text, text.contains("13900001111"));
    }

    private static UserInfoRecord record(long owner, int type, String value) {
        UserInfoRecord record = new UserInfoRecord();
        record.ownerId = owner;
        record.infoType = (short) type;
        record.textValue = value;
        return record;
    }
}
