/*
 * Abstract base for contact query objects: subclasses supply the URIs, count, photo, display name,
 * selection and hidden state. This class only holds the context and query arguments they use.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public abstract class ContactQueryBase
{
    /**
     * Columns that subclasses' queries read: row id, address and protocol.
     */
    protected static final String[] PROJECTION =
    {
            "_id", "address", "protocol"
    };

    protected Context context;

    Object[] args;

    public abstract int getCount();

    public abstract Uri getGroupUri(int type);

    public abstract Uri getContentUri();

    public abstract Uri getDataUri();

    public abstract Uri getItemUri(int contactId);

    public abstract byte[] getPhoto();

    public abstract boolean isHidden();

    public abstract void setPhoto(byte[] photo);

    public abstract CharSequence getDisplayName();

    public abstract boolean isSelected();

    public abstract MessageItem getAccount();

    public abstract void setSelected(boolean selected);

    public ContactQueryBase()
    {

    }

    /**
     * Stores the caller's array as given; the no-argument constructor leaves both fields null.
     */
    public ContactQueryBase(Context c, Object[] queryArgs)
    {
        context = c;
        args = queryArgs;
    }
}
