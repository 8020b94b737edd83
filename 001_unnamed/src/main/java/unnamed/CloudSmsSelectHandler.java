/*
 * Applies SMS pages to the selection list on the handler's thread, keyed by msg.what. Code 1 is
 * the first stored page, 2 a newer page, 3 an older stored page and 4 an older page from
 * cloudSmsManager's network load. After a page is shown, the smsid of the adapter's last row is
 * normally kept as the pending sequence id. Case 3 passes that id to loadOlderFromNetwork when the
 * store runs out. accessUpdateFooterVisibility gets each page's size with the manager's newer or
 * older count.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.qqphonebook.ui.msg.CloudSmsSelectActivity;

import java.util.ArrayList;

public class CloudSmsSelectHandler extends Handler
{
  final CloudSmsSelectActivity activity;
  
  public CloudSmsSelectHandler(CloudSmsSelectActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1:
    {
      ArrayList localSmsList = (ArrayList)msg.obj;
      // A null list counts as size 0 for the footer.
      int i = localSmsList != null ? localSmsList.size() : 0;
      CloudSmsSelectActivity.accessUpdateFooterVisibility(this.activity, i, this.activity.cloudSmsManager.getNewerCount());
      this.activity.smsAdapter.setSmsList(localSmsList);
      // An empty adapter leaves the pending id unchanged; otherwise it becomes the last row's
      // smsid, the point later older-page loads start from.
      if (this.activity.smsAdapter.getCount() > 0)
        CloudSmsSelectActivity.setPendingSeqId(this.activity, this.activity.smsAdapter.getSmsAt(this.activity.smsAdapter.getCount() - 1).getSmsid());
      this.activity.showEmptyToast(localSmsList);
      // a partly filled page needs no network refresh; an empty or full page of 10 does
      if ((localSmsList != null) && (localSmsList.size() != 0) && (localSmsList.size() != 10))
      {
        this.activity.cloudSmsManager.loadNewerFromNetwork(this.activity.categoryId, false);
        return;
      }
      // Reached when the list is null, empty or exactly 10 long, and the flag passed is true. For
      // example, 4 rows take the false call above, while 0 or 10 rows come here.
      this.activity.cloudSmsManager.loadNewerFromNetwork(this.activity.categoryId, true);
      return;
    }
    case 2:
    {
      ArrayList networkSmsList = (ArrayList)msg.obj;
      // arg2 is a status. 2 shows the retry tip and 1 the message tip, and both return before the
      // list is touched. Any other value applies the page.
      int j = msg.arg2;
      if (j == 2)
      {
        this.activity.cloudSmsManager.showRetryTip(this.activity, CloudSmsSelectActivity.getEmptyText(this.activity), CloudSmsSelectActivity.getBottomBar(this.activity), 2131167086);
        return;
      }
      if (j == 1)
      {
        this.activity.cloudSmsManager.showMessageTip(this.activity.getString(2131167087), CloudSmsSelectActivity.getEmptyText(this.activity), CloudSmsSelectActivity.getBottomBar(this.activity), this.activity);
        return;
      }
      Logger.e("cloudsms", "网络加载新云信");
      // The bottom bar is hidden once new data arrives.
      CloudSmsSelectActivity.getBottomBar(this.activity).setVisibility(View.GONE);
      // Unlike case 1, the footer size comes from msg.arg1, not from the list's size.
      CloudSmsSelectActivity.accessUpdateFooterVisibility(this.activity, msg.arg1, this.activity.cloudSmsManager.getNewerCount());
      // setSmsList replaces the shown rows rather than appending to them.
      this.activity.smsAdapter.setSmsList(networkSmsList);
      if (this.activity.smsAdapter.getCount() > 0)
        CloudSmsSelectActivity.setPendingSeqId(this.activity, this.activity.smsAdapter.getSmsAt(this.activity.smsAdapter.getCount() - 1).getSmsid());
      return;
    }
    case 3:
    {
      ArrayList olderLocalSmsList = (ArrayList)msg.obj;
      // The page is appended before the empty check, so a null or empty page still reaches
      // appendSmsList.
      this.activity.smsAdapter.appendSmsList(olderLocalSmsList);
      if ((olderLocalSmsList != null) && (olderLocalSmsList.size() != 0))
      {
        CloudSmsSelectActivity.accessUpdateFooterVisibility(this.activity, olderLocalSmsList.size(), this.activity.cloudSmsManager.getOlderCount());
        if (this.activity.smsAdapter.getCount() > 0)
          CloudSmsSelectActivity.setPendingSeqId(this.activity, this.activity.smsAdapter.getSmsAt(this.activity.smsAdapter.getCount() - 1).getSmsid());
        CloudSmsSelectActivity.setLoadingMore(this.activity, false);
        Logger.e("cloudsms", "本地加载旧云信");
        return;
      }
      // With no stored older rows, the request goes to the network from the pending id.
      // Loading-more stays set until case 4 clears it.
      this.activity.cloudSmsManager.loadOlderFromNetwork(this.activity.categoryId, CloudSmsSelectActivity.getPendingSeqId(this.activity));
      Logger.e("cloudsms", "网络加载旧云信   lastId: " + CloudSmsSelectActivity.getPendingSeqId(this.activity));
      return;
    }
    case 4:
    {
      CloudSmsSelectActivity.setLoadingMore(this.activity, false);
      ArrayList olderNetworkSmsList = (ArrayList)msg.obj;
      this.activity.smsAdapter.appendSmsList(olderNetworkSmsList);
      CloudSmsSelectActivity.accessUpdateFooterVisibility(this.activity, msg.arg1, this.activity.cloudSmsManager.getOlderCount());
      // The last row's id becomes the pending id when rows came back or when arg2 equals
      // getOldestSmsId; otherwise arg2 itself is stored. Example: an empty reply with arg2 50 and
      // an oldest id of 10 stores 50.
      if (((olderNetworkSmsList != null) && (olderNetworkSmsList.size() != 0)) || (msg.arg2 == this.activity.cloudSmsManager.getOldestSmsId()))
      {
        if (this.activity.smsAdapter.getCount() > 0)
          CloudSmsSelectActivity.setPendingSeqId(this.activity, this.activity.smsAdapter.getSmsAt(this.activity.smsAdapter.getCount() - 1).getSmsid());
        return;
      }
      CloudSmsSelectActivity.setPendingSeqId(this.activity, msg.arg2);
      return;
    }
    default:
      return;
    }
  }
}
