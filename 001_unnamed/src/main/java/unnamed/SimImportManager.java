package unnamed;

/**
 * The SIM import plug-in's service, which SimImportManagerActivator registers under the plug-in's
 * name; while it is registered the contact screens offer the import (SimSelector does the work).
 */
public class SimImportManager {
}
