package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Loads a native library: System.loadLibrary, then lib<name>.so from the app's native library
 * directory, then a copy extracted into its files directory. Throws the UnsatisfiedLinkError of
 * the first attempt when none of them loads.
 */
public class NativeLoader {

	public static void loadLibrary(String libName, Context context) {
		try {
			System.loadLibrary(libName);
			return;
		} catch (UnsatisfiedLinkError e) {
			if (context == null) {
				throw e;
			}
			String fileName = "lib" + libName + ".so";
			String[] dirs = { context.getApplicationInfo().nativeLibraryDir,
					context.getFilesDir().getAbsolutePath() };
			for (String dir : dirs) {
				File file = new File(dir, fileName);
				if (dir != null && file.isFile()) {
					System.load(file.getAbsolutePath());
					return;
				}
			}
			throw e;
		}
	}
}
