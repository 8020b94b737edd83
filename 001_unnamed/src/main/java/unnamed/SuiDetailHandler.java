package unnamed;

import BELNONOR.MAP_SUIKey;
import BELNONOR.MAP_SUI_DETAIL;

/**
 * Handler for a single SUI_DETAIL item.
 */
public interface SuiDetailHandler {

	/**
	 * type-specific to handle SUI_DETAIL item
	 * 
	 * @param sui
	 *            the SUI_DETAIL's primary key
	 * @param detail
	 *            the SUI_DETAIL object
	 */
	int handle(MAP_SUIKey sui, MAP_SUI_DETAIL detail);

}
