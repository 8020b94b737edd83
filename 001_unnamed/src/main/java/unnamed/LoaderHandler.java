/*
 * Handler that hands loader results to the loader's DataLoaderListener on the looper given at
 * construction. msg.what picks the callback: 0 for the digest list, 1 for the partial conversation
 * list, 2 for a message list and 3 for the conversation map. msg.obj is cast to the type that
 * callback expects. loader.listener is read when the message is handled, so a result arriving
 * while it is null is dropped. The listener field, not loader, is the loader argument passed to
 * callbacks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

class LoaderHandler extends Handler
{
  final MsgDataLoader loader;
  private MsgDataLoader listener;

  public LoaderHandler(MsgDataLoader loader, MsgDataLoader listener, Looper looper)
  {
    super(looper);
    this.loader = loader;
    this.listener = listener;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 0:
      Logger.e("DataLoader", "PrivateMessageHandler|MSG_ID_LOADED_CONV_DIGEST, mChatType = ", loader.chatType);
      if (loader.listener == null)
        break;
      loader.listener.onConvDigestLoaded(listener, (ArrayList)msg.obj);
      break;
    case 1:
      Logger.e("DataLoader", "PrivateMessageHandler|MSG_ID_LOADED_PART_CONV_LIST, mChatType = ", loader.chatType);
      if (loader.listener == null)
        break;
      loader.listener.onConvListLoaded(listener, (LinkedList)msg.obj);
      break;
    case 2:
      // For what 2, arg1 and arg2 carry start and offset, and obj is the two-element array built
      // by MsgListLoadTask.
      int start = msg.arg1;
      int offset = msg.arg2;
      // Unpacking happens before the null-listener check, so a wrongly shaped obj fails even when
      // nobody listens.
      Object[] s = (Object[])msg.obj;
      LinkedList msgs =  (LinkedList)s[0];
      IdModel.Id threadId = (IdModel.Id)s[1];
      // As in the other cases, a null listener is skipped here.
      if (loader.listener == null)
        break;
      loader.listener.onMsgListLoaded(listener, threadId, msgs, start, offset);
      break;
    case 3:
      Logger.e("DataLoader", "PrivateMessageHandler|MSG_ID_LOADED_PART_CONV_MAP, mChatType = ", loader.chatType);
      if (loader.listener == null)
        break;
      loader.listener.onConvMapLoaded(listener,(HashMap)msg.obj);
      break;
    default:
      break;
    }
  }
}
