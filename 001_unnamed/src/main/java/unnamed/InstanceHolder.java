/*
 * Holds the EmojiDataSource singleton, built from AppContext.context when this class loads.
 */
package unnamed;

class InstanceHolder {
	public static EmojiDataSource instance = new EmojiDataSource(AppContext.context);
}
