/*
 * Dispatches clicks on two contact-detail action views by view id. Both look up the current
 * contact's record through FriendDao and do nothing if none is found. One id opens an SMS compose
 * screen for the record's number. The other sends an exchange card through a sender that is
 * created once and stored on the activity.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

public class ContactDetailActionClickListener
  implements View.OnClickListener
{
  final ContactDetailActivity activity;
  
  public ContactDetailActionClickListener(ContactDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    int i = v.getId();
    String number;
    switch (i)
    {
    case 2131427769: 
      DownloadTask smsFriend = FriendDao.create().findFriendById(ContactDetailActivity.getContactId(this.activity));
      if (smsFriend != null)
      {
        // A total size of 0 means the number comes from hex-decoding the url field and decrypting
        // it. Otherwise the content type field is used as the number.
        if (smsFriend.getTotalSize() == 0L)
        {
          number = TextHelper.decryptToString(TextHelper.hexStringToBytes(smsFriend.getUrl()));
        }
        else
        {
          number = smsFriend.getContentType();
        }
        // Either source is normalised by PhoneFormatter before the compose screen opens.
        number = PhoneFormatter.getNumberForId(number);
        
        MessageHelper.startSmsCompose(this.activity, number, 0);
      }
      
      break;
    case 2131427768: 
      DownloadTask cardFriend = FriendDao.create().findFriendById(ContactDetailActivity.getContactId(this.activity));
      if (cardFriend != null)
      {
        // The sender is kept on the activity, so later clicks reuse the same instance.
        if (ContactDetailActivity.getExchangeSender(this.activity) == null) {
          ContactDetailActivity.setExchangeSender(this.activity, new ExchangeCardSender(this.activity));
        }
        ContactDetailActivity.getExchangeSender(this.activity).sendExchangeCard(cardFriend);
      }
      break;
    }
  }
}
