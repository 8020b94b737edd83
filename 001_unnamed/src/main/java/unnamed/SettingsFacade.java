package unnamed;

/**
 * Lazily created singleton passing settings through to the config store; getInstance is not
 * synchronized.
 */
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

  public void setCustomFilterMode(int paramInt)
  {
    DaoFactory.getConfigDao().setCustomFilterMode(paramInt);
  }

  public void setFilterMode(int paramInt)
  {
    DaoFactory.getConfigDao().setFilterMode(paramInt);
  }

  /**
   * The content check (intelligent mode) runs in the default mode, and in the custom mode when
   * its bit 16 is set (IntercepterModeUtils).
   */
  public boolean isIntelligentMode()
  {
    int mode = getFilterMode();
    return isOpen() && (mode == 0 || (mode == 3 && (getCustomFilterMode() & 16) != 0));
  }

  public boolean isOpen()
  {
    return DaoFactory.getConfigDao().isOpen();
  }

  public void setOpen(boolean paramBoolean)
  {
    DaoFactory.getConfigDao().setOpen(paramBoolean);
  }

  /**
   * Writes the auto-reply flag read by isAutoReplyEnabled.
   */
  public void setAutoReplyEnabled(boolean paramBoolean)
  {
    DaoFactory.getConfigDao().setAutoReplyEnabled(paramBoolean);
  }

  public void setHoldOffMode(int paramInt)
  {
    DaoFactory.getConfigDao().setHoldOffMode(paramInt);
  }

  public void setAllEnabled(boolean paramBoolean)
  {
    setOpen(paramBoolean);
    setAutoReplyEnabled(paramBoolean);
  }

  public boolean isShowBlockIcon()
  {
    return DaoFactory.getConfigDao().isShowBlockIcon();
  }

  public void setShowBlockIcon(boolean paramBoolean)
  {
    DaoFactory.getConfigDao().setShowBlockIcon(paramBoolean);
  }

  public boolean isAutoReplyEnabled()
  {
    return DaoFactory.getConfigDao().isAutoReplyEnabled();
  }

  /**
   * Despite its name this writes the auto-reply flag read by isAutoReplyEnabled.
   */
  public void setShowAboutDialog(boolean paramBoolean)
  {
    DaoFactory.getConfigDao().setAutoReplyEnabled(paramBoolean);
  }

  public String getAutoReplyContent()
  {
    return DaoFactory.getConfigDao().getAutoReplyContent();
  }

  public void setAutoReplyContent(String paramString)
  {
    DaoFactory.getConfigDao().setAutoReplyContent(paramString);
  }
}
