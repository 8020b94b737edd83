/*
 * Base for batch operations shown in a progress dialog. show builds the dialog and starts a
 * BatchTask, and subclasses do the work in runTask and report through the listener. Progress
 * reaches updateProgress, and the final counts reach onResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import java.util.List;

public abstract class ProgressDialogHelper
{
	protected Handler handler;
	
	private Context context;
	
	private String title;
	
	private List items;
	
	private SyncProgressDialogHolder dialog;
	
	/**
	 * Set to true by the task before it executes, and cleared by onProgressDetail or a cancel.
	 */
	boolean running;
	
	private int total = 0;

	private int titleResId = 0;
	
	DialogInterface.OnClickListener clickListener = new ProgressDialogCancelListener(this);
	
	public ProgressDialogHelper(Context context,List items,Handler handler)
	{
		this.context = context;
		this.items = items;
		this.handler = handler;
	}
	
	public void setTitleResId(int resId) 
	{
		this.titleResId = resId;
	}

	public void setTitle(int resId) 
	{
		title = context.getString(resId);
	}

	public void setItems(List newItems) 
	{
		this.items = newItems;
	}

	protected abstract void runTask(List items, BatchOperationProgressListener listener);
	protected abstract void onResult(int total, int count, int failed);
	protected abstract void onCancel();
	
	public boolean isRunning() 
	{
		return running;
	}
	
	public void cancel() 
	{
		onCancel();
		running = false;
	}

	/**
	 * context must be an Activity, since it is cast for execute. The dialog max is the item count
	 * at this moment, and the title is set only if setTitleResId gave a nonzero id.
	 */
	public void show() 
	{
		dialog = new SyncProgressDialogHolder(context);
		total = items.size();
		dialog.setMax(total);
		if(this.titleResId != 0)
			dialog.setTitle(context.getString(titleResId));
		dialog.setCancelable(false);
		dialog.setButton(clickListener);
		dialog.show();

		BatchTask task = new BatchTask(this);
		task.execute((Activity) context, new List[] { items });
	}	
	
	public void dismiss() 
	{
		try {
			Logger.d("test", "dismissDialog");
			if (dialog != null) 
			{
				dialog.dismiss();
				dialog = null;
			}
		} catch (Exception e) {
			Logger.e("gyz", e);
		}
	}
	
	final void updateProgress(int progress) 
	{
		if (dialog != null) 
		{
			dialog.setProgress(progress);
			// With title "Sync", progress 3 and total 10, the message reads "Sync(3/10)".
			dialog.setMessage(title + "(" + progress + "/" + total + ")");
		}
	}
}
