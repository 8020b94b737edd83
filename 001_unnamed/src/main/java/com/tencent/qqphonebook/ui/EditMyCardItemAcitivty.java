/*
 * Edits one field of the user's card in a small dialog-like screen. The launching intent supplies
 * the field type and its current text. The type picks the title and the input length cap. OK
 * returns the text and the type to the caller as a RESULT_OK result, and Cancel closes with no
 * result. An empty name (type 0) is refused, and the screen stays open with the old text restored.
 */
package com.tencent.qqphonebook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;

import unnamed.StringUtil;
import unnamed.ToastUtils;
import unnamed.CardFieldHelper;

public class EditMyCardItemAcitivty extends BaseActivity implements View.OnClickListener
{
    private Button okButton;
    private Button cancelButton;
    private TextView titleView;
    private EditText editView;
    /**
     * Field type index shared with the caller. It defaults to 0, the name field, when the extra is
     * missing.
     */
    private int itemType = 0;
    /**
     * The text the field had on entry. It is put back if the user tries to save an empty name.
     */
    private String originalText = "";

    @Override
    protected void onCreate(Bundle arg2)
    {
        setContentView(R.layout.layout_mycard_edit_item);

        okButton = (Button)findViewById(R.id.btn_ok);
        cancelButton = (Button)findViewById(R.id.btn_cancel);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        editView = (EditText)findViewById(R.id.EditText);
        titleView = (TextView)findViewById(R.id.title);
        itemType = getIntent().getIntExtra(
                MyAccountActivity.typeExtra, 0);
        originalText = getIntent().getStringExtra(
                MyAccountActivity.contentExtra);
        // itemType indexes CardFieldHelper.fieldTitles directly, so the caller must pass a type
        // within that array's range.
        titleView.setText(getString(R.string.edit) + CardFieldHelper.fieldTitles[itemType]);
        editView.setText(originalText);

        applyLengthFilter();
        super.onCreate(arg2);
    }

    /**
     * Caps input length by field type: type 3 allows 20 characters, types 9 and 10 allow 150,
     * types 2 and 4–7 allow 100, and every other type, including 0 (name) and 8, allows 50. For
     * example, itemType 5 gets a LengthFilter of 100.
     */
    private void applyLengthFilter()
    {
        switch (itemType)
        {
            case 3:
                editView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
                        20) });
                break;
            case 9:
            case 10:
                editView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
                        150) });
                break;
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
                editView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
                        100) });
                break;
            default:
                editView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
                        50) });
                break;
        }

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ok:
                String text = editView.getText().toString();
                // Only the name field must be non-empty. Any other type may be cleared, and its
                // empty string is returned as the new value.
                if(StringUtil.isEmpty(text)
                        && itemType==0)
                {
                    // 不允许设置空名字
                    ToastUtils.show(getString(R.string.name_null), Toast.LENGTH_SHORT);
                    editView.setText(originalText);
                }
                else
                {
                    // The result carries both the text and the type, under the same keys
                    // MyAccountActivity used to launch this screen.
                    Intent intent = new Intent();
                    intent.putExtra(MyAccountActivity.contentExtra, text);
                    intent.putExtra(MyAccountActivity.typeExtra, itemType);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                
                break;
            default:
                break;
        }

    }

}
