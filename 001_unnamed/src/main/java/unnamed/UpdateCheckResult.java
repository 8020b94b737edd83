/*
 * Holder passed to CloudUpdateManager.handleCheckData, carrying the server command info and the
 * caller's callback.
 */
package unnamed;

import BELNONOR.ServerCmdInfo;

class UpdateCheckResult {
    public ServerCmdInfo cmdInfo;
    public UpdateCallback listener;

    final CloudUpdateManager helper;

	UpdateCheckResult(CloudUpdateManager helper) {
		super();
		this.helper = helper;
	}

}
