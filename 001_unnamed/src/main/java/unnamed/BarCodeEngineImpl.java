/*
 * Implements the barcode contract by delegation: content encoding goes straight to
 * BarCodeContentBuilder.build, and bitmap rendering goes to BarCodeBitmapEncoder.encode only when
 * there is text to draw.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class BarCodeEngineImpl implements BarCodeEngine {
    private final String tag = "BarCodeEngineImpl";

    public void reset(){

    }

    @Override
    public String encodeContent(List name, List contentType
            , List mailType, List mail
            , List telType, List data, List address
            , List company, List title, List note) {
        return BarCodeContentBuilder.build(name, contentType, mailType, mail, telType, data, address
                , company, title, note);
    }

    @Override
    public Bitmap createBitmap(String code, AtomicInteger dimension) throws WriterException {
        Bitmap bitmap = null;
        // Null or empty code skips the encoder and returns null, so callers must handle a null
        // Bitmap.
        if (code != null && !(code.equals(""))) {
            bitmap = BarCodeBitmapEncoder.encode(code, dimension);
        }
        return bitmap;
    }
}
