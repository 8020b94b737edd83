package unnamed;

/**
 * The friend import plug-in's service object; its screens (ui.pengyou) do the work.
 */
public class PengyouNetPlugin extends PluginBase
{
    @Override
    protected String getPluginPackage()
    {
        return "com.tencent.qqphonebook.plugin.pengyounet";
    }
}
