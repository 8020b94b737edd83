/*
 * Lets the user pick one of three themes with radio buttons and apply it with a button. onCreate
 * reads the current theme index from ThemeManager, and initViews builds the layout and checks the
 * matching button. Apply maps the checked button to index 0, 1 or 2 and passes it to setTheme.
 * reloadTheme rebuilds the views from currentTheme, which other classes can change through
 * setCurrentTheme, and logs how long that took.
 */
package com.tencent.qqphonebook.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.FullScreenDialogBuilder;
import unnamed.Logger;
import unnamed.ThemeCheckListener;
import unnamed.ThemeManager;
import unnamed.TitleBar;
import unnamed.ToastUtils;

public class TestThemeActivity extends BaseActivity implements
        View.OnClickListener {

    RadioGroup themeGroup;
    RadioButton themeButtonFirst;
    RadioButton themeButtonSecond;
    RadioButton themeButtonThird;
    Button applyButton;
    TitleBar contentView;

    /**
     * 当前主题色
     */
    private int currentTheme;

    public static void setCurrentTheme(TestThemeActivity activity, int theme) {
        activity.currentTheme = theme;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取主题色
        currentTheme = ThemeManager.getInstance().getThemeIndex();

        // 初始化界面
        initViews();
    }

    /**
     * 初始化界面
     *
     */
    private void initViews() {
        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
        builder.setContentLayout(R.layout.theme_settings_view);
        builder.setMessage("外观主题");

        setContentView(builder.build());
        contentView = builder.getTopPanel();

        applyButton = (Button) findViewById(R.id.btnApply);
        applyButton.setOnClickListener(this);

        themeGroup = (RadioGroup) findViewById(R.id.theme_group);
        themeButtonFirst = (RadioButton) themeGroup
                .findViewById(R.id.button_first);
        themeButtonSecond = (RadioButton) themeGroup
                .findViewById(R.id.button_second);
        themeButtonThird = (RadioButton) themeGroup
                .findViewById(R.id.button_third);
        // Index 0, 1 and 2 match the first, second and third buttons, the same mapping onClick
        // uses in reverse.
        switch (currentTheme) {
            case 0:
                themeGroup.check(R.id.button_first);
                break;
            case 1:
                themeGroup.check(R.id.button_second);
                break;
            case 2:
                themeGroup.check(R.id.button_third);
                break;
            default:
                break;
        }
        // The listener is added after the initial check, so checking the saved theme doesn't
        // trigger it.
        themeGroup
                .setOnCheckedChangeListener(new ThemeCheckListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnApply:
                // If no button is checked, setTheme isn't called, but the toast below is still
                // shown.
                switch (themeGroup.getCheckedRadioButtonId()) {
                    case R.id.button_first:
                        ThemeManager.getInstance().setTheme(0);
                        break;
                    case R.id.button_second:
                        ThemeManager.getInstance().setTheme(1);
                        break;
                    case R.id.button_third:
                        ThemeManager.getInstance()
                                .setTheme(2);
                        break;
                    default:
                        break;
                }
                ToastUtils.showToastWithDuration("已更换主题",
                        Toast.LENGTH_SHORT);
                break;
            default:
                break;
        }
    }

    /**
     * 重新加载主题
     *
     */
    public void reloadTheme() {
        // initViews calls setContentView again and checks the button for the current currentTheme;
        // the elapsed milliseconds are logged under "onThemeChange".
        long t = System.currentTimeMillis();
        initViews();
        long time = System.currentTimeMillis() - t;
        Logger.debug("onThemeChange", this.getClass().getName() + " time="
                + time);
    }
}
