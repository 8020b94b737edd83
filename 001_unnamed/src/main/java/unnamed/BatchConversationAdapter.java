package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.tencent.qqphonebook.views.QHLayout.BatchListItemConversation;

/**
 * List adapter for batch selection: each row is a conversation item with a checkbox whose state
 * mirrors the conversation list's checked set.
 */
public class BatchConversationAdapter extends BaseConversationAdapter
{
  private CompoundButton.OnCheckedChangeListener checkedListener;
  
  public BatchConversationAdapter(Context paramContext, ConversationMsgStore paramConversationDataSource, ConversationList paramConversationList, CompoundButton.OnCheckedChangeListener paramOnCheckedChangeListener)
  {
    super(paramContext, paramConversationDataSource, paramConversationList);
    this.checkedListener = paramOnCheckedChangeListener;
  }
  
  @Override
  protected View newView(int paramInt, ViewGroup paramViewGroup)
  {
    // Rows are inflated without a parent, so layout params from the parent are not applied here.
    View localView = this.mInflater.inflate(2130903279, null);
    if ((localView instanceof BatchListItemConversation))
      ((BatchListItemConversation)localView).getCheckBox().setOnCheckedChangeListener(this.checkedListener);
    return localView;
  }
  
  @Override
  protected void bindView(View paramView, int paramInt)
  {
    BackgroundQuery localBackgroundQuery = (BackgroundQuery)getItem(paramInt);
    // Rows with no item or of another view type are left untouched.
    if ((localBackgroundQuery != null) && ((paramView instanceof BatchListItemConversation)))
    {
      BatchListItemConversation localBatchListItemConversation = (BatchListItemConversation)paramView;
      localBatchListItemConversation.bind(localBackgroundQuery, mItems.getCacheItem(localBackgroundQuery), paramInt);
      // The checkbox is set on every bind in both directions so a recycled row never keeps a stale
      // check from an earlier position.
      if (mItems.isSelected(paramInt))
      {
        localBatchListItemConversation.getCheckBox().setChecked(true);
        return;
      }
      localBatchListItemConversation.getCheckBox().setChecked(false);
      return;
    }
  }
}
