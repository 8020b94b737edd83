/*
 * A ConvItemBase that also carries a ConversationMsgStore, which stays null until assigned.
 */
package unnamed;

public class ConvItem extends ConvItemBase {
    ConversationMsgStore conversation = null;
}
