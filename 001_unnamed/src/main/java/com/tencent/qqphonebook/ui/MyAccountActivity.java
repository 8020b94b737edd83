/*
 * Shows and edits the signed-in user's card. On creation it looks up the card in CardManager.
 * Depending on whether the card exists, whether the account is registered and whether its details
 * are loaded, it either binds the fields, fetches them behind a progress dialog, or shows a
 * register prompt. Tapping a text field opens EditMyCardItemAcitivty, using the field type as the
 * request code, and the edited value returns through onActivityResult to be sent by
 * UpdateMyCardTask. The photo icon's context menu starts gallery, camera or crop activities
 * (request codes 3021 and 3023). Their bitmaps are turned into PNG bytes and uploaded as type 1.
 */
package com.tencent.qqphonebook.ui;

import KQQ.UsrInfo;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.RegisterLauncher;
import unnamed.AccountEngine;
import unnamed.AppContext;
import unnamed.UpdateMyCardTask;
import unnamed.UpdateResult;
import unnamed.StringUtil;
import unnamed.ImageUtil;
import unnamed.UserSession;
import unnamed.PhoneFormatter;
import unnamed.FetchMyCardTask;
import unnamed.CardItem;
import unnamed.Logger;
import unnamed.BirthdaySetListener;
import unnamed.ToastUtils;
import unnamed.DeviceConfig;
import unnamed.MyCard;
import unnamed.CardFieldHelper;
import unnamed.CardManager;

public class MyAccountActivity extends BaseActivity implements View.OnClickListener
{

    /**
     * Intent extra keys shared with EditMyCardItemAcitivty in both directions: they carry the
     * field type and its text out to the editor and back in its result.
     */
    public static String typeExtra = "TYPE_EXTR";
    public static String contentExtra = "CONTENT_EXTR";

    
    private ImageView editPhotoView;
    private ImageView photoView;
    /**
     * Current photo as encoded bytes, or null when there is none. The context menu uses it to
     * decide whether to offer the clear option.
     */
    private byte[] photoBytes;
    private ProgressDialog progressDialog;

    /**
     * Parses the stored card data into CardItem entries for bindFields.
     */
    private CardFieldHelper cardStore;
    private MyCard myCard;


    //显示信息itemview
    private final int[] itemViewIds  =new int[]{
            R.id.item_field_name,
            R.id.ic_edit_photo,
            R.id.item_field_email,
            R.id.item_field_qq,
            R.id.item_field_kaixin,
            R.id.item_field_renren,
            R.id.item_field_msn,
            R.id.item_field_sex,
            R.id.item_field_birthday,
            R.id.item_field_college,
            R.id.item_field_company,
    };

    //点击itemview
    private final int[] itemClickIds  =new int[]{
            R.id.item_name,
            R.id.item_name,
            R.id.item_email,
            R.id.item_qq,
            R.id.item_kaixin,
            R.id.item_renren,
            R.id.item_msn,
            R.id.item_sex,
            R.id.item_birthday,
            R.id.item_college,
            R.id.item_company,
    };
    
    private boolean paused = false;
    /**
     * photoSet records that a photo was shown from the stored card or uploaded, and photoChanged that the user
     * changed it since; together they decide between upload and remove.
     */
    private boolean photoSet = false;
    private boolean photoChanged = false;

    @Override
    protected void onCreate(Bundle arg0)
    {
        super.onCreate(arg0);
        setContentView(R.layout.layout_my_account);
        cardStore = new CardFieldHelper();
        loadMyCard();
    }

