/*
 * Shows the signed-in user's own contact card as a QR code, with the name and up to two numbers
 * beside it. Each resume posts a ShowQRCodeRunnable to the handler. displayQRCode, reachable
 * through the static forwarders, calls createQRCodeBitmap. That method sorts the user's info
 * records into per-type ContentValues lists and appends the account number as the last mobile
 * entry. It then has buildVCardString shrink the field set until the vCard is under 518 UTF-8
 * bytes. The engine returns the bitmap, and the version left in its AtomicInteger sizes the image.
 * showShareMenu and saveBitmap support saving a capture of the container as a PNG file.
 */
package com.google.zxing.client.android;

import android.content.ContentValues;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.QRCodeCommonUtil;
import com.google.zxing.WriterException;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AccountInfo;
import unnamed.QRCodeHandler;
import unnamed.QrCodeClickListener;
import unnamed.DownloadTask;
import unnamed.ShowQRCodeRunnable;
import unnamed.SaveQrCodeClickListener;
import unnamed.FriendEngine;
import unnamed.UserInfoStore;
import unnamed.UserInfoRecord;
import unnamed.ActivityLauncher;
import unnamed.FullScreenDialogBuilder;
import unnamed.PhoneFormatter;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.ActionPopup;
import unnamed.ServiceLocator;
import unnamed.Logger;
import unnamed.BarCodeEngine;
import com.tencent.qqphonebook.R;

public class ShowQRCodeActivity extends BaseActivity implements View.OnClickListener
{
    private static final String TAG = "ShowQRCodeActivity";

    /**
     * < 是否显示编辑框
     */
    private boolean showEditor = false;

    /**
     * < 二维码图片的容器
     */
    private View qrCodeContainer;

    /**
     * < 二维码图片
     */
    private ImageView qrCodeImage;

    /**
     * < 消息处理
     */
    private Handler handler = new QRCodeHandler(this);

    /**
     * Cached self contact. createQRCodeBitmap fetches it from FriendEngine only while this is
     * null, so later builds reuse the first non-null result.
     */
    private DownloadTask contactInfo;

     /**
     * < 浮动菜单，显示保存选项
     */
    public ActionPopup actionSheet;

    // 供外部的监听器和消息处理调用
    public static void showShareMenu(ShowQRCodeActivity activity)
    {
        activity.showShareMenu();
    }

    public static boolean saveBitmap(ShowQRCodeActivity activity, Bitmap bitmap, String path)
    {
        return activity.saveBitmap(bitmap, path);
    }

    public static void displayQRCode(ShowQRCodeActivity activity)
    {
        activity.displayQRCode();
    }

    public static boolean isStorageMounted(ShowQRCodeActivity activity)
    {
        return activity.isStorageMounted();
    }

