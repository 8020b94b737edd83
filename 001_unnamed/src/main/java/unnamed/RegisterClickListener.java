/*
 * On a click, hands the activity's enterprise name to CompanyRegisterActivity.processInput; the
 * clicked view is not consulted.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.company.CompanyRegisterActivity;

public class RegisterClickListener implements View.OnClickListener {
    final CompanyRegisterActivity activity;

    public RegisterClickListener(CompanyRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CompanyRegisterActivity.processInput(activity, CompanyRegisterActivity.getEnterpriseName(activity));
    }
}
