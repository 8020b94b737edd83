package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Loads the app's native libraries: from the system library path first, then from the app's own
 * native library directory. A library found in neither place fails with an IllegalStateException
 * that carries the link error, so callers that catch Exception carry on without it.
 */
public class NativeLibraryLoader {

	public static void load(String name, Context context) {
		try {
			System.loadLibrary(name);
			return;
		} catch (UnsatisfiedLinkError e) {
			File file = new File(context.getApplicationInfo().nativeLibraryDir, "lib" + name + ".so");
			if (file.exists()) {
				System.load(file.getAbsolutePath());
				return;
			}
			throw new IllegalStateException("native library " + name + " not found", e);
		}
	}

	public static void load(Context context, String name) {
		load(name, context);
	}
}
