package unnamed;

public abstract interface SendListener {
	public abstract void onTick();

	public abstract void onRecordAdded(UserInfo2 info);
}
