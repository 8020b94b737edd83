/*
 * Supplies the quick-dial plugin's package-style name to BasePluginInfo.
 */
package unnamed;

public class QuickDialPluginInfo extends BasePluginInfo {
	@Override
	protected String getPluginName() {
		return "com.tencent.qqphonebook.plugin.quickdial";
	}

}
