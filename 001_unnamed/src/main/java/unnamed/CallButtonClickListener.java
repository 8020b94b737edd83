/*
 * Handles a click on a call button. It may first record a report event and, when isSpringTravel is
 * set, store 1 under SPRING_TRAVEL_CALL_MULTISIMPOS. It then calls phoneNumber on the SIM slot
 * DualSimManager returns for the CDMA type and runs the optional callback. Last, it closes
 * whatever hosted the button and clears numberInput. A null windowManager means the host is the
 * current DialogUtil dialog; otherwise anchorView is removed from that window.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

import java.util.Date;

final class CallButtonClickListener implements View.OnClickListener { 

   
  final WindowManager windowManager; 
  final Context context;
   final boolean isSpringTravel;
   final String phoneNumber;
   final Callback callback;
   final View anchorView;
   final EditText numberInput;
   CallButtonClickListener( WindowManager windowManager, Context context, boolean isSpringTravel, String phoneNumber, Callback callback, View anchorView, EditText numberInput ) { 
   super();
   this.windowManager = windowManager; 
   this.context = context;
   this.isSpringTravel = isSpringTravel; 
   this.phoneNumber = phoneNumber; 
   this.callback = callback; 
   this.anchorView = anchorView; 
   this.numberInput = numberInput; 
  } 
  @Override
  public void onClick( View v ) {  
	  // The report event is recorded only in the dialog case and only when the context is a
	  // ContactDetailActivity.
	  if (null == windowManager
			  && (Activity) context instanceof ContactDetailActivity) {
		  ReportSettings.getInstance()
		  .recordEvent(
				  10242,
				  ReportKey.CONTACT_CLICK_PHONENUMBER_CALL,
				  1, (new Date()).getTime(), false);            
	  }
	  if (isSpringTravel) {
		  ConfigManager.getInstance()
		  .getConfigHolder()
		  .putInt("SPRING_TRAVEL_CALL_MULTISIMPOS",
				  1);
	  }
    PhoneFormatter.callWithSim(context, true, phoneNumber,DualSimManager.getInstance().getSimSlotForType(PhoneType.CDMA));
    // The callback runs after the call is started and before the host is closed.
    if(callback != null) {
    	callback.onComplete();
    }
    if(windowManager == null) {
    	CustomAlertDialog dialog = DialogUtil.currentDialog();
    	if (null != dialog) {
    		dialog.dismiss();
    	}
    } else {
	    // A failure to remove the view is swallowed, so numberInput is still cleared below.
	    try {
        	windowManager.removeView(anchorView);
        } catch(Exception e) {}	
    }
    // numberInput is optional; when it is null there is nothing to clear.
    if(numberInput!=null){
	    Editable editable = numberInput.getText();
	    editable.clear();
    }
  }
}
