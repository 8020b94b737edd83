package unnamed;

import android.os.Handler;
import android.widget.ListView;

/**
 * The conversation list screen's loader: the paged conversation loading of
 * ConversationDataLoadHelper, bound to the list view while the screen is started, with the list
 * position kept across reloads.
 */
public class ConversationDataLoader extends ConversationDataLoadHelper {
	/** Set by a reload: the list returns to the position it showed before. */
	private boolean restoreNeeded = false;
	/** Set once the first page is in while the list was scrolled away from the top. */
	private boolean positionPending = false;
	private int selectionPosition = 0;

	public ConversationDataLoader(Handler uiHandler, ConversationMsgStore dataSource) {
		super(uiHandler, dataSource);
	}

	public void bindListView(ListView listView, boolean bind) {
		bindListView(listView, null, bind);
	}

	public void startLoading() {
		registerListeners();
	}

	public void stopLoading() {
		release();
	}

	public boolean isEmpty() {
		ConversationList list = getConversationList();
		return list == null || list.getCount() == 0;
	}

	public void setContactManager(ContactPhotoLoader photoLoader) {
		setScrollCallback(photoLoader);
	}

	/** Reloads the conversations, remembering the visible position to restore afterwards. */
	public void reload(boolean updateCache) {
		selectionPosition = getVisibleItemPosition();
		restoreNeeded = true;
		positionPending = selectionPosition > 0;
		startLoad(updateCache);
	}

	public boolean isRestoreNeeded() {
		return restoreNeeded;
	}

	public boolean isPositionPending() {
		return positionPending;
	}

	public void consumeState() {
		restoreNeeded = false;
		positionPending = false;
	}

	public int getSelectionPosition() {
		return selectionPosition;
	}

	/** The loaded conversations, or in the favourite mode the locked messages. */
	public ItemSource getResult() {
		return getMessageList() != null ? getMessageList() : getConversationList();
	}
}
