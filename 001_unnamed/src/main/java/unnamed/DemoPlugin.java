/*
 * Plugin whose only customization is the package name it reports.
 */
package unnamed;

public class DemoPlugin extends PluginBase
{
    @Override
    protected String getPluginPackage() 
    {
        return "com.tencent.qqphonebook.plugin.plugindemo";
    }
}
