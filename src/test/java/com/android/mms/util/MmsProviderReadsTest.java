package com.android.mms.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.android.mms.MmsCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Reads from the MMS provider that the messages screens rely on: the sender and the download state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MmsProviderReadsTest {

    /** content://mms/<id> rows of pdu, content://mms/<id>/addr rows of addr. */
    public static class FakeMmsProvider extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE pdu (_id INTEGER PRIMARY KEY, st INTEGER)");
            db.execSQL("CREATE TABLE addr (msg_id INTEGER, address TEXT, type INTEGER, charset INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            List<String> path = uri.getPathSegments();
            if (path.size() == 2 && "addr".equals(path.get(1))) {
                String where = "msg_id=" + Long.parseLong(path.get(0)) + (selection == null ? "" : " AND " + selection);
                return db.query("addr", projection, where, args, null, null, sort);
            }
            return db.query("pdu", projection, "_id=" + Long.parseLong(path.get(0)), null, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            db.insert(uri.getPathSegments().isEmpty() ? "pdu" : "addr", null, values);
            return uri;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("pdu", values, "_id=" + Long.parseLong(uri.getLastPathSegment()), null);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    private final Uri msg = Uri.parse("content://mms/7");
    private FakeMmsProvider provider;

    @Before
    public void setUp() {
        MmsCore.init(RuntimeEnvironment.getApplication());
        provider = Robolectric.setupContentProvider(FakeMmsProvider.class, "mms");
    }

    private void addr(String address, int type) {
        ContentValues v = new ContentValues();
        v.put("msg_id", 7);
        v.put("address", address);
        v.put("type", type);
        v.put("charset", 106);
        provider.db.insert("addr", null, v);
    }

    @Test
    public void senderIsTheFromAddressNotTheRecipients() {
        addr("+8613800000002", 151); // To
        addr("+8613800000001", 137); // From
        assertEquals("+8613800000001", AddressUtils.getFrom(RuntimeEnvironment.getApplication(), msg));
        assertEquals("", AddressUtils.getFrom(RuntimeEnvironment.getApplication(), Uri.parse("content://mms/8")));
    }

    @Test
    public void downloadStateDropsTheDeferredBit() {
        ContentValues v = new ContentValues();
        v.put("_id", 7);
        v.put("st", 0x84); // unstarted, deferred by the user
        provider.db.insert("pdu", null, v);
        assertEquals(DownloadManager.STATE_UNSTARTED, DownloadManager.getInstance().getState(msg));

        DownloadManager.getInstance().markState(msg, DownloadManager.STATE_TRANSIENT_FAILURE);
        assertEquals(130, DownloadManager.getInstance().getState(msg));
    }
}
