/*
 * Screen for choosing how SIM cards are used. The first button selects a single card, or turns
 * dual-SIM mode on when no card list was resolved; the second button turns dual-SIM mode off; an
 * optional third label selects a third resolved card. Each view keeps its on/off state as a
 * Boolean tag, which updateSimIcon writes and onClick and toggleButton read, so every clickable
 * view must pass through updateSimIcon first. A click on a view that is already on does nothing.
 * Otherwise the change goes through DualSimManager, and only if it succeeds is the clicked view
 * turned on and the others turned off.
 */
package com.tencent.qqphonebook.component.dualsim.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.SuperActivity;

import unnamed.AppUtils;
import unnamed.DialogBuilder;
import unnamed.DialogUtil;
import unnamed.IconUtils;
import unnamed.Preloader;
import unnamed.SimCard;
import unnamed.SimException;
import unnamed.SimOperator;
import unnamed.SimOperatorResolver;
import unnamed.SimUtils;
import unnamed.DualSimManager;
import unnamed.ToastUtils;

public class DualSettingActivity extends SuperActivity implements View.OnClickListener {
	private TextView firstSimButton;
	private TextView secondSimButton;
	private TextView secondSimLabel;
	private View simLayout;
	private TextView hintText;
	/**
	 * Cards reported by the resolved operator. Stays null when the operator or model is unknown or
	 * unresolved, and onClick then falls back to dual-SIM mode for the first button.
	 */
	private SimCard[] simCards;

	@Override
	public void onActivityCreate(Bundle savedInstanceState) {
		super.onActivityCreate(savedInstanceState);

		DialogBuilder dialogBuilder = new DialogBuilder(this);
		dialogBuilder.setLayout(R.layout.dual_sim_setting);
		dialogBuilder.setTitle(R.string.setting_title);

		setContentView(dialogBuilder.build());

		firstSimButton = (TextView) this.findViewById(R.id.first_sim_button);
		firstSimButton.setOnClickListener(this);
		secondSimButton = (TextView) this.findViewById(R.id.second_sim_button);
		secondSimButton.setOnClickListener(this);

		// The two buttons start as opposites, so exactly one shows as on before any
		// operator-specific override below.
		boolean firstSimOn = DualSimManager.getInstance().isFirstSimOn();
		updateSimIcon(firstSimButton, firstSimOn, false);
		updateSimIcon(secondSimButton, !firstSimOn, false);

		SimOperatorResolver resolver = new SimOperatorResolver();
		String operator = SimUtils.getSimOperator();
		String model = AppUtils.getDeviceModel();
		SimOperator simOperator;
		// The resolver is consulted only when both the operator and model strings are present.
		// Both are lowercased before lookup.
		if (operator != null && model != null && (simOperator = resolver.resolve(operator.toLowerCase(), model.toLowerCase())) != null) {
			simCards = simOperator.getSimCards();
		}
		
		// The extra option appears only for exactly three cards whose card at index 2 is
		// dual-capable. Indexes 1 and 2 feed the first button and the third label.
		if (simCards != null && simCards.length == 3) {
			SimOperator simOperator2 = simCards[2].getOperator() instanceof SimOperator ? (SimOperator) simCards[2].getOperator() : null;
			if(simOperator2 != null && simOperator2.isDualSimCapable()) {
				DualSimManager s = DualSimManager.getInstance();
				SimOperator selOperator = s.getCurrentSimOperator();

				simLayout = this.findViewById(R.id.sim_layout);
				secondSimLabel = (TextView) this.findViewById(R.id.sim2_label);
				secondSimLabel.setOnClickListener(this);
				secondSimLabel.setVisibility(View.VISIBLE);
				simLayout.setVisibility(View.VISIBLE);
				firstSimButton.setText(simCards[1].getLabel());
				secondSimLabel.setText(simCards[2].getLabel());
				if (simCards[1].getOperator() instanceof SimOperator) {
					// Each on-state comes from matching the current operator's class name. If card
					// 1's operator is not a SimOperator, the first button keeps the icon set from
					// isFirstSimOn above.
					updateSimIcon(firstSimButton, isSameType(selOperator, (SimOperator) simCards[1].getOperator()), false);
				}
				updateSimIcon(secondSimLabel, isSameType(selOperator, simOperator2), false);
				
				hintText = (TextView) this.findViewById(R.id.second_sim_desc);
				hintText.setText(R.string.sim_select_tips);
			}
		}

		new Preloader().execute();
	}
	
	/**
	 * Matches by runtime class name, not identity, so two separate instances of one operator class
	 * count as the same type. A null on either side gives false.
	 */
	private boolean isSameType(SimOperator op1, SimOperator op2) {
		if (op1 == null || op2 == null) {
			return false;
		}
		
		return op1.getClass().getName().equals(op2.getClass().getName());
	}

