/*
 * Holds the four views of one conversation row so the adapter avoids repeating findViewById when a
 * row is reused.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

public class PrivateConversationViewHolder {
   public LinearLayout container;
   public TextView nameView;
   public TextView numberView;
   public TextView deleteView;
}
