package unnamed;

/**
 * The app's build and switch settings (AppConfig4) under the name the start-up uses.
 */
public class ConfigFacade extends AppConfig4 {
}
