/*
 * Folds a flat list of call logs into one CallLogx per phone number, keeping every original entry
 * in that group's items list. The first log seen for a number supplies all of the group's display
 * fields, and groups keep the order in which their numbers first appear.
 */
package com.tencent.qqphonebook.component.qqpimsecure.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class CallLogxGroup extends CallLogx
 {
    private List items = new ArrayList();
    
    /**
     * Gives "(3)" for three items and an empty string for an empty list; a group made by
     * groupByNumber holds at least the log that created it.
     */
    public String getCountLabel() {
        if(items.size() > 0) {
            return "("+items.size()+")";
        }
        else {
            return "";
        }
    }
    
    public List getItems() {
        return items;
    }
    
    /**
     * A null or empty input yields an empty list, never null; each element must be a CallLogx with
     * a non-null phonenum.
     */
    public static List groupByNumber(List logxs) {
        List result = new ArrayList();
        
        // LinkedHashMap keeps insertion order, so groups come out in the order their first log
        // appeared in the input.
        LinkedHashMap map = new LinkedHashMap();
        if(logxs != null && !logxs.isEmpty()) {
            Iterator it = logxs.iterator();
            while(it.hasNext()) {
                CallLogx log = (CallLogx)it.next();
                String key = keyOf(log.phonenum);
                CallLogxGroup group = (CallLogxGroup)map.get(key);
                if(group == null) {
                    group = new CallLogxGroup();
                    group.id = log.id;
                    group.checked = log.checked;
                    group.phonenum = log.phonenum;
                    group.date = log.date;
                    group.duration = log.duration;
                    group.type = log.type;
                    group.slot = log.slot;
                    group.name = log.name;
                    group.category = log.category;
                    group.location = log.location;
                    map.put(key, group);
                }
                // The log that created the group is also added here, so the items include every
                // log with that key.
                group.getItems().add(log);
            }
            result.addAll(map.values());
        }
        
        return result;
    }

    private static String keyOf(String phone) {
        // Numbers that share their last 8 digits group together: "+8613812345678" (14 chars) and
        // "13812345678" (11 chars) both give substring from 6 or 3 to the end, "12345678"; numbers
        // of 8 chars or fewer are used whole.
        if(phone.length() > 8) {
            return phone.substring(phone.length()-8, phone.length());
        }
        return phone;
    }
}