    public static Bitmap captureQRCodeView(ShowQRCodeActivity activity)
    {
        return activity.captureQRCodeView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // The content layout sits inside a full-screen dialog frame whose right button uses the
        // overflow icon and a QrCodeClickListener bound to this activity.
        FullScreenDialogBuilder dialogBuilder = new FullScreenDialogBuilder(this);
        dialogBuilder.setContentLayout(R.layout.dialog_view);
        dialogBuilder.setTitleRes(R.string.title_my_qrcode);
        dialogBuilder.setRightButton(true, getResources().getDrawable(R.drawable.pbsms_action_menu_overflow_normal),
                new QrCodeClickListener(this));
        setContentView(dialogBuilder.build());

        // 初始化para
        qrCodeContainer = findViewById(R.id.qrcode_container);
        // Stays hidden until displayQRCode gets a bitmap, so if building fails the empty frame
        // never appears.
        qrCodeContainer.setVisibility(View.GONE);
        qrCodeImage = (ImageView) findViewById(R.id.qr_code_image);
        TextView tipsTxt = (TextView) findViewById(R.id.qr_code_tips);
        tipsTxt.setText(getString(R.string.scan_qr_code_tips));

        // In editor mode, taps on the image go to onClick, which rebuilds the code at the version
        // typed in qr_code_number.
        if (showEditor)
        {
            qrCodeImage.setOnClickListener(this);
            findViewById(R.id.qr_code_number).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // A zero delay still queues the runnable, so it runs on a later pass of the handler's loop
        // rather than inside onResume. It is queued again on every resume.
        handler.postDelayed(new ShowQRCodeRunnable(this), 0);
    }

    /**
     * 显示二维码
     */
    private void displayQRCode()
    {
        // Starts from version 1; the view size then follows whatever version the AtomicInteger
        // holds after encoding.
        Bitmap bitmap = createQRCodeBitmap(1);
        if (bitmap != null)
        {
            ImageView qrCodeImage = (ImageView) findViewById(R.id.qr_code_image);
            qrCodeImage.setImageBitmap(bitmap);

            qrCodeContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 创建二维码图片
     * 
     * @param version 二维码的版本，范围1~40，1表示最下，40表示最大，1对应的尺寸是21*21。
     */
    private Bitmap createQRCodeBitmap(int version)
    {
        // The self contact is fetched once and cached. If it is still null there is nothing to
        // encode and no bitmap is made.
        if (contactInfo == null)
        {
        	contactInfo = FriendEngine.getInstance().getSelfFriend();
        }
        if (contactInfo == null)
        {
            return null;
        }

        ArrayList<UserInfoRecord> infoList = null;

        if (contactInfo != null)
        {
            infoList = new UserInfoStore().queryRecords(contactInfo.getCurrentSize(),
                    true);
        }

        if (infoList == null)
        {
            return null;
        }

        // contact info of the user
        List<ContentValues> contactNames = null;
        List<ContentValues> mobiles = null;
        List<ContentValues> emails = null;
        List<ContentValues> addresses = null;
        List<ContentValues> organisations = null;
        List<ContentValues> url = null;

        // Each record is routed by its infoType code: 1 is skipped, 0 feeds names, 13 mobiles, 2
        // emails, 8 addresses and 3 organisations. Codes 10, 14 and 9 all feed the single url
        // list, told apart by their data4 tag. A record with empty text, or with a type not
        // listed, adds nothing. Each list is created on its first entry, so a type with no records
        // stays null and is passed on as null.
        for (UserInfoRecord record : infoList)
        {
            if (record.infoType == 1)
            {
                continue;
            }
            // Names are not checked for duplicates; only the first one collected is shown on
            // screen.
            if (record.infoType == 0
                    && !StringUtils.isEmpty(record.textValue))
            {
                if (contactNames == null)
                {
                    contactNames = new ArrayList<ContentValues>();
                }
                ContentValues value = new ContentValues();
                value.put("data1", record.textValue);
                contactNames.add(value);
            	continue;
            }
            if (record.infoType == 13
                    && !StringUtils.isEmpty(record.textValue))
            {
                if (mobiles == null)
                {
                    mobiles = new ArrayList<ContentValues>();
                }
                // 去除重复记录
                if (false == QRCodeCommonUtil.IsContainTheNewObj(mobiles, record.textValue,"data1"))
                {
                ContentValues value = new ContentValues();
                value.put("data1", record.textValue);
                mobiles.add(value);
                }
            }
            else if (record.infoType == 2
                    && !StringUtils.isEmpty(record.textValue))
            {
                if (emails == null)
                {
                    emails = new ArrayList<ContentValues>();
                }
                // 去除重复记录
                if (false == QRCodeCommonUtil.IsContainTheNewObj(emails, record.textValue,"data1"))
                {
                ContentValues value = new ContentValues();
                value.put("data1", record.textValue);
                emails.add(value);
                }
            }
            else if (record.infoType == 8
                    && !StringUtils.isEmpty(record.textValue))
            {
                if (addresses == null)
                {
                    addresses = new ArrayList<ContentValues>();
                }
                // 去除重复记录
                if (false == QRCodeCommonUtil.IsContainTheNewObj(addresses, record.textValue,"data1"))
                {
                ContentValues value = new ContentValues();
                value.put("data1", record.textValue);
                value.put("data2", 3);
                addresses.add(value);
                }
            }
            else if (record.infoType == 3
                    && !StringUtils.isEmpty(record.textValue))
            {
                if (organisations == null)
                {
                    organisations = new ArrayList<ContentValues>();
                }
                // 去除重复记录
                if (false == QRCodeCommonUtil.IsContainTheNewObj(organisations, record.textValue,"data1"))
                {
                ContentValues value = new ContentValues();
                value.put("data1", record.textValue);
                value.put("data5", 4);
                organisations.add(value);
                }
            }
            else if (record.infoType == 10
                    && !StringUtils.isEmpty(record.textValue))
            {
                if (url == null)
                {
                    url = new ArrayList<ContentValues>();
                }
                // 去除重复记录
                if (false == QRCodeCommonUtil.IsContainTheNewObj(url, record.textValue,"data1"))
                {
                ContentValues value = new ContentValues();
                value.put("data4", "com");
                value.put("data1", record.textValue);
                url.add(value);
                }
            }
            else if (record.infoType == 14
                    && !StringUtils.isEmpty(record.textValue))
            {
                if (url == null)
                {
                    url = new ArrayList<ContentValues>();
                }
                // 去除重复记录
                if (false == QRCodeCommonUtil.IsContainTheNewObj(url, record.textValue,"data1"))
                {
                ContentValues value = new ContentValues();
                value.put("data4", "dty");
                value.put("data1", record.textValue);
                url.add(value);
                }
            }
            else if (record.infoType == 9
                    && !StringUtils.isEmpty(record.textValue))
            {
                if (url == null)
                {
                    url = new ArrayList<ContentValues>();
                }
                // 去除重复记录
                if (false == QRCodeCommonUtil.IsContainTheNewObj(url, record.textValue,"data1"))
                {
                ContentValues value = new ContentValues();
                value.put("data4", "clg");
                value.put("data1", record.textValue);
                url.add(value);
                }
            }
        }

        // The account number is added after the loop and outside the duplicate check. It is
        // therefore always the last mobile, and the list is never empty from here on.
        if (mobiles == null)
        {
            mobiles = new ArrayList<ContentValues>();
        }
        ContentValues value = new ContentValues();
        String qxinId = PhoneFormatter.formatLong(AccountInfo
                .getInstance().getQxinId());
        value.put("data1",qxinId);
        mobiles.add(value);

        BarCodeEngine qrcodeService = (BarCodeEngine) ServiceLocator
                .getService("BarCodeEngine");
        // A missing engine service returns null before any text view is filled or any toast is
        // shown.
        if (qrcodeService == null)
        {
            return null;
        }

        //当没有用户的姓名和号码的时候都不会显示，需要获取用户的号码显示在首选项中
        if (contactNames != null && contactNames.size() > 0)
        {
            TextView qxinName = (TextView) findViewById(R.id.txt_qxin_name);
            // Only the first collected name is shown, cut by shortenName when it passes 18 UTF-8
            // bytes.
            qxinName.setText(shortenName(contactNames.get(0).getAsString("data1")));
        }
        // 最多显示两个号码
        if (mobiles != null && mobiles.size() > 0)
        {
        	//qian 豆号
            TextView mobileText = (TextView) findViewById(R.id.txt_qxin_mobile);
            // The last entry, the account number Q, goes in the first line. With stored mobiles
            // [A, B] the list is [A, B, Q], so Q and then A are shown and B is not; each is cut to
            // 11 characters by ellipsize.
            mobileText.setText(getResources().getString(R.string.qian) + ellipsize(mobiles.get(mobiles.size()-1).getAsString("data1")));
            mobileText.setVisibility(View.VISIBLE);
            //手机号码
            if (mobiles.size() > 1) {
                TextView mobileText1 = (TextView) findViewById(R.id.txt_qxin_mobile1);
                mobileText1.setText(getResources().getString(R.string.qian) + ellipsize(mobiles.get(0).getAsString("data1")));
                mobileText1.setVisibility(View.VISIBLE);
            }
        }
        // buildVCardString may remove entries from these lists in place to fit the size limit, and
        // may show its own toast naming the trimmed field.
        String vcardStr = buildVCardString(qrcodeService, contactNames,
                mobiles, emails, url, organisations,
                addresses);

        Logger.error(TAG, "createQRCodeBitmap vcardStr = \n" + vcardStr);

        // Null here means every trial, down to names and mobiles only, was rejected. This generic
        // toast then follows any field message already shown.
        if (vcardStr == null)
        {
            ToastUtils.showToastRes(R.string.toast_create_qrcode_failed);

            return null;
        }

        // 二维码尺寸
        AtomicInteger result = new AtomicInteger(version);
        Bitmap qrCodeBitmap = null;

        try
        {
            qrCodeBitmap = qrcodeService.createBitmap(vcardStr, result);
        }
        catch (WriterException e)
        {
            // Only error type 0 shows a toast. Every WriterException still yields null. The
            // library's WriterException carries no type, so each one counts as type 0.
            ToastUtils.showToastRes(R.string.toast_create_qrcode_failed);
            return null;
        }

        // Runs only after a successful encode, so a failed build leaves the image size unchanged.
        adjustQRCodeSize(result.get());

        Logger.debug(TAG, "adviseQRCodeVersion : "
                + result.get());

        return qrCodeBitmap;
    }

    /**
     * 生成VCard字符串，字符长度不能超过518个字节，否则不能正常构建二维码
     * @param qrcodeService
     * @param names
     * @param mobiles
     * @param emails
     * @param url
     * @param organisations
     * @param addresses
     * @return 符合长度要求的vcard字符串
     */
    private String buildVCardString(BarCodeEngine qrcodeService, List<ContentValues> names,
            List<ContentValues> mobiles, List<ContentValues> emails,
            List<ContentValues> url, List<ContentValues> organisations,
            List<ContentValues> addresses)
    {
        String vcardStr = null;

        // Five trials: all fields first, then without addresses, urls, organisations and emails in
        // turn. Names and mobiles are in every trial and are never trimmed.
        final int TRIAL_COUNT = 5;

        // 失败提示的字符串资源ID，-1表示没有
        int errIndex = -1;
        // 尝试编码的次数
        int trialCount = 0;
        // 编码的失败信息
        String errorMsg = null;
        String unknown = getResources().getString(R.string.unknown);
        List<ContentValues> errorList = null;

        // Within a trial, the list that the next trial drops is trimmed from its end first. For
        // example, with three addresses and a 600-byte card, trial 0 removes the third address and
        // retries. If two addresses give 510 bytes, the loop stops there, and the address message
        // is toasted although the code is built.
        while (trialCount < TRIAL_COUNT)
        {
            switch (trialCount) {
            case 0:
                vcardStr = qrcodeService.encodeContent(names, mobiles, emails,
                        null, url, organisations, null, null, null, addresses);
                // errorList names the list this trial trims. Case 4 leaves it at emails, which
                // trial 3 has already cut to one entry or fewer, so nothing more is removed there.
                errorList = addresses;
                break;
            case 1:
                vcardStr = qrcodeService.encodeContent(names, mobiles, emails,
                        null, url, organisations, null, null, null, null);
                errorList = url;
                // errIndex now names the field the previous trial gave up on. It becomes errorMsg,
                // with an empty argument, only when the loop moves past this trial.
                errIndex = R.string.address_too_long;
                break;
            case 2:
                vcardStr = qrcodeService.encodeContent(names, mobiles, emails,
                        null, null, organisations, null, null, null, null);
                errorList = organisations;
                errIndex = R.string.url_too_long;
                break;
            case 3:
                vcardStr = qrcodeService.encodeContent(names, mobiles,
                        emails, null, null, null, null, null, null,null);
                errorList = emails;
                errIndex = R.string.organisations_too_long;
                break;
            case 4:
                vcardStr = qrcodeService.encodeContent(names, mobiles,
                        null, null, null, null, null, null, null,null);
                errIndex = R.string.email_too_long;
                break;
            default:
                break;
            }

            // 对于编码后的字符串的长度进行判断
            if (vcardStr != null)
            {
                try
                {
                    String compressedStr = vcardStr;
                    // Size is counted in UTF-8 bytes, so each CJK character counts as three.
                    byte[] bytes = compressedStr.getBytes("UTF-8");

                    // Exactly 518 bytes is also rejected, so the largest accepted card is 517
                    // bytes.
                    if (bytes.length >= 518)
                    {
                        vcardStr = null;
                    }
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                    vcardStr = null;
                }
            }

            if (vcardStr != null)
            {
                break;
            }

            // vcardStr为空通常是由于参数传入的值大于518个字节导致的
            if (errorList != null && errorList.size() > 1)
            {
                // 删除列表中的最后一个数据
                errorList.remove(errorList.size() - 1);

                switch (trialCount) {
                case 0:
                    errIndex = R.string.address_too_long;
                    // While trimming, the message is formatted with the localized unknown text as
                    // its argument.
                    errorMsg = getResources().getString(R.string.address_too_long,
                            unknown);
                    break;
                case 1:
                    errIndex = R.string.url_too_long;
                    errorMsg = getResources().getString(R.string.url_too_long,
                            unknown);
                    break;
                case 2:
                    errIndex = R.string.organisations_too_long;
                    errorMsg = getResources().getString(
                            R.string.organisations_too_long, unknown);
                    break;
                case 3:
                    errIndex = R.string.email_too_long;
                    errorMsg = getResources().getString(R.string.email_too_long,
                            unknown);
                    break;
                default:
                    break;
                }

                // 尝试次数不变
                continue;
            }

            // 尝试的次数加1
            ++trialCount;
            // When all five trials fail, the last message set here is the email one, and null is
            // returned.
            if (errIndex != -1)
            {
                errorMsg = getResources().getString(errIndex, "");
            }
        }

        if (errorMsg != null)
        {
            // The toast also shows when a card was built, telling the user that some data was left
            // out of the code.
            ToastUtils.showToast(errorMsg);
        }

        return vcardStr;
    }

    /**
     * 调整二维码尺寸
     * 
     * @param version 二维码版本
     */
    private void adjustQRCodeSize(int version)
    {
        // Leaves the view alone if it is missing or the version is negative.
        if (qrCodeImage == null)
        {
            return;
        }
        if (version < 0)
        {
            return;
        }
        // The cast requires the image's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) qrCodeImage.getLayoutParams();
        // Versions 1 to 9 get the default size. Versions above 15 keep whatever size the params
        // already hold, including one set by an earlier call.
        if (version <= 9)
        {
            params.width = params.height = getResources().getDimensionPixelSize(
                    R.dimen.qr_code_size_default);
        }
        else if (version <= 15)
        {
            // The largest size in this band is the small container margin minus 12dp.
            int qrMarginSmall = getResources().getDimensionPixelSize(
                    R.dimen.qr_code_container_margin_small)
                    - ActivityLauncher.dpToPx(this, 12);
            int qrSizeDef = getResources().getDimensionPixelSize(
                    R.dimen.qr_code_size_default);
            if (qrMarginSmall > qrSizeDef)
            {
                final int versionLevel = 15 - 9;
                // 向上取整。公式为：((qrMarginSmall - qrSizeDef) +
                // versionLevel - 1)/versionLevel
                int sizePxAdj = qrSizeDef + (qrMarginSmall - qrSizeDef + versionLevel - 1)
                        / versionLevel * (version - 9);
                if (sizePxAdj > qrMarginSmall)
                {
                    sizePxAdj = qrMarginSmall;
                }
                params.width = sizePxAdj;
                params.height = sizePxAdj;
            }
            else
            {
                // If the limit is not above the default size, the image fills its parent instead.
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            }
        }
        qrCodeImage.setLayoutParams(params);
    }

    /**
     * 截取当前二维码的图像
     * 
     * @return Bitmap 根据二维码视图转换得到的bitmap
     */
    private Bitmap captureQRCodeView()
    {
        // Captures the container as drawn, so the picture holds everything inside the container
        // rather than just the code bitmap.
        View rootView = findViewById(R.id.qrcode_container);
        // 打开图像缓存
        rootView.setDrawingCacheEnabled(true);
        rootView.buildDrawingCache();
        // 获取图像视图
        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());

        // 销毁视图缓存
        rootView.destroyDrawingCache();

        return bitmap;
    }

    private boolean saveBitmap(Bitmap bitmap, String path)
    {
        boolean isSuccess = false;
        // An empty path returns false without touching the file system.
        if (StringUtils.isEmpty(path))
        {
            return isSuccess;
        }
        // 保存文件
        FileOutputStream fileOutputStream = null;
        try
        {
            fileOutputStream = new FileOutputStream(path);
            if (fileOutputStream != null)
            {
                // PNG is lossless, so the quality value 90 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            }

            isSuccess = true;
        }
        catch (FileNotFoundException e)
        {

            e.printStackTrace();
        }
        finally
        {
            // The stream is flushed and closed whether or not writing went well. Errors while
            // closing are logged and do not change the result.
            if (fileOutputStream != null)
            {
                try
                {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return isSuccess;
    }

    /**
     * 缩短显示名字
     * 名字超过18个字节时截取前面的部分，并在末尾加上省略号
     * @param name
     * @return
     */
	private String shortenName(String name) {
    	// Names of up to 18 UTF-8 bytes come back unchanged.
    	String shortString = name;
    	String tail = "";
    	//判断是否超过18个字节
    	int shortNumber = -1;
		try
		{
			Logger.debug(TAG, "name.getBytes(UTF-8).length" + name.getBytes("UTF-8").length);
			// Grows a prefix from six characters, one at a time, until it passes 18 bytes. For
			// example, a name of eight CJK characters (24 bytes): six characters give 18 bytes,
			// not over, and seven give 21, so seven characters plus the ellipsis are returned.
			if (name.getBytes("UTF-8").length > 18) {
				String copyName = new String(name);
				shortNumber = 6;
				shortString = copyName.substring(0, shortNumber);
				for(int i=6;;) {
					if(shortString.getBytes("UTF-8").length > 18 || shortNumber > copyName.length()){
						break;
					}
					shortNumber = ++i;
					shortString = copyName.substring(0, shortNumber);
				}
			}
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		// shortNumber is set only in the cutting branch, so the ellipsis appears only for names
		// over 18 bytes.
		if(shortNumber != -1){
			tail = "…";
		}
		shortString = shortString + tail;
      	return shortString;
	}
	
	/**
	 * Used for the phone lines; unlike shortenName it counts characters, not bytes.
	 */
	private String ellipsize(String string) {
    	String shortName = string;

    	// 大于11个字符只显示前11个字符+…
    	if (string.length() > 11) {
    		shortName = string.substring(0, 11) + "…";
    	}
    	
    	return shortName;
	}
	
	/**
	 * 判断储存是否挂载
	 * @return
	 */
	private boolean isStorageMounted(){
		// True only when external storage is mounted for reading and writing; a read-only mount
		// gives false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * 点击菜单显示二维码保存框，在保存二维码界面中附上按钮，可以弹出该菜单
	 */
	private void showShareMenu() {
		// Each call builds a new popup and replaces the field. The popup has a single save item
		// whose listener is bound to this activity.
		actionSheet = new ActionPopup(this, R.drawable.pb_shape_gradient_white);
		Resources resources = getResources();
		actionSheet.addItem(0, resources.getString(R.string.action_menu_save), resources
				.getDrawable(R.drawable.pb_push_add_friend_ic), new SaveQrCodeClickListener(this));
	}

    /**
     * 点击二维码图片时，按编辑框中输入的版本重新生成二维码
     */
    @Override
    public void onClick(View v) {
    	switch (v.getId()) {
    	case R.id.qr_code_image:
            // The version text comes from the editor field. Empty input means version 1, and other
            // values are clamped to 1 to 40, so 0 becomes 1 and 55 becomes 40.
            String qrCodeVersion = ((EditText) findViewById(R.id.qr_code_number))
            .getText().toString();
    		int qrVerInt = 1;
            if (!StringUtils.isEmpty(qrCodeVersion))
            {
                qrVerInt = Integer.parseInt(qrCodeVersion);
                if (qrVerInt < 1)
                {
                    qrVerInt = 1;
                }
                if (qrVerInt > 40)
                {
                    qrVerInt = 40;
                }
            }
    	    // Unlike displayQRCode, this path does not unhide the container.
    	    Bitmap bitmap = createQRCodeBitmap(qrVerInt);
    	    if (bitmap != null)
    	    {
    	        ImageView qrCodeImage = (ImageView) findViewById(R.id.qr_code_image);
    	        qrCodeImage.setImageBitmap(bitmap);
    	    }
            
            break;

    	default:
    		break;
    	}
    }
}
