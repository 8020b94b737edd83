/*
 * Builds a settings screen, shown inside a full-screen dialog, for choosing between phone-card
 * mode, dual-card mode and, on some devices, a detailed dual-card entry. The detailed entry
 * appears only when the device reports three detector configs and the third one's detector is a
 * ready DualSimDevice. Each option's TextView keeps its selected state as a Boolean tag written by
 * setStatusDrawable. onClick reads that tag, asks DualSimManager to switch, and only on success
 * flips the clicked view and sets the other options to the opposite state. onStop dismisses any
 * dialog shown through DialogUtil.
 */
package com.tencent.qqphonebook.ui.setting;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.SuperActivity;

import unnamed.AppConfig;
import unnamed.AppContext;
import unnamed.DetectorConfig;
import unnamed.DialogUtil;
import unnamed.DualSimDevice;
import unnamed.DualSimManager;
import unnamed.DualSimSettings;
import unnamed.FullScreenDialogBuilder;
import unnamed.OsVersion;
import unnamed.SearchException;
import unnamed.ThemeResources;
import unnamed.ToastUtils;

/**
 * 处理双卡设置
 * 
 */
public class DualSettingActivity extends SuperActivity implements View.OnClickListener {

	/**
	 * simTwoContainer and simTwoInfo are looked up only when the detailed dual-card entry is
	 * shown, so they stay null otherwise; onClick checks simTwoInfo for null before touching it.
	 */
	private View simTwoContainer;
	private TextView simOneText;
	private TextView simTwoText;
	private TextView simTwoInfo;
	private TextView simStatusText;

	// 当前机型的所有双卡信息
	private DetectorConfig[] simCards;
	
	/**
	 * 在Activity创建时调用
	 * 
	 * @param savedInstanceState
	 * 				状态包。
	 */
	@Override
	public void onActivityCreate(Bundle savedInstanceState) {
		super.onActivityCreate(savedInstanceState);

		FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
		builder.setContentLayout(R.layout.dual_setting);
		builder.setTitleRes(R.string.menu_setting_mobile_data);
		setContentView(builder.build());

		simOneText = (TextView) findViewById(R.id.sim_one_info);
		simOneText.setOnClickListener(this);
		
		simTwoText = (TextView) findViewById(R.id.sim_two_button);
		simTwoText.setOnClickListener(this);

		// 初始化默认卡设置的状态
		boolean dualState = DualSimManager.getInstance().isDualSim();		// 获取当前默认卡设置存储的标示
		// The two starting states are opposite: isDualSim() returning true selects simOneText and
		// deselects simTwoText. This call also writes the Boolean tag that onClick later casts, so
		// every clickable option must pass through setStatusDrawable first.
		setStatusDrawable(simOneText, dualState, false);
		setStatusDrawable(simTwoText, !dualState, false);

		// 初始化机型检测配置
		String brand = OsVersion.getBrand();
		String model = AppContext.getModel();
		// Configs are fetched only when both brand and model are known; otherwise simCards stays
		// null and the detailed section is skipped.
		if (brand != null && model != null) {
			DualSimDevice device = DualSimManager.getInstance().getSimHelper().getSimInterface();
			if (device != null) {
				simCards = device.getDetectorConfigs();
			}
		}

		// 检测并显示双卡详细内容
		if (simCards != null && simCards.length == 3) {
			DualSimDevice dualSimSim = null;
			if (simCards[2].getDetector() instanceof DualSimDevice) {
				dualSimSim = (DualSimDevice) simCards[2].getDetector();
			}

			if (dualSimSim != null && dualSimSim.isReady()) {
				// 定义当前的手机卡型号
				final DualSimDevice docking = DualSimManager.getInstance()
						.getSimInterface();

				simTwoContainer = findViewById(R.id.sim_two_container);
				simTwoInfo = (TextView) findViewById(R.id.sim_two_info);
				simTwoInfo.setOnClickListener(this);
				simTwoInfo.setVisibility(View.VISIBLE);

				simTwoContainer.setVisibility(View.VISIBLE);

				simOneText.setText(simCards[1].getName());
				simTwoInfo.setText(simCards[2].getName());
				// 如果有不同的机型
				if (simCards[1].getDetector() instanceof DualSimDevice) {
					// 一卡通如果也是适配的话找到并设置状态
					boolean classEq =
						isSameClass(docking, (DualSimDevice) simCards[1]
							.getDetector());
					setStatusDrawable(simOneText, classEq, false);
				}

				// 双卡的状态
				boolean classTwoEq = isSameClass(docking, dualSimSim);
				setStatusDrawable(simTwoInfo, classTwoEq, false);

				// 初始化支持状态 
				simStatusText = (TextView) findViewById(R.id.support_status);
				simStatusText.setText(R.string.cdma_dual_sim_support);
			}
		}

		// Runs whatever the detection outcome was.
		new DualSimSettings().enableDualSim();
	}

