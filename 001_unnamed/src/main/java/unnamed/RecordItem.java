/*
 * Wraps one entry of a record list, which may be a contact, a call log or an SMS depending on the
 * adapter's sourceType, and gives its name, number, body and date through one set of getters. The
 * constructor sets at most one of the three fields, and each getter checks the call log before the
 * contact before the SMS.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.tmsecure.module.aresengine.CallLogEntity;
import com.tencent.tmsecure.module.aresengine.ContactEntity;

class RecordItem
{
  private CallLogEntity callLog;
  private ContactEntity contact;
  private SmsLog sms;
  final RecordListAdapter adapter;
  
  public RecordItem(RecordListAdapter adapter, Object item)
  {
    this.adapter = adapter;
    this.callLog = null;
    this.contact = null;
    this.sms = null;
    // Source types 1 and 2 both hold contacts, 3 a call log and 4 an SMS; any other value leaves
    // all three fields null, so every getter returns null, or 0 for the date.
    switch (adapter.sourceType)
    {
    case 1:
    case 2:
      this.contact = ((ContactEntity)item);
      break;
    case 3:
      this.callLog = ((CallLogEntity)item);
      break;
    case 4:
      this.sms = ((SmsLog)item);
      break;
    default:
      break;
    }
  }

  public String getBody()
  {
    String body = null;
    if (this.callLog != null)
    {
      // For calls and contacts the body is the phone number, the same value getPhoneNumber
      // returns.
      body = this.callLog.phonenum;
    }
    else if (this.contact != null)
    {
      body = this.contact.phonenum;
    }
    else if (this.sms != null)
    {
      if (this.sms.protocolType == 1)
      {
        // MMS: label, followed by the text part when there is one
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.adapter.context.getString(2131165694));
        Logger.error("ContactSelectedListAdapter", "mms body present = " + (this.sms.getBody() != null));
        // Null or empty text and the two placeholder strings count as no text part, leaving only
        // the label.
        if ((this.sms.getBody() != null) && (!this.sms.getBody().equals("")) && (!this.sms.getBody().equals("[parse error]")) && (!this.sms.getBody().equals("NO TEXT")))
        {
          buffer.append("：");
          buffer.append(this.sms.getBody());
        }
        body = buffer.toString();
      }
      else
      {
        body = this.sms.getBody();
      }
    }
    return body;
  }

  public long getDate()
  {
    // Contacts carry no date, so they, like an item with no field set, yield 0.
    long date = 0L;
    if (this.callLog != null)
    {
      date = this.callLog.date;
    }
    else if (this.sms != null)
    {
      date = this.sms.date;
    }
    return date;
  }

  public String getDateText()
  {
    String text = null;
    if (this.callLog != null)
    {
      text = DateUtil.formatDetailTime(this.callLog.date);
    }
    else if (this.contact != null)
    {
      // A contact gets an empty date text, while an item with no field set gets null.
      text = "";
    }
    else if (this.sms != null)
    {
      text = DateUtil.formatDetailTime(this.sms.date);
    }
    return text;
  }

  public String getName()
  {
    String name = null;
    if (this.callLog != null)
    {
      name = this.callLog.name;
    }
    else if (this.contact != null)
    {
      name = this.contact.name;
    }
    else if (this.sms != null)
    {
      name = this.sms.name;
    }
    return name;
  }

  public String getPhoneNumber()
  {
    String number = null;
    if (this.callLog != null)
    {
      number = this.callLog.phonenum;
    }
    else if (this.contact != null)
    {
      number = this.contact.phonenum;
    }
    else if (this.sms != null)
    {
      number = this.sms.getAddress();
    }
    return number;
  }
}
