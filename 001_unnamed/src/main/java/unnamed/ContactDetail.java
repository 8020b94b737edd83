package unnamed;

import java.util.List;

/**
 * Contact record with optional field lists; only extras is non-null at construction, and
 * enabledFlag starts true.
 */
public class ContactDetail extends RecordEntry {

    private LabelField nickname;
    private GroupField group;
    /**
     * The lists are untyped; element types are set by callers.
     */
    private List phones;
    private List emails;
    private List addresses;
    private List websites;
    private List notes;
    private List events;
    private List relations;
    private List imProfiles;
    private List nicknames;
    /**
     * The array is stored and returned as given, so callers share it.
     */
    private byte[] photo;
    private ListField avatarInfo;
    private ListField customFields;
    private TextField extras = new TextField();
    private boolean legacyFlag = false;
    private boolean enabledFlag= true;

    /**
     * @return the extras
     */
    public TextField getExtras() {
        return extras;
    }

    /**
     * @param extras the extras to set
     */
    public void setExtras(TextField extras) {
        this.extras = extras;
    }

    /**
     * @return the avatarInfo
     */
    public ListField getAvatarInfo() {
        return avatarInfo;
    }

    /**
     * @param avatarInfo the avatarInfo to set
     */
    public void setAvatarInfo(ListField avatarInfo) {
        this.avatarInfo = avatarInfo;
    }

    public ListField getCustomFields() {
        return customFields;
    }

    public void setCustomFields(ListField customFields) {
        this.customFields = customFields;
    }

    public LabelField getNickname() {
        return nickname;
    }

    public void setNickname(LabelField nickname) {
        this.nickname = nickname;
    }

    /**
     * @return the phones
     */
    public List getPhones() {
        return phones;
    }

    /**
     * @param phones the phones to set
     */
    public void setPhones(List phones) {
        this.phones = phones;
    }

    /**
     * @return the emails
     */
    public List getEmails() {
        return emails;
    }

    /**
     * @param emails the emails to set
     */
    public void setEmails(List emails) {
        this.emails = emails;
    }

    /**
     * @return the addresses
     */
    public List getAddresses() {
        return addresses;
    }

    /**
     * @param addresses the addresses to set
     */
    public void setAddresses(List addresses) {
        this.addresses = addresses;
    }

    /**
     * @return the websites
     */
    public List getWebsites() {
        return websites;
    }

    /**
     * @param websites the websites to set
     */
    public void setWebsites(List websites) {
        this.websites = websites;
    }

    /**
     * @return the notes
     */
    public List getNotes() {
        return notes;
    }

    /**
     * @param notes the notes to set
     */
    public void setNotes(List notes) {
        this.notes = notes;
    }

    /**
     * @return the events
     */
    public List getEvents() {
        return events;
    }

    /**
     * @param events the events to set
     */
    public void setEvents(List events) {
        this.events = events;
    }

    /**
     * @return the relations
     */
    public List getRelations() {
        return relations;
    }

    /**
     * @param relations the relations to set
     */
    public void setRelations(List relations) {
        this.relations = relations;
    }

    /**
     * @return the imProfiles
     */
    public List getImProfiles() {
        return imProfiles;
    }

    /**
     * @param imProfiles the imProfiles to set
     */
    public void setImProfiles(List imProfiles) {
        this.imProfiles = imProfiles;
    }

    /**
     * @return the nicknames
     */
    public List getNicknames() {
        return nicknames;
    }

    /**
     * @param nicknames the nicknames to set
     */
    public void setNicknames(List nicknames) {
        this.nicknames = nicknames;
    }

    private LabelField ringtone;
    private GroupField account;

    /** The contact's own ringtone (its label holds the ringtone's uri). */
    public LabelField getRingtone() {
        return ringtone;
    }

    public void setRingtone(LabelField ringtone) {
        this.ringtone = ringtone;
    }

    /** The account the contact is stored under (its value holds the account name). */
    public GroupField getAccount() {
        return account;
    }

    public void setAccount(GroupField account) {
        this.account = account;
    }

    public byte[] getPhoto() {
        return photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    public boolean isLegacyFlag() {
        return legacyFlag;
    }

    public void setLegacyFlag(boolean legacyFlag) {
        this.legacyFlag = legacyFlag;
    }

    public GroupField getGroup() {
        return group;
    }

    public void setGroup(GroupField group) {
        this.group = group;
    }

    public boolean isEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    private List organizations;
    private boolean edited;
    private boolean roomProfile;
    private boolean hasPhoto;
    private boolean male;

    public List getOrganizations() {
        return organizations;
    }

    public void setOrganizations(List organizations) {
        this.organizations = organizations;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public void setRoomProfile(boolean roomProfile) {
        this.roomProfile = roomProfile;
    }

    public void setHasPhoto(boolean hasPhoto) {
        this.hasPhoto = hasPhoto;
    }

    public void setMale(boolean male) {
        this.male = male;
    }

}
