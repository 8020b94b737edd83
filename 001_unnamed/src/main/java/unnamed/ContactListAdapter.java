/*
 * Binds each CallLogEntry of a plain list into a recycled row showing the formatted call time, a
 * detail line built from call type and state, and SIM information. setItems swaps the list and
 * triggers a redraw. getItem returns null for bad positions, so getView leaves such rows unbound.
 * Each row caches its child views in a ContactListViewHolder kept as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import com.tencent.qqphonebook.R;

/**
 * 通话记录列表适配器
 */
public class ContactListAdapter extends BaseAdapter {
	protected Context context;
	protected List items;
	protected ContactSource contactManager;
	protected ContactSearchManager numberManager;

	public ContactListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;

		this.contactManager = ContactEngine.getInstance();
		this.numberManager = CompositeStore.getInstance();
	}

	public void setItems(List items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items != null ? this.items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list or any position outside 0..size-1; for example, with three
		// items both -1 and 3 give null.
		return (null == items || position <= -1 || position >= items.size()) ? null
				: items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they do not follow an entry after setItems replaces the
		// list.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// With a null list this returns null whatever convertView is, though getCount is then 0.
		if (null == items) {
			view = null;
		} else {
			if (view == null) {
				LayoutInflater inflater = (LayoutInflater) this.context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// The row is inflated without attaching it to a parent, and a supplied convertView
				// is reused as is.
				view = inflater.inflate(2130903269, null,
						false);
			}

			/**
			 * Holder
			 */
			ContactListViewHolder holder = (ContactListViewHolder) view.getTag();

			/**
			 * 初始化Holder
			 */
			if (holder == null) {
				// The holder is built once per inflated row and stored in its tag, so recycled
				// rows skip the findViewById lookups.
				holder = new ContactListViewHolder();
				holder.nameView = (TextView) view
						.findViewById(R.id.calllog_name);
				holder.detailView = (TextView) view
						.findViewById(R.id.calllog_detail);
				holder.typeIcon = (ImageView) view
						.findViewById(R.id.call_log_type_icon);
				holder.carrierIcon = (ImageView) view
						.findViewById(R.id.call_log_carrier_icon);
				holder.timesView = (TextView) view
						.findViewById(R.id.sim_detail);
				view.setTag(holder);
			}

			/**
			 * 列表项
			 */
			CallLogEntry item = (CallLogEntry) this.getItem(position);

			if (null != item) {
				final boolean isQxin = item.isFromQxin();

				holder.typeIcon.setImageResource(CallLogAdapter.getStatusIcon(item));

				// 时间
				holder.nameView.setText(DateUtil
						.formatDetailTime(item.getTime()));

				if (AppConfig.useSmallText) {
					holder.nameView.setTextSize(12);
				}
				// 详细
				StringBuilder sb = new StringBuilder();
				// Missed calls: state 5 adds one string alone, a state above 1 adds a string plus
				// the entry detail, and states 0 and 1 leave the line empty. Other call types:
				// state 0 adds one string, any other state adds a string plus the detail.
				if (item.getType() == CallLog.Calls.MISSED_TYPE) {
					if (5L == item.getState()) {
						sb.append(context.getResources().getString(
								2131167064));
					} else if (item.getState() > 1) {
						sb.append(context.getResources().getString(
								2131166902));
						sb.append(item.getDetail());
					}
				} else {
					if (item.getState() == 0)
						sb.append(context.getResources().getString(
								2131167065));
					else {
						sb.append(context.getResources().getString(
								2131166900));
						sb.append(item.getDetail());
					}
				}	
				holder.detailView.setText(sb.toString());

				if (AppConfig.useSmallText) {
					holder.detailView.setTextSize(12);
				}

				// When the SIM is not ready, the carrier icon is hidden and timesView shows the
				// SIM label looked up from the entry's SIM index.
				if (!DualSimManager.getInstance().isSimReady()) {
					holder.carrierIcon.setVisibility(View.GONE);
					holder.timesView.setText(DualSimManager.getInstance()
							.getSimFromTag(
									String.valueOf(item.getSimIndex())));
					holder.timesView.setVisibility(View.VISIBLE);
				}

				// Qxin entries always hide timesView, which overrides the SIM label set just
				// above.
				if (isQxin) {
					holder.timesView.setVisibility(View.GONE);
				}
				// The carrier image is set on every bind, even when the icon was hidden above.
				holder.carrierIcon.setImageResource(CallLogAdapter.getSimTypeByIndex(item
						.getSimIndex()));
			}
		}
		return view;
	}
}
