package unnamed;

public abstract interface UpdateCallback2 {
	public abstract void showTipBar(String paramString);

	public abstract void onUpdateDone();
}
