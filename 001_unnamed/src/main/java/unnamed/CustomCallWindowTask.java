/*
 * Runnable that pre-inflates the window's themed view; the returned view is ignored.
 */
package unnamed;

class CustomCallWindowTask implements Runnable
{
  final CustomCallWindow window;

  CustomCallWindowTask(CustomCallWindow customCallWindow)
  {
    window = customCallWindow;
  }

  public void run()
  {
    window.inflateThemeView();
  }
}
