package com.tencent.qqphonebook.component.rootrobot;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * 以ContentProvider的形式接收命令：update()中的command值即命令名，其余值为参数。
 */
public abstract class FakeProvider extends ContentProvider
{
    public static final String KEY_COMMAND = "command";

    protected abstract int processCommand(String commandStr, ContentValues params);

    @Override
    public boolean onCreate()
    {
        return true;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        String command = values == null ? null : values.getAsString(KEY_COMMAND);
        return processCommand(command, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        return null;
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        return 0;
    }
}
