/*
 * Builds list rows for a batch view of conversations, each row carrying a check box whose state
 * mirrors the selection that mItems keeps by position. newView creates a row and attaches the
 * shared checkedListener to its box. bindView fills the row and then syncs the box.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.tencent.qqphonebook.views.QHLayout.BatchListItemConversation;

public class BatchConversationAdapter extends BaseConversationAdapter
{
  private CompoundButton.OnCheckedChangeListener checkedListener;
  
  public BatchConversationAdapter(Context context, ConversationMsgStore dataSource, ConversationList conversations, CompoundButton.OnCheckedChangeListener checkedListener)
  {
    super(context, dataSource, conversations);
    this.checkedListener = checkedListener;
  }
  
  @Override
  protected View newView(int position, ViewGroup parent)
  {
    View view = this.mInflater.inflate(2130903279, null);
    if ((view instanceof BatchListItemConversation))
      ((BatchListItemConversation)view).getCheckBox().setOnCheckedChangeListener(this.checkedListener);
    return view;
  }
  
  @Override
  protected void bindView(View view, int position)
  {
    BackgroundQuery conversation = (BackgroundQuery)getItem(position);
    if ((conversation != null) && ((view instanceof BatchListItemConversation)))
    {
      BatchListItemConversation itemView = (BatchListItemConversation)view;
      itemView.bind(conversation, mItems.getCacheItem(conversation), position);
      // The box is set in both branches, so a view bound earlier to another position keeps no
      // stale state. CompoundButton calls its listener when setChecked changes the state, so
      // checkedListener can also fire during binding.
      if (mItems.isSelected(position))
      {
        itemView.getCheckBox().setChecked(true);
        return;
      }
      itemView.getCheckBox().setChecked(false);
      return;
    }
  }
}