    private void loadMyCard()
    {
        // Can be null when no card is cached for this user id.
        myCard = CardManager.getInstance().getCard(UserSession.getInstance().getUserId());
        // Runs before the branch, so the phone number and photo views are set up in every case,
        // including the unregistered one that then hides the detail view.
        initViews();
        if (myCard == null)
        {
            // No cached card: a load is requested for the current account, and the fields stay
            // unbound here.
            CardManager.getInstance().loadCard(AppContext.getInstance().getCurrentAccount(), false);
        }
        else if (AccountEngine.getInstance().isRegistered()) // 用户注册过
        {
            // Registered, but the card has no detail entries yet, so they are fetched behind a
            // progress dialog instead of binding empty fields.
            if (myCard.getDetailCount() == 0)
            {
                progressDialog = ProgressDialog.show(this, "",
                        getString(R.string.fetch_mycard_info_waitting));
                new FetchMyCardTask(
                        this,null).execute(new Object());
            }
            else
            {
                bindFields();
            }
        }
        else
        {
            // Unregistered account: the detail area is swapped for the registration prompt, and
            // only its button gets a listener.
            findViewById(R.id.item_accout_no_reg).setVisibility(View.VISIBLE);
            findViewById(R.id.detail_info_view).setVisibility(View.GONE);
            findViewById(R.id.btn_reg).setOnClickListener(this);
        }
    }

