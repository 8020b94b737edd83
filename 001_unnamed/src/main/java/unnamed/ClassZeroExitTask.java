/*
 * Calls refreshAll on the UnreadDraftManager singleton, then MessageNotifier.notifyMessage with
 * the application context. run never reads the activity field.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.ClassZeroActivity;

public class ClassZeroExitTask
  implements Runnable
{
  final ClassZeroActivity activity;
  
  public ClassZeroExitTask(ClassZeroActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    UnreadDraftManager.getInstance().refreshAll();
    MessageNotifier.notifyMessage(AppRuntime.getApplication(), true, false, null);
  }
}
