/*
 * List adapter for the nickname editor. Each row shows a recipient's contact name, or the number,
 * beside an editable nickname field. Rows are recycled through a view holder, and each nickname
 * field keeps its own text watcher in its tag. getView points that watcher at the row index it
 * binds, so edits land in the right list entry. The list is set from outside and is the same
 * object getRecipients hands back for saving.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.msg.EditRecipientNicknameActivity$RecipientWithNickName;

import java.util.List;

public class RecipientNicknameAdapter extends BaseAdapter implements ListAdapter
{

	/**
	 * List of recipient-with-nickname objects, also read directly by NicknameTextWatcher. A null
	 * list makes the adapter report zero rows and return null items.
	 */
	List recipients;

	@Override
	public long getItemId(int i)
	{
		return (long)i;
	}

	public RecipientNicknameAdapter(Context context)
	{
		this.context = context;
		// The inflater is looked up once by its service name at construction.
		inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
	}

	public void setRecipients(List list)
	{
		recipients = list;
	}

	public List getRecipients()
	{
		return recipients;
	}

	@Override
	public int getCount()
	{
		if (recipients == null)
			return 0;
		else
			return recipients.size();
	}

	@Override
	public Object getItem(int position)
	{
		return getRecipient(position);
	}

	public EditRecipientNicknameActivity$RecipientWithNickName getRecipient(int position)
	{
		if (recipients == null)
			return null;
		else
			return (EditRecipientNicknameActivity$RecipientWithNickName)recipients.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		NicknameViewHolder viewHolder;
		if (convertView == null)
		{
			viewHolder = new NicknameViewHolder();
			convertView = inflater.inflate(2130903284, null, false);
			viewHolder.nameView = (TextView)convertView.findViewById(2131428546);
			viewHolder.nickNameView = (EditText)convertView.findViewById(2131428556);
			NicknameTextWatcher textWatcher = new NicknameTextWatcher(this);
			viewHolder.nickNameView.addTextChangedListener(textWatcher);
			// The watcher is kept in the field's tag so a recycled row can find it and update its
			// position.
			viewHolder.nickNameView.setTag(textWatcher);
			convertView.setTag(viewHolder);
		} else
		{
			viewHolder = (NicknameViewHolder)convertView.getTag();
		}
		EditRecipientNicknameActivity$RecipientWithNickName recipient = getRecipient(position);
		if (recipient != null)
		{
			// Point the recycled watcher at the row now being shown
			NicknameTextWatcher textWatcher = (NicknameTextWatcher)viewHolder.nickNameView.getTag();
			if (textWatcher != null)
				textWatcher.position = position;
			// Falls back to the number when no contact name is found for it.
			String name = ContactCallUtils.getNameByNumber(recipient.number);
			if (!TextUtils.isEmpty(name))
				viewHolder.nameView.setText(name);
			else
				viewHolder.nameView.setText(recipient.number);
			// The watcher's position is set before setText, and setText fires afterTextChanged.
			// The shown text is therefore written back into this recipient, so an empty nickname
			// ends up stored as the number.
			if (!TextUtils.isEmpty(recipient.nickname))
				viewHolder.nickNameView.setText(recipient.nickname);
			else
				viewHolder.nickNameView.setText(recipient.number);
		}
		return convertView;
	}

	private Context context;
	private LayoutInflater inflater;
}
