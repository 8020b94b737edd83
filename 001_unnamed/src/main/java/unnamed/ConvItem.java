package unnamed;

/**
 * The conversation field starts out null.
 */
public class ConvItem extends ConvItemBase {
    ConversationDataSource2 conversation = null;
}
