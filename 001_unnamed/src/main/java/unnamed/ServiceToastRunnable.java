/*
 * When run, shows a short toast of one of the service's string resources, using QXinService as the
 * context.
 */
package unnamed;

import android.widget.Toast;

import com.tencent.qqphonebook.component.qxin.QXinService;

public class ServiceToastRunnable
	implements Runnable
{
	final QXinService service;

	public ServiceToastRunnable(QXinService qxinservice)
	{
		service = qxinservice;
	}

	@Override
	public void run()
	{
		Toast.makeText(service, service.getString(2131166471), Toast.LENGTH_SHORT).show();
	}
}
