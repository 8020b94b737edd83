/*
 * Binds a contact's numbers and note-style entries to list rows, one SortableItem per row.
 * FlagField items become number rows with a call tag on the row body and an SMS tag on the icon,
 * while items ordered 300 to 304 become text rows that can be copied. Actions are not run here:
 * each control gets a ContactDetailActionTag, and the shared click and long-click listeners read
 * that tag plus this adapter's hideNumber, showHint and contactInfo fields when the user taps.
 * Label arrays are loaded from resources on first use and then kept.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import java.util.List;

public class ContactDetailAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;
    /**
     * When true, number rows have their call and SMS controls disabled, and the action listener
     * shows a toast instead of dialing or texting.
     */
    boolean hideNumber;
    private List items;
    ContactItem contactInfo;
    private String typeLabels[];
    private String ownerLabels[];
    private ColorStateList textColor, highlightColor;
    /**
     * The call action clears this, so number rows bound after that tap no longer show the hint
     * icon.
     */
    boolean showHint; // 显示提示
    /**
     * Cleared once the first animation starts, so the hint icon animates at most once per adapter.
     */
    private boolean shouldAnimate; // 是否应该开始动画
    private OnClickListener clickListener;
    private OnLongClickListener longClickListener;

    public Object getItem(int i) {
        return getEntry(i);
    }

    public ContactDetailAdapter(Context context, int contactId, List items, boolean hideNumber, boolean showHint, boolean shouldAnimate) {
        this.context = null;
        this.items = null;
        contactInfo = null;
        typeLabels = null;
        ownerLabels = null;
        this.showHint = false;
        this.shouldAnimate = false;
        // One pair of listeners serves every row; they hold this adapter and read its fields at
        // tap time rather than when the row is bound.
        clickListener = new ContactDetailNumberActionListener(this);
        longClickListener = new ContactDetailLongClickListener(this);
        this.context = context;
        this.items = items;
        this.hideNumber = hideNumber;
        // May be null; the action listener then normalizes the tapped number instead of formatting
        // it with the contact's flags.
        contactInfo = ContactEngine.getInstance().getContact(contactId);
        inflater = LayoutInflater.from(context);
        this.showHint = showHint;
        this.shouldAnimate = shouldAnimate;
        // Both color lists are read once here; highlightColor replaces textColor for enabled
        // FlagField numbers.
        textColor = this.context.getResources().getColorStateList(0x7f0900b4);
        highlightColor = this.context.getResources().getColorStateList(0x7f0900b7);
    }

    public int getCount() {
        return items.size();
    }

    public SortableItem getEntry(int i) {
        return (SortableItem) items.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * Inflates contact_detail_data_item only when no recycled view is given; otherwise the holder
     * kept in the view's tag is reused, so the findViewById lookups run once per row view.
     */
    public View getView(int i, View view, ViewGroup parent) {
        SortableItem item = (SortableItem) items.get(i);
        ContactDetailViewHolder holder = new ContactDetailViewHolder(this);
        if (view == null) {
            view = inflater.inflate(R.layout.contact_detail_data_item, null);
            holder.titleView = (TextView) view.findViewById(R.id.phone_label);
            holder.hintIcon = (ImageView) view.findViewById(R.id.qphone_id);
            holder.subtitleView = (TextView) view.findViewById(R.id.second_data_value);
            holder.dividerView = view.findViewById(R.id.divider);
            holder.extraView = view.findViewById(R.id.divider_extra);
            holder.contentArea = view.findViewById(R.id.value_view);
            holder.actionArea = view.findViewById(R.id.action_area);
            holder.actionIcon = (ImageView) view.findViewById(R.id.action_icon);
            view.setTag(holder);
        } else {
            holder = (ContactDetailViewHolder) view.getTag();
        }
        // Only the last row hides its divider, and INVISIBLE keeps the row's height. With 3 items,
        // row 2 hides it and rows 0 and 1 show it.
        if (i == getCount() - 1) {
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        // Reset on every bind because row views are recycled; bindNumberRow shows it again only
        // for the first row when the hint applies.
        holder.hintIcon.setVisibility(View.GONE);
        // Number rows get the click listener on both the row body (call) and the icon (SMS); the
        // context is cast to Activity to serve as the context-menu creator, so it must be an
        // Activity.
        if (item instanceof FlagField) { // 号码
            bindNumberRow(holder, (FlagField) item, i == 0);
            holder.actionArea.setOnClickListener(clickListener);
            holder.actionIcon.setOnClickListener(clickListener);
            holder.actionArea.setOnCreateContextMenuListener((Activity) context);
        } else {
            int order = item.getOrder();
            // Only orders 300 to 304 are bound in this branch; other non-FlagField items leave the
            // row's views as they are.
            if (order >= 300 && order <= 304) { // 备注
                bindLabelRow(holder, item);
                holder.actionIcon.setVisibility(View.GONE);
                holder.extraView.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Fills a number row: number text and color, type label with area location, call tag on the
     * row body, SMS tag on the icon, the first-row hint with its one-time animation, and the
     * enabled state taken from hideNumber.
     */
    private void bindNumberRow(ContactDetailViewHolder holder, FlagField flagField, boolean isFirst) {
        // 名称
        String number = flagField.getTitle();
        holder.titleView.setText(number);
        holder.titleView.setTextColor(textColor);
        // 类型
        String location = PhoneLocationFinder.getInstance().getAreaLocation(
                number);
        // Enabled numbers are drawn in highlightColor, replacing the plain color set just above.
        if (flagField.isEnabled()) {
            holder.titleView.setTextColor(highlightColor);
        }
        // A fresh tag is built on every bind, so a recycled view always carries the number of the
        // row it now shows.
        ContactDetailActionTag callTag = new ContactDetailActionTag(
                this);
        callTag.actionType = ContactDetailActionTag.ACTION_CALL;
        callTag.phoneNumber = flagField.getTitle();
        callTag.subId = flagField.getIndex();
        callTag.highlighted = flagField.isEnabled();
        // Loaded on first use and kept; a FlagField order is an offset from 100 into this array.
        if (typeLabels == null) {
            typeLabels = context.getResources().getStringArray(
                    R.array.phone_type_array);
        }

        String type;
        // Order 107 takes its label from the item's subtitle; other orders index the array, e.g.
        // order 102 reads typeLabels[2].
        if (flagField.getOrder() == 107) {
            type = flagField.getSubtitle();
        } else {
            type = typeLabels[flagField.getOrder() - 100];
        }
        // A non-empty location is appended in full-width parentheses, e.g. label L with location X
        // gives "L（X）".
        if (location != null && location.length() > 0) {
            type += "（" + location + "）";
        }
        holder.subtitleView.setText(type);
        // With no label text the subtitle is hidden, so an empty line takes no space.
        if (type == null || type.length() == 0) {
            holder.subtitleView.setVisibility(View.GONE);
        } else {
            holder.subtitleView.setVisibility(View.VISIBLE);
        }
        holder.actionArea.setTag(callTag);
        // 短信
        ContactDetailActionTag smsTag = new ContactDetailActionTag(
                this);
        smsTag.actionType = ContactDetailActionTag.ACTION_SMS;
        smsTag.phoneNumber = flagField.getTitle();
        smsTag.subId = flagField.getIndex();
        smsTag.highlighted = flagField.isEnabled();
        // Made visible on every bind because bindLabelRow hides the icon, and the view may have
        // been used for a label row before.
        holder.actionIcon.setVisibility(View.VISIBLE);
        holder.actionIcon.setTag(smsTag);

        // The hint appears only on the first row, only while numbers are shown and showHint is
        // set.
        if (!hideNumber && showHint && isFirst) {
            holder.hintIcon.setVisibility(View.VISIBLE);

            if (shouldAnimate) {
                // Slides the hint 15 pixels right and back: 500 ms per pass with 3 repeats in
                // REVERSE mode, so four passes in all.
                Animation animation = new TranslateAnimation(0, 15, 0, 0);
                animation.setDuration(500);
                animation.setRepeatCount(3);
                animation.setRepeatMode(Animation.REVERSE);
                holder.hintIcon.setAnimation(animation);
                animation.startNow();

                // Cleared so later binds of the first row, for instance after scrolling, do not
                // restart the animation.
                shouldAnimate = false;
            }
        }

        // 禁止点击
        if (hideNumber) {
            // Set explicitly on every bind so both controls match hideNumber whatever state the
            // recycled view carried.
            holder.actionIcon.setEnabled(false);
            holder.actionArea.setEnabled(false);
        } else {
            holder.actionIcon.setEnabled(true);
            holder.actionArea.setEnabled(true);
        }
    }

    /**
     * Fills a text row for orders 300 to 304 with a copy action: a tap copies the text through the
     * click listener, and a long press opens the copy dialog.
     */
    private void bindLabelRow(ContactDetailViewHolder holder,
                              SortableItem sortableItem) {
        // Loaded on first use; order 304 takes its label from the subtitle, while 300 to 303 index
        // this array, e.g. order 302 reads ownerLabels[2].
        if (ownerLabels == null) {
            ownerLabels = context.getResources().getStringArray(
                    R.array.data_type_array);
        }
        String type = null;
        if (sortableItem.getOrder() == 304) {
            type = sortableItem.getSubtitle();
        } else {
            type = ownerLabels[sortableItem.getOrder() - 300];
        }
        holder.titleView.setTextColor(textColor);
        holder.titleView.setText(sortableItem.getTitle());
        holder.subtitleView.setVisibility(View.VISIBLE);
        if (type == null || type.length() == 0) {
            holder.subtitleView.setVisibility(View.GONE);
        } else {
            holder.subtitleView.setText(type);
            holder.subtitleView.setVisibility(View.VISIBLE);
        }
        // The row's title travels in the phoneNumber field, which the listener's copy case (103)
        // passes to AppContext.copyText.
        ContactDetailActionTag contactDetailActionTag = new ContactDetailActionTag(
                this);
        contactDetailActionTag.actionType = ContactDetailActionTag.ACTION_COPY;
        contactDetailActionTag.phoneNumber = sortableItem.getTitle();
        holder.actionArea.setTag(contactDetailActionTag);
        holder.actionArea.setOnClickListener(clickListener);
        holder.actionArea.setOnLongClickListener(longClickListener);
    }
}
