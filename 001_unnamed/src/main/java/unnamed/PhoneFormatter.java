package unnamed;

import QXIN.ID_TYPE;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.Contacts;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.contact.ContactEditActivity;
import com.tencent.qqphonebook.ui.contact.ContactInsertOrNewActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for normalising phone numbers, packing them into long ids with a flag bit, and
 * starting dial or contact-edit screens.
 */
public class PhoneFormatter {

	private static HashSet emergencyNumbers = new HashSet();
	private static HashSet dialerPackages = new HashSet();
	private static final Pattern dialPattern = Pattern.compile("[\\+\\d\\*\\#]+");
	/**
	 * Element 0, "+86", is also the prefix prepended when formatting numbers in overseas mode.
	 */
	public static final String countryPrefixes[] = {
		"+86", "86", "+0086", "0086", "12593", "17909", 
		"17951", "17911", "10193", "96688", "17901",
		};
	
	static {
		emergencyNumbers.add("110");
		emergencyNumbers.add("119");
		emergencyNumbers.add("120");
		emergencyNumbers.add("112");
		emergencyNumbers.add("999");
		emergencyNumbers.add("000");
		
		dialerPackages.add("com.android.contacts");
		dialerPackages.add("com.sec.android.app.dialertab");
		dialerPackages.add("com.sonyericsson.android.socialphonebook");
		dialerPackages.add("com.sonyericsson.phone");
		dialerPackages.add("com.android.htcdialer");
		dialerPackages.add("com.android.phone");
		dialerPackages.add("com.motorola.dialer");
		dialerPackages.add("com.yulong.android.contacts.dial");	
		dialerPackages.add("com.zte.smartdialer");	
		dialerPackages.add("com.modoohut.dialer");
	}

	/**
	 * Removes at most one prefix, the first in countryPrefixes that matches. Strings of two or
	 * fewer characters come back unchanged. Example: "+8613812345678" gives "13812345678".
	 */
	public static String stripCountryPrefix(String s) {
		if (s == null || s.length() <= 2) {
			return s;
		}
		for (String prefix : countryPrefixes) {
			if (s.startsWith(prefix)) {
				return s.substring(prefix.length());
			}
		}
		return s;
	}
	
	/**
	 * stripSeparators runs first, then any '-' left over is removed. Null passes straight through.
	 */
	public static String normalizeNumber(String s) {
		if (s != null) {
			return (PhoneNumberUtils.stripSeparators(s)).replaceAll("-", "");
		} else {
			return s;
		}
	}
	
	/**
	 * Separators and dashes removed, then one country or IP-dial prefix stripped:
	 * "+86 138-1234-5678" gives "13812345678".
	 */
	public static String normalize(String s) {
		return stripCountryPrefix(normalizeNumber(s));
	}

	public static boolean isInternationalNumber(String s) {
		return s != null && s.startsWith("+");
	}

	/**
	 * Compares the normalized forms, so "+8613812345678" and "138 1234 5678" are the same number.
	 */
	public static boolean isSameNumber(String a, String b) {
		return PhoneNumberUtils.compare(normalize(a), normalize(b));
	}

	/**
	 * The last eleven digits, the part that identifies a number whatever prefix it was dialled
	 * with. No digits gives "".
	 */
	public static String toMatchKey(String s) {
		return lastElevenDigits(digitsOnly(s));
	}

	/**
	 * The comparison to append after a number column: " = 'number'", the number quoted as an SQL
	 * string literal.
	 */
	public static String toNumberClause(String number) {
		return " = " + DatabaseUtils.sqlEscapeString(number);
	}

	/**
	 * Null or empty input is never dialable. One character from the list anywhere rejects the
	 * whole string; 'N' matches only in upper case.
	 */
	public static boolean isDialable(String s) {
		boolean result = false;
		if (!TextUtils.isEmpty(s)) {
			char specialChars[] = {'/', '#', ',', ';', '.', '(', ')', 'N'};
			for (char ch : specialChars) {
				if (s.indexOf(ch) >= 0) {
					return false;
				}
			}
			result = true;
		}
		return result;
	}

