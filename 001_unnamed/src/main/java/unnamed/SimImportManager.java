package unnamed;

/**
 * The SIM import plug-in's service, which SimImportManagerActivator registers under the plug-in's
 * name. The import itself runs through SimSelector on the screens that offer it.
 */
public class SimImportManager {
}
