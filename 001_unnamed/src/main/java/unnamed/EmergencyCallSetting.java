/*
 * Reports a root setting's state under its own key. It also asks a content provider to place an
 * emergency call, through an update that carries a command and a number.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

public class EmergencyCallSetting extends RootSettingBase
{
	@Override
    protected String getCommandName()
	{
		return "root_setting_enum_emergency_call";			
	}
	
	public int callEmergencyNumber(String number)
	{
		if (null == number)
			return -100;
		
		int ret = 0;
		
        ContentResolver cr = AppRuntime.getApplication().getContentResolver();
        ContentValues cvs = new ContentValues();

        cvs.put("command", "call_emergency_number");	
        cvs.put("number", number);
        
        try {
            // Success means the provider reports 0 rows; any other count yields -4, as does a
            // thrown error, and a null number yields -100 before any call.
            ret = cr.update(Uri.parse("content://com.tencent.qqphonebook.component.rootrobot"), cvs, null, null);
            if (ret != 0)
            	return -4;
        } catch (Throwable t) {
            Logger.error("EmergencyCallCommand", new Object[]{t});
            return -4;
        }
		
		return ret;
	}
}
