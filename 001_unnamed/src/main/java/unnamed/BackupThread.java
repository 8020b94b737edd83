package unnamed;

class BackupThread extends Thread
{
	final PrivateMsgBackUpHelper helper;

	BackupThread(PrivateMsgBackUpHelper helper, String name)
	{
		super(name);
		this.helper = helper;
	}

	@Override
	public void run()
	{
		FileUtil2.copyFile("/data/data/com.tencent.qqphonebook/databases/privatemsg.db", FileUtil2.getSdCardPath() + "/Tencent/.qqpbbackup/data1");
		ConfigManager.getInstance().getConfigStore().putBoolean("PRIVATE_MSG_HAS_BACKUP", true);
		this.helper.writeBackupProperties(true);
	}
}
