/*
 * List adapter for SmsInfo rows, each a TextView showing the message text on an alternating
 * background. setSmsList replaces the list and appendSmsList adds to it. Both keep count equal to
 * the list size and notify the list, and both ignore null or empty input.
 */
package unnamed;

import BELNONOR.SmsInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class SmsAdapter extends BaseAdapter
{
	Context context;
	List items;
	int count;
	LayoutInflater inflater;
	
	public Object getItem(int position)
	{
		return getSmsAt(position);
	}
	
	public SmsAdapter(Context context)
	{
		items = null;
		count = 0;
		this.context = context;
		inflater = (LayoutInflater)context.getSystemService("layout_inflater");
	}
	
	public int getCount(){
		return count;
	}
	
	public SmsInfo getSmsAt(int position)
	{
		// Positions are checked against count; for example, with count 4, positions -1 and 4 give
		// null.
		if( position >= 0 && position < count && items != null )
		{
			return (SmsInfo)items.get(position);
		}else
		{
			return null;
		}
	}
	
	public long getItemId(int position){
		return 0L;
	}
	
	public View getView(int position, View convertView,ViewGroup parent)
	{
		TextView textView;
		if( convertView == null)
			textView = (TextView)inflater.inflate(2130903123,null);
		else
			textView = (TextView)convertView;
		// alternate row background
		if( position % 2 == 1)
			textView.setBackgroundColor(-2367001);
		else
			textView.setBackgroundColor(context.getResources().getColor(2131296268));
		SmsInfo smsInfo = getSmsAt(position);
		if(smsInfo != null)
		{
			textView.setText(smsInfo.getSms());
		}else
		{
			textView.setText("");
		}
		
		return textView;
	}
	
	public void setSmsList(List list)
	{
		// Null or empty input is ignored, so the messages already shown stay.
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

	public void appendSmsList(List list)
	{
		if( list == null || list.size() == 0)
			return;
		if(items != null)
		{
			// addAll adds to the list object taken by an earlier set or append, so the caller's
			// list grows too, and that list must support addAll.
			items.addAll(list);
			count = items.size();
		} else
		{
			// The first append, made when no list is set yet, adopts the caller's list object
			// itself.
			items = list;
			count = items.size();
		}
		notifyDataSetChanged();
	}
}
