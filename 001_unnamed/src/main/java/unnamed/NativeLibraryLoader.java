package unnamed;

import android.content.Context;

/**
 * Loads a native library by name: System.loadLibrary first, then lib<name>.so from the app's
 * native library directory, then a copy in its files directory. A library found nowhere is
 * logged and reported by an unchecked exception whose cause is the UnsatisfiedLinkError.
 */
public class NativeLibraryLoader {

	public static void load(String libName, Context context) {
		load(context, libName);
	}

	public static void load(Context context, String libName) {
		try {
			NativeLoader.loadLibrary(libName, context);
		} catch (UnsatisfiedLinkError e) {
			Logger.e("NativeLibraryLoader", "load ", libName, " failed: ", e.getMessage());
			throw new IllegalStateException("native library " + libName + " not loaded", e);
		}
	}
}
