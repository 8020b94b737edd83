/*
 * Shows the string from the intent's "text" extra inside a full-screen dialog frame, turning web
 * addresses, email addresses and phone numbers into tappable links.
 */
package com.google.zxing.client.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.util.Linkify;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.FullScreenDialogBuilder;
import unnamed.LinkNavigationMethod;
import com.tencent.qqphonebook.R;

public class TextActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    
    FullScreenDialogBuilder dialogBuilder = new FullScreenDialogBuilder(this);
    dialogBuilder.setContentLayout(R.layout.dialog_view_for_text);
    dialogBuilder.setTitleRes(R.string.title_text);
    setContentView(dialogBuilder.build());
   
    Intent intent = getIntent();
    TextView text = (TextView) findViewById(R.id.text_address_book);
    
    // If the layout has no such text view, nothing is shown.
    if (text != null) {
    	// The extra is wrapped in a spannable so Linkify can attach link spans. The Linkify flags
    	// are distinct bits, so adding them equals OR-ing them.
    	SpannableStringBuilder markup = new SpannableStringBuilder(intent.getStringExtra("text"));
    	// Linkify the plain text without normal Markup
    	boolean linked = Linkify.addLinks(markup,Linkify.WEB_URLS + Linkify.EMAIL_ADDRESSES + 
    			Linkify.PHONE_NUMBERS);
    	text.setText(markup); 
    	// Link navigation is set only when Linkify found something; otherwise the movement method
    	// is cleared.
    	if(linked) {  
    		text.setMovementMethod(LinkNavigationMethod.getInstance());
    	}else {
    		text.setMovementMethod(null);
    	}
     }    
  }

}
