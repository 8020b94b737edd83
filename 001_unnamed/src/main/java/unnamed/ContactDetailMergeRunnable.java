package unnamed;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;
import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * In merge mode, picks a default number when none is set. The choice is made only when exactly one
 * candidate has the highest score.
 */
public class ContactDetailMergeRunnable
  implements Runnable
{
  final ContactDetailActivity activity;
  
  public ContactDetailMergeRunnable(ContactDetailActivity paramContactDetailActivity)
  {
    this.activity = paramContactDetailActivity;
  }
  
  @Override
  public void run()
  {
    if (ContactDetailActivity.isMergeMode(this.activity))
    {
      boolean bool = false;
      int i = 0;
      List localList1 = new ArrayList();
      List localList2 = new ArrayList();
      Iterator localIterator = ContactDetailActivity.getSortableItems(this.activity).iterator();
      while (localIterator.hasNext())
      {
        FlagField localFlagField1 = (FlagField)localIterator.next();
        if (localFlagField1.getOrder() == 122) {
          // Type 122 entries are skipped and never become candidates.
          continue;
        }
        if (localFlagField1.isEnabled())
        {
          bool = true;
          // If any field is already the default, nothing is chosen.
          break;
        }
        if (localFlagField1.getIndex() >= 0) {
          localList1.add(localFlagField1);
        }
      }
      // Score each candidate number by its record count plus its conversation size
      if ((!bool) && (localList1.size() > 1))
      {
        Iterator localIterator2 = localList1.iterator();
        while (localIterator2.hasNext())
        {
          FlagField localFlagField2 = (FlagField)localIterator2.next();
          
          // For example, a width of 3 plus a 5 message conversation gives a score of 8.
          int m = new TextWidthCalculator().measureWidth(localFlagField2.getNumber()) + 0;
          
          ArrayList localArrayList = new ArrayList();
          localArrayList.add(localFlagField2.getNumber());
          
          IdModel.Id localId = MatchStrategy.getInstance().findConvByNames(localArrayList);
          
          BackgroundQuery localBackgroundQuery = null;
          if (localId != null)
          {
            BackgroundStore localBackgroundStore = (BackgroundStore)ServiceLocator.get("MsgConvManager");
            if (localBackgroundStore != null) {
              localBackgroundQuery = localBackgroundStore.getConversationById(localId, true);
            }
          }
          if (localBackgroundQuery != null) {
            m += localBackgroundQuery.getCount();
          }
          localList2.add(Integer.valueOf(m));
          if (m > i) {
            i = m;
          }
        }
      }
      // Only a single best-scoring number is applied
      if (i > 0)
      {
        int j = 0;
        int m = 0;
        for (int k = 0; k < localList2.size(); k++) {
          if (((Integer)localList2.get(k)).intValue() == i)
          {
            m++;
            j = k;
          }
        }
        
        if (m == 1)
        {
          FlagField localFlagField3 = (FlagField)localList1.get(j);
          
          if (CallRecordDao.getInstance().updateRecord(ContactDetailActivity.getContactId(this.activity), localFlagField3.getNumber(), true, localFlagField3.getIndex())) {
            // Message 15 clears the busy state on the activity handler.
            this.activity.handler.sendEmptyMessage(15);
          }
        }
      }
    }
  }
}
