package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Signature and field limits: a Chinese character counts as two units of a 2n-unit budget. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyUtilTest {

    @Test
    public void wideCharactersCountDouble() {
        assertEquals(7, KeyUtil.normalize("ab签名c").length());
        assertFalse(KeyUtil.isOverLength(new SpannableStringBuilder("签名签名签名签名签名"), 10));
        assertTrue(KeyUtil.isOverLength(new SpannableStringBuilder("签名签名签名签名签名a"), 10));
        assertFalse(KeyUtil.isOverLength(new SpannableStringBuilder("abcdefghijklmnopqrst"), 10));
    }

    @Test
    public void limitLengthCutsTheEnd() {
        SpannableStringBuilder text = new SpannableStringBuilder("ab签名签名签名");
        KeyUtil.limitLength(text, 4);
        assertEquals("ab签名签", text.toString());
    }
}
