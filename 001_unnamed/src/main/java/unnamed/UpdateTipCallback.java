package unnamed;

public abstract interface UpdateTipCallback {
	public abstract void showTipBar(String paramString);

	public abstract void onUpdateDone();
}
