/*
 * Turns contact data into ContactDetail objects. parseVCard reads a ContactCursorReader row by row
 * and hands each property's parameters and value to a fill helper. Each helper maps the
 * ";"-separated parameters to a numeric order code and, for unrecognized parameters, keeps the raw
 * string as subtitle. fromContactRecord and fromProfile reuse these helpers, while toRawContact
 * fills ContactData directly. Every method is static and keeps no shared state.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import com.tencent.qqphonebook.R;

/**
 * Builds ContactDetail entries from vCard fields, a ContactItem or a EnterpriseUserInfo profile, and
 * ContactData from a profile. Each field's type parameters arrive as one ";"-separated string.
 */
public class VCardParser {
	// Maps the vCard TEL parameters to a phone type code; 107 keeps the raw parameters as label.
	private static int getPhoneType(String typeParams) {
		// An empty parameter string yields 106. Any non-empty string starts at 107, the
		// custom-label code, and the tokens below may override it.
		int phoneType = 106;
		
		if (typeParams.length() == 0) {
			return phoneType;
		}
		
		phoneType = 107;
		
		boolean hasHome = false;
		boolean hasWork = false;
		boolean hasCell = false;
		boolean hasFax = false;
		boolean hasPager = false;
		boolean hasOther = false;
		
		String[] types = null;
		// If splitting fails, the error is logged and the custom code 107 is returned.
		try {
			types = typeParams.split(";");
		} catch (Throwable e) {
			Logger.logThrowable("gyz", e);
			return phoneType;
		}
		
		// HOME, WORK, CELL, FAX, PAGER and OTHER only set flags here. Each other known token sets
		// a code directly, and the last such token seen wins. Unknown tokens such as VOICE change
		// nothing, so "VOICE" alone stays 107.
		for (int i = 0; i < types.length; i++) {
			if (types[i].equals("HOME")) {
				hasHome = true;
			} else if (types[i].equals("WORK")) {
				hasWork = true;
			} else if (types[i].equals("CELL")) {
				hasCell = true;
			} else if (types[i].equals("FAX")) {
				hasFax = true;
			} else if (types[i].equals("PAGER")) {
				hasPager = true;
			} else if (types[i].equals("OTHER")) {
				hasOther = true;
			} else if (types[i].equals("X-CALLBACK")) {
				phoneType = 108;
			} else if (types[i].equals("CAR")) {
				phoneType = 109;
			} else if (types[i].equals("X-COMPANY")) {
				phoneType = 110;
			} else if (types[i].equals("X-ISDN")) {
				phoneType = 111;
			} else if (types[i].equals("X-MAIN")) {
				phoneType = 112;
			} else if (types[i].equals("RADIO")) {
				phoneType = 114;
			} else if (types[i].equals("X-TELEX")) {
				phoneType = 115;
			} else if (types[i].equals("X-TTY")) {
				phoneType = 116;
			} else if (types[i].equals("X-ASSISTANT")) {
				phoneType = 119;
			} else if (types[i].equals("X-MMS")) {
				phoneType = 120;
			}
		}

		// Any of the flags overrides a code set directly. For example, "WORK;FAX" gives 103 and
		// "X-MAIN" alone gives 112, but "HOME;X-MAIN" gives 100. OTHER without FAX falls back to
		// 106.
		if (hasHome) {
			if (hasFax) {
				phoneType = 104;
			} else {
				phoneType = 100;
			}
		} else if (hasWork) {
			if (hasFax) {
				phoneType = 103;
			} else if (hasPager) {
				phoneType = 118;
			} else if (hasCell) {
				phoneType = 117;
			} else {
				phoneType = 102;
			}
		} else if (hasCell) {
			phoneType = 101;
		} else if (hasPager) {
			phoneType = 105;
		} else if (hasOther) {
			if (hasFax) {
				phoneType = 113;
			} else {
				phoneType = 106;
			}
		} else if (hasFax) {
			phoneType = 113;
		}
		

		return phoneType;
	}
	
