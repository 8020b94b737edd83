/*
 * Static accessors for user-visible text. Most read a string resource by numeric id through the
 * shared AppContext.context, and a few return fixed Chinese text. AppContext.context must be set
 * before any resource getter is called, since each of them dereferences it.
 */
package unnamed;

public class StringResources {
    /**
     * Each resource getter resolves its text on every call, so the result follows the context's
     * current configuration, such as its locale.
     */
    public static String getCardSuffix() {
        return AppContext.context.getString(2131166903);
    }

    public static String getAttachmentText() {
        return AppContext.context.getString(2131165687);
    }

    public static String getDocumentText() {
        return AppContext.context.getString(2131166299);
    }

    public static String getImageText() {
        return AppContext.context.getString(2131166904);
    }

    public static String getMediaText() {
        return AppContext.context.getString(2131166905);
    }

    /**
     * The suffix in getString06 to getString40 is a sequence number and not derived from the id:
     * getString06 reads 2131166906, but getString12 reads 2131166913.
     */
    public static String getString06() {
        return AppContext.context.getString(2131166906);
    }

    public static String getString07() {
        return AppContext.context.getString(2131166907);
    }

    public static String getString08() {
        return AppContext.context.getString(2131166908);
    }

    public static String getString09() {
        return AppContext.context.getString(2131166909);
    }

    public static String getString10() {
        return AppContext.context.getString(2131166910);
    }

    public static String getString11() {
        return AppContext.context.getString(2131166911);
    }

    public static String getString12() {
        return AppContext.context.getString(2131166913);
    }

    public static String getString13() {
        return AppContext.context.getString(2131166914);
    }

    public static String getString14() {
        return AppContext.context.getString(2131166915);
    }

    /**
     * getString15 and getString16 read their ids in the opposite order to their names, so keep
     * each pairing as written when editing.
     */
    public static String getString15() {
        return AppContext.context.getString(2131166917);
    }

    public static String getString16() {
        return AppContext.context.getString(2131166916);
    }

    /**
     * getString17 to getString22 read six consecutive ids, starting at 2131166528.
     */
    public static String getString17() {
        return AppContext.context.getString(2131166528);
    }

    public static String getString18() {
        return AppContext.context.getString(2131166529);
    }

    public static String getString19() {
        return AppContext.context.getString(2131166530);
    }

    public static String getString20() {
        return AppContext.context.getString(2131166531);
    }

    public static String getString21() {
        return AppContext.context.getString(2131166532);
    }

    public static String getString22() {
        return AppContext.context.getString(2131166533);
    }

    public static String getUpdateTip() {
        return AppContext.context.getString(2131166238);
    }

    public static String getUpdatingText() {
        return AppContext.context.getString(2131166237);
    }

    public static String getUpdateSucceeded() {
        return AppContext.context.getString(2131166239);
    }

    public static String getAlreadyLatest() {
        return AppContext.context.getString(2131166240);
    }

    public static String getUpdateNetworkError() {
        return AppContext.context.getString(2131166241);
    }

    public static String getUpdateFailed() {
        return AppContext.context.getString(2131166242);
    }

    public static String getDetailYesterdayFormat() {
        return AppContext.context.getString(2131166918);
    }

    public static String getChatDateFormat() {
        return AppContext.context.getString(2131166919);
    }

    public static String getDetailTodayFormat() {
        return AppContext.context.getString(2131166925);
    }

    public static String getDetailDateFormat() {
        return AppContext.context.getString(2131166926);
    }

    public static String getOtherYearFormat() {
        return AppContext.context.getString(2131166927);
    }

    public static String getString34() {
        return AppContext.context.getString(2131166192);
    }

    /**
     * getChatYesterdayFormat reads an id outside the 21311669xx block used by the other format
     * getters.
     */
    public static String getChatYesterdayFormat() {
        return AppContext.context.getString(2131166277);
    }

    /**
     * getString36 to getString40 read five consecutive ids, starting at 2131167123.
     */
    public static String getString36() {
        return AppContext.context.getString(2131167123);
    }

    public static String getString37() {
        return AppContext.context.getString(2131167124);
    }

    public static String getString38() {
        return AppContext.context.getString(2131167125);
    }

    public static String getString39() {
        return AppContext.context.getString(2131167126);
    }

    public static String getString40() {
        return AppContext.context.getString(2131167127);
    }

    /** Texts of the update and cache screens, which have no resource of their own. */
    public static String getCleaningText() {
        // These fixed texts stay the same in every locale, unlike the resource getters above.
        return "正在处理，请稍候...";
    }

    public static String getNetworkErrorText() {
        return "网络异常，请稍后重试";
    }

    public static String getStorageFullText() {
        return "存储空间不足";
    }

    public static String getInvalidUpdateUrlText() {
        return "更新地址无效";
    }

    public static String getNoBrowserText() {
        return "未找到浏览器";
    }

    /** The label of the org entry that holds a friend's hometown. */
    public static String getRemarkLabel() {
        // Uses the generated R constant rather than a raw number, so the id follows the build's
        // resource table.
        return AppContext.context.getString(com.tencent.qqphonebook.R.string.hometown);
    }
}
