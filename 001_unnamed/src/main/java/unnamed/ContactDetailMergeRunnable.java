/*
 * In merge mode, picks one default number for the contact when none is enabled yet and writes it
 * through CallRecordDao. It walks the sortable fields and stops if any field is enabled; otherwise
 * it collects fields with a non-negative index as candidates. With two or more candidates, each
 * gets a score, and only a unique top score is stored. A successful update then posts message 15
 * to the activity's handler.
 */
package unnamed;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;
import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContactDetailMergeRunnable
  implements Runnable
{
  final ContactDetailActivity activity;
  
  public ContactDetailMergeRunnable(ContactDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    if (ContactDetailActivity.isMergeMode(this.activity))
    {
      boolean hasDefault = false;
      int i = 0;
      List candidates = new ArrayList();
      List scores = new ArrayList();
      Iterator fieldIterator = ContactDetailActivity.getSortableItems(this.activity).iterator();
      while (fieldIterator.hasNext())
      {
        FlagField field = (FlagField)fieldIterator.next();
        // Fields with order 122 are skipped: they neither block the update nor become candidates.
        if (field.getOrder() == 122) {
          continue;
        }
        // An enabled field ends the scan at once and prevents any update.
        if (field.isEnabled())
        {
          hasDefault = true;
          break;
        }
        if (field.getIndex() >= 0) {
          candidates.add(field);
        }
      }
      // Score each candidate number by its record count plus its conversation size
      if ((!hasDefault) && (candidates.size() > 1))
      {
        Iterator candidateIterator = candidates.iterator();
        while (candidateIterator.hasNext())
        {
          FlagField candidate = (FlagField)candidateIterator.next();
          
          // The score starts from the width measure of the number. It adds the conversation count
          // when a conversation is found through the MsgConvManager service.
          int m = new TextWidthCalculator().measureWidth(candidate.getNumber()) + 0;
          
          ArrayList names = new ArrayList();
          names.add(candidate.getNumber());
          
          IdModel.Id convId = MatchStrategy.getInstance().findConvByNames(names);
          
          BackgroundQuery conversation = null;
          if (convId != null)
          {
            BackgroundStore convManager = (BackgroundStore)ServiceLocator.get("MsgConvManager");
            if (convManager != null) {
              conversation = convManager.getConversationById(convId, true);
            }
          }
          if (conversation != null) {
            m += conversation.getCount();
          }
          scores.add(Integer.valueOf(m));
          // i holds the highest score. It stays 0 with fewer than two candidates or all-zero
          // scores, which skips the update.
          if (m > i) {
            i = m;
          }
        }
      }
      // Only a single best-scoring number is applied
      if (i > 0)
      {
        // scores and candidates share indexes, because each candidate adds exactly one score. This
        // loop counts how many scores equal the maximum and keeps the last matching index. For
        // example, scores 3, 7, 7 give m = 2 and no update, while 3, 7, 5 give j = 1.
        int j = 0;
        int m = 0;
        for (int k = 0; k < scores.size(); k++) {
          if (((Integer)scores.get(k)).intValue() == i)
          {
            m++;
            j = k;
          }
        }
        
        if (m == 1)
        {
          FlagField best = (FlagField)candidates.get(j);
          
          if (CallRecordDao.getInstance().updateRecord(ContactDetailActivity.getContactId(this.activity), best.getNumber(), true, best.getIndex())) {
            this.activity.handler.sendEmptyMessage(15);
          }
        }
      }
    }
  }
}
