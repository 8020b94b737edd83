package unnamed;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A library that is not installed is reported; a copy in the files directory is what gets loaded
 * when the system has none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeLoaderTest {

    @Test
    public void missingLibraryIsReported() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            NativeLibraryLoader.load("pbkmissing", app);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getCause() instanceof UnsatisfiedLinkError);
        }
    }

    @Test
    public void copyInFilesDirIsTried() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File copy = new File(app.getFilesDir(), "libbroken.so");
        FileOutputStream out = new FileOutputStream(copy);
        out.write(new byte[] { 1, 2, 3, 4 });
        out.close();
        try {
            NativeLoader.loadLibrary("broken", app);
            fail();
        } catch (UnsatisfiedLinkError e) {
            // System.load of the copy rejects it and names its path.
            assertTrue(e.getMessage(), e.getMessage().contains(copy.getAbsolutePath()));
        }
    }
}
