/*
 * Runs one backup on its own thread: copies the private message database to external storage,
 * marks in the config store that a backup exists, then rewrites the backup properties.
 */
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
		FileUtil.copyFile("/data/data/com.tencent.qqphonebook/databases/privatemsg.db", FileUtil.getSdCardPath() + "/Tencent/.qqpbbackup/data1");
		ConfigManager.getInstance().getConfigStore().putBoolean("PRIVATE_MSG_HAS_BACKUP", true);
		this.helper.writeBackupProperties(true);
	}
}