	/**
	 * The preferred flag is stored as-is. Only code 107 copies the raw parameter string into the
	 * subtitle, so a custom label is kept only when no known type matched.
	 */
	private static void fillPhoneEntry(FlagField entry, String type, String phoneNumber, boolean preferred) {
		int phoneType = getPhoneType(type);
		
		entry.setOrder(phoneType);
		entry.setEnabled(preferred);
		if (phoneType == 107) {
			entry.setSubtitle(type);
		}
		entry.setNumber(phoneNumber);
	}
	
	/**
	 * Empty parameters give 402. Otherwise the first recognized token decides: WORK gives 401,
	 * HOME gives 400, and OTHER or an empty token gives 402. For example, "POSTAL;HOME" skips
	 * POSTAL and gives 400.
	 */
	private static void fillAddress(ContactAddressFields entry, String type, String address) {
		int addressType = 402;
		if (type.length() > 0) {
			String[] types = type.split(";");
			boolean matched = false;
			addressType = 404;
			// The loop stops at the first match, so in "WORK;HOME" only WORK counts.
			for (int i = 0; matched == false && i < types.length; i++) {
				matched = true;
				if (types[i].equals("WORK")) {
					addressType = 401;
				} else if (types[i].equals("HOME")) {
					addressType = 400;
				} else if (types[i].equals("OTHER") || types[i].length() == 0) {
					addressType = 402;
				} else {
					matched = false;
				}
			}
			
			// 404 keeps the raw parameters as label
			if (addressType == 404) {
				entry.setSubtitle(type);
			}
		}
		
		entry.setOrder(addressType);
		entry.setRawLine(address);
	}
	
	/**
	 * Uses the same first-match scheme as fillAddress: HOME gives 300, WORK 301, CELL 303, and
	 * OTHER or an empty token 302. Empty parameters give 302, and no match leaves 304 with the raw
	 * string as subtitle.
	 */
	private static void fillEmail(SortableItem entry, String type, String emailAddress) {
		int emailType = 302;
		if (type.length() > 0) {
			String[] types = type.split(";");
			boolean matched = false;
			emailType = 304;
			for (int i = 0; matched == false && i < types.length; i++) {
				matched = true;
				if (types[i].equals("HOME")) {
					emailType = 300;
				} else if (types[i].equals("WORK")) {
					emailType = 301;
				} else if (types[i].equals("CELL")) {
					emailType = 303;
				} else if (types[i].equals("OTHER") || types[i].length() == 0) {
					emailType = 302;
				} else {
					matched = false;
				}
			}
			
			if (emailType == 304) {
				entry.setSubtitle(type);
			}
		}
		
		entry.setOrder(emailType);
		entry.setTitle(emailAddress);
	}
	
	/**
	 * Nicknames ignore their parameters and always take order 900. Notes, URLs and birthdays
	 * likewise use fixed codes of 500, 600 and 801.
	 */
	private static void fillNickname(SortableItem entry, String type, String nickname) {
		entry.setOrder(900);
		entry.setTitle(nickname);
	}
	
	private static void fillNote(SortableItem entry, String type, String note) {
		entry.setOrder(500);
		entry.setTitle(note);
	}
	
	/**
	 * WORK gives 200. OTHER, an empty token or empty parameters give 201. Anything else stays 202
	 * and keeps the raw string as subtitle, which fromProfile uses to carry a localized label.
	 */
	private static void fillOrganization(PairField entry, String type, String organization) {
		int organizationType = 201;
		if (type.length() > 0) {
			String[] types = type.split(";");
			boolean matched = false;
			organizationType = 202;
			for (int i = 0; matched == false && i < types.length; i++) {
				matched = true;
				if (types[i].equals("WORK")) {
					organizationType = 200;
				} else if (types[i].equals("OTHER") || types[i].length() == 0) {
					organizationType = 201;
				} else {
					matched = false;
				}
			}
			
			if (organizationType == 202) {
				entry.setSubtitle(type);
			}
		}
		
		entry.setFirst(organization);
		entry.setOrder(organizationType);
	}
	
