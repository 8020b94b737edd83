/*
 * Builds the rows of the birthday list. Each row shows a photo, a name, a month and day text (with
 * lunar text when birthdayType is 2), a countdown label for birthdays up to seven days away, and a
 * month header wherever the month changes. Tapping a row toggles one expanded panel of call, SMS,
 * timed-message and edit buttons. Each button carries its row position as a tag, and the button
 * methods look the contact up again by that position. setItems replaces the list and resets today
 * and the reminder range, which getView fills in as it draws rows. Scroll state pauses and resumes
 * the shared photo loader.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.qqphonebook.component.plugin.birthdaynotify.BirthdayContact;
import com.tencent.qqphonebook.ui.contact.ContactEditActivity;
import com.tencent.qqphonebook.views.otherview.ContactPhoto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import com.tencent.qqphonebook.R;

public class BirthdayContactAdapter extends BaseAdapter implements View.OnClickListener, AbsListView.OnScrollListener {
    /**
     * Receives message 103, with the row position in arg1, whenever a row is expanded.
     */
    private Handler handler;
    /**
     * Set only by refreshToday, which setItems calls, so setItems must run before rows are drawn
     * because getView reads this value.
     */
    private Calendar today;
    ArrayList items;
    ContactPhotoLoader imageLoader;
    boolean scrolling;
    /**
     * Here -1 means not yet found. getView records the first row that gets a countdown label here,
     * and in lastRemindPos the row just before the first unlabelled row after it.
     */
    int firstRemindPos;
    int lastRemindPos;
    /**
     * Scratch calendar reused for the current row and the previous row.
     */
    Calendar calendar;
    /**
     * Together with expandedPos, this tracks the single open panel; expandedPos -1 means none is
     * open.
     */
    View expandedView;
    int expandedPos;
    Context context;
    LayoutInflater inflater;
    /**
     * Shared draft that BirthdaySmsSelectCallback creates once and then fills in.
     */
    public ScheduleTask smsDraft;

    public BirthdayContactAdapter(Context context, Handler handler)
    {
        firstRemindPos = -1;
        lastRemindPos = -1;
        calendar = Calendar.getInstance();
        expandedView = null;
        expandedPos = -1;
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(this.context);
        items = new ArrayList();
        imageLoader = ContactPhotoLoader.getInstance();
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int i)
    {
        if(i >= 0 && i < getCount())
            return items.get(i);
        else
            return null;
    }

    public long getItemId(int i)
    {
        if(i >= 0 && i < getCount())
            return ((BirthdayContact)items.get(i)).contactId;
        else
            return -1L;
    }

    public View getView(int i, View view, ViewGroup parent)
    {
        // Positions outside the list yield no view.
        if(i < 0 || i >= getCount()) {
            view = null;
            return view;
        }
        BirthdayViewHolder holder;

        // A recycled row already carries the holder that was stored with setTag below.
        if(view != null) {
            holder = (BirthdayViewHolder)view.getTag();
        }
        else
        {
            view = inflater.inflate(R.layout.birthday_item, null);
            holder = new BirthdayViewHolder();
            holder.root = view.findViewById(R.id.rl_content);
            holder.root.setOnClickListener(this);
            bindViews(holder);
            holder.monthHeader = (TextView)view.findViewById(R.id.month_header);
            // The panel must be found before bindButtons, because the buttons are looked up inside
            // it.
            holder.expandPanel = view.findViewById(R.id.expand_panel);
            bindButtons(holder);
            view.setTag(holder);
        }

        BirthdayContact birthdayContact = (BirthdayContact)getItem(i);
        if(birthdayContact != null && birthdayContact.birthday != null) {
        } else {
            Logger.warn("BirthdayContactAdapter", "getView() birthdayContact\u6216\u5176\u751f\u65e5\u5b57\u6bb5\u4e3anull");
            return null;
        }

        // Month and day are read before the calendar is reused for the previous row.
        // Calendar.MONTH is 0-based, so a birthday on 5 March gives month 2 and is displayed as 3.
        calendar.setTime(birthdayContact.birthday);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        // a month header is shown on the first row and wherever the month changes
        boolean showHeader = false;
        if (i == 0) {
            showHeader = true;
        }
        else {
            BirthdayContact lastContact = (BirthdayContact)getItem(i - 1);
            if (lastContact != null && lastContact.birthday != null) {
                // The same scratch calendar is overwritten here; month and day were already taken
                // from it.
                calendar.setTime(lastContact.birthday);
                int lastMonth = calendar.get(Calendar.MONTH);
                if (lastContact.birthday != null && birthdayContact.birthday != null && lastMonth != month) {
                    showHeader = true;
                }
            }
        }
        // Only a January header after row 0 gets the year of today plus one; every other header
        // shows just month + 1.
        if (showHeader) {
            holder.monthHeader.setVisibility(View.VISIBLE);
            // a January header after the first row belongs to the next year
            if(i != 0 && month == 0) holder.monthHeader.setText((1 + today.get(Calendar.YEAR)) + context.getString(2131167370) + "1" + context.getString(R.string.str_date));
            else holder.monthHeader.setText((1 + month) + context.getString(R.string.str_date));
        }
        else {
            holder.monthHeader.setVisibility(View.GONE);
        }

        // A recycled row may be showing some other row's panel, so visibility is set on every
        // draw. expandedView follows the panel currently drawn for the open position, so
        // toggleExpand hides the right view later.
        if (expandedPos == i) {
            holder.expandPanel.setVisibility(View.VISIBLE);
            expandedView = holder.expandPanel;
        }
        else {
            holder.expandPanel.setVisibility(View.GONE);
        }

        // The root carries the holder for toggleExpand, and each button carries the Integer
        // position for the call, SMS, timed-message and edit methods.
        holder.position = i;
        holder.root.setTag(holder);
        holder.callButton.setTag(Integer.valueOf(i));
        holder.smsButton.setTag(Integer.valueOf(i));
        holder.timeButton.setTag(Integer.valueOf(i));
        holder.editButton.setTag(Integer.valueOf(i));

        holder.photo.setContact((int)birthdayContact.contactId, 0);

        String displayName = birthdayContact.displayName;
        if (TextUtils.isEmpty(displayName)) {
            displayName = context.getString(R.string.no_name);
        }
        holder.nameText.setText(displayName);

        StringBuilder detailText = new StringBuilder();
        if (birthdayContact.birthday != null) {
            detailText.append("" + (month + 1));
            detailText.append(context.getString(R.string.str_date));
            detailText.append("" + day + context.getString(R.string.str_day));
            // Type 2 appends lunar month and day text computed by GanzhiTables from the same date.
            if (birthdayContact.birthdayType == 2) {
                detailText.append(" ("); detailText.append("\u519C\u5386 ");
                GanzhiTables lunar = new GanzhiTables(birthdayContact.birthday);
                detailText.append(lunar.getLunarMonthText()); detailText.append(lunar.getLunarDayText());
                detailText.append(")");
            }
        }
        holder.detailText.setText(detailText.toString());

        String diff = null;
        // While firstRemindPos is -1, every row passes this test. Once lastRemindPos is set, later
        // rows skip the countdown. For example, if labels land on rows 0 to 2 and row 3 has none,
        // lastRemindPos becomes 2 and rows from 3 on are not computed.
        if (i >= firstRemindPos && (lastRemindPos == -1 || i <= lastRemindPos)) {
            // A value of 0 gives the today text, 1 tomorrow, 2 the day after, and 3 to 7 the
            // number followed by the near-days suffix. Anything above 7 leaves diff null, and
            // negatives are only logged.
            int diffDay = BirthdayCalculator.daysUntil(today, birthdayContact.birthday);
            if (diffDay < 0) {
                  Logger.error("com.tencent.qqphonebook.plugin.birthdaynotify", "\u751F\u65E5\u8DDD\u79BB\u5929\u6570<0", birthdayContact);
            }
            else if (diffDay == 0) {
                diff = context.getString(R.string.today_birthdy);
            }
            else if (diffDay == 1) {
                diff = context.getString(R.string.tomorrow_birthdy);
            }
            else if (diffDay == 2) {
                diff = context.getString(R.string.after_tomorrow_birthdy);
            }
            else if (diffDay <= 7) {
                diff = "" + diffDay + context.getString(R.string.near_days_birthdy);
            } else {
                // ignore
            }
        }
        holder.daysLeftText.setText(diff);
        // The name gets the birthday icon only when a countdown label is shown; otherwise 0 is
        // passed in place of an icon.
        if (diff == null) {
            TextDrawableUtil.setIconResource(holder.nameText, 0);
        } else {
            TextDrawableUtil.setIconResource(holder.nameText, R.drawable.birthday_tomorrow);
        }
        // The range depends on the order in which rows are drawn, and it is cleared again only by
        // refreshToday.
        if (firstRemindPos == -1 && diff != null) {
            firstRemindPos = i;
        }
        if (lastRemindPos == -1 && firstRemindPos != -1 && diff == null) {
            lastRemindPos = i - 1;
        }
        return view;
    }

    private void bindViews(BirthdayViewHolder holder) {
        holder.photo = (ContactPhoto)holder.root.findViewById(R.id.contact_photo);
        holder.nameText = ((TextView)holder.root.findViewById(R.id.contact_name));
        holder.detailText = ((TextView)holder.root.findViewById(R.id.content_text));
        holder.daysLeftText = ((TextView)holder.root.findViewById(R.id.type_tips));
    }

    private void bindButtons(BirthdayViewHolder holder) {
        holder.callButton = holder.expandPanel.findViewById(R.id.btn_call);
        holder.callButton.setOnClickListener(this);
        holder.smsButton = holder.expandPanel.findViewById(R.id.btn_sms);
        holder.smsButton.setOnClickListener(this);
        holder.timeButton = holder.expandPanel.findViewById(R.id.btn_time_message);
        holder.timeButton.setOnClickListener(this);
        holder.editButton = holder.expandPanel.findViewById(R.id.btn_edit);
        holder.editButton.setOnClickListener(this);
    }

    public void setItems(ArrayList newItems)
    {
        if(newItems == null)
            newItems = new ArrayList();
        items = newItems;
        refreshToday();

        notifyDataSetChanged();
    }

    public ContactPhotoLoader getImageLoader()
    {
        return imageLoader;
    }

    /**
     * The view is the row root, whose tag is the holder set in getView. If the panel is open, it
     * closes and the open state is cleared. If not, any other open panel is hidden first, this one
     * opens, and message 103 asks the handler to scroll the list to this row.
     */
    private void toggleExpand(View view) {
        BirthdayViewHolder dataHolder = (BirthdayViewHolder)view.getTag();
        if (dataHolder == null) {
            Logger.debug("BirthdayContactAdapter", new Object[] {"rlContent没有设置dataHolder为tag"});
            return;
        }
        if (dataHolder.expandPanel.getVisibility() == View.VISIBLE) {
            dataHolder.expandPanel.setVisibility(View.GONE);
            expandedPos = -1;
            expandedView = null;
        }
        else {
            if (expandedView != null) {
                expandedView.setVisibility(View.GONE);
            }
            expandedPos = dataHolder.position;
            expandedView = dataHolder.expandPanel;
            expandedView.setVisibility(View.VISIBLE);

            handler.obtainMessage(103, dataHolder.position, 0).sendToTarget();
        }
    }

    /**
     * The button tag holds the row position. The contact is fetched from ContactEngine by
     * contactId and then dialled.
     */
    private void callContact(View hitContent) {
        Integer id = (Integer)hitContent.getTag();
        if (id == null) {
            Logger.debug("BirthdayContactAdapter", new Object[] {"btn_call没有设置id为tag"});
            return;
        }
        BirthdayContact item = (BirthdayContact)getItem(id.intValue());
        if (item == null) {
            Logger.debug("BirthdayContactAdapter", new Object[] {"点击的item为null"});
            return;
        }
        ContactItem abstractItem = ContactEngine.getInstance().getContact((int)item.contactId);
        ContactCallUtils.dialContact(context, abstractItem, null);
    }

    /**
     * Works like callContact but stops when ContactEngine has no contact for the id, then starts a
     * message to the contact.
     */
    private void smsContact(View hitContent) {
        Integer id = (Integer)hitContent.getTag();
        if (id == null) {
            Logger.debug("BirthdayContactAdapter", new Object[] {"btn_call没有设置id为tag"});
            return;
        }
        BirthdayContact item = (BirthdayContact)getItem(id.intValue());
        if (item == null) {
            Logger.debug("BirthdayContactAdapter", new Object[] {"点击的item的birthdayContact为null"});
            return;
        }

        ContactEngine aDataMgr = ContactEngine.getInstance();
        ContactItem abstractItem = aDataMgr.getContact((int)item.contactId);
        if (abstractItem == null) {
            Logger.debug("BirthdayContactAdapter", new Object[] {"点击的item的contactAbstract为null"});
            return;
        }
        MsgUtil.callContact(context, abstractItem, null);
    }

    /**
     * Finds the next birthday from today. If that is today itself, the message is set for five
     * minutes from now; otherwise it is set for 9 o'clock on the birthday. For example, a birthday
     * three days away is set for 09:00 on that day. A number picker then passes the chosen number
     * and this time to BirthdaySmsSelectCallback.
     */
    private void timeMessageContact(View hitContent) {
        Integer id = (Integer)hitContent.getTag();
        if (id == null) {
            Logger.debug("BirthdayContactAdapter", new Object[] {"btn_call没有设置id为tag"});
            return;
        }
        BirthdayContact item = (BirthdayContact)getItem(id.intValue());
        if (item == null) {
            Logger.debug("BirthdayContactAdapter", new Object[] {"点击的item为null"});
            return;
        }

        ContactEngine aDataMgr = ContactEngine.getInstance();
        ContactItem abstractItem = aDataMgr.getContact((int)item.contactId);
        Calendar now = BirthdayCalculator.getToday();
        Calendar time = BirthdayCalculator.nextOccurrence(item.birthday, now);
        if (time == null) return;

        if (time.compareTo(now) == 0) {
            time = Calendar.getInstance();
            time.add(Calendar.MINUTE, 5);
        }
        else {
            time.set(Calendar.HOUR_OF_DAY, 9);
        }

        BirthdaySmsSelectCallback callback = new BirthdaySmsSelectCallback(this, time);
        ContactCallUtils.showNumberPicker(context, abstractItem, callback);
    }

    private void editContact(View hitContent) {
        Integer id = (Integer)hitContent.getTag();
        if (id == null) {
            Logger.debug("BirthdayContactAdapter", new Object[] {"btn_call没有设置id为tag"});
            return;
        }
        BirthdayContact item = (BirthdayContact)getItem(id.intValue());
        if (item == null) {
            Logger.debug("BirthdayContactAdapter", new Object[] {"点击的item为null"});
            return;
        }

        // Opens the contact editor on the birthday field, passing the contact id, the date and the
        // birthday type under the keys shown.
        Intent i = new Intent("android.intent.action.EDIT");
        i.putExtra("extra_contact_id", item.contactId);
        i.setClass(context, ContactEditActivity.class);
        i.putExtra("EditBirthday", true);
        i.putExtra("EditBirthda_VALUE", item.birthday);
        i.putExtra("EditBirthday_TYPE", item.birthdayType);
        context.startActivity(i);
    }

    // button event handler
    public void onClick(View view) {
        // Row taps and the four panel buttons all arrive here and are told apart by view id. Call,
        // SMS and timed-message clicks record a usage event before they act; edit records none.
        switch (view.getId()) {
        case R.id.rl_content:
            toggleExpand(view);
            break;
        case R.id.btn_call:
            ReportSettings.getInstance().recordEvent(
                    10803, ReportKey.Click_birthday_Call_button, 1, new Date().getTime(), false);
            callContact(view);
            break;
        case R.id.btn_sms:
            ReportSettings.getInstance().recordEvent(
                    10804, ReportKey.Click_birthday_Sms_button, 1, new Date().getTime(), false);
            smsContact(view);
            break;
        case R.id.btn_time_message:
            ReportSettings.getInstance().recordEvent(
                    10805, ReportKey.Click_birthday_TimeMsg_button, 1, new Date().getTime(), false);
            timeMessageContact(view);
            break;
        case R.id.btn_edit:
            editContact(view);
            break;
        }
    }

    /**
     * Hides the currently shown panel and records the new position. The new panel becomes visible
     * only when getView next draws that row.
     */
    public void setExpandedPosition(int pos) {
        if (expandedPos == pos) {
            return;
        }

        if (expandedView != null) expandedView.setVisibility(View.GONE);
        expandedPos = pos;
    }

    /**
     * The date and the list may both have changed, so the reminder range is recomputed from
     * scratch by the following getView calls.
     */
    private void refreshToday() {
        today = BirthdayCalculator.getToday();
        firstRemindPos = -1; lastRemindPos = -1;
    }


    /**
     * Photo loading is paused during any scroll movement and resumed once the list is idle.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            imageLoader.pause();
            scrolling = true;
        } else {
            imageLoader.resume();
            scrolling = false;
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
