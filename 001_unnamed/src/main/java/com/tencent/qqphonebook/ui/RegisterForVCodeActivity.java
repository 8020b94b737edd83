/*
 * Runs the phone-number registration screen, where the user asks for an SMS verification code and
 * then submits it. When the country manager allows country selection, a country picker dialog and
 * a dial-code field are wired up; otherwise their labels are hidden. Pressing send validates the
 * number and caps resends, then starts a countdown thread and a code request thread. It also
 * watches the SMS content provider. Submission runs a register thread guarded by a 30-second
 * timer. Background outcomes return through onRegisterResult and onVerifyResult as messages to the
 * handler. Typed input survives a pause through static fields on PhoneBookActivity unless the
 * screen is leaving.
 */
package com.tencent.qqphonebook.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Timer;

import unnamed.RequestResult;
import unnamed.RegisterCallbacks;
import unnamed.CountryInfo;
import unnamed.CountryCodeStore;
import unnamed.CountryManager;
import unnamed.ReportKey;
import unnamed.EnvironmentChecker;
import unnamed.DialogUtil;
import unnamed.ToastUtils;
import unnamed.CountryListAdapter;
import unnamed.ReportSettings;
import unnamed.DialogBuilder;
import unnamed.BusyNotice;
import unnamed.AppContext;
import unnamed.SmsContentObserver;
import unnamed.RegisterTask;
import unnamed.RegisterTimeoutTask;
import unnamed.VerifyCodeRequestTask;
import unnamed.RegisterHandler;
import unnamed.CountryCodeWatcher;
import unnamed.RegisterExtraButtonListener;
import unnamed.RegisterRightButtonListener;
import unnamed.RegisterLeftButtonListener;
import unnamed.ResendCountdownTask;
import unnamed.MessageService;

/**
 * The static accessors below let the helper tasks, listeners and handler read and change this
 * activity's private state; the setters return the value they assign.
 */
