/*
 * Parses a "host:port" entry from the gray-IP dialog into a HostPort and stores it through
 * AppServerConfig.setGrayIp; the dialog is dismissed on every path.
 */
package unnamed;

import android.widget.Toast;

class IpInputCallback implements TextCallback {
	final IpLongClickListener owner;
	IpInputCallback(IpLongClickListener owner) { this.owner = owner; }
	@Override
	public void onText(int which, String input)
	{
		if (which == -1)
		{
			HostPort newPort = null;
			String[] strArray = input.split(":");

			if (input == null || strArray == null || 2 != strArray.length)
			{
				ToastUtils.showToastWithDuration("IP格式不对", Toast.LENGTH_SHORT);
			}
			else
			{
				// The port text goes through parseLong and is narrowed to int.
				newPort = new HostPort(strArray[0], (int)ConvertUtil.parseLong(strArray[1]), 0);
				AppServerConfig.setGrayIp(newPort);
			}
		}
		
		DialogUtil.dismissDialog();
	}
}