	/**
	 * Sets only the title on an existing organization entry and leaves its order, subtitle and
	 * first value untouched.
	 */
	private static void fillTitle(PairField entry, String type, String title) {
		entry.setTitle(title);
	}
	
	private static void fillUrl(SortableItem entry, String type, String url) {
		entry.setOrder(600);
		entry.setTitle(url);
	}
	
	/**
	 * Only null skips parsing here. An empty string splits into one empty token that matches
	 * nothing, so it ends at 708 with an empty subtitle. X-NETMEETING and unrecognized services
	 * share 708, and both put the raw string into the subtitle.
	 */
	private static void fillIm(SortableItem entry, String type, String address) {
		int imType = 708;
		if (type != null) {
			String[] types = type.split(";");
			boolean matched = false;
			imType = 708;
			for (int i = 0; matched == false && i < types.length; i++) {
				matched = true;
				if (types[i].equals("QQ")) {
					imType = 704;
				} else if (types[i].equals("MSN")) {
					imType = 701;
				} else if (types[i].equals("AIM")) {
					imType = 700;
				} else if (types[i].equals("GTALK")) {
					imType = 705;
				} else if (types[i].equals("ICQ")) {
					imType = 706;
				} else if (types[i].equals("SKYPE")) {
					imType = 703;
				} else if (types[i].equals("JABBER")) {
					imType = 707;
				} else if (types[i].equals("YAHOO")) {
					imType = 702;
				} else if (types[i].equals("X-NETMEETING")) {
					imType = 708;
				} else {
					matched = false;
				}
			}
			
			if (imType == 708) {
				entry.setSubtitle(type);
			}
		}
		
		entry.setOrder(imType);
		entry.setTitle(address);
	}
	
	private static void fillBirthday(SortableItem entry, String type, String birthday) {
		entry.setOrder(801);
		entry.setTitle(birthday);
	}
	
	// Falls back to a phone number when the contact has no display name.
	private static void fillDisplayName(ContactDetail entry) {
		String displayName = entry.getName();
		
		boolean needChange = displayName == null || displayName.length() == 0;
		
		if (needChange) {
			List l = entry.getPhones();
			
			if (l != null && l.size() > 0) {
				// The loop does not stop at the first usable number, so the last phone with a
				// non-null number becomes the name.
				for (int i = 0; i < l.size(); ++i) {
					FlagField f = (FlagField) l.get(i);
					
					if (f == null || f.getNumber() == null) {
						continue;
					}
					
					String displayNumber = f.getNumber();
					
					if (displayNumber != null) {
						entry.setName(displayNumber);
					}
				}
			}
		}
	}

	/**
	 * Only the first entry of getNumbers is used, read as TagItem text. It becomes one phone with
	 * code 107 and a fixed subtitle, and later numbers are dropped.
	 */
	public static ContactDetail fromContactRecord(ContactItem record) {
		ContactDetail entry = new ContactDetail();
		entry.setName(record.getDisplayName());
		
		List phoneNumbers = record.getNumbers();
		if (phoneNumbers != null && phoneNumbers.size() > 0) {
			List phones = entry.getPhones();
			
			if (phones == null) {
				phones = new ArrayList();
				entry.setPhones(phones);
			}
			
			FlagField pf = new FlagField();
			pf.setNumber(((TagItem) phoneNumbers.get(0)).text);
			pf.setSubtitle("电话");
			pf.setOrder(107);
			
			phones.add(pf);
		}
		
		return entry;
	}
	
