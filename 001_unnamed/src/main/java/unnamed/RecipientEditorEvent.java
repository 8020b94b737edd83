/*
 * Kinds of events the recipient editor reports. copyValues returns a copy of all constants.
 */
package unnamed;

public enum RecipientEditorEvent {
   RECIPIENT_CHANGE,
   UNFOLD_EDITOR,
   CLICK_ADD_RECIPIENT,
   SHOWKEYBORD,
   INPUTING;

   public static RecipientEditorEvent[] copyValues() {
      return values().clone();
   }
}
