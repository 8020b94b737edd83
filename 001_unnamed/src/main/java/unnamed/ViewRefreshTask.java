/*
 * Advances one scroll tick of the given DeskTopCallView each time it runs, through its static
 * tickScroll.
 */
package unnamed;

import com.tencent.qqphonebook.ui.desktopcall.DeskTopCallView;

public class ViewRefreshTask implements Runnable
{
  final DeskTopCallView view;

  public ViewRefreshTask(DeskTopCallView deskTopCallView)
  {
    this.view = deskTopCallView;
  }

  @Override
  public void run()
  {
    DeskTopCallView.tickScroll(this.view);
  }
}