	/**
	 * A null reader returns null, and an invalid reader returns an empty ContactDetail. Otherwise
	 * rows are read until isAtEnd. advance runs after every row, including a null one, so the loop
	 * always moves forward.
	 */
	public static ContactDetail parseVCard(ContactCursorReader reader) {
		if (reader == null) {
			return null;
		}
		
		ContactDetail entry = new ContactDetail();
		if (!reader.isValid()) {
			return entry;
		}
		
		int phoneCount = 0;
		while (!reader.isAtEnd()) {
			ContactFields contactFields = reader.readRow();
			
			if (contactFields != null) {
				// Column 0 holds the property name, column 1 the joined parameters and column 2
				// the value. The key must be non-null because equals is called on it.
				String key = contactFields.getValue(0);
				String type = contactFields.getValue(1);
				String value = contactFields.getValue(2);
				
				if (key.equals("FN")) {
					entry.setName(value);
				} else if (key.equals("N")) {
					if (AppContext.isSdkBelow5()) {
						entry.setName(value);
					} else {
						entry.setName(value);
					}
				} else if (key.equals("TEL")) {
					if (!TextUtils.isEmpty(value)) {
						List phones = entry.getPhones();
						
						if (phones == null) {
							phones = new ArrayList();
							entry.setPhones(phones);
						}
						
						FlagField pf = new FlagField();
						pf.setEnabled(contactFields.isPrimary());
						// phoneCount numbers phones in reading order before a primary phone is
						// moved to the front, so the index still records the original row
						// position.
						pf.setIndex(phoneCount++);
						fillPhoneEntry(pf, type, value, contactFields.isPrimary());
						
						// the primary number goes first
						if (pf.isEnabled()) {
							phones.add(0, pf);
							entry.setDirtyFlag(true);
						} else {
							phones.add(pf);
						}
					}
				} else if (key.equals("ADR")) {
					List addresses = entry.getAddresses();
					
					if (addresses == null) {
						addresses = new ArrayList();
						entry.setAddresses(addresses);
					}
					
					ContactAddressFields af = new ContactAddressFields();
					fillAddress(af, type, value);
					addresses.add(af);
				} else if (key.equals("EMAIL")) {
					List emails = entry.getEmails();
					
					if (emails == null) {
						emails = new ArrayList();
						entry.setEmails(emails);
					}
					
					SortableItem sf = new SortableItem();
					fillEmail(sf, type, value);
					emails.add(sf);
				} else if (key.equals("NICKNAME")) {
					List nicknames = entry.getNicknames();
					
					if (nicknames == null) {
						nicknames = new ArrayList();
						entry.setNicknames(nicknames);
					}
					
					SortableItem sf = new SortableItem();
					fillNickname(sf, type, value);
					nicknames.add(sf);
				} else if (key.equals("NOTE")) {
					List notes = entry.getNotes();
					
					if (notes == null) {
						notes = new ArrayList();
						entry.setNotes(notes);
					}
					
					SortableItem sf = new SortableItem();
					fillNote(sf, type, value);
					notes.add(sf);
				} else if (key.equals("ORG")) {
					List organizations = entry.getOrganizations();
					
					if (organizations == null) {
						organizations = new ArrayList();
						entry.setOrganizations(organizations);
					}
					
					PairField pf = new PairField();
					fillOrganization(pf, type, value);
					organizations.add(pf);
				} else if (key.equals("TITLE")) {
					List organizations = entry.getOrganizations();
					
					if (organizations == null) {
						organizations = new ArrayList();
						entry.setOrganizations(organizations);
					}
					
					// TITLE attaches to the most recent ORG entry. Without a preceding ORG, an
					// empty organization entry is created to carry it.
					if (organizations.size() == 0) {
						PairField pf = new PairField();
						fillOrganization(pf, "", "");
						organizations.add(pf);
					}
					fillTitle((PairField) organizations.get(organizations.size() - 1), type, value);
				} else if (key.equals("PHOTO")) {
					// hasPhoto is set only when photo data is present. setPhoto, however, is
					// called with whatever the row holds, null included.
					if (contactFields.getPhoto() != null) {
						entry.setHasPhoto(true);
					}
					
					entry.setPhoto(contactFields.getPhoto());
				} else if (key.equals("URL")) {
					List websites = entry.getWebsites();
					
					if (websites == null) {
						websites = new ArrayList();
						entry.setWebsites(websites);
					}
					
					SortableItem sf = new SortableItem();
					fillUrl(sf, type, value);
					websites.add(sf);
				} else if (key.equals("X-TC-IM")) {
					List instantMessages = entry.getImProfiles();
					
					if (instantMessages == null) {
						instantMessages = new ArrayList();
						entry.setImProfiles(instantMessages);
					}
					
					SortableItem sf = new SortableItem();
					fillIm(sf, type, value);
					
					// Each QQ account (code 704) is inserted at the front, so the last QQ row read
					// ends up first.
					if (sf.getOrder() == 704) {
						instantMessages.add(0, sf);
					} else {
						instantMessages.add(sf);
					}
				} else if (key.equals("BDAY")) {
					// Birthdays go into the events list as CountField entries, which fillBirthday
					// accepts as SortableItem.
					List birthdays = entry.getEvents();
					
					if (birthdays == null) {
						birthdays = new ArrayList();
						entry.setEvents(birthdays);
					}
					
					CountField cf = new CountField();
					fillBirthday(cf, type, value);
					birthdays.add(cf);
				} else if (key.equals("X-FOCUS")) {
					// Only the exact value "1" marks the contact as checked, and no value ever
					// clears it.
					if (value != null && value.equals("1")) {
						entry.setChecked(true);
					}
				} else if (key.equals("RINGTONE")) {
					// A repeated RINGTONE or ACCOUNTNAME row overwrites the value on the same
					// object, so the last row wins.
					LabelField labelField = entry.getRingtone();
					
					if (labelField == null) {
						labelField = new LabelField();
						entry.setRingtone(labelField);
					}
					
					labelField.setLabel(value);
				} else if (key.equals("ACCOUNTNAME")) {
					GroupField groupField = entry.getAccount();
					
					if (groupField == null) {
						groupField = new GroupField();
						entry.setAccount(groupField);
					}
					
					groupField.setValue(value);
				}
			}
			
			reader.advance();
		}
		
		// Runs after every row, so an FN or N row anywhere in the card beats the phone-number
		// fallback.
		fillDisplayName(entry);
		
		// Custom fields come from the reader rather than from the rows. They are set as the items
		// of the entry's list field, which is created if absent.
		List customFields = reader.getCustomFields();
		if (customFields != null && customFields.size() > 0) {
			ListField lf = entry.getCustomFields();
			
			if (lf == null) {
				lf = new ListField();
				entry.setCustomFields(lf);
			}
			
			lf.setItems(customFields);
		}
		
		return entry;
	}
	
