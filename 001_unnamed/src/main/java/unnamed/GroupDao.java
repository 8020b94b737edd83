package unnamed;

/**
 * The contact-group dao that DaoProvider hands out; the adaptive config names the model's class,
 * created with a Context. ContactGroupAccessor and its variants are group daos.
 */
public interface GroupDao {
}
