package unnamed;

import java.io.File;

/**
 * Run at process start: removes rollback journals whose database file is gone, left behind when
 * a database was deleted while a transaction was open.
 */
public class DatabaseCleaner {

	public static void cleanup() {
		File dir = AppContext.context.getDatabasePath("x").getParentFile();
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			String name = file.getName();
			if (name.endsWith("-journal")
					&& !new File(dir, name.substring(0, name.length() - "-journal".length())).exists()) {
				file.delete();
			}
		}
	}
}