		/**
		 * Mobile is added as CELL, giving code 101. The office phone uses a localized string as
		 * its type, which gives 107 with that string as subtitle unless it matches a known token.
		 * Email is filed as HOME and the username becomes a note.
		 */
		public static ContactDetail fromProfile(EnterpriseUserInfo info, String organization) {
		ContactDetail entry = new ContactDetail();
		
		// phones
		List phones = entry.getPhones();
		
		if (phones == null) {
			phones = new ArrayList();
			entry.setPhones(phones);
		}
		
		if (!BlankStringUtil.isBlankTrim(info.getMobile())) {
			FlagField pf = new FlagField();
			fillPhoneEntry(pf, "CELL", info.getMobile(), false);
			phones.add(pf);
		}
		
		if (!BlankStringUtil.isBlankTrim(info.getPhone())) {
			FlagField pf = new FlagField();
			fillPhoneEntry(pf, AppContext.context.getString(R.string.vcard_phone_name), info.getPhone(), false);
			phones.add(pf);
		}
		
		
		// gender
		entry.setMale(!info.getGender());
		
		// name
		entry.setName(info.getName());
		
		// note
		if (!BlankStringUtil.isBlankTrim(info.getUserName())) {
			List notes = new ArrayList();
			entry.setNotes(notes);
			
			SortableItem sf = new SortableItem();
			fillNote(sf, null, info.getUserName());
			notes.add(sf);
		}
		
		// email address
		if (!BlankStringUtil.isBlankTrim(info.getEmail())) {
			List emails = new ArrayList();
			entry.setEmails(emails);
			
			SortableItem sf = new SortableItem();
			fillEmail(sf, "HOME", info.getEmail());
			emails.add(sf);
		}
		
		// company
		List organizations = new ArrayList();
		entry.setOrganizations(organizations);
		PairField pf = new PairField();
		fillOrganization(pf, "WORK", organization);
		organizations.add(pf);
		
		// title
		boolean hasTitle = !BlankStringUtil.isBlankTrim(info.getDept());
		boolean hasExPosition = !BlankStringUtil.isBlankTrim(info.getExPosition());
		
		// The label starts as vcard_title. With both department and position, the joining text and
		// the position label are appended. With only a position it becomes the position label, and
		// with neither it stays vcard_title.
		String title = AppContext.context.getString(R.string.vcard_title);
		if (hasTitle && hasExPosition) {
			title += AppContext.context.getString(R.string.vcard_title_and_expositon_begin) + AppContext.context.getString(R.string.vcard_expostion);
		} else if (hasTitle) {
			title = AppContext.context.getString(R.string.vcard_title);
		} else if (hasExPosition) {
			title = AppContext.context.getString(R.string.vcard_expostion);
		}
		
		PairField titleField = new PairField();
		// The label goes in as the type parameters, so it usually becomes the subtitle with code
		// 202. The department, or an empty string, becomes the first value.
		fillOrganization(titleField, title, hasTitle ? info.getDept() : "");
		organizations.add(titleField);
		
		if (hasExPosition) {
			// The position is attached to the entry just added, which is the last in the list.
			organizations = entry.getOrganizations();
			fillTitle((PairField) organizations.get(organizations.size() - 1), null, info.getExPosition());
		}
		
		return entry;
	}

