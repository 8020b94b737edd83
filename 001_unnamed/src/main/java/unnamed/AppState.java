package unnamed;

import android.content.Context;

/**
 * The connection as the QXin login reports it (ContactRecordHolder): 0 none, 1 mobile direct,
 * 2 mobile through a WAP proxy, 3 Wi-Fi. refresh() reads it again through NetConfig unless
 * networkRefreshed says the value is current.
 */
final class AppState
{
	static boolean networkRefreshed;
	static int networkState;

	static synchronized void refresh(Context context)
	{
		if (networkRefreshed)
			return;
		NetConfig.refresh(context);
		if (NetConfig.networkType == NetConfig.TYPE_WIFI)
			networkState = 3;
		else if (NetConfig.networkType == NetConfig.TYPE_MOBILE)
			networkState = NetConfig.useProxy ? 2 : 1;
		else
			networkState = 0;
		networkRefreshed = true;
	}
}
