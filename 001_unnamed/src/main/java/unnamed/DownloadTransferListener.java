/*
 * Feeds a DownloadThread's callbacks back into its DownloadModel. Each callback first stores the
 * latest FileTransferInfo on the model, then maps states or persists sizes and reports progress.
 */
package unnamed;

class DownloadTransferListener implements TransferListener
{
	final DownloadModel model;

	DownloadTransferListener(DownloadModel model)
	{
		this.model = model;
	}

	/**
	 * 
	 * @param state
	 *            transfer state
	 * @param errorCode
	 *            error code
	 * @param transferInfo
	 *            file transfer info
	 */
	public void onTransferStateChanged(byte state, long errorCode,
			FileTransferInfo transferInfo)
	{

		model.info = transferInfo;
		// 传输状态转换为下载状态
		switch (state)
		{
		// States 0 to 3 pass through unchanged, and the error code is kept only for 3. Transfer
		// state 4 becomes model state 6, and other values are dropped.
		case 0:
			model.notifyStateChanged((byte) 0, 0, transferInfo);
			break;

		case 1:
			model.notifyStateChanged((byte) 1, 0, transferInfo);
			break;

		case 2:
			model.notifyStateChanged((byte) 2, 0, transferInfo);
			break;

		case 3:
			model.notifyStateChanged((byte) 3, errorCode, transferInfo);
			break;

		case 4:
			model.notifyStateChanged((byte) 6, 0, transferInfo);
			break;
		}
	}

	public void onDataReceived(FileTransferInfo transferInfo, byte[] data,
			int len)
	{

		model.info = transferInfo;
		model.saveCurSize(transferInfo.filePath, transferInfo.transferredSize);
		model.saveTotalSize(transferInfo.filePath, transferInfo.fileSize);
		Logger.error("HttpDownloadThread", "MMUpdateHelper downLoad() curSize",
				transferInfo.transferredSize, " totalSize",
				transferInfo.fileSize);
		model.notifyProgress(transferInfo);

		// Completion needs a nonzero total reached exactly, such as 1000 of 1000; 0 of 0 does not
		// count.
		if (transferInfo.transferredSize > 0
				&& transferInfo.transferredSize == transferInfo.fileSize)
		{
			Logger.error("HttpDownloadThread", "MMUpdateHelper downLoad()"
					+ " finished");
			model.onCompleted(transferInfo);

		}
	}

}
