/*
 * Shows a list dialog of actions for one phone number taken from the launching intent's data URI,
 * then carries out the chosen action. Positions 0 to 4 dial, send an SMS, call the two
 * PhoneFormatter contact methods and copy to the clipboard. Cancelling the dialog finishes the
 * activity.
 */
package com.tencent.qqphonebook.ui;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import unnamed.PhoneNumSelectHandler;
import unnamed.DialogUtil;
import unnamed.PhoneFormatter;
import unnamed.MsgUtil;
import unnamed.AppContext;
import unnamed.ThemeManager;
import unnamed.DualSimManager;

public class PhoneNumSelectDialogActivity extends BaseActivity implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener
{
	String[] phoneNumbers = null;
	String phoneNumber = null;
	private PhoneNumSelectHandler dialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		setTheme(ThemeManager.getInstance().getTextColorStyle());
        super.onCreate(savedInstanceState);
        phoneNumbers = getResources().getStringArray(2131230751);
        // Takes the text between the first and second colon; "tel:123456", for example, gives
        // "123456". The data must be non-null and contain a colon.
        phoneNumber = this.getIntent().getData().toString().split(":")[1];
        List<String> numberList = new ArrayList<String>();
        for(int i=0; i<phoneNumbers.length; i++){
            numberList.add(phoneNumbers[i]) ;
        }
        DialogUtil.showListDialog(this, phoneNumber, phoneNumbers, this, this);
    }
	
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{	
		switch(which)
		{
			case 0:
				// With more than one SIM, the activity stays open after dialling and a
				// PhoneNumSelectHandler is set on DialogUtil; with one SIM it finishes right away.
				if(DualSimManager.getInstance().hasMultipleSims()){
					this.dialog = new PhoneNumSelectHandler(this);
		            DialogUtil.setHandler(this.dialog);
					PhoneFormatter.callNumber(this, false, phoneNumber, false);
				}else{
					PhoneFormatter.callNumber(this, false, phoneNumber, false);
					finish();
				}
				break;
			case 1:
				MsgUtil.sendSmsToOne(this, phoneNumber, null, false);
				finish();
				break;
			case 2:
				PhoneFormatter.createContactSimple(this, phoneNumber, null);
				finish();
				break;
			case 3:
				PhoneFormatter.insertContactWithName(this, phoneNumber, null);
				finish();
				break;
			case 4:
				// A short toast confirms the copy, using the application context because this
				// activity finishes next.
				AppContext.copyToClipboard((CharSequence) phoneNumber);
				Toast.makeText(this.getApplicationContext(), 2131166511, Toast.LENGTH_SHORT).show();
				finish();
				break;
			// Other positions do nothing and leave the activity open.
			default:
				break;
		}
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		finish();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}
}
