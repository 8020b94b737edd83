/*
 * Dialog built on BaseDialog with a fixed resource id. It exposes its confirm and cancel buttons
 * and a padding read from the twobutton_padding dimension.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import com.tencent.qqphonebook.R;

public class TwoButtonDialog extends BaseDialog {
	Button confirmButton;
	Button cancelButton;
            
	public TwoButtonDialog(Context context){
		super(context,2130903121);
    	// If the base class leaves rootView null, both buttons stay null and their getters return
    	// null.
    	if(rootView != null){
    	    confirmButton = (Button)rootView.findViewById(R.id.confirm_button);
            cancelButton = (Button)rootView.findViewById(R.id.cancel_button);
    	}
    	padding = context.getResources().getDimensionPixelSize(R.dimen.twobutton_padding);
	}
	
	public Button getConfirmButton()
	{
		return confirmButton;
	}
	
	public Button getCancelButton()
	{
		return cancelButton;
	}
	
	public int getPadding()
	{
		return padding;
	}
	
	int padding;
    
}
