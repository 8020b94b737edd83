/*
 * Holds the TextStyler singleton, built from AppContext.context when this class loads.
 */
package unnamed;

class ToolInstanceHolder {
	public static TextStyler instance = new TextStyler(AppContext.context);
}