	/**
	 * 判断是否相同的类。
	 * 使用类名比较的方法来判断
	 * 
	 * @param current
	 *            当前的手机卡型号
	 * @param dualSimSim
	 *            准备切换和比对的型号
	 * @return 结果
	 */
	private boolean isSameClass(DualSimDevice current, DualSimDevice dualSimSim) {
		// A null on either side counts as not matching, so the caller shows the unselected icon.
		if (current == null || dualSimSim == null) {
			return false;
		}

		// Comparing class names means two distinct objects of the same implementation class still
		// match.
		return current.getClass().getName().equals(dualSimSim.getClass().getName());
	}

	/**
	 * 设置视图的选中状态图标(选中/未选中)
	 * 
	 * @param onOff
	 *            选中/未选中。true为选中。
	 */
	private void setStatusDrawable(TextView statusView, boolean onOff, boolean alt) {
		// Only the right-hand compound drawable is replaced, and the left one is kept. The Boolean
		// tag is the state record read by toggleView and onClick. In the selected branch, a null
		// icon leaves both the drawable and the tag unchanged.
		if (onOff) {
			Drawable selectIcon = null;
			if (alt) {
				selectIcon = ThemeResources.getThemeDrawableAlt(this, true, true);
			} else {
				selectIcon = ThemeResources.getThemeDrawableByState(this, true, true);
			}
			if (selectIcon != null) {
				selectIcon.setBounds(0, 0, selectIcon.getIntrinsicWidth(),
						selectIcon.getIntrinsicHeight());
				statusView.setCompoundDrawables(statusView
						.getCompoundDrawables()[0], null, selectIcon, null);
				statusView.setTag(onOff);
			}
		} else {
			Drawable selectIcon = null;
			if (alt) {
				selectIcon = ThemeResources.getThemeDrawableAlt(this, false, true);
			} else {
				selectIcon = ThemeResources.getThemeDrawableByState(this,
						false, true);
			}
			selectIcon.setBounds(0, 0, selectIcon.getIntrinsicWidth(),
					selectIcon.getIntrinsicHeight());
			statusView.setCompoundDrawables(statusView.getCompoundDrawables()[0], null, selectIcon, null);
			statusView.setTag(onOff);
		}
	}

	@Override
	public void onStop() {
		super.onStop();

		DialogUtil.dismissDialog();
	}

	/**
	 * 切换视图的状态。
	 * 
	 * @param textView
	 *            目标视图。
	 * @return 目标的新状态。[true: 选中； false: 非选中]
	 */
	private boolean toggleView(TextView textView, boolean alt) {
		// Relies on the tag set by setStatusDrawable: a stored false becomes true, and the view is
		// redrawn with that new state.
		boolean selected = !((Boolean) textView.getTag()).booleanValue();
		setStatusDrawable(textView, selected, alt);
		return selected;
	}

