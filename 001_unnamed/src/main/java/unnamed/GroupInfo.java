/*
 * Mutable description of a contact group: name, pinyin, member count, a times value and last id,
 * with the count adjusted one at a time.
 */
package unnamed;

public class GroupInfo {
    private String name;
    private String pinyin;
    private int count;
    private int times;
    /**
     * Stays null until setLastId is called, so getLastId can return null.
     */
    private Integer lastId;
    private boolean flag = false;

    public String getPinyin() {
        return pinyin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Integer getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public Integer getLastId() {
        return lastId;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public void incrementCount() {
        this.count++;
    }

    public void decrementCount() {
        // Never drops below zero; decrementing an empty group does nothing.
        if (this.count > 0) {
            this.count--;
        }
    }


}
