/*
 * Supplies the recharge plugin's package-style name to BasePluginInfo.
 */
package unnamed;

public class RechargePluginInfo extends BasePluginInfo {
    @Override
    protected String getPluginName() {
        return "com.tencent.qqphonebook.plugin.recharge";
    }
}
