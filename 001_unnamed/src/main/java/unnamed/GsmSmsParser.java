package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Parser for PDUs of a single-SIM (GSM) phone: the same parsing and storing as SmsParser, with no
 * SIM subscription written to the stored row.
 */
public class GsmSmsParser extends ContactQueryBase
{
    private final SmsParser parser;

    public GsmSmsParser(Context context)
    {
        this.context = context;
        parser = new SmsParser(context);
    }

    public GsmSmsParser(Context context, Object[] pdus)
    {
        super(context, pdus);
        parser = new SmsParser(context, pdus, null);
    }

    @Override
    public int getCount()
    {
        return parser.getCount();
    }

    @Override
    public Uri getGroupUri(int type)
    {
        return parser.getGroupUri(type);
    }

    @Override
    public Uri getContentUri()
    {
        return parser.getContentUri();
    }

    @Override
    public Uri getDataUri()
    {
        return parser.getDataUri();
    }

    @Override
    public Uri getItemUri(int type)
    {
        return parser.getItemUri(type);
    }

    @Override
    public byte[] getPhoto()
    {
        return parser.getPhoto();
    }

    @Override
    public boolean isHidden()
    {
        return parser.isHidden();
    }

    @Override
    public void setPhoto(byte[] photo)
    {
        parser.setPhoto(photo);
    }

    @Override
    public CharSequence getDisplayName()
    {
        return parser.getDisplayName();
    }

    @Override
    public boolean isSelected()
    {
        return parser.isSelected();
    }

    @Override
    public MessageItem getAccount()
    {
        return parser.getAccount();
    }

    @Override
    public void setSelected(boolean selected)
    {
        parser.setSelected(selected);
    }
}
