package unnamed;

import android.content.Context;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.List;

/**
 * Base for list threads. All capability flags default to false except isVisibleByDefault,
 * isEnabled and isShownInList, and subclasses override them to enable behaviour.
 */
public abstract class ThreadInfo {

    protected byte kind = 0;//表示和普通thread的区别，0是普通thread，其他的kind由子类别自定义。
    protected Id threadId;

    protected boolean selected;
    protected boolean checked = false;
    /** The item offers a check box (contact-list items). */
    protected boolean checkable;

    /**
     * Taken from AppContext once per instance, at construction.
     */
    protected Context context = AppContext.appContext;

    public void onLoad(List list){}

    public void setThreadId(final Id threadId) {
        this.threadId = threadId;
    }

    public abstract String getTaskName();

    public String getTitle(){
        return "";
    }

    public boolean isRemovable(){
        return false;
    }

    public boolean isEditable() {
        return false;
    }

    public boolean isSearchable(){
        return false;
    }

    public boolean isSyncable(){
        return false;
    }

    public boolean isArchivable(){
        return false;
    }

    public boolean isMovable(){
        return false;
    }


    public boolean isTrackable(){
        return false;
    }

    public boolean isMultiSelect(){
        return false;
    }

    public boolean isPinnable(){
        return false;
    }

    public boolean isVisibleByDefault(){
        return true;
    }

    public boolean isSelectedByDefault(){
        return false;
    }

    /**是否包含隐私短信*/
    public boolean isHidden(){
        return false;
    }

    /**是否包含锁定短信*/
    public boolean isLocked(){
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isReadOnly() {
        return false;
    }

    public boolean isDeletable() {
        return false;
    }

    /**
     * Every thread that does not override this gets priority 1.
     */
    public int getPriority(){return 1;}

    public boolean isShownInList() {
        return true;
    }

    public boolean isCheckedFlag() {
        return checked;
    }

    public boolean isSelectedFlag(){
        return selected;
    }



    /** The item's contacts (numbers or contact entries); items without a list ignore it. */
    public void setContacts(List list) {
    }

    /** One line naming the item's recipients. */
    public String getSummary() {
        return getTitle();
    }

    /** The service the item sends through is ready. */
    public boolean isServiceReady() {
        return true;
    }

    /** A group chat thread, whose messages show their sender's name. */
    public boolean isGroupConversation() {
        return false;
    }

    /** A weibo thread, whose compose screen offers only the face smileys. */
    public boolean isWeiboThread() {
        return false;
    }

    /** The compose screen may send with no recipient (the thread itself is the target). */
    public boolean allowsEmptyRecipients() {
        return false;
    }

    /** The compose title bar leaves the subtitle line as it is. */
    public boolean isSubtitleHidden() {
        return false;
    }

    /** The line under the compose title; empty means none. */
    public String getSubtitle() {
        return "";
    }

}
