/*
 * List adapter with one checkbox row per contact account, using each account's visibility flag as
 * the check state. setItems supplies the items as a raw list of ContactAccount. All checkboxes
 * share one ContactCheckListener, which reads the row position from the checkbox tag and updates
 * the matching account in this adapter's items. In select mode each row also shows the account's
 * contact total as a subtitle.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import com.tencent.qqphonebook.R;

/*
 * 带标注适配器
 */
public class ContactCheckAdapter extends BaseAdapter {

    /**
     * Package-visible so ContactCheckListener can look up the account by position. It holds
     * ContactAccount elements.
     */
    List items;
    private final CompoundButton.OnCheckedChangeListener checkListener = new ContactCheckListener(this);
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Decides whether subtitles show the account total. enableSelectMode is what sets it.
     */
    private boolean selectMode;

    public ContactCheckAdapter(Context context)
    {
        items = new ArrayList();
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    public Object getItem(int i)
    {
        return getItemAt(i);
    }

    public void enableSelectMode()
    {
        selectMode = true;
        notifyDataSetChanged();
    }

    public int getCount()
    {
        return items.size();
    }

    public ContactAccount getItemAt(int i)
    {
        return (ContactAccount)items.get(i);
    }

    public long getItemId(int i)
    {
        // The account id serves as the row id.
        return (long)((ContactAccount)items.get(i)).getAccountId();
    }

    public View getView(int i, View view, ViewGroup parent)
    {
        ContactCheckHolder contactCheckHolder;
        if(view == null)
        {
        	contactCheckHolder = new ContactCheckHolder(this);
            view = inflater.inflate(R.layout.contact_check_item, null, false);
            contactCheckHolder.rowView = view.findViewById(R.id.contacts_row);
            contactCheckHolder.titleText = (TextView)view.findViewById(R.id.result_item_title);
            contactCheckHolder.subtitleText = (TextView)view.findViewById(R.id.result_item_subtitle);
            contactCheckHolder.checkBox = (CheckBox)view.findViewById(R.id.result_item_checkbox);
            contactCheckHolder.checkBox.setOnCheckedChangeListener(checkListener);
            view.setTag(contactCheckHolder);
            // Font scaling is applied only when a row is first inflated. 16 and 13 are the base
            // sizes passed to scaleFont.
            if(FontScaleConfig.getInstance().enabled)
            {
                contactCheckHolder.titleText.setTextSize(FontScaleConfig.getInstance().scaleFont(16F));
                contactCheckHolder.subtitleText.setTextSize(FontScaleConfig.getInstance().scaleFont(13F));
            }
        } else
        {
            contactCheckHolder = (ContactCheckHolder)view.getTag();
        }
        ContactAccount account = getItemAt(i);
        if(account != null)
        {
            // An empty name shows the "other" label instead.
            if("".equals(account.getName()))
                contactCheckHolder.titleText.setText(R.string.other);
            else
                contactCheckHolder.titleText.setText(account.getName());
            String s = selectMode ? context.getString(R.string.account_contact_total, new Object[] {
                    Integer.valueOf(account.getTotal())
            }) : "";
            contactCheckHolder.subtitleText.setText(s);
            // The tag must be set before setChecked, because setChecked can fire the shared
            // listener, which reads the tag to find the account. A stale tag from a recycled row
            // would update another row's account.
            contactCheckHolder.checkBox.setTag(Integer.valueOf(i));
            contactCheckHolder.checkBox.setChecked(account.isShow());
        }
        return view;
    }

    public void setItems(List list)
    {
        // Stores the given list reference itself and redraws the rows.
        items = list;
        notifyDataSetChanged();
    }
}
