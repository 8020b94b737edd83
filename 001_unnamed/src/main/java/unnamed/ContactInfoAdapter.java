/*
 * Binds a contact's extra details to list rows, choosing what each row shows from the
 * SortableItem's type and order. ContactAddressFields go to bindNameRow, PairField to bindOrgRow,
 * and other items are matched by order range: 700 to 708, 500, 600, 800 to 802 dates, 900, and 300
 * to 304 notes that copy on tap. Each label array is loaded from resources on first use and kept.
 * Rows share one ContactInfoClickListener, used only by the 300 to 304 rows, and one
 * ContactInfoLongClickListener that offers copy dialogs on both the main and second value areas.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ContactInfoAdapter extends BaseAdapter {

    /**
     * Package-visible so the listeners can use it for the clipboard, dialogs and toasts.
     */
    Context context;
    private List items;
    /**
     * Each label array stays null until its range is first bound, then is indexed by item order
     * minus the range base.
     */
    private String imLabels[];
    private String relationLabels[];
    private String phoneLabels[];
    private String dateLabels[];
    private String commLabels[];
    private LayoutInflater inflater;
    private OnClickListener clickListener;
    private OnLongClickListener longClickListener;

    public Object getItem(int i) {
        return getEntry(i);
    }

    public ContactInfoAdapter(Context context, List itemList) {
        this.context = null;
        items = null;
        imLabels = null;
        relationLabels = null;
        phoneLabels = null;
        dateLabels = null;
        commLabels = null;
        // One pair of listeners serves all rows; they find the row's data through the view's tag
        // or its parent's tag.
        clickListener = new ContactInfoClickListener(this);
        longClickListener = new ContactInfoLongClickListener(this);
        this.context = context;
        items = itemList;
        inflater = LayoutInflater.from(context);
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
     * A holder is created each call, but for a recycled view it is replaced by the one stored in
     * the view's tag, so lookups run once per row view.
     */
    public View getView(int i, View view, ViewGroup parent) {
        SortableItem sortableItem = (SortableItem) items.get(i);
        ContactInfoViewHolder holder = new ContactInfoViewHolder(this);
        if (view == null) {
            view = inflater.inflate(R.layout.contact_info_data_item, null);
            holder.titleView = (TextView) view.findViewById(R.id.data_label);
            holder.valueView = (TextView) view.findViewById(R.id.data_value);
            holder.dividerView = view.findViewById(R.id.divider);
            holder.valueRowArea = view.findViewById(R.id.value_view);
            holder.secondLabelView = (TextView) view
                    .findViewById(R.id.second_data_label);
            holder.secondValueView = (TextView) view
                    .findViewById(R.id.second_data_value);
            holder.secondDividerView = view
                    .findViewById(R.id.divider_position);
            holder.secondRowArea = view.findViewById(R.id.second_data_view);
            view.setTag(holder);
        } else {
            holder = (ContactInfoViewHolder) view.getTag();
        }

        // *************** divider 处理 begin ******************
        int count = getCount();
        // With one item the divider is hidden; with more, every row but the last shows it, e.g. 3
        // items show it on rows 0 and 1.
        if (count == 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else if (count > 1) {
            if (i == 0) {
                holder.dividerView.setVisibility(View.VISIBLE);
            } else if (i == count - 1) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
        }
        // *************** divider 处理 end ********************
        holder.valueRowArea.setVisibility(View.VISIBLE);
        holder.secondRowArea.setVisibility(View.GONE);
        holder.secondDividerView.setVisibility(View.GONE);

        // ********************* 内容处理 begin *****************
        if (sortableItem instanceof ContactAddressFields) { // 姓名（"关系"）
            bindNameRow(holder, (ContactAddressFields) sortableItem);
        } else if (sortableItem instanceof PairField) {
            bindOrgRow(holder, (PairField) sortableItem); // 企业
        } else {
            int order = sortableItem.getOrder();
            // Order 708 takes its label from the subtitle; 700 to 707 index phoneLabels, e.g.
            // order 703 reads phoneLabels[3].
            if (order >= 700 && order <= 708) {
                if (phoneLabels == null)
                    phoneLabels = context.getResources().getStringArray(R.array.extra_type_array);
                if (sortableItem.getOrder() == 708) {
                    holder.titleView.setText(sortableItem.getSubtitle());
                } else {
                    holder.titleView.setText(phoneLabels[sortableItem.getOrder() - 700]);
                }
                holder.valueView.setText(sortableItem.getTitle());
            } else if (order >= 500 && order <= 500) { // 昵称
                holder.titleView.setText(context.getString(R.string.label_nickname));
                holder.valueView.setText(sortableItem.getTitle());
            } else if (order >= 600 && order <= 600) { // 企业
                holder.titleView.setText(context.getString(R.string.label_company));
                holder.valueView.setText(sortableItem.getTitle());
            } else if (order >= 800 && order <= 802) { // 日期
                // Title
                if (dateLabels == null)
                    dateLabels = context.getResources().getStringArray(R.array.date_type_array);
                // Orders 800 to 802 index dateLabels directly, e.g. 801 reads dateLabels[1].
                holder.titleView.setText(dateLabels[sortableItem.getOrder() - 800]);

                // Content
                if (AppConfig.dateInMillis) {
                    try { // 按毫秒存储的日期，需减去时区偏移
                        // Only a title without "-" is read as a millisecond count.
                        if (sortableItem.getTitle() != null
                                && sortableItem.getTitle().indexOf("-") == -1) {
                            TimeZone tz = TimeZone.getDefault();
                            long msec = Long.parseLong(sortableItem.getTitle());
                            // The zone's raw offset is subtracted before formatting, e.g. in a
                            // UTC+8 zone 28800000 ms are removed; daylight saving is not part of
                            // getRawOffset.
                            msec -= tz.getRawOffset();
                            Date birthday = new Date(msec);
                            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            holder.valueView.setText(format.format(birthday));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.valueView.setText(sortableItem.getTitle());
                    }
                } else if (sortableItem instanceof CountField) {
                    // Only count 2 is parsed with DateUtil.dateFormat; other counts show the title
                    // unchanged.
                    if (((CountField) sortableItem).getCount() == 2) {
                        try {
                            Date birthday = DateUtil.dateFormat.parse(sortableItem
                                    .getTitle());
                            GanzhiTables lunarDate = new GanzhiTables(birthday);
                            holder.valueView.setText(lunarDate.toString());
                        } catch (ParseException e) {
                            Logger.log("ContactDetailAdapter2", e);
                            holder.valueView.setText(sortableItem.getTitle());
                        }
                    } else {
                        holder.valueView.setText(sortableItem.getTitle());
                    }
                }
            } else if (order >= 900 && order <= 900) { // 职位
                holder.titleView.setText(context.getString(R.string.label_job));
                holder.valueView.setText(sortableItem.getTitle());
            } else if (order >= 300 && order <= 304) { // 备注
                if (commLabels == null) {
                    commLabels = context.getResources().getStringArray(R.array.data_type_array);
                }
                // Order 304 uses its subtitle as the label; 300 to 303 index commLabels, e.g. 301
                // reads commLabels[1].
                if (sortableItem.getOrder() == 304) {
                    holder.titleView.setText(sortableItem.getSubtitle());
                } else {
                    holder.titleView.setText(commLabels[sortableItem.getOrder() - 300]);
                }
                holder.valueView.setText(sortableItem.getTitle());
                // Only these rows get a tag and the click listener, so a tap copies the value text
                // at once through ContactInfoClickListener.
                ContactInfoActionTag actionTag = new ContactInfoActionTag(this);
                actionTag.actionType = 103;
                actionTag.text = sortableItem.getTitle();
                holder.valueRowArea.setTag(actionTag);
                holder.valueRowArea.setOnClickListener(clickListener);
            }
        }
        // ********************* 内容处理 end *****************
        holder.valueRowArea.setOnLongClickListener(longClickListener);
        holder.secondRowArea.setOnLongClickListener(longClickListener);
        return view;
    }

    /**
     * Fills a row from ContactAddressFields: order 404 takes its label from the subtitle, 400 to
     * 403 index relationLabels, and the value is the item's title; a null item leaves the label
     * alone and shows an empty value.
     */
    private void bindNameRow(ContactInfoViewHolder holder,
                             ContactAddressFields fields) {
        ContactAddressFields item;
        if (relationLabels == null)
            relationLabels = context.getResources().getStringArray(
                    R.array.relation_type_array);
        String text = "";
        item = fields;
        if (item != null) {
            if (item.getOrder() == 404) {
                holder.titleView.setText(item.getSubtitle());
            } else {
                holder.titleView.setText(relationLabels[item
                        .getOrder() - 400]);
            }
            text = item.getTitle();
        }
        holder.valueView.setText(text);
    }

    /**
     * Splits a PairField over two rows: getFirst fills the main value and getTitle fills the
     * second row under a fixed label. Order 202 takes its label from the subtitle, while 200 and
     * 201 index imLabels.
     */
    private void bindOrgRow(ContactInfoViewHolder holder,
                            PairField organizationEntry) {
        if (imLabels == null)
            imLabels = context.getResources().getStringArray(
                    R.array.im_type_array);
        if (organizationEntry.getOrder() == 202) {
            holder.titleView.setText(organizationEntry.getSubtitle());
        } else {
            holder.titleView.setText(imLabels[organizationEntry.getOrder()
                    - 200]);
        }
        // Both values are checked by length below, so an empty one hides its row.
        String company = StringUtils.nullToEmpty(organizationEntry
                .getFirst());
        String job = StringUtils
                .nullToEmpty(organizationEntry.getTitle());
        if (company.length() == 0) {
            // Hiding the main area also hides the top divider, replacing what getView set for this
            // position.
            holder.valueRowArea.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.valueView.setText(company);
            holder.valueRowArea.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        if (job.length() == 0) {
            holder.secondRowArea.setVisibility(View.GONE);
            holder.secondDividerView.setVisibility(View.GONE);
        } else {
            holder.secondValueView.setText(job);
            holder.secondLabelView.setText("职位");
            holder.secondRowArea.setVisibility(View.VISIBLE);
            holder.secondDividerView.setVisibility(View.VISIBLE);
        }
    }
}
