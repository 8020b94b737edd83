/*
 * Checked exception that always carries the same fixed message.
 */
package unnamed;

public class NotGifException extends Exception {
    public NotGifException(){
        super("The image is not a GIF.");
    }
}
