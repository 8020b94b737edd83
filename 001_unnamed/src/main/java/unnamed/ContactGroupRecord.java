/*
 * Plain mutable record of one contact entry: an integer id with name, phone number and nickname
 * strings, each set and read through its own accessor with no checks, so unset fields keep Java's
 * defaults of 0 and null.
 */
package unnamed;

public class ContactGroupRecord {

    private int id;
    private String name;            // 姓名
    private String number;          // 电话号码
    private String nickname;		// 昵称

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String str) {
        this.name = str;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String str) {
        this.number = str;
    }

    /**
     * 获取昵称
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * 设置昵称
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
