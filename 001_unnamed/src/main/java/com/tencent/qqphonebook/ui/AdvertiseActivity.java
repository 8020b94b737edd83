/*
 * Shows one advertisement per screen in a list activity, either as an image or text banner in a
 * title bar or as a one-line text item, and drives the new-ad hint on the parent tab activity.
 * Subclasses set adPosition, adSlot and useItemLayout, then call checkAds with a Handler. checkAds
 * takes the AdData from AdManager and fills the views through loadAd for the banner or showAdText
 * for the item. Picture bytes come from AdManager's cache, or from a PicDataRequestThread started
 * with that handler. adItems and lastAdKeys are both indexed by adSlot, and lastAdKeys holds the
 * key last shown so an unchanged ad is not reloaded.
 */
package com.tencent.qqphonebook.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.Logger;
import unnamed.AppContext;
import unnamed.ConfigStorage;
import unnamed.ConfigKey;
import unnamed.AdManager;
import unnamed.AdEntry;
import unnamed.UrlResolver;
import unnamed.AdData;
import unnamed.PicDataRequestThread;

/**
 * 含有广告功能的activity基类
 */
public class AdvertiseActivity extends BaseListActivity implements View.OnClickListener {
    /**
     * 广告的position
     */
    public int adPosition;
    /**
     * 广告显示的位置，adItems和lastAdKeys的下标
     */
    public int adSlot;
    /**
     * 广告实体管理者
     */
    public AdManager adManager = null;

    /**
     * 广告实体，按显示位置存放
     */
    public AdData[] adItems = new AdData[2];

    /**
     * 广告背景
     */
    protected View adsBackground = null;
    /**
     * 显示广告的标题栏
     */
    protected View adsTitleBar = null;
    /**
     * 显示广告文字
     */
    protected TextView adsText = null;
    /**
     * 关闭广告按钮
     */
    protected View adsDelete = null;

    /**
     * 记录广告图片的id，用来判断是否有更新
     */
    protected String[] lastAdKeys = new String[2];
    /**
     * URL解析
     */
    protected UrlResolver urlResolver = null;

    /**
     * all ads view layout
     */
    protected View itemAdsLayout;
    /**
     * all ads text
     */
    protected TextView itemAdsText;
    /**
     * all ads new icon
     */
    protected ImageView itemAdsNewIcon;
    /**
     * all ads line
     */
    protected View itemAdsLine;

    /**
     * if use item layout
     */
    protected boolean useItemLayout = false;

    /**
     * Titles longer than this are cut in showAdText; with 9, a 12-character title keeps its first
     * 10 characters followed by "...".
     */
    private int maxTitleLength = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 绑定显示广告的标题栏，公用部分
     */
    protected void bindTitleBar() {
        // The layout must contain adsTitleBar, adsBackground, adsText and adsDel. Each call also
        // makes the bar visible, so showAdImage has to hide it again when it has nothing to show.
        adsTitleBar = findViewById(R.id.adsTitleBar);
        adsTitleBar.setVisibility(View.VISIBLE);
        adsBackground = findViewById(R.id.adsBackground);
        adsText = (TextView) findViewById(R.id.adsText);
        adsDelete = findViewById(R.id.adsDel);
        adsDelete.setOnClickListener(this);
    }

    /**
     * bind ads item views
     */
    protected void bindItemViews() {
        itemAdsLayout = findViewById(R.id.item_ads_layout);
        itemAdsText = (TextView) findViewById(R.id.item_ads);
        // Only the text view gets the listener; onClick handles item_ads by opening the link
        // without closing the ad.
        itemAdsText.setOnClickListener(this);
        itemAdsNewIcon = (ImageView) findViewById(R.id.item_ads_new);
        itemAdsLine = findViewById(R.id.item_ads_line);
    }

    /**
     * 添加广告
     * @param entry 新增广告
     */
    public void addAd(AdEntry entry) {
        // AdManager is created lazily here, in removeAd and in checkAds, so whichever of them runs
        // first creates it.
        if (adManager == null) {
            adManager = new AdManager(this);
        }
        adManager.addEntry(entry);
    }