    private void initViews()
    {
        findViewById(R.id.item_accout_no_reg).setVisibility(View.GONE);
        findViewById(R.id.detail_info_view).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.accout_number)).setText(PhoneFormatter
                .format(UserSession.getInstance().getPhoneNumber()));
        ((TextView) findViewById(R.id.item_field_phone)).setText(PhoneFormatter
                .format(UserSession.getInstance().getPhoneNumber()));
        editPhotoView = (ImageView) findViewById(R.id.ic_edit_photo);
        editPhotoView.setOnClickListener(this);
        registerForContextMenu(editPhotoView);
        photoView = (ImageView) findViewById(R.id.my_photo_view);

    }

    private void bindFields()
    {
        // Field listeners are attached only when parsing returns a list, so a null result leaves
        // the rows unclickable.
        ArrayList<CardItem> infos = cardStore.parseItems(myCard.getData(), true);
        if (infos != null)
        {
            for (CardItem info : infos)
            {
                // Type 1 has to be handled before the lookup below, because itemViewIds[1] is the
                // photo icon, which cannot be cast to TextView.
                if(info.type == 1)
                {
                    setPhotoBytes(info.photo);
                    continue;
                }
                
                // Types at or past 11 have no view and are ignored.
                if(info.type < itemViewIds.length)
                {
                    ((TextView)findViewById(itemViewIds[info.type])).setText(StringUtil.nullToEmpty(info.value));
                }
            }
            
            for(int i = 0; i< itemClickIds.length; i++)
            {
                findViewById(itemClickIds[i]).setOnClickListener(this);
            }
        }
    }
    
    
    private void setPhotoBytes(byte[] bytes)
    {
        if (bytes != null)
        {
            // Clearing the background afterwards stops the default placeholder from showing behind
            // the decoded photo.
            Bitmap photo = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            photoView.setImageBitmap(photo);
            photoView.setBackgroundResource(0);
            photoSet = true;
        }
        else
        {
            photoView.setBackgroundResource(R.drawable.bg_photo_default);
        }
        // Recorded even when null, so a card without a photo leaves the clear option out of the
        // context menu.
        photoBytes = bytes;
    }
    
    
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
    {
        if (view.getId() == R.id.ic_edit_photo)
        {
            getMenuInflater().inflate(R.menu.context_menu_mycard_photo, menu);
            // Clearing is offered only when there is a photo to remove.
            if (photoBytes==null)
                menu.removeItem(R.id.clear);
        }

        super.onCreateContextMenu(menu, view, menuInfo);
    }   
    
    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.sdcard:
                pickPhoto();
                break;
            case R.id.camera:
                takePhoto();
                break;
            case R.id.clear:
                clearPhoto();
                break;

        }
        // Selections are handled in the switch above, and the return value is left to the
        // superclass.
        return super.onContextItemSelected(item);
    }   
    

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        
            case R.id.ic_edit_photo:
                editPhotoView.showContextMenu();
                break;
            case R.id.btn_reg:                
                RegisterLauncher.start(this);
                break;
            // Each row sends its field type, the same index used in itemViewIds and in the
            // editor's length rules. Birthday (type 8) opens a date picker instead of the text
            // editor.
            case R.id.item_name:
                editItem(0);
                break;
            case R.id.item_email:
                editItem(2);
                break;
            case R.id.item_sex:
                editItem(7);
                break;
            case R.id.item_birthday:
                showBirthdayPicker();
                break;
            case R.id.item_qq:
                editItem(3);
                break;
            case R.id.item_msn:
                editItem(6);
                break;           
            case R.id.item_renren:
                editItem(5);
                break;  
            case R.id.item_kaixin:
                editItem(4);
                break;  
            case R.id.item_college:
                editItem(9);
                break;  
            case R.id.item_company:
                editItem(10);
                break;                
         
        }

    }

    /**
     * The type doubles as the request code, so onActivityResult can tell which field came back.
     * Types 0–10 sit outside the photo codes 3021 and 3023. The field's current text is passed
     * along for the editor to start from.
     */
    private void editItem(int type)
    {
        Intent intent = new Intent();
        intent.setClass(this, EditMyCardItemAcitivty.class);
        intent.putExtra(typeExtra, type);
        TextView textView = (TextView) findViewById(itemViewIds[type]);
        intent.putExtra(contentExtra, textView.getText().toString());
        startActivityForResult(intent, type);
    }

    private void showBirthdayPicker()
    {
        // itemViewIds[8] is the birthday text view. Its text is expected in yyyy-MM-dd form.
        Date date = parseDate(((TextView) findViewById(itemViewIds[8]))
                .getText().toString());
        // Date.getYear counts from 1900, so 1900 is added back. getMonth is already 0-based, as
        // DatePickerDialog expects. For example, "1990-05-17" gives year 90 + 1900 = 1990, month 4
        // and day 17.
        DatePickerDialog dateDialog = new DatePickerDialog(this,
                new BirthdaySetListener(this),
                date.getYear() + 1900, date.getMonth(), date.getDate());

        dateDialog.show();
    }
    
    /**
     * Falls back to the current date when the text does not parse, for example an empty birthday
     * field, so the picker always opens on a valid date.
     */
    private Date parseDate(String dateString)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try
        {
            date = sdf.parse(dateString);
        }
        catch (ParseException e)
        {
            date = new Date();
        }
        return date;
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK && data != null)
        {
            // A result without an Intent carries nothing to read, so it is ignored.
            Logger.debug("MicroMSG", "onActivityResult== "+requestCode+ " data" + data.getData());
            
            switch (requestCode)
            {
                // The camera returns a small bitmap in the "data" extra.
                case 3023: // camera
                    Bitmap photo;
                    photo = data.getParcelableExtra("data");
                    if (photo != null)
                    {
                        // On devices that support cropping, the bitmap goes to the crop activity,
                        // and its result arrives later under 3021.
                        if (DeviceConfig.supportCrop)
                            cropPhoto(photo);
                        else
                        {
                            // Without cropping, the bitmap is run through ImageUtil.compress and
                            // decoded back. If that returns null, the original camera bitmap is
                            // kept.
                            byte[] tmp = ImageUtil.compress(photo, 150, 100000);
                            if (tmp != null)
                            {
                                photo = BitmapFactory.decodeByteArray(tmp, 0, tmp.length);
                            }
                            setPhotoBitmap(photo);
                            photoChanged = true;
                        }
                    }
                    break;
                // The gallery picker and the crop activity both return their bitmap in "data", so
                // one branch serves both. A null bitmap makes setPhotoBitmap clear the photo.
                case 3021: // gallery or crop
                    if (editPhotoView != null)
                    {
                        setPhotoBitmap((Bitmap) data.getParcelableExtra("data"));
                        photoChanged = true;
                    }
                    break;
                default:
                    // Request codes 0–10 come from editItem, so the edited text is sent for that
                    // field type.
                    if (requestCode >= 0 && requestCode <= 10)
                    {
                            saveItem(requestCode, data.getStringExtra(contentExtra));
                    }
                    break;
            }
        }
    }

    /**
     * Shows a progress dialog and hands the field type and value to UpdateMyCardTask. Photo
     * changes go through here as type 1 with empty content.
     */
    private void saveItem(int type, String content)
    {
        progressDialog = ProgressDialog.show(this, "",
                getString(R.string.changeing_mycard_tip));
        new UpdateMyCardTask(this, null).execute( new Object[] { type, content });
    }
    
    private UpdateResult buildSubmitResult(int type, String content)
    {
        UpdateResult result;
        ArrayList<UsrInfo> infoists = new ArrayList<UsrInfo>();

        if (type == 1)
        { // 上传头像
            if (photoChanged)
            {
                boolean remove = false;
                if (photoBytes == null && photoSet)
                    remove = true;
                else if (photoBytes != null)
                    remove = false;
                else if (photoBytes == null && !photoSet)
                    photoChanged = false;
                result = AccountEngine.getInstance().updateMyCard(infoists, photoChanged,
                        remove, photoBytes);
            }
            else
                result = UpdateResult.SUCCEED;
        }
        else
        {
            try
            {
                infoists.add(new UsrInfo((byte) type, content.getBytes("utf-8")));
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
            result = AccountEngine.getInstance().updateMyCard(infoists, false, false, null);
        }
        return result;
    }
    
    @Override
    protected void onPause()
    {
        if (progressDialog != null)
            progressDialog.dismiss();
        paused = true;
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        paused = false;
        super.onResume();
    }

    public void setPhotoBitmap(Bitmap photo)
    {
        if (photo == null)
        {
            clearPhoto();
        }
        else
        {
            // Width × height × 4 bytes is the raw ARGB size, used as the stream's starting
            // capacity. For a 150×150 crop that is 90000 bytes.
            int s = photo.getWidth() * photo.getHeight() * 4;
            ByteArrayOutputStream stream = new ByteArrayOutputStream(s);

            Logger.info("MicroMSG", "photo == w" + photo.getWidth() +" h=="+ photo.getHeight() + " soure size==90000");
            
            try
            {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                photo.compress(Bitmap.CompressFormat.PNG, 100, stream);

                stream.flush();
                stream.close();
                Logger.debug("peng", "photo size=="+stream.size());

                // ByteArrayOutputStream still returns its contents after close. On an IOException,
                // photoBytes and the shown image stay as they were.
                photoBytes = stream.toByteArray();
                photoSet = true;
                photoView.setImageBitmap(photo);
                photoView.setBackgroundResource(0);
                
                // The upload starts as soon as the bitmap is encoded. Callers set photoChanged
                // only after this returns.
                saveItem(1, "");
            }
            catch (IOException e)
            {
                Logger.warn("MicroMSG", "Unable to serialize photo: " + e.toString());
            }
        }
    }

    /**
     * Marks the photo as changed, drops the bytes, shows the default image and sends the change as
     * a type 1 update. photoSet is left as it was.
     */
    private void clearPhoto()
    {
        photoChanged = true;
        photoBytes = null;
        photoView.setImageResource(R.drawable.bg_photo_default);
        saveItem(1, "");
    }
    
    /**
     * Any failure to start the crop activity, not only a missing one, ends in a toast instead of
     * an update.
     */
    protected void cropPhoto(Bitmap photo)
    {
        try
        {
            startActivityForResult(MyAccountActivity.createCropIntent(photo)
                    , 3021);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Logger.error("MicroMSG", "Cannot crop image");
            ToastUtils.show("剪切图像失败", Toast.LENGTH_SHORT);
        }
    }

    protected void takePhoto()
    {
        try
        {
            startActivityForResult(MyAccountActivity.createCameraIntent(),
                    3023);

        }
        catch (android.content.ActivityNotFoundException e)
        {
             // A duration of 1 is the value of Toast.LENGTH_LONG.
             Toast.makeText(this, "启动相机失败", 1).show();
        }
    }

    public static Intent createCameraIntent()
    {
        return new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
    }

    /**
     * Asks the crop activity for a square 150×150 result returned inline through return-data,
     * which is the "data" extra that the 3021 branch reads.
     */
    public static Intent createCropIntent(Bitmap photo)
    {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");
        intent.putExtra("data", photo);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        return intent;
    }

    protected void pickPhoto()
    {

        try
        {
            startActivityForResult(MyAccountActivity.createGalleryIntent(),
                    3021);
        }
        catch (android.content.ActivityNotFoundException e)
        {
            Toast.makeText(this, getString(R.string.gallery_error),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the same crop extras to the content picker, so pickers that honor them return a
     * 150×150 bitmap in "data", which is handled like a crop result under 3021.
     */
    public static Intent createGalleryIntent()
    {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);

        return intent;
    }

}
