/*
 * Shows the first-run guide as a scrolling page set with a row of indicator dots. A PropertyStore
 * flag picks which ScrollFirstGuide is shown and how many dots are added, and one
 * GuidePageChangeListener is attached to both guides. When a guide reports the end of scrolling,
 * the activity marks the guide done, clears guideVisible and finishes after a short delay.
 * finish() then runs one-time setup, guarded by a stored default_guide property, before closing.
 */
package com.tencent.qqphonebook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.setting.PBDefaultTempActivity;
import com.tencent.qqphonebook.views.ScrollFirstGuide;

import unnamed.GuideClickListener;
import unnamed.GuidePageChangeListener;
import unnamed.FinishGuideTask;
import unnamed.MessageServiceProvider;
import unnamed.ActivityLauncher;
import unnamed.AppContext;
import unnamed.RootChecker;
import unnamed.ThemeManager;
import unnamed.ScrollOffsetListener;
import unnamed.ScrollFinishListener;
import unnamed.ConfigManager;
import unnamed.PropertyStore;
import unnamed.CustomCallManager;

public class FirstGuideActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnClickListener, ScrollFinishListener {
    private ScrollFirstGuide firstScrollGuide;
    private ScrollFirstGuide secondScrollGuide;
    private LinearLayout indicatorLayout;
    /**
     * Static so other code can tell whether the guide is showing; it is true from onCreate until
     * onStop or delayedDismiss.
     */
    public static boolean guideVisible = false;

    int currentPage = 0;
    private ScrollOffsetListener pageChangeListener = new GuidePageChangeListener(this);

    /** Exposes the page indicator layout of the given activity. */
    public static LinearLayout getIndicatorLayout(FirstGuideActivity activity) {
        return activity.indicatorLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so BaseActivity sees a non-zero themeId and keeps this style
        // instead of its default theme.
        setTheme(ThemeManager.getInstance().getTextColorStyle());
        super.onCreate(savedInstanceState);
        setContentView(2130903080);
        guideVisible = true;
        firstScrollGuide = (ScrollFirstGuide) findViewById(R.id.first_guide_1);
        firstScrollGuide.setOnFoldFinishListener(this);
        secondScrollGuide = (ScrollFirstGuide) findViewById(R.id.first_guide_2);
        // With the legacy flag the second guide is used and the first is hidden; otherwise the
        // reverse.
        if (PropertyStore.hasLegacyFile) {
            firstScrollGuide.setVisibility(View.GONE);
            if (secondScrollGuide != null) {
                secondScrollGuide.setOnFoldFinishListener(this);
            }
        } else {
            secondScrollGuide.setVisibility(View.GONE);
            if (firstScrollGuide != null) {
                firstScrollGuide.setOnFoldFinishListener(this);
            }
        }
        indicatorLayout = (LinearLayout) findViewById(R.id.guide_indicator_layout);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each dot gets a 3 dp margin on every side, converted to pixels for this screen.
        final int p = ActivityLauncher.dpToPx(this, 3.0f);
        params.setMargins(p, p, p, p);
        // Four dots by default, two when the legacy flag is set; with the flag, for example, the
        // loop adds two ImageViews.
        int count = 4;
        if (PropertyStore.hasLegacyFile) {
            count = 2;
        }
        for (int i = 0; i < count; ++i) {
            final ImageView img = new ImageView(this);
            // The first dot gets a different image from the rest, so the starting page is shown as
            // distinct.
            if (i == 0) {
                img.setImageResource(2130838577);
            } else {
                img.setImageResource(2130838578);
            }
            indicatorLayout.addView(img, params);
        }
        // Both guides share the one page listener, so page changes are reported the same way
        // whichever guide is visible.
        if (firstScrollGuide != null) {
            firstScrollGuide.setPageChangeListener(pageChangeListener);
        }
        if (secondScrollGuide != null) {
            secondScrollGuide.setPageChangeListener(pageChangeListener);
        }
        final View guide3Bottom = findViewById(R.id.guide3_1);
        guide3Bottom.setOnClickListener(new GuideClickListener(this));
        // Screen width and height are stored in AppContext statics for use outside this activity.
        AppContext.screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        AppContext.screenHeight = getWindowManager().getDefaultDisplay().getHeight();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window gains focus, a zero is stored under a fixed key in
        // MessageServiceProvider.
        if (hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            if (hasFocus) {
                MessageServiceProvider.getInstance().putLong("\u7a0b\u5e8f\u542f\u52a8", 0L);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The gesture callbacks do nothing and return false, so no gesture is consumed here.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the activity in any way, not only by finishing the guide, marks the guide done.
        ActivityLauncher.guideDone = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        guideVisible = false;
    }

    @Override
    public void onScrollEnd(boolean left) {
        delayedDismiss();
    }

    public void delayedDismiss() {
        ActivityLauncher.guideDone = true;
        guideVisible = false;
        // FinishGuideTask runs on this thread's looper about 20 ms later, instead of inside the
        // scroll callback.
        new Handler().postDelayed(new FinishGuideTask(this), 20L);
    }

    @Override
    public void finish() {
        PropertyStore ps = new PropertyStore();
        // This block runs only until default_guide is saved as "1", so later finish calls skip it
        // and go straight to super.finish.
        if (!"1".equals(ps.getProperty("default_guide"))) {
            boolean simExist = CustomCallManager.getInstance().isSimAvailable();
            // custom_call_theme is written as 0 only when the call manager is not suspended, a SIM
            // is available and the stored value is 0.
            if (!(CustomCallManager.getInstance().isSuspended() || !simExist || ConfigManager.getInstance().getSettings().getInt(
                    "custom_call_theme", 0) != 0)) {
                ConfigManager.getInstance().getSettings().putInt("custom_call_theme", 0);
            }
            ps.saveProperty("default_guide", "1");
            // On a rooted device the default setup is only flagged in ActivityLauncher; otherwise
            // PBDefaultTempActivity is started before this activity closes.
            if (RootChecker.isRooted()) {
                ActivityLauncher.defaultSetupPending = true;
            } else {
                Intent intent = new Intent();
                intent.setClass(this, PBDefaultTempActivity.class);
                startActivity(intent);
            }
        }
        super.finish();
    }
}
