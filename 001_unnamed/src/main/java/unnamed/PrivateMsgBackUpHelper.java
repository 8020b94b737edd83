/*
 * Backs up and restores the private message database using a copy on external storage and a
 * properties file that holds the lock password and a total of keywords plus messages.
 * backupIfModified compares the database file's modification time with the last stored one and,
 * when they differ, starts a BackupThread, which copies the file and then calls
 * writeBackupProperties. needsRestore reads that properties file through loadBackupProperties to
 * decide whether a restore applies. restoreBackup copies the file back, first filling in a blank
 * lock password from readPassword. Errors are logged and swallowed, so callers see false, null or
 * no action.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class PrivateMsgBackUpHelper
{
	public void backupIfModified()
	{
		try
		{
			File dbFile = new File("/data/data/com.tencent.qqphonebook/databases/privatemsg.db");
			// A backup only starts while PrivateMsgTasks.idle is set, and the file's timestamp
			// serves as the change marker.
			if ((dbFile.exists()) && (PrivateMsgTasks.idle))
			{
				long lastModified = dbFile.lastModified();
				ConfigStore configStore = ConfigManager.getInstance().getConfigStore();
				if ((configStore.getLong("PRIVATE_MSG_LAST_BACKUPTIME") != lastModified) && (StorageUtil.isExternalStorageMounted()))
				{
					// The timestamp is stored before the copy starts, so if that copy fails, no
					// new backup is tried until the database changes again.
					configStore.putLong("PRIVATE_MSG_LAST_BACKUPTIME", lastModified);
					startBackup();
				}
			}
		}
		catch (Exception e)
		{
			Logger.log("PrivateMsgBackUpHelper", new Object[] { e });
		}
	}

	public boolean needsRestore()
	{
		boolean result = false;
		// Once this flag is set in the config store, the method always returns false.
		if (!ConfigManager.getInstance().getConfigStore().getBoolean("PRIVATE_MSG_HAS_RESTROE"))
		{
			try
			{
				// A restore is offered only when nothing exists locally (0 keywords + 0 messages
				// <= 0), storage is mounted and the backup copy is present.
				if ((new KeywordManager().countKeywords() + PrivateMsgEngine.getInstance().getMessageCount() <= 0) && (StorageUtil.isExternalStorageMounted()))
				{
					String backupPath = FileUtil.getSdCardPath() + "/Tencent/.qqpbbackup/data1";
					if (new File(backupPath).exists())
					{
						Properties properties = loadBackupProperties();
						if (properties != null)
						{
							String password = properties.getProperty("password", "");
							String total = properties.getProperty("total", "0");
							// The password must be non-empty and the total must differ from "0"; a
							// missing total defaults to "0" and so blocks the restore.
							if ((password != null) && (password.length() > 0) && (total != null) && (!"0".equals(total)))
								result = true;
						}
					}
				}
			}
			catch (Exception e)
			{
				Logger.log("PrivateMsgBackUpHelper", new Object[] { e });
			}
		}
		return result;
	}

	public void startBackup()
	{
		new BackupThread(this, "PrivateMsgBackup").start();
	}

	public void writeBackupProperties(boolean afterBackup)
	{
		FileInputStream inputStream = null;
		FileOutputStream outputStream = null;
		try
		{
			String password = LockPrefs.getLockPassword();
			// Without a lock password nothing is written; existing entries are loaded first, so
			// keys other than password and total survive the rewrite.
			if ((password != null) && (password.length() > 0))
			{
				File propertyFile = new File(FileUtil.getSdCardPath() + "/Tencent/.qqpbbackup/property.txt");
				if (!propertyFile.exists())
				{
					propertyFile.getParentFile().mkdirs();
					propertyFile.createNewFile();
				}
				inputStream = new FileInputStream(propertyFile);
				Properties properties = new Properties();
				properties.load(inputStream);
				properties.setProperty("password", password);
				properties.setProperty("total", "" + (new KeywordManager().countKeywords() + PrivateMsgEngine.getInstance().getMessageCount()));
				// Opening the output stream truncates the file, so this must come after the load
				// has read the old contents.
				outputStream = new FileOutputStream(propertyFile);
				properties.store(outputStream, "");
			}
		}
		catch (Exception e)
		{
			Logger.log("PrivateMsgBackUpHelper", new Object[] { e });
		}
		finally
		{
			if (inputStream != null)
			{
				try
				{
					inputStream.close();
				}
				catch (IOException e)
				{
					Logger.log("PrivateMsgBackUpHelper", new Object[] { e });
				}
			}
			if (outputStream != null)
			{
				try
				{
					outputStream.close();
				}
				catch (IOException e)
				{
					Logger.log("PrivateMsgBackUpHelper", new Object[] { e });
				}
			}
		}
	}

	public void refreshBackupProperties()
	{
		// The properties are only rewritten after a backup has been made, so the stored total
		// follows later changes.
		if (ConfigManager.getInstance().getConfigStore().getBoolean("PRIVATE_MSG_HAS_BACKUP"))
			writeBackupProperties(false);
	}

	public String readPassword()
	{
		String password = null;
		FileInputStream inputStream = null;
		try
		{
			String propertyPath = FileUtil.getSdCardPath() + "/Tencent/.qqpbbackup/property.txt";
			// The result is null when storage is not mounted, the file can't be read, or the file
			// has no password entry.
			if (!StorageUtil.isExternalStorageMounted())
				return password;
			inputStream = new FileInputStream(propertyPath);
			Properties properties = new Properties();
			properties.load(inputStream);
			inputStream.close();
			password = properties.getProperty("password");
		}
		catch (Exception e)
		{
			Logger.log("PrivateMsgBackUpHelper", new Object[] { e });
		}
		finally
		{
			if (inputStream != null)
			{
				try
				{
					inputStream.close();
				}
				catch (IOException e)
				{
					Logger.log("PrivateMsgBackUpHelper", new Object[] { e });
				}
			}
		}
		return password;
	}

	public Properties loadBackupProperties()
	{
		Properties result = null;
		FileInputStream inputStream = null;
		try
		{
			String propertyPath = FileUtil.getSdCardPath() + "/Tencent/.qqpbbackup/property.txt";
			// The result is null when storage is unmounted or on any read error; callers must
			// check for it, as needsRestore does.
			if (!StorageUtil.isExternalStorageMounted())
				return null;
			inputStream = new FileInputStream(propertyPath);
			Properties properties = new Properties();
			properties.load(inputStream);
			result = properties;
		}
		catch (Exception e)
		{
			Logger.log("PrivateMsgBackUpHelper", new Object[] { e });
			result = null;
		}
		finally
		{
			if (inputStream != null)
			{
				try
				{
					inputStream.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	public boolean restoreBackup()
	{
		// The password is set before the copy, and only when the current one is blank; the return
		// value is whatever copyFile reports.
		if (StringUtils.isBlank(LockPrefs.getLockPassword()))
			LockPrefs.setLockPassword(readPassword());
		return FileUtil.copyFile(new StringBuilder().append(FileUtil.getSdCardPath()).append("/Tencent/.qqpbbackup/data1").toString(), "/data/data/com.tencent.qqphonebook/databases/privatemsg.db");
	}
}
