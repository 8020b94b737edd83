/*
 * Serializable value holder for one contact account: name, type, a running total, and show and
 * hidden flags, with equality based on name and type.
 */
package unnamed;

import java.io.Serializable;

public class ContactAccount implements Serializable {

    public String name;
    public String type;
    public int total;
    /**
     * New accounts start visible until setShow(false) or a direct write to the field.
     */
    public boolean show = true;
    public byte accountId;
    public boolean hidden;

    /**
     * @return the show
     */
    public boolean isShow() {
        return show;
    }

    /**
     * @param show the show to set
     */
    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * @return the accountId
     */
    public byte getAccountId() {
        return accountId;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ContactAccount [name=" + name + ", type=" + type + ",total=" + total + ",accountId"
                + accountId + ",show=" + show + ",hidden=" + hidden + "]";
    }

    public int getTotal() {
        return total;
    }

    /**
     * Adds one to total, which starts at zero for a new instance.
     */
    public void incrementTotal() {
        total++;
    }

    /**
     * Joins name and type with a comma, e.g. name "Work" and type "local" give "Work,local"; a
     * null part appears as the text null, as StringBuilder appends it.
     */
    public String getNameAndType() {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append(",").append(type);
        return sb.toString();
    }

    @Override
    public boolean equals(Object o)  {
        boolean result = false;
        if (o instanceof ContactAccount) {
            ContactAccount ca = (ContactAccount)o;
            // A blank name on this side matches only an account whose name and type are both
            // blank, so this account's own type is ignored here.
            if (StringUtils.isBlank(this.name)) {
                if (StringUtils.isBlank(ca.getName()) && StringUtils.isBlank(ca.getType())) {
                    result = true;
                }
            } else {
                    // Otherwise both name and type must match exactly, and a null type on this
                    // side never matches.
                    if (this.name.equals(ca.getName()) && this.type != null && this.type.equals(ca
                            .getType())) {
                        result = true;
                    }
            }
        }
        return result;
    }

}
