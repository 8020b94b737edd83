/*
 * Builds a preference-style row for each SmsRecord in items. Each getView call constructs a new
 * view of the class chosen by the record's kind and stores a PreferenceViewHolder in its tag. It
 * then fills the title from the phone number, the summary from the body, the checkbox from
 * isLocked and the line container from isEnabled. A list-kind record also gets its key, icons,
 * entries, values, selected index and the change callback. There is a single view type, and
 * getItemId is always 0.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.qqphonebook.component.qqpimsecure.view.BasePreferenceView;
import com.tencent.qqphonebook.component.qqpimsecure.view.CheckBoxPreferenceView;
import com.tencent.qqphonebook.component.qqpimsecure.view.DialogPreferenceView;
import com.tencent.qqphonebook.component.qqpimsecure.view.ListPreferenceView;
import com.tencent.qqphonebook.component.qqpimsecure.view.PreferenceView;
import com.tencent.qqphonebook.component.qqpimsecure.view.TitlePreferenceView;

import java.util.List;

public abstract class PreferenceAdapter extends BaseAdapter {
	private Context context;
	private List items;
	/**
	 * Passed only to list-kind views as their change listener.
	 */
	private PreferenceValueCallback listener;

	/*********************************************************************
	 * 构造方法
	 * 
	 * @param items
	 *            数据集合
	 ***********************************************************************/
	public PreferenceAdapter(Context context, List items,
			PreferenceValueCallback listener) {
		this.items = items;
		this.listener = listener;
		this.context = context;
	}

	/*********************************************************************
	 * 获取Item的类型
	 * 
	 * @param position
	 *            Item位置
	 * @return 类型
	 ***********************************************************************/
	@Override
	public int getItemViewType(int position) {
		// With one view type, any recycled view offered to getView is the same type.
		return 0;
	}

	/*********************************************************************
	 * 获取类型的总数
	 * 
	 * @return 类型总数
	 ***********************************************************************/
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	/*********************************************************************
	 * 视图初始化
	 * 
	 * @param position
	 *            位置
	 * @param convertView
	 *            视图
	 * @param parent
	 *            父视图
	 * @return 视图
	 ***********************************************************************/
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is built on every call from the record's kind, with its name as the key;
		// convertView is not used.
		View view = createPreference(((SmsRecord)items.get(position)), ((SmsRecord)items.get(position)).getName());
       
		// createPreference returns null for kinds outside 1 to 5, and that null is returned with
		// no setup.
		if (view != null)
		{
	        final PreferenceViewHolder holder = new PreferenceViewHolder(this);
    		// Every kind except 5 is treated as a PreferenceView for its title, summary and line
    		// layout. The title kind only supplies a title view.
    		if (((SmsRecord)items.get(position)).getKind() != 5)
    		{
				holder.titleView = ((PreferenceView) view).getTitleView();
				holder.summaryView = ((PreferenceView) view).getSummaryView();
				holder.container = ((PreferenceView) view).getLineLayout();
				holder.view = view;
    		}
    		else
    		{
    			holder.titleView = ((TitlePreferenceView) view).getTitleView();
    		}
    		// Only kind 2 has a checkbox, so other holders keep it null and skip the checked
    		// state.
    		if (((SmsRecord)items.get(position)).getKind() == 2)
    		{
    			holder.checkBox = ((CheckBoxPreferenceView) view).getSelectedView();
    		}
    		// List-kind views get their key, icons, entries, entry values, selected index and
    		// change listener from the record.
    		if (((SmsRecord)items.get(position)).getKind() == 3)
    		{
    			((ListPreferenceView) view).setKey(((SmsRecord)items.get(position)).getName());
    			((ListPreferenceView) view).setIcons(((SmsRecord)items.get(position)).getIds());
    			((ListPreferenceView) view).setEntries(((SmsRecord)items.get(position)).getNumbers());
    			((ListPreferenceView) view).setEntryValues(((SmsRecord)items.get(position)).getLabels());
    			((ListPreferenceView) view).setItemSelectIndex(((SmsRecord)items.get(position)).getIndex());
    			((ListPreferenceView) view).setOnPreferenceChangeListener(listener);
    		}
    		view.setTag(holder);
    		
    		// Each part of the holder is filled only if this kind provided it.
    		if (holder.titleView != null)
    		{
    		    holder.titleView.setText(((SmsRecord)items.get(position)).getPhonenum());
    		}
    		if (holder.summaryView != null)
    		{
    			holder.summaryView.setText(((SmsRecord)items.get(position)).getBody());
    		}
    		if (holder.checkBox != null) {
    			holder.checkBox.setChecked(((SmsRecord)items.get(position)).isLocked());
    		}
    		// The line container shows when the record is enabled and is GONE when it is not.
    		if (holder.container != null) {
    			if (((SmsRecord)items.get(position)).isEnabled()) {
    				holder.container.setVisibility(View.VISIBLE);
    			} else {
    				holder.container.setVisibility(View.GONE);
    			}
    		}
    		if (((SmsRecord)items.get(position)).getKind() == 3)
    		{
    			((ListPreferenceView) view).setKey(((SmsRecord)items.get(position)).getName());
    			((ListPreferenceView) view).setIcons(((SmsRecord)items.get(position)).getIds());
    			((ListPreferenceView) view).setEntries(((SmsRecord)items.get(position)).getNumbers());
    			((ListPreferenceView) view).setEntryValues(((SmsRecord)items.get(position)).getLabels());
    			((ListPreferenceView) view).setItemSelectIndex(((SmsRecord)items.get(position)).getIndex());
    			((ListPreferenceView) view).setOnPreferenceChangeListener(listener);
    		}
    		// For non-title kinds, isVisible sets the view's enabled state, and the body is set
    		// again as the summary.
    		if (((SmsRecord)items.get(position)).getKind() != 5)
    		{
    		((PreferenceView) view).setEnabled(((SmsRecord)items.get(position)).isVisible());
    		((PreferenceView) view).setSummary(((SmsRecord)items.get(position)).getBody());
    		}
		}
		return view;
	}

	/*********************************************************************
	 * 创建Preference
	 * 类型：1普通 2复选框 3列表 4对话框 5标题
	 * 
	 * @param source
	 *            Preference类型
	 * @return 视图
	 ***********************************************************************/
	private BasePreferenceView createPreference(SmsRecord source, String key) {
		BasePreferenceView prefView = null;
		switch (source.getKind()) {
		case 1:
			prefView = new PreferenceView(context, key);
			break;
		case 2:
			prefView = new CheckBoxPreferenceView(context, key, source.getLevel());
			break;
		case 3:
			prefView = new ListPreferenceView(context, key);
			break;
		case 4:
			prefView = new DialogPreferenceView(context, key);
			break;
		case 5:
			prefView = new TitlePreferenceView(context);
			break;
		}
		return prefView;
	}
	
	/*********************************************************************
	 * 获得List的个数
	 * 
	 * @return List的个数
	 ***********************************************************************/
	@Override
	public int getCount() {
		// A null list counts as empty.
		return items == null ? 0 : items.size();
	}

	/*********************************************************************
	 * 获得指定位置的数据项
	 * 
	 * @return 数据项，位置无效时为null
	 ***********************************************************************/
	@Override
	public Object getItem(int position) {
		// Returns null when items is null or the position is at or past the end.
		return items != null && (position < items.size()) ? items
				.get(position) : null;
	}

	/*********************************************************************
	 * 获得ID
	 * 
	 * @return 0
	 ***********************************************************************/
	@Override
	public long getItemId(int position) {
		// Every row has id 0, so ids can't tell rows apart.
		return 0;
	}
}