    /**
     * 删除指定广告
     * @param entry 待删除广告实体
     */
    protected void removeAd(AdEntry entry) {
        if (adManager == null) {
            adManager = new AdManager(this);
        }
        adManager.removeEntry(entry);
    }

    /**
     * Showing always turns on the parent's tip. Hiding clears the parent's tip only when AdManager
     * reports no other new ad, while the item icon simply follows the argument. getParent must be
     * a PhoneBookActivity or the cast throws.
     */
    private void updateNewAdTip(boolean showNewAd) {
        PhoneBookActivity parent = (PhoneBookActivity) getParent();
        if (showNewAd) {
            parent.setNewAdTipVisible(true);
            if (itemAdsNewIcon != null) {
                itemAdsNewIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (!adManager.hasNewAd()) {
                parent.setNewAdTipVisible(false);
            }
            if (itemAdsNewIcon != null) {
                itemAdsNewIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新广告状态及主tab的新广告提示
     */
    protected void refreshAdState() {
        PhoneBookActivity parent = (PhoneBookActivity) getParent();
        // The tip is on only when the once-tip flag is false (it defaults to true), the position
        // is enabled and the slot holds a valid ad. The hasNewAd check afterwards turns the parent
        // tip back on even if this branch hid it.
        if (!ConfigStorage.getInstance().getBoolean(ConfigKey.DISPLAY_NEW_ADS_ONCE_TIP, true)
            && adManager.isAdEnabled(adPosition)
            && adItems[adSlot] != null
            && adManager.isAdValid(adItems[adSlot])) {
            parent.setNewAdTipVisible(true);
            if (itemAdsNewIcon != null) {
                itemAdsNewIcon.setVisibility(View.VISIBLE);
            }
        } else {
            parent.setNewAdTipVisible(false);
            if (itemAdsNewIcon != null) {
                itemAdsNewIcon.setVisibility(View.GONE);
            }
        }
        if (adManager.hasNewAd()) {
            parent.setNewAdTipVisible(true);
        }
    }


    /**
     * 检查广告
     * 公共部分: 判断是否显示广告
     * 如果显示，子类实现具体显示方式
     *
     * @param handler 显示图片用的handler
     */
    public void checkAds(Handler handler) {
        //判断活动是否已过有效期
        if (adItems[adSlot] != null && adItems[adSlot].hasValidity()) {
            // An expire state above zero counts as expired. The ad is closed before the rest of
            // the check, so adItems[adSlot] is null from here on.
            if (adItems[adSlot].getExpireState() > 0) {
                Logger.debug("ads", "sms 过了活动有效期");
                closeAd();
            }
        }

        if (adManager == null) {
            adManager = new AdManager(this);
        }
        boolean useAllLayout = false;
        // In item mode the position comes from AdManager rather than the subclass. Position 0
        // means nothing to show, and useAllLayout makes the closed flag below be ignored.
        if (useItemLayout) {
            adPosition = adManager.getCurrentPosition();
            if (adPosition == 0) {
                return;
            }
            useAllLayout = true;
        }

        if (!adManager.isAdClosed(adPosition) || useAllLayout) { //广告未关闭
            // The data is fetched again only when the stored key differs from AdManager's key for
            // the position, so repeated checks keep the same AdData.
            if (!adManager.isSameKey(lastAdKeys[adSlot], adManager.getAdKey(adPosition))) {
                adItems[adSlot] = adManager.getAdData(adPosition);
            }

            //1、控件的显示状态     2、申请广告图片
            //adItems为null时不处理
            if (adItems[adSlot] != null) {
                // The views are (re)filled when the key is new, or when it is the same key but its
                // view is hidden; for the banner that includes a title bar not bound yet.
                if (adManager.isAdEnabled(adPosition) && adManager.isAdValid(adItems[adSlot])) {
                    //如果AdvertiseActivity界面中控件还没显示
                    if (
                    //如果上次显示的是这个广告，而且控件不可见，则显示控件
                        (adManager.isSameKey(lastAdKeys[adSlot], adItems[adSlot].getKey())
                        && (!useItemLayout ? (adsTitleBar == null || adsTitleBar.getVisibility() == View.GONE)
                        	: (itemAdsLayout.getVisibility() == View.GONE)))
                        //如果上次显示的不是这个广告，则显示控件并且去加载图片
                        || !adManager.isSameKey(lastAdKeys[adSlot], adItems[adSlot].getKey())) {
                        if (!useItemLayout) {
                            loadAd(handler);
                        } else {
                            showAdText();
                        }
                        //新广告提示还未显示过时，显示新广告提示
                        if (!ConfigStorage.getInstance().getBoolean(ConfigKey.DISPLAY_NEW_ADS_ONCE_TIP, true)) {
                            // Only the position AdManager marks as current may turn on the new-ad
                            // tip.
                            if (adPosition == adManager.getCurrentPosition()) {
                                updateNewAdTip(true);
                            }
                        }
                    }
                } else {    //未开启广告,隐藏
                    // A disabled position or invalid ad hides whichever layout is in use, and
                    // clears the tip for the current position.
                    if (!useItemLayout) {
                        if (adsTitleBar != null)
                        adsTitleBar.setVisibility(View.GONE);
                    } else {
                        itemAdsLayout.setVisibility(View.GONE);
                        itemAdsLine.setVisibility(View.GONE);
                    }
                    if (adPosition == adManager.getCurrentPosition()) {
                        updateNewAdTip(false);
                    }
                }
            }
        }
    }

    private void showAdText() {
        // An empty title falls back to the loading string. The key is recorded at the end so the
        // next checkAds skips this ad while its layout stays visible.
        String adTitle = adItems[adSlot].getTitle();
        if (TextUtils.isEmpty(adTitle)) {
            adTitle = AppContext.context.getString(R.string.loading_ads);
        }
        if (adTitle.length() > maxTitleLength) {
            adTitle = adTitle.substring(0, maxTitleLength + 1) + "...";
        }
        itemAdsText.setText(adTitle);
        itemAdsLayout.setVisibility(View.VISIBLE);
        itemAdsLine.setVisibility(View.VISIBLE);
        //记录上一次的广告id
        lastAdKeys[adSlot] = adItems[adSlot].getKey();
    }

    /**
     * 以二进制方式显示图片
     * @param data 二进制图片数据
     */
    public void showAdImage(byte[] data) {
        // There are three cases. Fresh bytes are decoded, cached in AdData and their key recorded.
        // Null bytes with no cached drawable leave only text and hide the bar. Null bytes with a
        // cached drawable reuse it, which is how loadAd redisplays an unchanged ad.
        bindTitleBar();
        BitmapDrawable bm = adItems[adSlot].getDrawable();
        if (data != null) {
            bm = new BitmapDrawable(BitmapFactory.decodeByteArray(data, 0, data.length));
            adItems[adSlot].setDrawable(bm);
            lastAdKeys[adSlot] = adItems[adSlot].getKey();
            adsText.setText(null);
            Logger.debug("ads", "设置广告图片时图片数据为 " + bm);
        } else if (bm == null) {
            adManager.showText(null, adsText);
            adsTitleBar.setVisibility(View.GONE);
            Logger.debug("ads", "设置广告图片时图片数据为  空");
        } else {
            adsText.setText(null);
            Logger.debug("ads", "设置广告图片时图片数据为 " + bm);
        }

        // This runs in every case, so when no drawable exists the background is set to null.
        adsBackground.setBackgroundDrawable(bm);
        adsBackground.setOnClickListener(this);
        adsText.setOnClickListener(this);
    }

    /**
     * 加载图片
     * 公共部分:如果有广告图片,就用图片显示;如果没有图片,显示文字
     * 没有缓存的图片数据时请求下载
     * @param handler 图片下载完成后的回调handler
     */
    protected void loadAd(Handler handler) {
        // With no picture URL, the content text is shown on a fixed background; otherwise the
        // image path is taken.
        if (adItems[adSlot] != null) {
            if (urlResolver == null) {
                urlResolver = new UrlResolver();
            }
            String adPicUrl = adItems[adSlot].getPicUrl();
            if (TextUtils.isEmpty(adPicUrl)) {
                bindTitleBar();
                //没有图片，显示文字
                String adTitle = adItems[adSlot].getContent();
                adsBackground.setBackgroundResource(R.drawable.bg_ads_tips);
                // On the text banner the background is not clickable; only the text opens the
                // link.
                adsBackground.setOnClickListener(null);
                adManager.showText(adTitle, adsText);
                adsText.setOnClickListener(this);
                lastAdKeys[adSlot] = adItems[adSlot].getKey();
            } else {
                //如果上次显示的是这个就不重新加载
                if (adManager.isSameKey(lastAdKeys[adSlot], adItems[adSlot].getKey())) {
                    showAdImage((byte[]) null);
                } else {
                    // AdManager's cached bytes are tried first. When they are missing,
                    // showAdImage(null) runs, then a PicDataRequestThread is started with the
                    // picture URL and the caller's handler.
                    byte[] data = adManager.getPicData(adPosition);
                    showAdImage(data);
                    // 如果没有图片则请求
                    if (data == null) {
                        PicDataRequestThread thread = new PicDataRequestThread(this, "requestPicData", adPicUrl, handler);
                        thread.start();
                    }
                }
            }
        }
    }

    private void markTipShown() {
        // Only the current position may set the once-tip flag to true. refreshAdState then hides
        // the tip unless AdManager still reports a new ad.
        if (adManager.getCurrentPosition() == adPosition) {
            ConfigStorage.getInstance().setBoolean(ConfigKey.DISPLAY_NEW_ADS_ONCE_TIP, true);
            //立即更新广告状态
            refreshAdState();
        }
    }

    /**
     * 关闭广告
     */
    private void closeAd() {
        // Item mode also resets AdManager's current position to 0, so the next item-mode checkAds
        // returns early. Banner mode dereferences adItems[adSlot] to drop its drawable, so it
        // needs a non-null slot.
        if (useItemLayout) {
            itemAdsLayout.setVisibility(View.GONE);
            itemAdsLine.setVisibility(View.GONE);
            adManager.setCurrentPosition(0);
        } else {
            if (adsTitleBar != null) {
				adsTitleBar.setVisibility(View.GONE);
			}
            adItems[adSlot].setDrawable((BitmapDrawable) null);
        }
        // Clearing the key and data forces a fresh fetch on the next checkAds. In banner mode the
        // closed flag set next stops that check from showing the ad.
        lastAdKeys[adSlot] = null;
        adManager.setAdClosed(adPosition, true);
        adItems[adSlot] = null;
        markTipShown();
    }

    @Override
    public void onClick(View view) {
        // Clicking the banner image or its text opens the link and then closes the ad. The delete
        // button only closes it. The item text opens the link but keeps the item, marking the tip
        // as seen.
        switch (view.getId()) {
            case R.id.adsBackground:
                openAdLink();
                closeAd();
                break;
            case R.id.adsText:
                openAdLink();
                closeAd();
                break;
            case R.id.adsDel:
                closeAd();
                break;
            case R.id.item_ads:
                openAdLink();
                markTipShown();
                break;
            default:
                break;
        }
    }

    /**
     * 打开广告链接
     */
    private void openAdLink() {
        // Only links starting with http, in any case, are opened. The resolver may rewrite the
        // URL, and an empty result opens nothing. A failing startActivity, such as one with no
        // activity for the intent, is logged instead of thrown.
        String companyUrl = adItems[adSlot].getLinkUrl();
        if (!TextUtils.isEmpty(companyUrl)
            && companyUrl.toLowerCase().startsWith("http")
            && adItems[adSlot] != null) {
            if (urlResolver == null) {
                urlResolver = new UrlResolver();
            }
            companyUrl = urlResolver.resolve(companyUrl);
            if (!TextUtils.isEmpty(companyUrl)) {
                Uri mUri = Uri.parse(companyUrl);
                Intent intent = new Intent("android.intent.action.VIEW", mUri);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    Logger.error("jumpToBrowser", e);
                }
            }
        }
    }
}
