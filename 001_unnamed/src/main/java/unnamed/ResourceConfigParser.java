package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Reads an animated smiley package from its directory: each folder under "resouces/" is one
 * animated smiley (its key); the folder holds the frame images, in name order, and an optional
 * "config.ini" of name=value settings.
 */
public class ResourceConfigParser {

	/** The keys of the package's animated smileys, each entered in pathByKey with the package id. */
	public static List parseInfos(String dir, String pkg, Map pathByKey) {
		File[] folders = new File(dir, "resouces").listFiles();
		if (folders == null) {
			return null;
		}
		List keys = new ArrayList();
		for (File folder : folders) {
			if (folder.isDirectory()) {
				ContactEntry entry = new ContactEntry();
				entry.setKey(folder.getName());
				entry.setName(folder.getName());
				entry.setValue(pkg);
				keys.add(entry);
				pathByKey.put(folder.getName(), pkg);
			}
		}
		return keys;
	}

	/** The frame paths of one animated smiley; meta receives its settings and its "path". */
	public static List parseAnimateConfig(String dir, String key, Map meta) {
		File folder = new File(dir + "resouces/" + key);
		File[] files = folder.listFiles();
		if (files == null) {
			return null;
		}
		Arrays.sort(files);
		List frames = new ArrayList();
		for (File f : files) {
			if (f.isFile() && !f.getName().equals("config.ini")) {
				frames.add(f.getPath());
			}
		}
		File config = new File(folder, "config.ini");
		if (config.exists()) {
			Properties props = new Properties();
			try (InputStream in = new FileInputStream(config)) {
				props.load(in);
				meta.putAll(props);
			} catch (Exception e) {
				return null;
			}
		}
		meta.put("path", folder.getPath());
		return frames;
	}
}
