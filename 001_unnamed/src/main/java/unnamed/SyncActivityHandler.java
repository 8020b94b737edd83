/*
 * Handles, on the handler's looper thread, the codes that SyncLogLoaderThread, SyncTaskRunnable
 * and SyncPrepareThread post, and calls back into the SyncActivity for each. Code 102 ends a sync
 * run: it refreshes after a pending merge, closes the open dialog and, once per log, builds a
 * summary dialog from the last sync log. Other codes forward preparation, activity results,
 * progress control, failure or cancel, and PMessage payloads.
 */
package unnamed;

import NORVANO.RESULT_TYPE;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.sync.SyncActivity;
import com.tencent.qqpim.sdk.accesslayer.def.PMessage;
import com.tencent.qqpim.sdk.accesslayer.def.SyncLogEntity;

public class SyncActivityHandler extends Handler
{
	public SyncActivityHandler(final SyncActivity p0)
	{
		activity = p0;
	}
	
	final SyncActivity activity;
	
	@Override
	public void handleMessage(final Message msg)
	{
		switch (msg.what)
		{
			case 102 :
			{
				// The merge flag set by SyncLogLoaderThread is cleared before refreshing, so each
				// load causes one refresh.
				if(activity.hasPendingMerge(activity))
				{
					activity.setPendingMerge(activity, false);
					activity.refreshUi();
				}
				
				activity.dismissCurrentDialog();
				
				// Show the result of the last sync only once
				if (activity.needShowResult && null != activity.getLastSyncLog(activity))
				{
					// needShowResult is cleared first, so a later 102 shows no second summary even
					// if this one fails.
					activity.needShowResult = false;
					
					String title = "";
					String detailMsg = "";
					// Type 0 uses the server counts, 1 the client counts and 2 both; any other
					// type leaves title and message empty.
					switch (activity.getLastSyncLog(activity).getOperationType())
					{
						case 0:
						{
							title = activity.getString(2131165506);
							// In mode 1 the message shows adds plus deletes plus modifies, so 3, 1
							// and 2 give 6. In other modes only adds count, and 0 picks a separate
							// string without a number.
							if (activity.getSyncMode(activity) == 1)
							{
								detailMsg = activity.getString(2131165510, activity.getLastSyncLog(activity).getServer_add_num() + activity.getLastSyncLog(activity).getServer_delete_num() + activity.getLastSyncLog(activity).getServer_modify_num());
							}
							else
							{
								int total = activity.getLastSyncLog(activity).getServer_add_num();
								if (total != 0)
								{
									detailMsg = activity.getString(2131165508, total);
								}
								else
								{
									detailMsg = activity.getString(2131165507);
								}
							}
							
							break;
						}
						case 1:
						{
							title = activity.getString(2131165513);
							if (activity.getSyncMode(activity) == 1)
							{
								detailMsg = activity.getString(2131165516, activity.getLastSyncLog(activity).getClient_add_num() + activity.getLastSyncLog(activity).getClient_delete_num() + activity.getLastSyncLog(activity).getClient_modify_num());
							}
							else
							{
								int total = activity.getLastSyncLog(activity).getClient_add_num();
								if (total != 0)
								{
									detailMsg = activity.getString(2131165515, total);
								}
								else
								{
									detailMsg = activity.getString(2131165514);
								}
							}
							
							break;
						}
						case 2:
						{
							title = activity.getString(2131165504);
							detailMsg = activity.getString(2131165505, activity.getLastSyncLog(activity).getClient_add_num()
							        , activity.getLastSyncLog(activity).getClient_delete_num()
							        , activity.getLastSyncLog(activity).getClient_modify_num()
							        , activity.getLastSyncLog(activity).getServer_add_num()
							        , activity.getLastSyncLog(activity).getServer_delete_num()
							        , activity.getLastSyncLog(activity).getServer_modify_num());
							break;
						}
						default:
						{
							break;
						}
					}
					
					String negativeButton = null;
					if (!activity.isNegativeButtonHidden(activity))
					{
						negativeButton = activity.getString(2131165501);
					}
					String positiveButton = activity.getString(2131165502);
					
					String tip = activity.getString(2131165509);
					if (!SyncActivity.isResultDialogDisabled())
					{
						// When the tip text appears in the message, its range gets a URLSpan with
						// flag 33 (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) and SyncLinkDialogListener
						// handles the buttons. Otherwise SyncLogDialogListener does.
						if (detailMsg.contains(tip))
						{
							// Make the tip text inside the message a link
							SpannableString linkText = new SpannableString(detailMsg);
							int index = detailMsg.indexOf(tip);
							linkText.setSpan(new URLSpan("http://sync.example/"), index, index + tip.length(), 33);
							
							try
							{
								// Any exception from showing the dialog falls back to a short
								// success toast instead of leaving the handler.
								DialogUtil.showButtonDialog(activity, title, detailMsg, negativeButton, positiveButton, null, new SyncLinkDialogListener(SyncActivityHandler.this), null, false, linkText);
							}
							catch (Exception e)
							{
								ToastUtils.showToastWithDuration("同步成功", Toast.LENGTH_SHORT);
							}
						}
						else
						{
							try
							{
								DialogUtil.showButtonDialog(activity, title, detailMsg, negativeButton, positiveButton, null, new SyncLogDialogListener(SyncActivityHandler.this), null, false);
							}
							catch (Exception e)
							{
								ToastUtils.showToastWithDuration("同步成功", Toast.LENGTH_SHORT);
							}
						}
						
					}
					// The log is cleared whether or not a dialog was shown, so each log is
					// reported at most once.
					activity.setLastSyncLog(activity, (SyncLogEntity)null);
				}
				
				break;
			}
			case 103 :
			{
				activity.onPrepared(activity);
				break;
			}
			case 202 :
			{
				Intent intent = null;
				if (msg.obj != null)
				{
					intent = (Intent)msg.obj;
				}
				activity.handleActivityResult(activity, msg.arg1, msg.arg2, intent);
				break;
			}
			case 210 :
			{
				activity.refreshUi();
				break;
			}
			case 211 :
			{
				DialogUtil.setCheckedPosition(msg.arg1);
				break;
			}
			case 214 :
			{
				// arg1 0 shows progress and 1 cancels the sync; other values do nothing.
				if (msg.arg1 == 0)
				{
					activity.showSyncProgress(activity);
				}
				else if (msg.arg1 == 1)
				{
					activity.cancelSync(activity);
				}
				break;
			}
			case 215 :
			{
				// Syncing state is reset before the outcome callbacks. Only USER_CANCEL in arg1
				// counts as a cancel; every other code goes to onSyncFailed.
				activity.setSyncing(activity, false);
				activity.resetSyncState(activity);
				
				if (msg.arg1 == RESULT_TYPE.USER_CANCEL.value())
				{
					activity.onSyncCancelled(activity);
				}
				else
				{
					activity.onSyncFailed(activity);
				}
				break;
			}
			case 222 :
			{
				PMessage result = (PMessage)msg.obj;
				activity.handlePMessage(activity, result);
				break;
			}
			default :
			{
				break;
			}
		}
	}
}
