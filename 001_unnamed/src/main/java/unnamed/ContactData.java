/*
 * Holds one contact as a Serializable bundle: an id, a starred flag, an account, a name, a photo,
 * a ringtone and lists of ContactValueItem for phones, emails, websites, IMs, relations, events,
 * orgs, notes and groups. copy builds a deep copy through ContactValueItem.copy and copyList.
 * isDifferent compares two contacts through ContactValueItem.equals and listsDiffer. mergeFrom
 * folds another contact's entries into this one's lists: phones are de-duplicated by normalized
 * number, and every other merged category goes through addIfAbsent. fromAddressBook builds a
 * contact from a parsed address-book result and tags each item's extraFlags by category: 1 for
 * phone, 2 for email, 3 for IM, 4 for org and 5 for event.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.zxing.client.result.AddressBookParsedResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.tencent.qqphonebook.R;

public class ContactData implements Serializable {
	private int contactId;
	private boolean starred;
	private ContactAccount account;
	private ContactValueItem name;
	private String ringtone;
	private ContactValueItem photo;
	private List phones;
	private List emails;
	private List websites;
	private List ims;
	private List relations;
	private List events;
	private List orgs;
	private List notes;
	private List groups;

	/**
	 * Every list starts empty and name, account and photo start non-null, so callers such as
	 * fromAddressBook can add to the lists returned by the getters straight away.
	 */
	public ContactData() {
		this.name = new ContactValueItem();
		this.account = new ContactAccount();
		this.photo = new ContactValueItem();
		this.phones = new ArrayList();
		this.emails = new ArrayList();
		this.websites = new ArrayList();
		this.ims = new ArrayList();
		this.orgs = new ArrayList();
		this.events = new ArrayList();
		this.notes = new ArrayList();
		this.relations = new ArrayList();
		this.groups = new ArrayList();
	}

	/**
	 * Delegates to copy rather than super.clone, so the class does not need to implement
	 * Cloneable.
	 */
	@Override
	public Object clone() {

		return this.copy();
	}

	public int getContactId() {
		return contactId;
	}

	public void setContactId(int contactId) {
		this.contactId = contactId;
	}

	public ContactValueItem getName() {
		return name;
	}

	public void setName(ContactValueItem name) {
		this.name = name;
	}

	public ContactAccount getAccount() {
		return account;
	}

	public void setAccount(ContactAccount account) {
		this.account = account;
	}

	public List getPhones() {
		return phones;
	}

	public void setPhones(List phones) {
		this.phones = phones;
	}

	/**
	 * Recreates the list when setPhones(null) left it null.
	 */
	public void addPhone(ContactValueItem item) {
		if (phones == null) {
			phones = new ArrayList();
		}
		phones.add(item);
	}

	public List getWebsites() {
		return websites;
	}

	public void setWebsites(List websites) {
		this.websites = websites;
	}

	public List getEmails() {
		return emails;
	}

	public void setEmails(List emails) {
		this.emails = emails;
	}

	public List getIms() {
		return ims;
	}

	public void setIms(List ims) {
		this.ims = ims;
	}

	public List getOrgs() {
		return orgs;
	}

	public void setOrgs(List orgs) {
		this.orgs = orgs;
	}

	public List getEvents() {
		return events;
	}

	public void setEvents(List events) {
		this.events = events;
	}

	public List getNotes() {
		return notes;
	}

	public void setNotes(List notes) {
		this.notes = notes;
	}

	public List getRelations() {
		return relations;
	}

	public void setRelations(List relations) {
		this.relations = relations;
	}

	/**
	 * @return the ringtone
	 */
	public String getRingtone() {
		return ringtone;
	}

	/**
	 * @param ringtone
	 *            the ringtone to set
	 */
	public void setRingtone(String ringtone) {
		this.ringtone = ringtone;
	}

	/**
	 * @return the photo
	 */
	public ContactValueItem getPhoto() {
		return photo;
	}

	/**
	 * @param photo
	 *            the photo to set
	 */
	public void setPhoto(ContactValueItem photo) {
		this.photo = photo;
	}

	/**
	 * @return the groups
	 */
	public List getGroups() {
		return groups;
	}

	/**
	 * @param groups
	 *            the groups to set
	 */
	public void setGroups(List groups) {
		this.groups = groups;
	}

	public boolean isStarred() {
		return starred;
	}

	public void setStarred(boolean starred) {
		this.starred = starred;
	}

	@Override
	public String toString() {
		return "Contact [account=" + account + ", emails=" + emails
				+ ", events=" + events + ", groups=" + groups + ", id="
				+ contactId + ", ims=" + ims + ", name=" + name + ", notes="
				+ notes + ", orgs=" + orgs + ", phones=" + phones + ", photo="
				+ photo + ", ringtone=" + ringtone + "]";
	}

	@SuppressWarnings("unchecked")
	public ContactData copy() {
		// Builds a new instance and then overwrites every field through the setters.
		ContactData data = new ContactData();
		int contactId = this.getContactId();
		boolean starred = this.isStarred();
		ContactValueItem name = null;
		if(this.name != null){
			name = this.name.copy();
		}
		
		// The copy always gets a non-null account, even when this one's is null; name and type are
		// copied only when they are non-null.
		ContactAccount account = new ContactAccount();
		if(this.account!=null){
			if(this.account.getName()!=null){
				account.setName(""+this.account.getName());
			}
			if(this.account.getType()!=null){
				account.setType(""+this.account.getType());
			}
		}
		// The ringtone string is shared, which is harmless because strings are immutable.
		String ringtone = this.ringtone;
		ContactValueItem photo = null;
		if(this.photo!=null){
			photo = this.photo.copy();
		}
		
		// Each list is copied item by item through ContactValueItem.copy, so the copy shares no
		// item objects with this contact.
		List phones = this.copyList(this.phones);
		List emails = this.copyList(this.emails);
		List webiste = this.copyList(this.websites);
		List ims = this.copyList(this.ims);
		List orgs = this.copyList(this.orgs);
		List events = this.copyList(this.events);
		List relations = this.copyList(this.relations);
		List notes = this.copyList(this.notes);
		List group = this.copyList(this.groups);
		data.setContactId(contactId);
		data.setAccount(account);
		data.setStarred(starred);
		data.setName(name);
		data.setRingtone(ringtone);
		data.setPhoto(photo);
		data.setPhones(phones);
		data.setEmails(emails);
		data.setWebsites(webiste);
		data.setIms(ims);
		data.setEvents(events);
		data.setOrgs(orgs);
		data.setGroups(group);
		data.setNotes(notes);
		data.setRelations(relations);
		return data;
	}

	@SuppressWarnings("unchecked")
	public List copyList(List oldList) {
		List newList = new ArrayList();
		for (Iterator i = oldList.iterator(); i.hasNext();) {
			ContactValueItem cv = (ContactValueItem) i.next();
			ContactValueItem newObj = cv.copy();
			newList.add(newObj);
		}
		return newList;
	}

	/**
	 * True when the other contact is null or when the name, photo, account or any of the phone,
	 * website, email, event, IM, note or org lists differ. Relations, groups, starred, ringtone
	 * and contactId are not compared.
	 */
	public boolean isDifferent(ContactData oldContact) {
		if(oldContact == null
				|| !name.equals(oldContact.getName())
				|| !photo.equals(oldContact.getPhoto())){
			return true;
		}
		if(!this.account.equals(oldContact.getAccount())){
			return true;
		}
		if(listsDiffer(this.getPhones(), oldContact.getPhones())
				|| listsDiffer(this.getWebsites(), oldContact.getWebsites())
				|| listsDiffer(this.getEmails(), oldContact.getEmails())
				|| listsDiffer(this.getEvents(), oldContact.getEvents())
				|| listsDiffer(this.getIms(), oldContact.getIms())
				|| listsDiffer(this.getNotes(), oldContact.getNotes())
				|| listsDiffer(this.getOrgs(), oldContact.getOrgs())){
			return true;
		}
		return false;
		
	}
	/**
	 * Null and empty lists count as equal, e.g. null against [] gives false and [] against [x]
	 * gives true. Lists of equal size are compared pair by pair in order, so [a,b] against [b,a]
	 * gives true.
	 */
	private boolean listsDiffer(List a, List b){
		boolean different = false;
		if((a == null || a.size() == 0) && (b==null || b.size()==0)){
			Log.e("jsmith", "789");
			return different;
		}else if((a==null || b== null) || (a.size() <= 0) || (b.size()<=0)){
			return true;
		}
		if(a.size() != b.size()){
			return true;
		}
		for(int i=0; i< a.size();i++){
			ContactValueItem aitem = (ContactValueItem)a.get(i);
			ContactValueItem bitem = (ContactValueItem)b.get(i);
			if(!aitem.equals(bitem)){
				Log.e("jsmith", "456");
				return true;
			}
		}
		Log.e("jsmith", "123");
		return different;
		
	}
	/**
	 * Appends the other contact's item objects themselves, not copies, into this contact's lists.
	 * Groups, name, photo and account are left untouched.
	 */
	public void mergeFrom(ContactData other) {
		mergeList(this.getPhones(), other.getPhones());
		mergeAll(this.getEmails(), other.getEmails());
		mergeAll(this.getWebsites(), other.getWebsites());
		mergeAll(this.getIms(), other.getIms());
		mergeAll(this.getEvents(), other.getEvents());
		mergeAll(this.getRelations(), other.getRelations());
		mergeAll(this.getOrgs(), other.getOrgs());
		mergeAll(this.getNotes(), other.getNotes());
	}

	/**
	 * Names are joined with no separator, e.g. ["Ann","Lee"] becomes "AnnLee"; the default name is
	 * replaced only when at least one name is present.
	 */
	public static ContactData fromAddressBook(AddressBookParsedResult doc,
			Context context) {
		ContactData data = new ContactData();
		String fullName = null;
		String[] names = doc.getNames();
		if (names != null) {
			for (String name : names) {
				if (fullName == null) {
					fullName = new String();
				}
				fullName = fullName + name;
			}
		}
		if (fullName != null) {
			ContactValueItem name = new ContactValueItem();
			name.setValue(fullName);
			data.setName(name);
		}
		if (doc.getPhoneNumbers() != null) {
			for (String num : doc.getPhoneNumbers()) {
				ContactValueItem phone = new ContactValueItem();
				phone.setExtraFlags(1);
				phone.setValue(num);
				phone.setType(2);
				data.getPhones().add(phone);
			}
		}
		if (doc.getEmails() != null) {
			for (String eamil : doc.getEmails()) {
				ContactValueItem temp = new ContactValueItem();
				temp.setExtraFlags(2);
				temp.setValue(eamil);
				temp.setType(1);
				data.getEmails().add(temp);
			}
		}
		if (doc.getBirthday() != null) {
			ContactValueItem item = new ContactValueItem();
			item.setExtraFlags(5);
			item.setType(-1);
			item.setValue(doc.getBirthday());
			data.getEvents().add(item);
		}
		if (doc.getOrg() != null) {
			// Both arrays hold at most one element, so the loop runs at most once.
			String[] orgs = {doc.getOrg()};
			String[] titles = doc.getTitle() != null ? new String[] {doc.getTitle()} : null;
			int length = orgs.length;
			if (titles != null && titles.length != orgs.length) {
				length = Math.min(titles.length, orgs.length);
			}
			for (int orgCounter = 0; orgCounter < length; orgCounter++) {
				ContactValueItem org = new ContactValueItem();
				org.setExtraFlags(4);
				org.setType(1);
				org.setValue(orgs[orgCounter]);
				// The title codes "clg" and "dty" set type 0 and add a localized custom label,
				// while "com" keeps type 1 and adds its label. Any other title adds nothing, and
				// the title text itself is never stored.
				String lable = titles != null ? titles[orgCounter] : null;
				if (lable != null) {
					if (lable.equals("clg")) {
						org.setType(0);
						org.setCustomLabel(context
								.getString(R.string.text_vc_org_college));
					} else if (lable.equals("com")) {
						org.setCustomLabel(context
								.getString(R.string.text_vc_org_company));
					} else if (lable.equals("dty")) {
						org.setType(0);
						org.setCustomLabel(context
								.getString(R.string.text_vc_org_duty));
					}
				}
				data.getOrgs().add(org);
			}
		}
		if (doc.getInstantMessenger() != null) {
			// Wraps the single IM value in an array, so exactly one item is added.
			for (String ims : new String[] {doc.getInstantMessenger()}) {
				ContactValueItem item = new ContactValueItem();
				item.setExtraFlags(3);
				item.setType(4);
				item.setValue(ims);
				data.getIms().add(item);
			}
		}
		return data;
	}

	/**
	 * For each source phone, the entry is looked up in dist by its PhoneFormatter-normalized
	 * value. Because dist grows during the loop, repeated numbers inside src are also added only
	 * once.
	 */
	private void mergeList(List dist, List src) {
		for (Iterator src_i = src.iterator(); src_i.hasNext();) {
			ContactValueItem src_e = (ContactValueItem) src_i.next();
			String src_n = PhoneFormatter.normalize(src_e.getValue());
			boolean ffound = false;
			for (Iterator dist_i = dist.iterator(); dist_i.hasNext();) {
				ContactValueItem dist_e = (ContactValueItem) dist_i.next();
				String dist_n = PhoneFormatter.normalize(dist_e.getValue());

				if ((dist_n != null) && (dist_n.equals(src_n))) {
					ffound = true;
					break;
				}
			}
			// A source entry is appended only when no match was found and its value is not blank.
			if (!(ffound) && (!StringUtils.isBlank(src_e.getValue())))
				dist.add(src_e);
		}
	}

	/**
	 * Unlike mergeList, this path has no blank check; null source entries are skipped inside
	 * addIfAbsent.
	 */
	private void mergeAll(List dist, List src) {
		for (Iterator src_i = src.iterator(); src_i.hasNext();) {
			ContactValueItem src_e = (ContactValueItem) src_i.next();
			addIfAbsent(dist, src_e);
		}
	}

	/**
	 * A match needs equal extraFlags, a non-null equal value and a matching value2. A dist entry
	 * with a null value never matches, and type, customLabel and data are ignored.
	 */
	private void addIfAbsent(List dist, ContactValueItem src_e) {
		if (src_e == null) {
			return;
		}
		boolean ffound = false;
		for (Iterator dist_i = dist.iterator(); dist_i.hasNext();) {
			ContactValueItem dist_e = (ContactValueItem) dist_i.next();
			if (dist_e == null) {
				continue;
			}
			if (dist_e.getExtraFlags() != src_e.getExtraFlags()) {
				continue;
			}
			if (dist_e.getValue() == null
					|| !dist_e.getValue().equals(src_e.getValue())) {
				continue;
			}
			// A blank value2 in dist matches only a blank or null value2 in src; a non-blank one
			// must be exactly equal, e.g. "x" against "x " does not match.
			if (dist_e.getValue2() == null
					|| dist_e.getValue2().trim().length() == 0) {
				if (src_e.getValue2() != null
						&& src_e.getValue2().trim().length() != 0) {
					continue; // Difference
				}

			} else if (!dist_e.getValue2().equals(src_e.getValue2())) {
				continue;
			}
			ffound = true;
			break;
		}

		if (!ffound) {
			dist.add(src_e);
		}
	}
}
