/*
 * List adapter that shows one TextView per CategoryInfo, with the category name as its text, from
 * a list given to setCategories. The count field holds the list size as it was when the list was
 * set, and getCount reports that value.
 */
package unnamed;

import BELNONOR.CategoryInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class CategoryAdapter extends BaseAdapter
{
	Context context;
	List items;
	int count;
	LayoutInflater inflater;
	
	public Object getItem(int position)
	{
		return getCategory(position);
	}
	
	public CategoryAdapter(Context context)
	{
		// Until setCategories receives a non-empty list, items is null and count is 0, so the list
		// shows no rows.
		items = null;
		count = 0;
		this.context = context;
		inflater = (LayoutInflater)context.getSystemService("layout_inflater");
	}
	
	public int getCount(){
		return count;
	}
	
	public CategoryInfo getCategory(int i)
	{
		if(items == null)
			return null;
		else
			return (CategoryInfo)items.get(i);
	}
	
	public long getItemId(int position){
		// Every row reports id 0.
		return 0L;
	}
	
	public View getView(int position, View convertView,ViewGroup parent)
	{
		TextView textView;
		if( convertView == null)
			textView = (TextView)inflater.inflate(2130903125,null);
		else
			textView = (TextView)convertView;
		CategoryInfo categoryInfo = getCategory(position);
		if(categoryInfo != null)
		{
			textView.setText(categoryInfo.getName());
		}else
		{
			textView.setText("");
		}
		
		return textView;
	}
	
	public void setCategories(List list)
	{
		// A null or empty list is ignored, so the previous categories stay on screen; this method
		// cannot clear the list.
		if(list == null || list.size() == 0)
		{
			return;
		}else
		{
			items = list;
			count = items.size();
			notifyDataSetChanged();
			return;
		}
	}
}
