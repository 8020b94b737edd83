package unnamed;

/**
 * Fired from ItemActionBinder at most once per touch, when an end is reached.
 */
public interface ActionCallback
{
    /**
     * Callback for selection
     * @param PosInList 选中在列表中的位置
     * @param DialOrSMS  0为拨号按钮， 1为短信按钮
     */
    void onSelected(int PosInList, int DialOrSMS);
}
