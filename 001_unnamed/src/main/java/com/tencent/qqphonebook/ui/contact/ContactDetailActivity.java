package com.tencent.qqphonebook.ui.contact;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

/**
 * 联系人详情：shows the name and phone numbers of the contact whose id comes in CONTACT_ID.
 */
public class ContactDetailActivity extends BaseActivity {
    private int contactId;

    public static int getContactId(ContactDetailActivity activity) {
        return activity.contactId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_detail_activity);
        contactId = getIntent().getIntExtra("CONTACT_ID", 0);

        StringBuilder name = new StringBuilder();
        StringBuilder numbers = new StringBuilder();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER },
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                new String[] { String.valueOf(contactId) }, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    if (name.length() == 0 && cursor.getString(0) != null) {
                        name.append(cursor.getString(0));
                    }
                    numbers.append(cursor.getString(1)).append('\n');
                }
            } finally {
                cursor.close();
            }
        }
        ((TextView) findViewById(R.id.contact_detail_name)).setText(name);
        ((TextView) findViewById(R.id.contact_detail_numbers)).setText(numbers);
    }
}
