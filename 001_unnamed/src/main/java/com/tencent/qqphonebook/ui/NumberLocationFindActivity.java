/*
 * Shows a dialog with a number input whose edits are handled by a NumberLocationTextWatcher bound
 * to this activity.
 */
package com.tencent.qqphonebook.ui;

import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.EditText;

import com.tencent.qqphonebook.R;

import unnamed.AppUtils;
import unnamed.NumberLocationTextWatcher;
import unnamed.DialogBuilder;

/**
 * Lets the user type a number; NumberLocationTextWatcher reacts to edits and can reach the location field
 * through getLocationEdit.
 */
public class NumberLocationFindActivity extends BaseActivity {
	/**
	 * Created during field initialization, before onCreate runs; getLocationEdit returns null
	 * until onCreate assigns locationEdit.
	 */
	private TextWatcher numberWatcher = new NumberLocationTextWatcher(this);
	private EditText numberEdit;
	private EditText locationEdit;

	public static EditText getLocationEdit(NumberLocationFindActivity activity){
		return activity.locationEdit;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new DialogBuilder(this).setLayout(R.layout.numberfindbynumberlayout)
				.setTitle(R.string.number_findNumberLocalTitle).build());
		numberEdit = (EditText) findViewById(R.id.numberEdit);
		numberEdit.addTextChangedListener(numberWatcher);
		locationEdit = (EditText) findViewById(R.id.numberLocationEdit);
		AppUtils.init();
	}
}