	/**
	 * A lone "1" is rejected, so this returns null for it as well as for undialable input.
	 */
	public static String toDialableNumber(String s) {
		String result = null;
		if (s != null && isDialable(s)) {
			s = normalizeNumber(s);
			result = s.equals("1") ? null : s;
		}
		return result;
	}

	/**
	 * Empty input and "-1" share one string; any other value returns null.
	 */
	public static String describeSpecialNumber(String s) {
		String result = null;
		Context context = AppContext.appContext;
		if (TextUtils.isEmpty(s)) {
			result = context.getString(0x7f0704eb);
		} else if ("-1".equals(s)) {
			result = context.getString(0x7f0704eb);
		} else if ("-2".equals(s)) {
			result = context.getString(0x7f0704ec);
		} else if ("-3".equals(s)) {
			result = context.getString(0x7f0704ed);
		}
		return result;
	}

	public static String getDeviceId(Context ctx) {
		return ((TelephonyManager) ctx.getSystemService("phone")).getDeviceId();
	}
	
	public static String getSubscriberId(Context ctx) {
		return ((TelephonyManager) ctx.getSystemService("phone")).getSubscriberId();
	}

	public static String getSimLabelFor(int simSlot, Context ctx) {
		return DualSimManager.getInstance().getSimLabel(simSlot, ctx);
	}

