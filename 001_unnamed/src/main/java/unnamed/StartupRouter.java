/*
 * Routes the user toward screens that need an activated account. launchOrActivate opens the
 * activity directly when the engine is connected; otherwise it stores the target in the static
 * targetActivity and shows the activation prompt, either at once or after a confirm dialog. The
 * prompt ends in a EULA checkbox dialog whose callback starts registration. launchPendingContact
 * later opens the stored target and then clears the static state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;
import com.tencent.qqphonebook.R;

public class StartupRouter {
	/**
	 * Process-wide pending state. The dialog listeners and launchOrActivate write it, and
	 * launchPendingContact consumes it.
	 */
	public static Class targetActivity;
	public static int contactId = -1;
	public static String pendingTitle;
	
	public static void launchPendingContact(Context context) {
		if (targetActivity != null) {
			Intent intent = new Intent(context, targetActivity);
			// The contact extra and reorder flag are added for the contact detail screen, or for
			// any target while contactId is non-zero; the initial -1 counts as non-zero.
			if (targetActivity == ContactDetailActivity.class || contactId != 0) {
				intent.putExtra("CONTACT_ID", contactId);
				// REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one.
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			}
			
			context.startActivity(intent);
			
			// Cleared after launching so the pending target opens only once.
			targetActivity = null;
			contactId = 0;
		}
	}
	
	public static void openContactDetail(Context context, int oldContactId, int newContactId) {
		contactId = newContactId;
		// oldContactId is passed on as the rImgId argument, while newContactId becomes the pending
		// contact extra.
		launchOrActivate(context, ContactDetailActivity.class, oldContactId);
	}

	public static void launchOrActivate(Context context, Class activity, int rImgId) {
		if (context != null) {
			if (MicroMsgEngine.getInstance().isConnected()) {
				if (activity != null) {
					context.startActivity(new Intent(context, activity));
				}
			} else if (rImgId <= 0) {
				targetActivity = activity;
				showActivatePrompt(context);
			} else {
				DialogUtil.showMessageDialog(context, 2131166198, rImgId, R.string.confirm_activate_qxin_message, R.string.cancel_button_label, new ActivateClickListener(rImgId, activity, context));
			}
		}
	}

	public static void showActivateDialog(Context context, int rImgId) {
		// Builds the same dialog as launchOrActivate's confirm branch, but ActivateCancelListener
		// clears any pending target on confirm.
		DialogUtil.showMessageDialog(context, 2131166198, rImgId,R.string.confirm_activate_qxin_message, R.string.cancel_button_label, new ActivateCancelListener(rImgId, context));
	}

	public static void showEulaDialog(Context context, String title, String message, boolean autoSend, LoginCallback callback) {
		String prefix = context.getResources().getString(R.string.eula_user_agreement_label);
		// The link span runs from the first 《 to the end of the label. The label must contain that
		// character: indexOf would otherwise return -1, and setSpan rejects a negative start.
		int linkIndex = prefix.indexOf("《");
		SpannableString spannableString = new SpannableString(prefix);
		// Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the span
		// is not covered by it.
		spannableString.setSpan(new URLSpan("http://agreement.example/eula/"), linkIndex, prefix.length(), 33);
		spannableString.setSpan(new ForegroundColorSpan(0xFF61BEEE), linkIndex, prefix.length(), 33);
		DialogUtil.showCheckBoxDialog(context, title, message, R.string.confirm_button_label, R.string.cancel_button_label, new EulaToggleCallback(context, callback, autoSend), null, true, true, true, spannableString);
	}

	public static void showActivatePrompt(Context context) {
		String message;
		String title = context.getResources().getString(R.string.eula_user_agreement_title);
		// The message is chosen in order: engine online state first, then the overseas country
		// code, otherwise the default auto-activation text.
		if (MicroMsgEngine.getInstance().isOnline()) {
			message = context.getResources().getString(R.string.device_in_offline_msg);
		} else if (CountryCodeManager.getInstance().isOverseas()) {
			message = context.getResources().getString(R.string.auto_active_msg_overseas);
		} else {
			message = context.getResources().getString(R.string.auto_active_msg);
		}
		showEulaDialog(context, title, message, true, null);
	}

	public static void showLoginPrompt(Context context) {
		String message;
		String title = context.getResources().getString(R.string.eula_user_agreement_title);
		if (MicroMsgEngine.getInstance().isOnline()) {
			message = context.getResources().getString(R.string.user_type_is_hongbao);
		} else {
			message = context.getResources().getString(R.string.user_type_is_feihongbao);
		}
		// Both prompts pass autoSend as true and no login callback to the EULA dialog.
		showEulaDialog(context, title, message, true, null);
	}
}
