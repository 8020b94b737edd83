/*
 * Parcelable creator that rebuilds a recipient-with-nickname from a parcel by reading the number
 * and then the nickname as strings, so the writer must write them in that order. The typed helper
 * methods back the untyped Creator methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqphonebook.ui.msg.EditRecipientNicknameActivity$RecipientWithNickName;

public final class RecipientWithNickNameCreator
        implements Parcelable.Creator
{

    @Override
    public Object createFromParcel(Parcel source)
    {
        return readRecipient(source);
    }

    public EditRecipientNicknameActivity$RecipientWithNickName readRecipient(Parcel source)
    {
        EditRecipientNicknameActivity$RecipientWithNickName recipient = new EditRecipientNicknameActivity$RecipientWithNickName();
        recipient.number = source.readString();
        recipient.nickname = source.readString();
        return recipient;
    }

    @Override
    public Object[] newArray(int size)
    {
        return newRecipientArray(size);
    }

    public EditRecipientNicknameActivity$RecipientWithNickName[] newRecipientArray(int size)
    {
        return new EditRecipientNicknameActivity$RecipientWithNickName[size];
    }
}