	/**
	 * 更新图标
	 */
	private void updateSimIcon(TextView textView, boolean isOn, boolean isSecondard) {
		// When the "on" drawable is missing the method returns early, leaving both the icon and
		// the tag unchanged. The left compound drawable is kept and the state icon goes on the
		// right. setBounds is needed because setCompoundDrawables uses the bounds already on the
		// drawable.
		if (isOn) {
			Drawable drawable = isSecondard ? IconUtils.getSelectedSimIcon(this, true, true) : IconUtils.getSimIcon(this, true, true);
			if (drawable == null) {
				return;
			}

			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			textView.setCompoundDrawables(textView.getCompoundDrawables()[0], null, drawable, null);
			textView.setTag(Boolean.valueOf(isOn));
		} else {
			Drawable drawable = isSecondard ? IconUtils.getSelectedSimIcon(this, false, true) : IconUtils.getSimIcon(this, false, true);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			textView.setCompoundDrawables(textView.getCompoundDrawables()[0], null, drawable, null);
			textView.setTag(Boolean.valueOf(isOn));
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Closes any dialog DialogUtil is showing, such as the error message from selectSimCard,
		// when the screen stops.
		DialogUtil.dismissDialog();
	}

	/**
	 * 切换图标
	 */
	private boolean toggleButton(TextView textView, boolean isSecondard) {
		// Flips the stored tag state. Every call site runs only on a view whose tag was false, so
		// the result is true there.
		boolean isOn = !(Boolean) textView.getTag();
		updateSimIcon(textView, isOn, isSecondard);

		return isOn;
	}

	/**
	 * 选择SIM卡
	 * 
	 * @param simCard
	 *            为null表示选择双卡
	 */
	private boolean selectSimCard(SimCard simCard) {
		// A null card enables dual-SIM mode instead. A false result shows a failure toast. A
		// SimException shows its message in a dialog and also yields false, so callers leave the
		// icons as they were.
		try {
			boolean result;
			if (simCard != null) {
				result = DualSimManager.getInstance().selectSim(simCard);
			} else {
				result = DualSimManager.getInstance().setDualSimEnabled(true);
			}
			
			if (!result) {
				ToastUtils.show(R.string.error_set_fail, Toast.LENGTH_SHORT);
				return false;
			}
			
			ToastUtils.show(getString(R.string.set_on_tip, getString(R.string.dual_sim_setting_title)), Toast.LENGTH_SHORT);
			return true;
		} catch (SimException e) {
			DialogUtil.showMessageDialog(this, getString(R.string.text_prompt_title), e.getErrorMessage(), R.string.ok, null);
		}
		
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.first_sim_button:
			// Already on: nothing to change.
			if ((Boolean) firstSimButton.getTag()) {
				return;
			}
			
			SimCard sim = null;
			if (simCards != null && simCards.length == 3) {
				sim = simCards[1];
			}

			if (selectSimCard(sim)) {
				boolean isOn = toggleButton(firstSimButton, false);
				if (secondSimLabel != null) {
					updateSimIcon(secondSimLabel, !isOn, false);
				}
				// On success the first button is on, so the dual-SIM-off button and the optional
				// third label are both turned off.
				updateSimIcon(secondSimButton, !isOn, false);
			}
			break;
		case R.id.second_sim_button:
			if ((Boolean) secondSimButton.getTag()) {
				return;
			}

			// As in the other branches, the icons and the tip toast change only after the setting
			// succeeds.
			boolean switched = false;
			try {
				// A thrown exception is only printed, and switched stays false.
				switched = DualSimManager.getInstance().setDualSimEnabled(false);
			} catch (SimException e) {
				e.printStackTrace();
			}
			if (switched) {
				boolean isOn = toggleButton(secondSimButton, false);
				updateSimIcon(firstSimButton, !isOn, false);
				if (secondSimLabel != null) {
					updateSimIcon(secondSimLabel, !isOn, false);
				}
				ToastUtils.show(getString(R.string.set_on_tip, getString(R.string.dual_sim_setting_sim_title)), Toast.LENGTH_SHORT);
			}
			break;
		case R.id.sim2_label:
			if ((Boolean) secondSimLabel.getTag()) {
				return;
			}
			
			SimCard sim2 = null;
			if (simCards != null && simCards.length == 3) {
				// The third label exists only in the three-card layout, so this index is always
				// present whenever the label can be clicked.
				sim2 = simCards[2];
			}
			
			if (selectSimCard(sim2)) {
				boolean isOn2 = toggleButton(secondSimLabel, false);
				updateSimIcon(firstSimButton, !isOn2, false);
				updateSimIcon(secondSimButton, !isOn2, false);
			}
		}
	}
}
