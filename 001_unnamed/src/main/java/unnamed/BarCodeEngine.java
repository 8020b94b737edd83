/*
 * Declares a two-step barcode contract: flatten contact fields held in parallel lists into one
 * text string, then render that string as a Bitmap at a given dimension.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Interface for interactions with the BarCodeEngine component.
 */
public interface BarCodeEngine {

    public String encodeContent(List name, List contentType
            , List mailType, List mail, List telType, List data
            , List address, List company, List title, List note);

    public Bitmap createBitmap(String code, AtomicInteger dimension) throws WriterException;
}
