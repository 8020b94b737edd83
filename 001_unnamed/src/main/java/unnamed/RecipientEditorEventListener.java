/*
 * Receiver for events reported by the recipient editor group.
 */
package unnamed;

public interface RecipientEditorEventListener {
   void onRecipientEditorEvent(RecipientEditorEvent event);
}