	/**
	 * 设置其为默认卡。
	 * 
	 * @param config
	 *            要设置的卡配置，为null时切换到手机卡模式。
	 * @return 是否设置成功。
	 */
	private boolean setDefaultSim(DetectorConfig config) {
		boolean result = false;
		
		// A null config selects phone-card mode through switchSimModel(true). A false result shows
		// the not-available toast, while success shows a restart hint naming the app. A
		// SearchException shows a dialog with its detail and leaves result false.
		try {
			if (config != null) {
				result = DualSimManager.getInstance().switchSimDetector(config);
			} else {
				result = DualSimManager.getInstance().switchSimModel(true);
			}
			if (!result) {
				ToastUtils.showToastResWithDuration(R.string.settings_sim_card_not_available, Toast.LENGTH_SHORT);
			} else {
				String appName = this.getString(R.string.app_name);
				String hint = this.getString(R.string.settings_sim_card_reboot, appName);
				ToastUtils.showToastWithDuration(hint, Toast.LENGTH_SHORT);
			}
		} catch (SearchException e) {
			DialogUtil.showMessageDialog(
					this,
					this.getString(R.string.error_hint),
					e.getDetail(),
					R.string.check_button, null);
		}
		
		return result;
	}

	/**
	 * 点击事件的响应
	 * 
	 * @param view
	 *            产生Click事件的View。
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 手机卡
		case R.id.sim_one_info: {
			// 当前是不是选中
			boolean state = ((Boolean) simOneText.getTag()).booleanValue();
			// Clicking an option that is already selected does nothing.
			if (!state) {
				// 没有选中时进行设置
				DetectorConfig dualSimConfig = null;
				// Without three configs, the null config makes setDefaultSim fall back to
				// switchSimModel(true).
				if (simCards != null && simCards.length == 3) {
					// 选中一卡通配置
					dualSimConfig = simCards[1];
				}
				if (setDefaultSim(dualSimConfig)) {
					// After a successful switch, this option becomes selected and both dual-card
					// options are set to the opposite state.
					state = toggleView(simOneText, false);
					// 如果有详细的信息
					if (simTwoInfo != null) {
						setStatusDrawable(simTwoInfo, !state, false);
					}
					// 设置双卡按钮的状态
					setStatusDrawable(simTwoText, !state, false);
				}
				// for debug collect log
				if (AppConfig.debugMode) {
					DualSimManager.getInstance().setSimTag("");
				}
			}
		}
			break;
		// 双卡按钮
		case R.id.sim_two_button: {
			// 当前是不是选中
			boolean selected = ((Boolean) simTwoText.getTag()).booleanValue();
			if (!selected) {
				// 没有选中时进行设置
				boolean switched = false;
				try {
					// switchSimModel(false) enters dual-card mode directly. A SearchException is
					// only printed, so switched stays false and no view changes.
					switched = DualSimManager.getInstance().switchSimModel(false);
				} catch (SearchException e) {
					e.printStackTrace();
				}
				if (switched) {
					selected = toggleView(simTwoText, false);
					// 更新其他选项的状态
					setStatusDrawable(simOneText, !selected, false);
					if (simTwoInfo != null) {
						setStatusDrawable(simTwoInfo, !selected, false);
					}
					// The restart hint is shown only when the switch succeeded.
					String simName = this.getString(R.string.dual_sim_name);
					String hint = this.getString(R.string.settings_sim_card_reboot, simName);
					ToastUtils.showToastWithDuration(hint, Toast.LENGTH_SHORT);
				}
			}
		}
			break;
		// 双卡设置项，显示的是默认双卡信息
		case R.id.sim_two_info: {
			// 当前是不是选中
			boolean selected = ((Boolean) simTwoInfo.getTag()).booleanValue();
			if (!selected) {
				// 没有选中时进行设置
				DetectorConfig dualSimSimConfig = null;
				if (simCards != null && simCards.length == 3) {
					// 选中双卡配置
					dualSimSimConfig = simCards[2];
				}
				// Same pattern as the first option, but using config 2; on success the other two
				// options are deselected.
				if (setDefaultSim(dualSimSimConfig)) {
					selected = toggleView(simTwoInfo, false);
					// 设置手机卡的状态
					setStatusDrawable(simOneText, !selected, false);
					// 设置双卡按钮的状态
					setStatusDrawable(simTwoText, !selected, false);
				}
				// for debug collect log
				if (AppConfig.debugMode) {
					DualSimManager.getInstance().setSimTag("");
				}
			}
		}
			break;
		default:
			break;
		}
	}
}
