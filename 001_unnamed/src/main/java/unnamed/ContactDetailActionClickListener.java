package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

/**
 * Handles the friend actions, send message and exchange card, for the shown contact. Nothing
 * happens if no friend record exists.
 */
public class ContactDetailActionClickListener
  implements View.OnClickListener
{
  final ContactDetailActivity activity;
  
  public ContactDetailActionClickListener(ContactDetailActivity paramContactDetailActivity)
  {
    this.activity = paramContactDetailActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    int i = paramView.getId();
    String str2;
    switch (i)
    {
    case 2131427769: 
      DownloadTask localDownloadTask2 = FriendDao.create().findFriendById(ContactDetailActivity.getContactId(this.activity));
      if (localDownloadTask2 != null)
      {
        // A total size of 0 means the number is taken from the decoded URL field. Otherwise the
        // number comes from the content type.
        if (localDownloadTask2.getTotalSize() == 0L)
        {
          str2 = TextHelper.decryptToString(TextHelper.hexStringToBytes(localDownloadTask2.getUrl()));
        }
        else
        {
          str2 = localDownloadTask2.getContentType();
        }
        str2 = PhoneFormatter.getNumberForId(str2);
        
        MessageHelper.startSmsCompose(this.activity, str2, 0);
      }
      
      break;
    case 2131427768: 
      DownloadTask localDownloadTask1 = FriendDao.create().findFriendById(ContactDetailActivity.getContactId(this.activity));
      if (localDownloadTask1 != null)
      {
        // The sender is created lazily once and then reused for later clicks.
        if (ContactDetailActivity.getExchangeSender(this.activity) == null) {
          ContactDetailActivity.setExchangeSender(this.activity, new ExchangeCardSender(this.activity));
        }
        ContactDetailActivity.getExchangeSender(this.activity).sendExchangeCard(localDownloadTask1);
      }
      break;
    }
  }
}
