/*
 * Lazily created singleton that forwards the filter, open, auto-reply and block-icon settings to
 * the ConfigDao returned by DaoFactory, which it fetches again on every call. Beyond plain
 * forwarding it combines values: isIntelligentMode reads the open flag and both filter modes, and
 * setAllEnabled writes two flags.
 */
package unnamed;

public class SettingsFacade
{
  private static SettingsFacade instance = null;

  private SettingsFacade()
  {
  }

  public static SettingsFacade getInstance()
  {
    if (instance == null)
      instance = new SettingsFacade();
    return instance;
  }

  public int getCustomFilterMode()
  {
    return DaoFactory.getConfigDao().getCustomFilterMode();
  }

  public int getFilterMode()
  {
    return DaoFactory.getConfigDao().getFilterMode();
  }

  public int getHoldOffMode()
  {
    return DaoFactory.getConfigDao().getHoldOffMode();
  }

  public void setCustomFilterMode(int mode)
  {
    DaoFactory.getConfigDao().setCustomFilterMode(mode);
  }

  public void setFilterMode(int mode)
  {
    DaoFactory.getConfigDao().setFilterMode(mode);
  }

  /**
   * The content check (intelligent mode) runs in the default mode, and in the custom mode when
   * its bit 16 is set (IntercepterModeUtils).
   */
  public boolean isIntelligentMode()
  {
    int mode = getFilterMode();
    // Examples: when open, filter mode 3 with custom mode 20 gives 20 & 16 = 16, so true. With the
    // default custom mode 4, 4 & 16 = 0, so false. Mode 0 is true whatever the custom mode, and a
    // closed state is always false.
    return isOpen() && (mode == 0 || (mode == 3 && (getCustomFilterMode() & 16) != 0));
  }

  public boolean isOpen()
  {
    return DaoFactory.getConfigDao().isOpen();
  }

  public void setOpen(boolean open)
  {
    DaoFactory.getConfigDao().setOpen(open);
  }

  /**
   * Writes the auto-reply flag read by isAutoReplyEnabled.
   */
  public void setAutoReplyEnabled(boolean enabled)
  {
    DaoFactory.getConfigDao().setAutoReplyEnabled(enabled);
  }

  public void setHoldOffMode(int mode)
  {
    DaoFactory.getConfigDao().setHoldOffMode(mode);
  }

  public void setAllEnabled(boolean enabled)
  {
    // The open flag is written first, then the auto-reply flag, and each write commits on its own.
    setOpen(enabled);
    setAutoReplyEnabled(enabled);
  }

  public boolean isShowBlockIcon()
  {
    return DaoFactory.getConfigDao().isShowBlockIcon();
  }

  public void setShowBlockIcon(boolean show)
  {
    DaoFactory.getConfigDao().setShowBlockIcon(show);
  }

  public boolean isAutoReplyEnabled()
  {
    return DaoFactory.getConfigDao().isAutoReplyEnabled();
  }

  public void setShowAboutDialog(boolean enabled)
  {
    DaoFactory.getConfigDao().setAutoReplyEnabled(enabled);
  }

  public String getAutoReplyContent()
  {
    return DaoFactory.getConfigDao().getAutoReplyContent();
  }

  public void setAutoReplyContent(String content)
  {
    DaoFactory.getConfigDao().setAutoReplyContent(content);
  }
}
