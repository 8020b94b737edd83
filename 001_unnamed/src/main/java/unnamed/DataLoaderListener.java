/*
 * Callback interface for loaded message data. Each method receives the loader that produced the
 * result, and LoaderHandler calls these methods on its looper's thread.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public abstract interface DataLoaderListener
{
  public abstract void onMsgListLoaded(MsgDataLoader MsgDataLoader, IdModel.Id id, LinkedList msgs, int start, int offset);

  public abstract void onConvDigestLoaded(MsgDataLoader MsgDataLoader, ArrayList convIds);

  public abstract void onConvMapLoaded(MsgDataLoader MsgDataLoader, HashMap convIds);

  public abstract void onConvListLoaded(MsgDataLoader MsgDataLoader, LinkedList convIds);
}