public class RegisterForVCodeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

   private EditText countryCodeEdit;
   private EditText phoneNumberEdit;
   private EditText codeEdit;
   private Button sendCodeButton;
   private ProgressDialog progressDialog;
   private CountryInfo selectedCountry;
   /**
    * Identifier of the pending service request; onDestroy cancels it with MessageService only when
    * it is above zero.
    */
   private int requestId;
   private String sessionKey;
   private CountryListAdapter countryAdapter;
   private AlertDialog countryDialog;
   private SmsContentObserver smsObserver;
   private TextView countryNameView;
   private Timer timeoutTimer;
   private ScrollView scrollView;
   /**
    * Country map from CountryManager, filled only in country-list mode and left null otherwise.
    */
   private HashMap sessionParams;
   private boolean paused;
   /**
    * Codes put in Message.what when background results are posted to the handler.
    */
   private final int msgIdle = 0;
   private final int msgWaitRetry = 1;
   private final int msgCountDown = 2;
   private final int msgNetworkError = 3;
   private final int msgFailed = 4;
   private final int msgSucceeded = 5;
   private final int msgCancelled = 6;
   private final int msgTimeout = 7;
   /**
    * When true, onPause discards the typed input instead of saving it for restoration. It is set
    * on the back key, after verification and when registration finishes, and cleared in onResume.
    */
   private boolean leaving = false;
   /**
    * Counts code requests; the send button resets it and refuses to send once it passes 2.
    */
   private int retryCount = 0;
   /**
    * When false, finishRegistration opens the personal card editor instead of calling the
    * registration callback.
    */
   private boolean openPersonalCard = true;
   private boolean useCountryList = false;

   // Accessors used by the helper classes that live outside this package.
   public static int setRequestId(RegisterForVCodeActivity activity, int requestId) {
      activity.requestId = requestId;
      return requestId;
   }

   public static CountryInfo setSelectedCountry(RegisterForVCodeActivity activity, CountryInfo selectedCountry) {
      activity.selectedCountry = selectedCountry;
      return selectedCountry;
   }

   public static String setSessionKey(RegisterForVCodeActivity activity, String sessionKey) {
      activity.sessionKey = sessionKey;
      return sessionKey;
   }

   public static void invokeValidateAndRegister(RegisterForVCodeActivity activity) {
      activity.validateAndRegister();
   }

   public static boolean setLeaving(RegisterForVCodeActivity activity, boolean leaving) {
      activity.leaving = leaving;
      return leaving;
   }

   public static int setRetryCount(RegisterForVCodeActivity activity, int retryCount) {
      activity.retryCount = retryCount;
      return retryCount;
   }

   public static Handler getHandler(RegisterForVCodeActivity activity) {
      return activity.handler;
   }

   public static boolean setOpenPersonalCard(RegisterForVCodeActivity activity, boolean openPersonalCard) {
      activity.openPersonalCard = openPersonalCard;
      return openPersonalCard;
   }

   public static boolean isUseCountryList(RegisterForVCodeActivity activity) {
      return activity.useCountryList;
   }

   public static EditText getCountryCodeEdit(RegisterForVCodeActivity activity) {
      return activity.countryCodeEdit;
   }

   public static EditText getPhoneNumberEdit(RegisterForVCodeActivity activity) {
      return activity.phoneNumberEdit;
   }

   public static CountryInfo getSelectedCountry(RegisterForVCodeActivity activity) {
      return activity.selectedCountry;
   }

   public static String getSessionKey(RegisterForVCodeActivity activity) {
      return activity.sessionKey;
   }

   public static EditText getCodeEdit(RegisterForVCodeActivity activity) {
      return activity.codeEdit;
   }

   public static int getRequestId(RegisterForVCodeActivity activity) {
      return activity.requestId;
   }

   public static Button getSendCodeButton(RegisterForVCodeActivity activity) {
      return activity.sendCodeButton;
   }

   public static ProgressDialog getProgressDialog(RegisterForVCodeActivity activity) {
      return activity.progressDialog;
   }

   public static void invokeDismissProgress(RegisterForVCodeActivity activity) {
      activity.dismissProgress();
   }

   public static Timer getTimeoutTimer(RegisterForVCodeActivity activity) {
      return activity.timeoutTimer;
   }

   public static void invokeCodeVerified(RegisterForVCodeActivity activity) {
      activity.onCodeVerified();
   }

   public static void invokeHideSoftKeyboard(RegisterForVCodeActivity activity) {
      activity.hideSoftKeyboard();
   }

   public static SmsContentObserver getSmsObserver(RegisterForVCodeActivity activity) {
      return activity.smsObserver;
   }

   public static boolean isPaused(RegisterForVCodeActivity activity) {
      return activity.paused;
   }

   public static HashMap getSessionParams(RegisterForVCodeActivity activity) {
      return activity.sessionParams;
   }

   public static TextView getCountryNameView(RegisterForVCodeActivity activity) {
      return activity.countryNameView;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Must be read before bindViews, because it decides which views are looked up and wired.
      useCountryList = CountryManager.getInstance().isCountrySelectable();
      initView();
      bindViews();
      // The handler is already built when this runs, because field initializers run before
      // onCreate; the observer is only registered once a code is requested.
      smsObserver = new SmsContentObserver(this, handler);
      // validateAndRegister replaces this timer with a fresh one on each submit attempt.
      timeoutTimer = new Timer("RegisterForeign-Timer1");
   }

   private void initView() {
      DialogBuilder builder = new DialogBuilder(this);

      // Layout and title come from resource ids, and the three dialog-style buttons get helper
      // listeners that call back into this activity.
      builder.setLayout(2130903188)
            .setTitle(2131166400)
            .setLeftClickListener(new RegisterLeftButtonListener(this)).showLeftButton(true).showRightButton(true)
            .setRightClickListener(new RegisterRightButtonListener(this))
            .setExtraClickListener(new RegisterExtraButtonListener(this));
      setContentView(builder.build());
   }

   private void bindViews() {
      // In the non-list branch countryNameView and countryCodeEdit stay null, so code that touches
      // them depends on useCountryList being true.
      if (useCountryList) {
         sessionParams = CountryManager.getInstance().getCountryMap();
         CountryInfo country = CountryManager.getInstance().getCurrentCountry();
         countryNameView = (TextView) findViewById(R.id.id_country_name);
         countryNameView.setOnClickListener(this);
         countryCodeEdit = (EditText) findViewById(R.id.input_country_code);
         countryCodeEdit.setOnClickListener(this);
         countryCodeEdit.addTextChangedListener(phoneTextWatcher);
         // With no current country, both fields are left empty for the user to fill in.
         if (country != null) {
            countryNameView.setText(country.getName());
            countryCodeEdit.setText(country.getDialCode());
         }
         countryAdapter = new CountryListAdapter(this, CountryManager.getInstance().getCountries());
      } else {
         findViewById(R.id.id_country_name_label).setVisibility(View.GONE);
         findViewById(R.id.input_country_code_label).setVisibility(View.GONE);
      }
      phoneNumberEdit = (EditText) findViewById(R.id.input_phone_number);
      phoneNumberEdit.setOnClickListener(this);
      codeEdit = (EditText) findViewById(R.id.input_code);
      codeEdit.setOnClickListener(this);
      sendCodeButton = (Button) findViewById(R.id.send_code);
      sendCodeButton.setOnClickListener(this);
      scrollView = (ScrollView) findViewById(R.id.id_layout_root);
   }

   /**
    * RegisterHandler receives every result message, so the UI work in those paths runs on the main
    * thread.
    */
   private Handler handler = new RegisterHandler(this);

   /**
    * Assumes progressDialog was already created by validateAndRegister, since its message is set
    * without a null check.
    */
   private void onCodeVerified() {
      leaving = true;
      progressDialog.setMessage(getString(2131166454));
      // The shared success text is shown once and then cleared, so a later registration falls back
      // to the default string.
      if (RegisterCallbacks.successMessage != null) {
         ToastUtils.show(RegisterCallbacks.successMessage, Toast.LENGTH_SHORT);
      } else {
         ToastUtils.show(getString(2131166403), Toast.LENGTH_SHORT);
      }
      RegisterCallbacks.successMessage = null;
      // In list mode the chosen country becomes current and is stored. Integer.parseInt needs an
      // all-digit dial code, and selectedCountry must already be set. Otherwise only the current
      // country's code is put into settings.
      if (useCountryList) {
         CountryManager.getInstance().setCurrentCountry(selectedCountry.getCountryCode());
         CountryCodeStore.save(selectedCountry.getCountryCode(), Integer.parseInt(selectedCountry.getDialCode()));
      } else {
         AppContext.getInstance().getSettings().put("COUNTRY_CODE", CountryManager.getInstance().getCurrentCountry().getCountryCode());
      }
      finishRegistration();
   }

   @Override
   public boolean onKeyDown (int keyCode, KeyEvent event) {
      // Marks the screen as leaving so the following onPause does not keep the typed input.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         leaving = true;
      }
      return super.onKeyDown(keyCode, event);
   }

   @Override
   protected void onResume() {
      paused = false;
      phoneNumberEdit.requestFocus();
      leaving = false;
      // Restores input saved by the last onPause, then clears the static holder so it is restored
      // only once.
      if (PhoneBookActivity.hasSavedRegisterInput) {
         phoneNumberEdit.setText(PhoneBookActivity.savedRegisterPhone);
         codeEdit.setText(PhoneBookActivity.savedRegisterCode);
      }
      PhoneBookActivity.savedRegisterPhone = "";
      PhoneBookActivity.savedRegisterCode = "";
      PhoneBookActivity.hasSavedRegisterInput = false;
      MessageService.getInstance().refreshState();
      super.onResume();
   }

   @Override
   protected void onPause() {
      paused = true;
      MessageService.getInstance().refreshState();
      // Keep the typed input so it can be restored when the user comes back.
      if (! leaving) {
         PhoneBookActivity.hasSavedRegisterInput = true;
         PhoneBookActivity.savedRegisterPhone = phoneNumberEdit.getText().toString();
         PhoneBookActivity.savedRegisterCode = codeEdit.getText().toString();
      } else {
         PhoneBookActivity.hasSavedRegisterInput = false;
      }
      super.onPause();
   }

   /**
    * Cleared by each submit and set in onDestroy; onRegisterResult drops results while it is true.
    */
   boolean destroyed = false;

   @Override
   protected void onDestroy() {
      destroyed = true;
      finished = true;
      // Unregistering here stops SMS change notifications from reaching a destroyed activity.
      getContentResolver().unregisterContentObserver(smsObserver);
      if (requestId > 0) {
         MessageService service =  MessageService.getInstance();
         service.cancelRequest(requestId);
      }
      super.onDestroy();
   }

   @Override
   public void onClick(View view) {
      switch (view.getId()) {
         case R.id.send_code:
            // Checks run in order: service busy, environment not ready, empty number, non-digit
            // number. The first that fails shows a notice and sends nothing.
            if (MessageService.getInstance().isBusy()) {
               BusyNotice.show(this);
               break;
            } else if (! EnvironmentChecker.isReady()) {
               ToastUtils.show(2131166497, Toast.LENGTH_SHORT);
               break;
            }
            String phoneNumber = phoneNumberEdit.getText().toString();
            if (TextUtils.isEmpty(phoneNumber)) {
               ToastUtils.show(getString(2131166463),
                       Toast.LENGTH_SHORT, Gravity.CENTER);
            } else if (!TextUtils.isDigitsOnly(phoneNumber)) {
               ToastUtils.show(
                       getString(2131166465),
                       Toast.LENGTH_SHORT, Gravity.CENTER);
            } else {
               // requestVerifyCode raises retryCount on each send. After three sends the count is
               // 3, so the fourth click resets it to 0 and shows a dialog instead. The click after
               // that sends again.
               if (retryCount > 2) {
                  retryCount = 0;
                  DialogUtil.showButtonDialog(
                          this,
                          getString(2131165980),
                          getString(2131166493),
                          getString(2131166023), null, null);
                  return;
               }
               // The countdown thread starts before the button is disabled and the request is
               // sent; the button is not re-enabled in this method.
               new Thread(new ResendCountdownTask(this)).start();
               sendCodeButton.setEnabled(false);
               requestVerifyCode();
            }
            break;
         case R.id.id_country_name:
            // The dialog is built lazily on the first click and reused after that. It is shown
            // before its window content is replaced with the inflated country list.
            if (countryDialog == null) {
               countryDialog = new AlertDialog.Builder(this).create();
               countryDialog.show();
               LayoutInflater layoutInflater = LayoutInflater.from(this);
               View rootView = layoutInflater.inflate(2130903057, null);
               ListView countryList = (ListView) rootView.findViewById(R.id.country_list);
               countryList.setOnItemClickListener(this);
               countryList.setAdapter(countryAdapter);
               countryDialog.getWindow().setContentView(rootView);
            } else {
               countryDialog.show();
            }
            break;
         default:
            break;
      }
   }

   /**
    * Applies the same number checks as the send button, plus a non-empty code, before starting
    * registration.
    */
   private void validateAndRegister() {
      String phoneNumber = phoneNumberEdit.getText().toString();
      String code = codeEdit.getText().toString();
      if (TextUtils.isEmpty(phoneNumber)) {
         ToastUtils.show(getString(2131166463),
                 Toast.LENGTH_SHORT, Gravity.CENTER);
      } else if (!TextUtils.isDigitsOnly(phoneNumber)) {
         ToastUtils.show(
                 getString(2131166465),
                 Toast.LENGTH_SHORT, Gravity.CENTER);
      } else if (TextUtils.isEmpty(code)) {
         ToastUtils.show(getString(2131166466),
                 Toast.LENGTH_SHORT, Gravity.CENTER);
      } else {
         hideSoftKeyboard();
         // Re-armed so that results from this attempt reach onRegisterResult, even after an
         // earlier destroy mark.
         destroyed = false;
         // Indeterminate and not cancelable, because the last two arguments are true and false.
         // finishRegistration dismisses it through dismissProgress.
         progressDialog = ProgressDialog.show(
                 this, null, getString(2131166456), true, false);
         try {
            new Thread(new RegisterTask(this)).start();
            timeoutTimer = new Timer("RegisterForeign-Timer");
            // The timeout task fires once, 30000 ms (30 seconds) after submission.
            timeoutTimer.schedule(new RegisterTimeoutTask(this), 30000);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   private void requestVerifyCode() {
      // The count goes up before the send, which the retry cap in onClick relies on.
      retryCount++;
      // Unregistering first keeps resends from registering the same observer twice. The true flag
      // also reports changes under descendant SMS URIs.
      getContentResolver().unregisterContentObserver(smsObserver);
      getContentResolver().registerContentObserver(
              Uri.parse("content://sms/"), true, smsObserver);
      new Thread(new VerifyCodeRequestTask(this)).start();
   }

   /**
    * leaving is set before finish() so the onPause triggered by finishing does not save the input.
    */
   private void finishRegistration() {
      dismissProgress();
      if (! openPersonalCard) {
         openPersonalCardEdit();
      } else if (RegisterCallbacks.callback != null) {
         RegisterCallbacks.onRegistered(this);
      }
      leaving = true;
      finish();
   }

   private void openPersonalCardEdit() {
      Intent personalCardEditIntent = new Intent(this, PersonalCardEditActivity.class);
      Bundle bundle = new Bundle();
      bundle.putBoolean("FromRegist", true);
      personalCardEditIntent.putExtras(bundle);
      startActivity(personalCardEditIntent);
   }

   private void hideSoftKeyboard() {
      // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The keyboard is hidden only
      // while an input method is active, and the view scrolls back to the top first.
      InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
      if ((inputMethodManager != null) && (((InputMethodManager) inputMethodManager).isActive())) {
         scrollView.scrollTo(0, 0);
         ((InputMethodManager) inputMethodManager).hideSoftInputFromWindow(this.getWindow().peekDecorView().getWindowToken(), 0);
      }
   }

   private void dismissProgress() {
      // progressDialog stays null until the first submit, so this is a no-op before then.
      if (progressDialog != null)
         progressDialog.dismiss();
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      // The picked country is kept in selectedCountry, which onCodeVerified later saves in list
      // mode.
      CountryInfo country = (CountryInfo) parent.getItemAtPosition(position);
      selectedCountry = country;
      countryNameView.setText(country.getName());
      countryCodeEdit.setText(country.getDialCode());
      phoneNumberEdit.requestFocus();
      if (countryDialog != null && countryDialog.isShowing()) {
         countryDialog.dismiss();
      }
   }

   /**
    * The string parameter doubles as the error text. When it is empty, a default resource string
    * is used. FAIL posts msgFailed and NETWORK_PROBLEM posts msgNetworkError plus a report event.
    * Any other result posts msgCountDown with no text. Nothing is posted after destroy.
    */
   public void onRegisterResult(RequestResult result, String sessionKey) {
      if (! destroyed) {
         Message msg = handler.obtainMessage();
         if (result == RequestResult.FAIL) {
            msg.what = msgFailed;
            if (TextUtils.isEmpty(sessionKey)) {
               msg.obj = getString(2131166460);
            } else {
               msg.obj = sessionKey;
            }
         } else if (result == RequestResult.NETWORK_PROBLEM) {
            msg.what = msgNetworkError;
            if (TextUtils.isEmpty(sessionKey)) {
               msg.obj = getString(2131166459);
            } else {
               msg.obj = sessionKey;
            }
            ReportSettings.getInstance().report(10036, ReportKey.Register_NetworkProblem, 1, new Date().getTime(), false);
         } else {
            msg.what = msgCountDown;
         }
         handler.sendMessage(msg);
      }
   }

   /**
    * Unlike onRegisterResult, this posts even after destroy. NETWORK_PROBLEM and FAIL post
    * msgCancelled with text, SUCCEED posts msgTimeout, and any other result posts nothing.
    */
   public void onVerifyResult(RequestResult result, String message) {
      Message msg = handler.obtainMessage();
      if (result == RequestResult.NETWORK_PROBLEM || result == RequestResult.FAIL) {
         if (TextUtils.isEmpty(message)) {
            msg.obj = getString(2131166462);
         } else {
            msg.obj = message;
         }
         msg.what = msgCancelled;
         handler.sendMessage(msg);
      } else if (result == RequestResult.SUCCEED) {
         msg.what = msgTimeout;
         handler.sendMessage(msg);
      }
   }

   /**
    * Set to true only in onDestroy.
    */
   public boolean finished = false;

   /**
    * Attached to the country code field, and only in country-list mode.
    */
   TextWatcher phoneTextWatcher = new CountryCodeWatcher(this);
}