	/**
	 * Builds ContactData directly instead of using the fill helpers. Phones use extraFlags 1,
	 * notes 6, emails 2 and organizations 4. A null info returns the new ContactData with nothing
	 * added.
	 */
	public static ContactData toRawContact(EnterpriseUserInfo info, String organization) {
		ContactData rawContact = new ContactData();
		
		if (info != null) {
			ContactValueItem phone = new ContactValueItem();
			phone.setExtraFlags(1);
			phone.setType(2);
			// The mobile is added without a blank check, unlike every other field here.
			phone.setValue(info.getMobile());
			rawContact.getPhones().add(phone);
			
			if (!BlankStringUtil.isBlankTrim(info.getPhone())) {
				phone = new ContactValueItem();
				phone.setExtraFlags(1);
				phone.setType(0);
				phone.setValue(info.getPhone());
				phone.setCustomLabel(AppContext.context.getString(R.string.vcard_phone_name));
				rawContact.getPhones().add(phone);
			}
			
			if (!BlankStringUtil.isBlankTrim(info.getUserName())) {
				ContactValueItem note = new ContactValueItem();
				note.setExtraFlags(6);
				note.setValue(info.getUserName());
				rawContact.getNotes().add(note);
			}
			
			if (!BlankStringUtil.isBlankTrim(info.getEmail())) {
				ContactValueItem email = new ContactValueItem();
				email.setExtraFlags(2);
				email.setType(1);
				email.setValue(info.getEmail());
				rawContact.getEmails().add(email);
			}
			
			if (!BlankStringUtil.isBlankTrim(organization)) {
				ContactValueItem org = new ContactValueItem();
				org.setExtraFlags(4);
				org.setType(1);
				org.setValue(organization);
				rawContact.getOrgs().add(org);
			}
			
			// One entry holds both department and position and is added when either is non-blank.
			// The missing one is still passed along as it is.
			if (!BlankStringUtil.isBlankTrim(info.getDept()) || !BlankStringUtil.isBlankTrim(info.getExPosition())) {
				ContactValueItem org = new ContactValueItem();
				org.setExtraFlags(4);
				org.setType(0);
				org.setValue(info.getDept());
				org.setValue2(info.getExPosition());
				org.setCustomLabel(AppContext.context.getString(R.string.vcard_title));
				rawContact.getOrgs().add(org);
			}
			rawContact.getName().setValue(info.getName());
		}
		
		return rawContact;
	}
}
