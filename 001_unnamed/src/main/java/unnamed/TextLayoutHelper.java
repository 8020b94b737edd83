package unnamed;

import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

/**
 * Text view layout limits.
 */
public class TextLayoutHelper {

	/** Shows at most maxLines lines; longer text scrolls inside the view. */
	public static void limitLines(TextView view, int maxLines) {
		view.setMaxLines(maxLines);
		view.setVerticalScrollBarEnabled(true);
		view.setMovementMethod(new ScrollingMovementMethod());
	}
}
