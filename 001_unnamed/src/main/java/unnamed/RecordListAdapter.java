/*
 * At construction, loads the records of one source into a single group: contacts, SIM contacts,
 * call logs with one per number, or SMS with one per number. Any other source type gives an empty
 * list. For the two contact sources, filterMode 0 or 1 drops numbers held by either contact DAO.
 * It then appends one false to checkedStates per record, wraps the list in one RowBuilder and
 * rebuilds the rows. getView binds the name, text, date and checkbox, and getCheckedEntries turns
 * checked rows into "number;name;date" strings.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.qqphonebook.component.qqpimsecure.view.CheckBoxView;
import com.tencent.tmsecure.module.aresengine.CallLogEntity;
import com.tencent.tmsecure.module.aresengine.ContactEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.tencent.qqphonebook.R;

public class RecordListAdapter extends GroupedListAdapter
{

    private final int filterMode;
    final int sourceType;
    /**
     * Caller-owned list, read by position in getView. The constructor only appends to it, so it
     * must start empty for its indexes to match the rows.
     */
    private final ArrayList checkedStates;
    private final HashMap pendingMap = new HashMap();

    public RecordListAdapter(Context context, List groups, int sourceType, int filterMode, ArrayList checkedStates)
    {
        super(context, groups);
        this.context = context;
        SysDataDao sysDataDao = DaoFactory.getSysDataDao();
        this.sourceType = sourceType;
        this.filterMode = filterMode;
        this.checkedStates = checkedStates;
        List tempList = new ArrayList();
        // Source 1 is the contact engine, 2 is SIM contacts, 3 is call logs and 4 is SMS. Any
        // other value leaves the list empty.
        switch(this.sourceType)
        {
        default:
            break;

        case 1:
            tempList = loadContacts();
            if(this.filterMode == 0 || this.filterMode == 1)
                tempList = removeBlockedContacts(tempList);
            break;

        case 2:
            tempList = sysDataDao.getSimContact();
            if(this.filterMode == 0 || this.filterMode == 1)
                tempList = removeBlockedContacts(tempList);
            break;

        case 3:
            // Keeps the first call per number and fills each one's name from the contact DAO.
            tempList = removeDuplicateCalls(sysDataDao.getAllCallLog());
            for(int i = 0; i < tempList.size(); i++)
            {
                CallLogEntity callLog = (CallLogEntity)tempList.get(i);
                callLog.name = sysDataDao.getContactName(callLog.phonenum);
            }

            break;

        case 4:
            // Both SMS lists are merged and sorted newest first before filtering, so the filter
            // keeps the newest message per number.
            List allSms = sysDataDao.getAllSms();
            allSms.addAll(sysDataDao.getInboxSms());
            SmsLogDateComparator.sortByDateDescending(allSms);
            tempList = filterSmsLogs(allSms);
            for(int i = 0; i < tempList.size(); i++)
            {
                 SmsLog smsLog = (SmsLog)tempList.get(i);
                 smsLog.name = sysDataDao.getContactName(smsLog.getAddress());
            }

            break;
        }
        if(tempList.size() > 0 && this.sourceType != 1 && this.sourceType == 2)
        {
        }
        // One unchecked state per record, in record order.
        for(int i = 0; i < tempList.size(); i++)
            this.checkedStates.add(new Boolean(false));

        RowBuilder rowBuilder = new RowBuilder(tempList, null, 1);
        List rowBuilders = new ArrayList();
        rowBuilders.add(rowBuilder);
        // One group holding every record, then an immediate rebuild so items and rows are ready
        // before first use.
        setGroups(rowBuilders);
        notifyDataSetChanged();
    }

    private List removeBlockedContacts(List list)
    {
        ContactDao privacyContactDao = DaoFactory.getSecureContactDao();
        ContactDao blackContactDao = DaoFactory.getContactDao();
        // Walks backwards so a removal doesn't shift the indexes still to visit. The list is
        // changed in place and returned.
        for(int i = list.size() - 1; i >= 0; i--)
            if(privacyContactDao.containsNumber(((ContactEntity)list.get(i)).phonenum) || blackContactDao.containsNumber(((ContactEntity)list.get(i)).phonenum))
                list.remove(i);

        return list;
    }

    private List removeDuplicateCalls(List list)
    {
        // Keeps the first occurrence of each number, changing the list in place. For A,B,A,C,B:
        // mark 0 removes index 2, giving A,B,C,B; mark 1 removes index 3, giving A,B,C.
        for(int mark = 0; mark < list.size() - 1; mark++)
        {
            for(int index = list.size() - 1; index > mark; index--)
                if(((CallLogEntity)list.get(index)).phonenum.equals(((CallLogEntity)list.get(mark)).phonenum))
                    list.remove(index);

        }

        return list;
    }

    private List filterSmsLogs(List list)
    {
        // Removes type 3 logs with blank numbers, normalizes the remaining numbers, then drops any
        // number starting with '-' and any repeat of a number already kept. The iterator's remove
        // changes the list in place.
        HashSet numbers = new HashSet(list.size() * 2);
        for(Iterator it = list.iterator(); it.hasNext();)
        {
            SmsLog log = (SmsLog)it.next();
            if(log.type == 3 && BlankStringUtil.isBlankTrim(log.phonenum))
                it.remove();
            else
            {
                log.phonenum = PhoneFormatter.normalizeNumber(log.phonenum);
                if(log.phonenum != null && log.phonenum.length() > 0 && log.phonenum.charAt(0) == '-')
                    it.remove();
                else
                if(numbers.contains(log.phonenum))
                    it.remove();
                else
                    numbers.add(log.phonenum);
            }
        }

        return list;
    }

    @Override
    public long getItemId(int position)
    {
        // Returns the record's id by source type, or -1 for a missing record or an unknown source.
        Object object = getItem(position);
        if(object != null)
            switch(sourceType)
            {
            default:
                break;

            case 1:
            case 2:
                return (long)((ContactEntity)object).id;

            case 3:
                return (long)((CallLogEntity)object).id;

            case 4:
                return (long)((SmsLog)object).id;
            }
        return -1L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ListItemHolder holder;
        if(convertView == null)
        {
            // Font sizes are scaled once, when the row is created; recycled rows keep them.
            convertView = createRowView(position, 2130903271);
            holder = new ListItemHolder();
            holder.container = (LinearLayout)convertView.findViewById(2131427485);
            holder.nameView = (TextView)convertView.findViewById(2131428487);
            holder.dateView = (TextView)convertView.findViewById(2131428488);
            holder.numberView = (TextView)convertView.findViewById(2131428509);
            holder.checkBox = (CheckBoxView)convertView.findViewById(2131428511);
            holder.actionsContainer = (LinearLayout)convertView.findViewById(R.id.record_item_actions);
            FontScaleConfig fontScaleConfig = FontScaleConfig.getInstance();
            holder.nameView.setTextSize(fontScaleConfig.scaleFont(17F));
            holder.dateView.setTextSize(fontScaleConfig.scaleFont(13F));
            holder.numberView.setTextSize(fontScaleConfig.scaleFont(13F));
            convertView.setTag(holder);
        } else
        {
            holder = (ListItemHolder)convertView.getTag();
        }
        RecordItem recordItem = new RecordItem(this, getItem(position));
        String name;
        // SIM contacts use their own name. Every other source looks the number up in contacts and
        // falls back to the number.
        if(sourceType == 2)
            name = recordItem.getName();
        else
            name = resolveDisplayName(recordItem.getPhoneNumber());
        holder.nameView.setText(name);
        // The view held as dateView shows the body, and the one held as numberView shows the date
        // text.
        holder.dateView.setText(recordItem.getBody());
        holder.numberView.setVisibility(View.VISIBLE);
        holder.numberView.setText(recordItem.getDateText());
        holder.checkBox.setChecked(((Boolean)checkedStates.get(position)).booleanValue());
        // The checkbox and action area are not clickable, so taps reach the list row itself.
        holder.checkBox.setClickable(false);
        holder.actionsContainer.setClickable(false);
        return convertView;
    }

    private String resolveDisplayName(String number)
    {
        // Returns the first contact's non-empty name, or the number itself when there is no match
        // or the name is empty.
        List contacts = ContactEngine.getInstance().search(number);
        if(contacts == null || contacts.size() == 0)
            return number;
        if(contacts.size() > 0)
        {
            String contactName = ((ContactItem)contacts.get(0)).getDisplayName();
            if(!TextUtils.isEmpty(contactName))
                return contactName;
            else
                return number;
        } else
        {
            return null;
        }
    }

    public ArrayList getCheckedEntries()
    {
        // Keyed by number, so a later checked row with the same number replaces an earlier one. A
        // null name becomes empty.
        HashMap map = new HashMap();
        for(int i = 0; i < checkedStates.size(); i++)
        {
            if(!((Boolean)checkedStates.get(i)).booleanValue())
                continue;
            RecordItem recordItem = new RecordItem(this, items.get(i));
            String key = recordItem.getPhoneNumber();
            String value = (recordItem.getName() != null ? recordItem.getName() : "") + ";" + recordItem.getDate();
            map.put(key, value);
        }

        ArrayList list = new ArrayList();
        String key;
        String value;
        // Each result is "number;name;date", for example "123;N;D". The order follows the HashMap,
        // which is not row order.
        for(Iterator it = map.entrySet().iterator(); it.hasNext(); list.add(key + ";" + value))
        {
            Map.Entry e = (Map.Entry)it.next();
            key = (String)e.getKey();
            value = (String)e.getValue();
        }

        return list;
    }

    @Override
    public boolean isCompact()
    {
        return false;
    }
    /**
     * Returns one Contact per phone number, so a contact with two numbers gives two entries with
     * the same id. Contacts the engine can't find, or with no numbers, are skipped.
     */
    public synchronized List loadContacts() {
		ContactEngine engine = ContactEngine.getInstance();

		List items = new ArrayList();
		IndexedSearchList list = engine.getGeneralSearchList();
		if (null != list) {
			int count = list.getCount();
			for (int i = 0; i < count; i++) {
				int id = list.getContactId(i);
				ContactItem contact = engine.getContact(id);
				if (null != contact) {
					List<TagItem> phones = contact.getNumbers();
					if (phones != null) {
						for (TagItem phone : phones) {
								Contact item = new Contact();
								item.id = id;
								item.name = contact.getDisplayName();
								item.phonenum = phone.text;
								items.add(item);
						}
					}
				}
			}
		}
		return items;
	}
}
