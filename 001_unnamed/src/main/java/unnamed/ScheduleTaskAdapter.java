/*
 * Binds ScheduleTask entries to list rows. Each row shows the content, the receiver text, a fixed
 * icon, the time, a solar or lunar date line, and a mark that is visible only for status 2.
 * getView inflates the row layout only when no view is recycled. It caches the child views in a
 * ScheduleTaskViewHolder stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.tencent.qqphonebook.R;

/**
 * Adapter over ScheduleTask rows; items is never null because setItems ignores null.
 */
public class ScheduleTaskAdapter extends BaseAdapter {
    private final Context context;
    LayoutInflater inflater;
    private List items;

    @Override
    public Object getItem(int pos) {
        return this.getEntry(pos);
    }

    public ScheduleTaskAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = new ArrayList();
    }

    /**
     * The given list is kept as is, not copied. Later changes the caller makes to it are seen by
     * getCount and getView.
     */
    public void setItems(List items) {
        if (items != null) this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public ScheduleTask getEntry(int pos) {
        // A position at or past the end gives null instead of reaching the list.
        if (pos >= this.getCount()) return null;
        return (ScheduleTask) items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return this.getEntry(pos).taskId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An out-of-range position returns null without touching convertView.
        if (position < 0 || position >= getCount()) return null;

        ScheduleTaskViewHolder holder = null;
        View view = convertView;
        // A new view has its children looked up once. A recycled view reuses the holder from its
        // tag, so every row handed back here must carry that tag.
        if (view == null) {
            view = inflater.inflate(2130903307, null);
            holder = new ScheduleTaskViewHolder();
            holder.photo = (ImageView) view.findViewById(R.id.contact_access);
            holder.dateText = (TextView) view.findViewById(R.id.date_text);
            holder.titleText = (TextView) view.findViewById(R.id.title_text);
            holder.timeText = (TextView) view.findViewById(R.id.time_text);
            holder.lunarText = (TextView) view.findViewById(R.id.lunar_text);
            holder.markView = view.findViewById(R.id.check_block);
            view.setTag(holder);
        } else {
            holder = (ScheduleTaskViewHolder) view.getTag();
        }

        ScheduleTask entry = this.getEntry(position);

        // Set the title.
        holder.titleText.setText(entry.content);
        holder.dateText.setText(DateTextUtil.toDisplayText(entry.receiver));
        holder.photo.setImageResource(2130838741);

        Date date = null;
        // Any parse failure is logged and the row falls back to the current time, so a bad
        // dateTime still renders.
        try {
            date = DateUtil.dateTimeFormat.parse(entry.dateTime);
        } catch (Exception e) {
            Logger.error("ScheduleTaskAdapter", e);
        }
        if (date == null) {
            date = new Date();
        }

        holder.timeText.setText(DateUtil.formatDate(date, "kk:mm"));

        // dateTimeType 0 shows the solar date text. Any other value shows the lunar month and day
        // from GanzhiTables for the same instant.
        if (entry.dateTimeType == 0) {
            holder.lunarText.setText(DateTextUtil.toDisplayText(date));
        } else {
            GanzhiTables lunarDate = new GanzhiTables(date);
            holder.lunarText.setText(lunarDate.getLunarMonthText() + lunarDate.getLunarDayText());
        }

        // Both branches set visibility because a recycled row still has the mark state of whatever
        // row it last showed.
        if (entry.status == 2) {
            if (holder.markView.getVisibility() == View.GONE) {
                holder.markView.setVisibility(View.VISIBLE);
            }
        } else {
            if (holder.markView.getVisibility() == View.VISIBLE) {
                holder.markView.setVisibility(View.GONE);
            }
        }

        return view;
    }
}
