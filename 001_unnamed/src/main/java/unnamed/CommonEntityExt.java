/*
 * Empty subclass of CommonEntity that adds no fields or behaviour.
 */
package unnamed;

public class CommonEntityExt extends CommonEntity {

}
