/*
 * Watches the country-code field: when its whole text is a key in the activity's country map, that
 * country becomes current and its name is shown. Text with no match leaves the previous country in
 * place.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.qqphonebook.ui.profile.RegisterForVCodeActivity;

public class VerifyAutoCompleteWatcher implements TextWatcher {
	final RegisterForVCodeActivity activity;
	
	public VerifyAutoCompleteWatcher(RegisterForVCodeActivity activity) {
		this.activity = activity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The lookup uses the entire text, e.g. typing 8 and then 86 matches only once "86" is a
		// key.
		CountryInfo countryinfo = (CountryInfo) RegisterForVCodeActivity.getCountryMap(activity).get(s.toString());
		if (countryinfo != null) { // 如果按输入的key， 可以找到国家信息， 显示它的名字
			RegisterForVCodeActivity.setCountryInfo(activity, countryinfo);
			RegisterForVCodeActivity.getCountryNameView(activity).setText(countryinfo.getCountryName());
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void afterTextChanged(Editable s) {
	}
}
