/*
 * Builds the dial search list from the call logs given to setCallLogs, and forwards contact data
 * changes to its Handler as message 1.
 */
package unnamed;

import android.os.Handler;

public class ContactListObserver extends ContactListCache
{
  private Handler handler = null;
  private SearchList dataLoader = null;
  private FilterQuery callLogs;

  public ContactListObserver(Handler handler)
  {
    this.handler = handler;
  }

  public void setCallLogs(FilterQuery callLogs)
  {
    this.callLogs = callLogs;
  }

  public FilterQuery getCallLogs()
  {
    return this.callLogs;
  }

  /** Drops the built list, so the next build starts a new search over the current call logs. */
  public void clear()
  {
    this.contactList = null;
  }

  @Override
  protected SearchList buildContactList()
  {
    // With no list yet a new DialContactSearch is started; otherwise the existing list is copied
    // with the current call logs.
    if (this.contactList == null)
      dataLoader = new DialContactSearch(this.callLogs);
    else
      dataLoader = this.contactList.copyWith(this.callLogs);
    return dataLoader;
  }

  @Override
  public void onEvent(String event, int what, int arg1, int arg2, Object obj)
  {
    super.onEvent(event, what, arg1, arg2, obj);
    // Only contact_event with what 2 and arg1 0 sends the message; other events get only the
    // parent's handling.
    if ("contact_event".equals(event))
      switch (what)
      {
      case 2:
        if (arg1 == 0)
        {
          Logger.e("ContactCachedReloaded", "DialContactListManager|CONTACT_DATA_CHANGE");
          this.handler.sendEmptyMessage(1);
        }
        break;
      default:
        break;
      }
  }
}
