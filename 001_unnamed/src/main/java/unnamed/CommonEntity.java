/*
 * Marker subclass of BaseEntity that adds no fields or behaviour.
 */
package unnamed;

import com.tencent.tmsecure.common.BaseEntity;

public class CommonEntity extends BaseEntity {

}
