package unnamed;

/**
 * The app's build and switch settings (AppServerConfig) under the name the start-up uses.
 */
public class ConfigFacade extends AppServerConfig {
}
