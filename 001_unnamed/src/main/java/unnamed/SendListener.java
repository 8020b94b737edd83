package unnamed;

/**
 * EnterpriseSmsManager calls this when its history is cleared (onTick) or when a record is added.
 */
public abstract interface SendListener {
	public abstract void onTick();

	public abstract void onRecordAdded(EnterpriseUserInfo info);
}