	/**
	 * Dual-SIM mode always reports 2 without reading the SIM. With SIM state 1 (SIM_STATE_ABSENT)
	 * or an unlisted operator code the result is -1.
	 */
	public static int getOperatorType(Context ctx) {
		int result = -1;
		if (AppConfig.dualSimMode) {
			result = 2;
		} else {
			TelephonyManager tm = (TelephonyManager) ctx.getSystemService("phone");
			if (tm.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {
				String s = tm.getNetworkOperator();
				if (s.equals("46000") || s.equals("46002")) {
					return 0;
				}
				if (s.equals("46001")) {
					return 1;
				}
				if (s.equals("46003") || "460003".equals(s)) {
					return 2;
				}
			}
		}
		return result;
	}

	/**
	 * setClass sends the DIAL intent to this app's PhoneBookActivity, not to the system dialer.
	 */
	public static void dialNumber(Context context, String s) {
		Uri uri = Uri.parse((new StringBuilder()).append("tel:").append(s).toString()); 
		Intent intent = new Intent("android.intent.action.DIAL", uri);
		intent.setClass(context, PhoneBookActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * The whole sequence must be '+', digits, '*' or '#'. Because the pattern uses '+', an empty
	 * string never matches.
	 */
	public static boolean isDialPattern(CharSequence charsequence) {
		if (charsequence == null)
			return false;
		else
			return dialPattern.matcher(charsequence).matches();
	}

	/**
	 * Joins every run of dial characters and drops everything else. "a1-2#" gives "12#"; input
	 * without any gives "".
	 */
	public static String extractDialChars(CharSequence charsequence) {
		if (charsequence == null) {
			return null;
		} else {
			StringBuffer stringbuffer = new StringBuffer();
			Matcher matcher = dialPattern.matcher(charsequence);
			for (; matcher.find(); stringbuffer.append(matcher.group()));
			return stringbuffer.toString();
		}
	}

	public static void showDialChoice(final Context ctx, final String number, final String name) {
		String options[] = { 
				ctx.getString(0x7f07047c), 
				ctx.getString(0x7f07047b) 
			};
		AdapterView.OnItemClickListener listener = new NumberDialChoiceListener(ctx, number, name);
        CustomAlertDialog dialog = new CustomAlertDialog(ctx);
		dialog.setTitle(number);
		dialog.setItems(options, listener);
		dialog.show();
	}
	
	public static void showContactDialChoice(Context ctx, final long id, final String name) {
		String options[] = { 
				ctx.getString(0x7f07047c), 
				ctx.getString(0x7f07047b) 
			};
		AdapterView.OnItemClickListener listener = new ContactDialListener(ctx, id);
        CustomAlertDialog dialog = new CustomAlertDialog(ctx);
		dialog.setTitle(name);
		dialog.setItems(options, listener);
		dialog.show();
	}
	
	/**
	 * Returns false only when no activity handles the intent. Null or empty s adds no phone extra.
	 */
	public static boolean openInsertContact(Context context, String s) {
        boolean flag = true;
    	Uri uri = Contacts.People.CONTENT_URI;
        Intent intent = new Intent("android.intent.action.INSERT", uri);
        intent.setClass(context, ContactEditActivity.class);
        if (s != null && s.length() > 0)
            intent.putExtra("phone", s);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException activitynotfoundexception) {
            Logger.log("MicroMsg", new Object[] {activitynotfoundexception});
            flag = false;
        }
        return flag;	
    }
	
	public static boolean createContact(Context ctx, String s, String s1, Bitmap bitmap) {
		return !AppContext.isSdkBelow5() ? ContactCreateLauncher.launch(ctx, s, s1, bitmap) 
				: ContactEditLauncher.launch(ctx, s, s1, bitmap);
	}
	
	public static boolean createContactSimple(Context ctx, String number, String name) {
		return createContact(ctx, number, name, null);
	}
	
	/**
	 * The name extra is left out when it is null or equal to the number.
	 */
	public static void insertContactWithName(Context ctx, String number, String name) {
		Uri uri = (ContactsProvider.getInstance()).getContentUri();
		Intent intent = new Intent("android.intent.action.INSERT", uri);
		intent.setClass(ctx, ContactEditActivity.class);
		intent.putExtra("phone", number);
		if (name != null && !name.equals(number)) {
			intent.putExtra("name", name);
		}
		ctx.startActivity(intent);
	}

	/**
	 * flag picks a plain INSERT on ContactEditActivity; otherwise INSERT_OR_EDIT on
	 * ContactInsertOrNewActivity. flag1 only adds the marker extra.
	 */
	public static void editContactById(Context ctx, long id, boolean flag, boolean flag1) {
		Intent intent = new Intent();
		intent.putExtra("friend_id", id);
		if (flag) {
			intent.setAction("android.intent.action.INSERT");
			intent.setClass(ctx, ContactEditActivity.class);
		} else {
			intent.setAction("android.intent.action.INSERT_OR_EDIT");
			intent.setClass(ctx, ContactInsertOrNewActivity.class);
		}
		if (flag1) {
			intent.putExtra("fromcontactdetailactivity", true);
		}
		ctx.startActivity(intent);
	}

	public static void editContact(Context ctx, ContactData contact, boolean flag, boolean flag1) {
		Intent intent = new Intent();
		intent.putExtra("editcontact_bean", contact);
		if (flag) {
			intent.setAction("android.intent.action.INSERT");
			intent.setClass(ctx, ContactEditActivity.class);
		} else {
			intent.setAction("android.intent.action.INSERT_OR_EDIT");
			intent.setClass(ctx, ContactInsertOrNewActivity.class);
		}
		if (flag1) {
			intent.putExtra("fromcontactdetailactivity", true);
		}
		ctx.startActivity(intent);
	}

	public static String lastElevenDigits(String s) {
		if (s != null && s.length() > 11) {
			return s.substring(s.length() - 11);
		} else {
			return s;
		}
	}

	public static String digitsOnly(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder stringbuilder = new StringBuilder();
		int i = s.length();
		for (int j = 0; j < i; j++) {
			char c = s.charAt(j);
			if (c >= '0' && c <= '9') {
				stringbuilder.append(c);
			}
		}
		return stringbuilder.toString();
	}

	/**
	 * digitsOnly runs first, so '+', spaces and dashes never reach Long.valueOf, and at most 11
	 * digits always fit in a long. Example: "+86 138-1234-5678" gives 13812345678. No digits gives
	 * 0.
	 */
	public static long parseLastElevenDigits(String s) {
		String s1 = lastElevenDigits(digitsOnly(s));
		if (!TextUtils.isEmpty(s1)) {
			return Long.valueOf(s1).longValue();
		} else {
			return 0L;
		}
	}

	/**
	 * AudioStreamSender calls this with the recipient once a voice stream went out; the voice
	 * file stays where the attachment row points, so there is nothing more to do with it.
	 */
	public static void handleSentFile(String address) {
	}

	/**
	 * A number string that already carries the flag bit is returned unchanged. Input that is not
	 * numeric falls through to the phone-number rules.
	 */
	public static long parseContactId(String s) {
		
		try {
			long l = Long.valueOf(s).longValue();
			if (hasMbFlag(l))
			{
				return l;
			}
		} catch (Exception exception) {
			
		}
		
		// Guarded here so the charAt(0) below never sees an empty string.
		if (TextUtils.isEmpty(s)){
			return 0L;
		}
		
		// A leading "00" becomes '+', so "0044..." is treated like "+44...".
		if (s.startsWith("00")) {
			s = s.replaceFirst("00", "+");
		}
		
		// && binds tighter than ||. Domestic numbers without '+', and any "+86" number, become an
		// unflagged last-11-digit id. Everything else keeps its country code and gets the flag.
		if (!CountryCodeManager.getInstance().isOverseas() && s.charAt(0) != '+' || s.startsWith(countryPrefixes[0])) {
			return parseLastElevenDigits(s);
		} else {
			return withMbFlag(parseWithCountryCode(s));
		}
	}

	public static long parseContactIdStripped(String s) {
		return parseContactId(stripCountryPrefix(s));
	}

	public static ArrayList toQxinIds(ArrayList ids) {
		if (ids == null) {
			return null;
		}
		ArrayList result = new ArrayList();
		for (Iterator iterator = ids.iterator(); iterator.hasNext();) {
			long id = ((Long) iterator.next()).longValue();
			result.add(QxinId.ofType(ID_TYPE.ID_MB, id));
		}

		return result;
	}

	public static ArrayList toLongIds(ArrayList qxinIds) {
		if (qxinIds == null) {
			return null;
		}
		ArrayList result = new ArrayList();
		for (Iterator iterator = qxinIds.iterator(); iterator.hasNext();) {
			QxinId id = (QxinId) iterator.next();
			if (id != null) {
				result.add(Long.valueOf(ConvertUtil.parseLong(id.getId())));
			}
		}
		return result;
	}

	// The flag bit marks an id that holds a full international number.
	public static boolean hasMbFlag(long l) {
		// The flag is bit 47; the low 47 bits, mask 0x7fffffffffff, hold the number.
		if ((0x800000000000L & l) > 0L) {
			return true;
		} else {
			return false;
		}
	}

	public static String getMbNumber(QxinId id) {
		if (id != null && id.getType() == ID_TYPE.ID_MB) {
			return getNumberForId(id.getId());
		} else {
			return "";
		}
	}

	public static String getNumberForId(String s) {
		return formatId(s, true);
	}

	/**
	 * Input that is not numeric is returned unchanged. Flagged ids become '+' plus the low 47
	 * bits, e.g. flag|8613812345678 gives "+8613812345678". Unflagged ids keep rawId, with "+86"
	 * in front only when addPrefix is set and overseas mode is on.
	 */
	public static String formatId(String rawId, boolean addPrefix) {
		long l;
		try {
			l = Long.valueOf(rawId).longValue();
		} catch (Exception exception) {
			exception.printStackTrace();
			return rawId;
		}
		StringBuilder stringbuilder = new StringBuilder();
		if (addPrefix && hasMbFlag(l)) {
			stringbuilder.append('+');
			stringbuilder.append(0x7fffffffffffL & l);
		} else {
			if (addPrefix && CountryCodeManager.getInstance().isOverseas()) {
				stringbuilder.append(countryPrefixes[0]);
			}
			stringbuilder.append(rawId);
		}
		return stringbuilder.toString();
	}

	/**
	 * Same as formatId, except the "+86" prefix for unflagged ids also requires the engine to be
	 * connected.
	 */
	public static String formatLong(long l) {
		StringBuilder stringbuilder = new StringBuilder();
		if (hasMbFlag(l)) {
			stringbuilder.append('+');
			l &= 0x7fffffffffffL;
		} else if (MicroMsgEngine.getInstance().isConnected() && CountryCodeManager.getInstance().isOverseas()) {			
			stringbuilder.append(countryPrefixes[0]);
		}
		stringbuilder.append(l);
		return stringbuilder.toString();
	}

	/**
	 * OR-ing the flag is idempotent, so flagging twice does no harm.
	 */
	public static long withMbFlag(long l) {
		return 0x800000000000L | l;
	}

	/**
	 * Clears the flag, then removes the current country code once if the digits start with it.
	 * Example with code "86": 8613812345678 gives 13812345678. If nothing is left, the result is
	 * 0.
	 */
	public static long stripCountryCode(long l) {
		String s = CountryCodeManager.getInstance().getCountryInfo().getCountryCode();
		String s1 = String.valueOf(0x7fffffffffffL & l);
		if (s1.startsWith(s)) {
			s1 = s1.substring(s.length());
		}
		if (!TextUtils.isEmpty(s1)) {
			return Long.valueOf(s1).longValue();
		} else {
			return 0L;
		}
	}

	/**
	 * Unflagged values get the current country code prepended before flagging. Example with code
	 * "86": 13812345678 gives flag|8613812345678.
	 */
	public static long ensureMbFlag(long l) {
		if (!hasMbFlag(l))
		{
			return parseWithCountryCode(String.valueOf(l)) | 0x800000000000L;
		} else
		{
			return l;
		}
	}

	/**
	 * s must be non-empty. A leading '+' means the digits already include a country code.
	 * Otherwise the current code is prepended, or nothing when country info is null. Parse
	 * failures return 0.
	 */
	public static long parseWithCountryCode(String s) {
		long result = 0L;
		if (s.charAt(0) == '+') {
			try {
				result = Long.valueOf(s.substring(1).replaceAll("[\\s-]", "")).longValue();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			StringBuffer s1 = new StringBuffer();
			CountryInfo countryinfo = CountryCodeManager.getInstance().getCountryInfo();
			if (countryinfo != null) {
				s1.append(countryinfo.getCountryCode());
			}
			s1.append(s);
			try {
				result = Long.valueOf(s1.toString()).longValue();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * The platform emergency check runs first, then the local set. Null input reaches only
	 * HashSet.contains, which returns false.
	 */
	public static boolean isSpecialNumber(String s) {
		boolean flag = false;
		if (s != null) {
			flag = PhoneNumberUtils.isEmergencyNumber(s);
		}
		if (!flag) {
			flag = emergencyNumbers.contains(s);
		}
		return flag;
	}

	/**
	 * Prefers the first resolved activity whose package is in dialerPackages. Otherwise the intent
	 * stays implicit. Returns true only when an activity was started; exceptions give false.
	 */
	private static boolean dialDirect(final Context ctx, final String key, String msg) {
		boolean result = false;
		
		PackageManager pm = ctx.getPackageManager();
		final Intent intent = new Intent("android.intent.action.DIAL");
		
		try {
			List results = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			intent.setData(Uri.fromParts("tel", removeSpaces(key), null));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (results != null && results.size() > 0) {
				for (Iterator iterator = results.iterator(); iterator.hasNext();) {
					ResolveInfo resoleinfo = (ResolveInfo) iterator.next();
					String packageName = resoleinfo.activityInfo.packageName;
					if (dialerPackages.contains(packageName)) {
						intent.setPackage(packageName);
						break;
					}
				}

				ctx.startActivity(intent);
				DesktopCallService controller = (DesktopCallService) ServiceLocator.getService("DesktopCallService");
				if (controller != null && controller.isCallScreenOn(ctx)) {
					controller.showCallWindow();
				}
				ToastUtils.showToastWithDuration(msg, Toast.LENGTH_LONG);
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	public static void callWithSimType(Context ctx, boolean flag, String s, PhoneType phoneType) {
		int simSlot = DualSimManager.getInstance().getSimSlotForType(phoneType);
		callWithSim(ctx, flag, s, simSlot);
	}

	public static void callWithSim(Context ctx, boolean flag,
			String s, int simSlot) {
		// Null number or context does nothing. Empty, whitespace-only or blocked numbers play a
		// tone, show a toast and stop before any rewriting.
		if (s != null && ctx != null) {
			if (!TextUtils.isGraphic(s)
					|| CompositeStore.getInstance().isSpecialNumber(s)) {
				FeedbackPlayer.getInstance().playTone(26);
				ToastUtils.showToastResWithDuration(0x7f0704ee, Toast.LENGTH_SHORT);
				return;
			}
			// The IP-dial rewrite is skipped in auto mode 2. Lookup uses the number without spaces
			// and dashes; null keeps the original.
			if (AppConfig.ipDialEnabled && IpCallSettings.getInstance().getMode() != 2) {
				String ip = IpDialManager.getInstance().toIpNumber((new String(s)).replace(" ", "").replace("-", ""));
				if (ip != null) {
					s = ip;
				}
			}
			// For special numbers the root plugin is tried first; only a zero result counts as
			// handled. Otherwise the system dialer is used.
			if (isSpecialNumber(s)) {
				PluginRegistry pm = (PluginRegistry) ServiceLocator.getService("PluginManager");
				RootPluginManager rpm = pm != null ? (RootPluginManager) pm.getPlugin("com.tencent.qqphonebook.plugin.root") : null;
				boolean handled = false;
				if (rpm != null && rpm.runCommand(s) == 0) {
					handled = true;
				}
				if (!handled) {
					String msg = ctx.getResources().getText(0x7f0704e1).toString();
					dialDirect(ctx, s, msg);
				}
			} else {
				ConfigManager cfgMgr = ConfigManager.getInstance();
				if (cfgMgr.getSettings().getBoolean("dial_call_system")) {
					String msg = ctx.getResources().getText(0x7f0704e2).toString();
					dialDirect(ctx, s, msg);
				} else {
					if (flag) {
						FeedbackPlayer.getInstance().vibrate();
					}
					// The same space-free number is used for dialing and for the focus lookup, so
					// both see one form.
					String number = removeSpaces(s);
					DualSimManager.getInstance().dialNumber(ctx, number, simSlot);
					
					ReportSettings.getInstance().recordEvent(10009, ReportKey.CALL_OUT, 1, (new Date()).getTime(), false);
					if (FocusContactCache.getInstance().isFocused(number)) {
						ReportSettings.getInstance().recordEvent(10645, ReportKey.CALL_TO_ATTENTION, 
								1, (new Date()).getTime(), false);
					}
				}
			}			
		}
	}

	public static void callNumber(Context context, boolean flag, String s, boolean flag1) {
		callNumberWithOptions(context, flag, s, flag1, false, true);
	}

	/**
	 * callNow bypasses SIM selection entirely. With several SIMs but only one usable, the first
	 * slot from the info list is used, or -1 when the list is null or empty.
	 */
	public static void callNumberWithOptions(final Context context, boolean flag, String s, boolean callNow, boolean isCmd, boolean useDialog) {
		if (callNow) {
			dialNumber(context, s);
		} else if (DualSimManager.getInstance().getSimCount() > 1) {
			if (DualSimManager.getInstance().hasMultipleSims()) {
				if (useDialog) {
					DialogUtil.showSimDialDialog(context, s, (EditText) null, (View.OnClickListener) null, isCmd);
				}
				else {
					final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
					WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			        // A system-level overlay can be shown without an activity window; lp.token
			        // stays null for that reason.
			        lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
			        lp.format = PixelFormat.RGBA_8888;
			        int width = AppContext.getScreenWidth() - ActivityLauncher.dpToPx(context, 30.0F);			    
			        lp.width = width;
			        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			        lp.gravity = Gravity.CENTER;
			        lp.token = null;
			        lp.x = 0;
			        lp.y = 0;
			        View view = LayoutInflater.from(context).inflate(0x7f030161, null);
			        final View rootView = view;
			        TextView tvTitile = (TextView)rootView.findViewById(0x7f0b0030);
			        tvTitile.setVisibility(View.VISIBLE);
			        tvTitile.setText(0x7f0708ec);			        
			        DialogUtil.buildSimSelectView(context, s, null, null, null,isCmd, wm, rootView);
			        Button cancel = (Button) rootView.findViewById(0x7f0b0034);
			        cancel.setText(0x7f070433);	
			        cancel.setVisibility(View.VISIBLE);
			        cancel.setOnClickListener(new ViewRemoveClickListener(wm, rootView));
			        rootView.findViewById(0x7f0b000a).setVisibility(View.GONE);
			        rootView.findViewById(0x7f0b0035).setVisibility(View.GONE);
			        rootView.findViewById(0x7f0b0036).setVisibility(View.GONE);
			        rootView.findViewById(0x7f0b0037).setVisibility(View.GONE);
			        // The view is added only after the cancel button and hidden rows are set up,
			        // so it never appears half-configured.
			        wm.addView(rootView, lp);
				}
			} else {
				ArrayList simSlotList = DualSimManager.getInstance().getSimInfoList();
				if (simSlotList == null || simSlotList.size() == 0) {
					callWithSim(context, flag, s, -1);
				} else {
					callWithSim(context, flag, s, ((Integer) simSlotList.get(0)).intValue());
				}
			}
		} else {
			callWithSim(context, flag, s, -1);
		}
	}

	/**
	 * Only the first element is used. Numbers starting with "12520" lose their first five
	 * characters, e.g. "1252013812345678" gives "13812345678".
	 */
	public static String normalizeFirstNumber(List list) {
		String result = null;
		if (list != null && list.size() != 0) {
			result = (String) list.get(0);

			if (result.startsWith("12520070")) {
				result = result.substring(5);
			} else if (result.startsWith("12520")) {
				result = result.substring(5);
			}
		}
		return result;
	}

	/**
	 * The title argument is replaced whenever there is more than one number. A single number runs
	 * the callback, then dials. An empty list only shows a toast.
	 */
	public static void showCallChooser(Context ctx, String title, final List numbers, int returnFirstDefaultIdx, final Callback callback, final boolean flag1, boolean markDefault, final boolean useDialog) {
		if (numbers != null && numbers.size() != 0) {
			if (numbers.size() == 1) {
				if (callback != null) {
					callback.onComplete();
				}
				callNumberWithOptions(ctx, flag1, (String) numbers.get(0), false, false, useDialog);
			} else {
				title = "请选择呼叫号码";
				String adapters[] = new String[numbers.size()];
				for (int i = 0; i < numbers.size(); i++) {
					StringBuilder number = new StringBuilder();
					number.append((String) numbers.get(i));
					// When markDefault is false, reaching the default index dials that number at
					// once and never invokes the callback.
					if (i == returnFirstDefaultIdx) {
						if (markDefault) {
							number.append("(常用) ");
						} else {
							callNumberWithOptions(ctx, flag1, (String) numbers.get(i), false, false, useDialog);
							return;
						}
					} else {
						number.append(" ");
					}
					number.append(PhoneLocationFinder.getInstance().getAreaLocation((String) numbers.get(i)));
					adapters[i] = number.toString();
				}
				if (useDialog) {
					android.content.DialogInterface.OnClickListener listener = new ChooserClickListener(callback, ctx, numbers);

					DialogUtil.showListDialog(ctx, title, adapters, listener);
				} else {
					final WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
					WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			        lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
			        lp.format = PixelFormat.RGBA_8888;
			        int width = AppContext.getScreenWidth() - ActivityLauncher.dpToPx(ctx, 30.0F);			    
			        lp.width = width;
			        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			        lp.gravity = Gravity.CENTER;
			        lp.token = null;
			        lp.x = 0;
			        lp.y = 0;
			        
			        View view = LayoutInflater.from(ctx).inflate(0x7f03000a, null);
			        final View rootView = view;
			        TextView tvTitile = (TextView)rootView.findViewById(0x7f0b0030);
			        tvTitile.setText(title);			        
			        ListView lv = (ListView)rootView.findViewById(0x7f0b0032);
			        List data = new ArrayList();
				    for (int i = 0; i < adapters.length; i++) {
				        data.add(adapters[i]);
				    }
			        lv.setAdapter(new SingleChoiceListAdapter(ctx, data));	    
			        // In the overlay path, a tap dials without invoking the callback.
			        lv.setOnItemClickListener(new ChooserItemClickListener(wm, rootView, ctx, numbers));
			        Button cancel = (Button) rootView.findViewById(0x7f0b0034);
			        cancel.setText(0x7f070433);		    
			        cancel.setVisibility(View.VISIBLE); 			    
			        cancel.setOnClickListener(new ViewDismissClickListener(wm, rootView));
			        rootView.findViewById(0x7f0b000a).setVisibility(View.GONE);
			        rootView.findViewById(0x7f0b0035).setVisibility(View.GONE);
			        rootView.findViewById(0x7f0b0036).setVisibility(View.GONE);
			        rootView.findViewById(0x7f0b0037).setVisibility(View.GONE);
			        wm.addView(rootView, lp);	
				}
			}
		} else {
			ToastUtils.showToastResWithDuration(0x7f0704ee, Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Modifies phones in place. It takes the first number that belongs to a friend and appends
	 * that friend's record numbers not already present. Matching is by exact string, so "138 1234
	 * 5678" and "13812345678" both stay.
	 */
	public static void addAllPhones(List phones) {
		if (phones == null) {
			return;
		}

		FriendEngine engine = FriendEngine.getInstance();

		String number = null;
		for (Iterator iterator = phones.iterator(); iterator.hasNext();) {
			String s = (String) iterator.next();
			if (engine.isFriend(s)) {
				number = s;
				break;
			}
		}

		if (number == null || number.trim().length() <= 0) {
			return;
		}
		long longNumber = ConvertUtil.parseLong(number);
		DownloadTask downloadtask = FriendEngine.getInstance().getFriend(longNumber);
		if (downloadtask == null) {
			return;
		}

		ContactDetail contactDetail = FriendEngine.getInstance().getRecord((int) downloadtask.getCurrentSize());
		if (contactDetail == null || contactDetail.getPhones() == null) {
			return;
		}
		
		List<FlagField> phoneList = contactDetail.getPhones();
		for (int i = 0; i < phoneList.size(); i++) {
			FlagField flagField = phoneList.get(i);
			if (flagField.getNumber() != null
					&& flagField.getNumber().trim().length() > 0) {
				boolean isExist = false;
				for (Iterator iterator1 = phones.iterator(); iterator1.hasNext();) {
					String s2 = (String) iterator1.next();
					if (flagField.getNumber().equals(s2)) {
						isExist = true;
					}
				}

				if (!isExist) {
					phones.add(flagField.getNumber());
				}
			}
		}
	}

	/**
	 * Blank input gives "". Outside overseas mode, "+86" and then "0086" are stripped in that
	 * order.
	 */
	public static String normalizeInput(String s) {
		if (StringUtils.isBlank(s)) {
			return "";
		}
		String result = PhoneNumberUtils.stripSeparators(s);
		if (result != null && !CountryCodeManager.getInstance().isOverseas()) {
			if (result.startsWith("+86")) {
				result = result.substring("+86".length());
			}
			if (result.startsWith("0086")) {
				result = result.substring("0086".length());
			}
		}
		return result;
	}
	
	/**
	 * Removes only ASCII spaces; tabs and other separators stay.
	 */
	private static String removeSpaces(String s) {
		return s.replace(" ", "");
	}
}
