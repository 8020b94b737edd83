/*
 * Holds an adapter reference plus the avatar, unread dot and three text views of one conversation
 * row; every view field starts as null until a caller assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ConversationViewHolder {
    final ConversationAdapter adapter;
    ImageView avatar;
    ImageView unreadDot;
    TextView nameText;
    TextView timeText;
    TextView snippetText;

    ConversationViewHolder(ConversationAdapter conversationAdapter) {
        super();
        avatar = null;
        adapter = conversationAdapter;
        unreadDot = null;
        nameText = null;
        timeText = null;
        snippetText = null;
    }

}
