package unnamed;

/**
 * AppContext under the name the sync SDK uses (context, appContext, getModel, getManufacturer).
 */
public class AppContext2 extends AppContext {
}
