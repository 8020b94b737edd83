/*
 * Maps contact data kinds to label type codes for the contact editor. It keeps two parallel table
 * sets, and the static initializer picks one of them from AppContext.isSdkBelow5().
 * findNewLabelSlot reads the chosen codesN/defaultN pair to pick the code for a newly added entry.
 * getLabelValue turns an existing item's type code back into display text from
 * ContactEditActivity's arrays, and createLabelOptions pairs codes with string-array resources for
 * the label picker. Each kind is selected by the same small integers (1, 2, 3, 4, 7), and every
 * lookup relies on a code's position in its array lining up with the matching label position.
 */
package unnamed;

import android.content.res.Resources;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * 修改联系人标签
 *
 */
public final class ContactLabelHelper {

    // 新标签的code
    public static int[] newCodes1 = new int[] {1, 2, 3, 4, 5, 6, 7, 0};

    public static int[] newCodes2 = new int[] {1, 2, 3, 0};

    public static int[] newCodes7 = new int[] {1, 2, 3, 0};

    public static int[] newCodes3 = new int[] {0, 1, 2, 3, 4, 5, 6};

    public static int[] newCodes4 = new int[] {1, 2, 0};

    /**
     * Each default is an index into the matching code array, not a code. newDefault1 = 7 picks
     * newCodes1[7] = 0, and newDefault2, newDefault7 and newDefault4 likewise land on the 0 entry
     * of their arrays; newDefault3 = -1 means that kind has no reserved slot.
     */
    public static int newDefault1 = 7;
    public static int newDefault2 = 3;
    public static int newDefault7 = 3;
    public static int newDefault3 = -1;
    public static int newDefault4 = 2;

    // 老标签的code
    public static int[] oldCodes1 = new int[] {
        1, 2, 3, 4, 5, 6, 7, 0, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20
    };

    public static int[] oldCodes2 = new int[] {1, 2, 3, 4, 0};

    public static int[] oldCodes7 = new int[] {1, 2, 3, 0};

    public static int[] oldCodes3 = new int[] {0, 1, 2, 3, 4, 5, 6, 7, -1};

    public static int[] oldCodes4 = new int[] {1, 2, 0};

    /**
     * oldDefault1 = 7 points at the 0 that oldCodes1 places between codes 1–7 and codes 8–20, and
     * oldDefault3 = 8 points at the -1 that ends oldCodes3. getLabelValue indexes old phone labels
     * by these same positions.
     */
    public static int oldDefault1 = 7;
    public static int oldDefault2 = 4;
    public static int oldDefault7 = 3;
    public static int oldDefault3 = 8;
    public static int oldDefault4 = 2;

    // 默认
    public static int[] codes1;
    public static int[] codes2;
    public static int[] codes7;
    public static int[] codes3;
    public static int[] codes4;

    // 自定义标签起始index
    public static int default1;
    public static int default2;
    public static int default7;
    public static int default3;
    public static int default4;

    static {
        // Runs once when the class loads and copies array references, not array contents, from
        // either the new or the old set. codesN and defaultN must stay from the same set, because
        // each default only makes sense as an index into its own array.
        if (!AppContext.isSdkBelow5()) {
            codes1 = newCodes1;
            codes2 = newCodes2;
            codes7 = newCodes7;
            codes3 = newCodes3;
            codes4 = newCodes4;
            default1 = newDefault1;
            default2 = newDefault2;
            default7 = newDefault7;
            default3 = newDefault3;
            default4 = newDefault4;

        } else {
            codes1 = oldCodes1;
            codes2 = oldCodes2;
            codes7 = oldCodes7;
            codes3 = oldCodes3;
            codes4 = oldCodes4;
            default1 = oldDefault1;
            default2 = oldDefault2;
            default7 = oldDefault7;
            default3 = oldDefault3;
            default4 = oldDefault4;
        }
    }
    
    /**
     * @param data 已有的标签项
     * @param columnIndex 数据类型（1、2、3、4、7）
     * @return 新标签的type code，不支持的类型返回-1
     */
    public static int findNewLabelSlot(final ContactValueItem[] data, final int columnIndex) {

        // typeCodes and omitType come from the same kind's pair. Any columnIndex other than 1, 2,
        // 3, 4 or 7 returns -1 before data is read.
        int[] typeCodes;
        int omitType = -1;
        if (columnIndex == 1) {
            typeCodes = codes1;
            omitType =  default1;
        } else if (columnIndex == 2) {
            typeCodes = codes2;
            omitType = default2;
        } else if (columnIndex == 3) {
            typeCodes = codes3;
            omitType = default3;       
        } else if (columnIndex == 7) {
            typeCodes = codes7;
            omitType = default7;
        } else if (columnIndex == 4) {
            typeCodes = codes4;
            omitType = default4;          
        } else {
            return -1;
        }
        
        // testMap[i] becomes true when some item in data already uses typeCodes[i]. data and each
        // of its items must be non-null, because getType() is called on every element.
        boolean[] testMap = new boolean[typeCodes.length];


        for (int i = 0; i < testMap.length; i++) {
            for (int j = 0; j < data.length; j++) {
                if (data[j].getType() == typeCodes[i]) {
                    testMap[i] = true;
                    break;
                }
            }
        }
        
        // Marking the reserved index as taken keeps it out of the first-free search. Together with
        // the fallback below and the fixed preferences (index 1 or 4, never a reserved index in
        // the current tables), the code at that index is never returned for kinds whose default is
        // 0 or more.
        if (omitType >= 0) {
            testMap[omitType] = true;
        }
        
        // empty ends as the lowest index whose code no item uses, or stays -1 when every slot is
        // marked.
        int empty = -1;
        for (int i = 0; i < testMap.length; i++) {
            if (!testMap[i]) {
                empty = i;
                break;
            }
        }
        
        // When every slot is taken, the last index is used, stepping back one when that is the
        // reserved index. For newCodes1 with all seven non-zero codes present, index 7 equals
        // omitType, so empty becomes 6 and code 7 is returned.
        if (empty == -1) {
            // 默认如果标签都有了，发一个自定义的
            empty = typeCodes.length -1;
            if (empty == omitType) {
                empty--;
            }
        }
        
        // 部分类型优先补上指定位置的标签
        if (columnIndex == 1) {
            // For kind 1, index 1 wins over the first free slot whenever its code is unused. With
            // empty data on the new tables the first free index is 0 (code 1), but this turns it
            // into index 1 and code 2.
            if (!testMap[1]) {
                empty = 1;
            }
        } else  if (columnIndex == 2) {
            // Kind 2 likewise prefers index 1. With empty data on the new tables this gives code 2
            // rather than code 1.
            if (!testMap[1]) {
                empty = 1;
            } 
            
            typeCodes = codes2;
        } else if (columnIndex == 3) {
            // Kind 3 prefers index 4. With empty data, newCodes3 yields code 4 instead of code 0
            // from index 0.
            if (!testMap[4]) {
                empty = 4;
            }
        }
        
        // Logs the chosen index, not the resulting code.
        Logger.log("findTypeForNewAddLabel", empty);
        
        int code = typeCodes[empty];

        return code;
    }

    /**
     * Turns an item's (extraFlags, type) pair into label text. For kinds 1, 2, 4 and 7, type 0
     * returns the item's custom label and a positive type indexes the label array at type - 1.
     * Kind 3 indexes imTypes by the type itself. Any exception from these lookups, such as an
     * out-of-range index, is caught and logged; both that case and an unmatched kind end in
     * "unknown".
     */
    public static String getLabelValue(final ContactValueItem item) {
        try {

            int extraFlags = item.getExtraFlags();
            int typeValue = item.getType();

            // Uses the same SDK test as the static initializer, so the branch taken matches the
            // code tables in effect.
            if (!AppContext.isSdkBelow5()) {
                if (extraFlags == 1) {
                    if (typeValue == 0) { // 自定义
                        return item.getCustomLabel();
                    }
                    return ContactEditActivity.phoneTypes[typeValue - 1];
                } else if (extraFlags == 2) {
                    if (typeValue == 0) {
                        return item.getCustomLabel();
                    }
                    return ContactEditActivity.emailTypes[typeValue - 1];
                } else if (extraFlags == 3) {
                    // There is no custom case here, so type 0 reads imTypes[0].
                    return ContactEditActivity.imTypes[typeValue];
                } else if (extraFlags == 4) {
                    if (typeValue == 0) {
                        return item.getCustomLabel();
                    }

                    return ContactEditActivity.otherTypes[typeValue - 1];
                } else if (extraFlags == 7) {
                    if (typeValue == 0) {
                        return item.getCustomLabel();
                    }

                    return ContactEditActivity.postalTypes[typeValue - 1];
                }
            } else {

                if (extraFlags == 1) {
                    if (typeValue == 0) { // 自定义
                        return item.getCustomLabel();
                    } else if (typeValue <= 7) {
                        return ContactEditActivity.phoneTypes[typeValue - 1];
                    } else if (typeValue > 7 && typeValue <= 20) {
                        return ContactEditActivity.phoneTypes[typeValue];
                    }
                } else if (extraFlags == 2) {
                    if (typeValue == 0) {
                        return item.getCustomLabel();
                    }
                    return ContactEditActivity.emailTypes[typeValue - 1];
                } else if (extraFlags == 3) {
                    // In this branch -1, not 0, selects the custom label; any other value indexes
                    // imTypes directly.
                    return typeValue == -1 ? item.getCustomLabel()
                            : ContactEditActivity.imTypes[typeValue];
                } else if (extraFlags == 4) {
                    if (typeValue == 0) {
                        return item.getCustomLabel();
                    }

                    return ContactEditActivity.otherTypes[typeValue - 1];
                } else if (extraFlags == 7) {
                    if (typeValue == 0) {
                        return item.getCustomLabel();
                    }

                    return ContactEditActivity.postalTypes[typeValue - 1];
                }
            }
        } catch (Exception e) {
            Logger.log("getLabelValue", "not support type");
        }

        // Reached for unmatched kinds, old phone types above 20, and any caught failure.
        return "unknown";
    }

    /**
     * 生成某一数据类型可选的标签列表.
     */
    public static ContactKey[] createLabelOptions(final int columnIndex) {
        
    
        Resources resources = AppContext.context.getResources();
        
        // For kinds 1, 2 and 3, an index list picks which entries to offer and in what order. The
        // same index reads both the code and the label, so each string array must line up with its
        // code array. Kinds 4 and 7 offer every string in the array, so the code array must be at
        // least that long; an index past its end throws here and is not caught.
        if (!AppContext.isSdkBelow5()) {
            if (columnIndex == 1) {
                // Indices {1, 0, 2, 3, 7} give codes 2, 1, 3, 4, 0, so the entry with code 0 is
                // listed last.
                int[] indexs = new int[] {1, 0, 2, 3, 7};
                String[] typeLabels = resources.getStringArray(R.array.phone_labels);
                ContactKey[] view = new ContactKey[indexs.length];
                
                for (int i = 0; i < indexs.length; i++) {
                    ContactKey key = new ContactKey();
                    key.setCode(newCodes1[indexs[i]]);
                    key.setLabel(typeLabels[indexs[i]]);
                    view[i] = key;
                }
                
                return view;
                
            } else if (columnIndex == 2) {
                // Indices {0, 1, 3} give codes 1, 2, 0.
                int[] indexs = new int[] {0, 1, 3};
                String[] typeLabels = resources.getStringArray(R.array.email_labels);
                ContactKey[] view = new ContactKey[indexs.length];
                
                for (int i = 0; i < indexs.length; i++) {
                    ContactKey key = new ContactKey();
                    key.setCode(newCodes2[indexs[i]]);
                    key.setLabel(typeLabels[indexs[i]]);
                    view[i] = key;
                    
                }
                
                return view;

            } else if (columnIndex == 3) {
                // Indices {4, 1, 5} give codes 4, 1, 5, with no code-0 entry offered.
                int[] indexs = new int[] {4, 1, 5};
                String[] typeLabels = resources.getStringArray(R.array.event_labels);
                ContactKey[] view = new ContactKey[indexs.length];
                
                for (int i = 0; i < indexs.length; i++) {
                    ContactKey key = new ContactKey();
                    key.setCode(newCodes3[indexs[i]]);
                    key.setLabel(typeLabels[indexs[i]]);
                    view[i] = key;
                }
                
                return view;
            } else if (columnIndex == 4) {
                String[] typeLabels = resources.getStringArray(R.array.im_labels);
                ContactKey[] view = new ContactKey[typeLabels.length];
                
                for (int i = 0; i < typeLabels.length; i++) {
                    ContactKey key = new ContactKey();
                    key.setCode(newCodes4[i]);
                    key.setLabel(typeLabels[i]);
                    view[i] = key;
                }
                
                return view;
            } else if (columnIndex == 7) {
                String[] typeLabels = resources.getStringArray(R.array.postal_labels);
                ContactKey[] view = new ContactKey[typeLabels.length];
                
                for (int i = 0; i < typeLabels.length; i++) {
                    ContactKey key = new ContactKey();
                    key.setCode(newCodes7[i]);
                    key.setLabel(typeLabels[i]);
                    view[i] = key;
                    
                }
                return view;
                
            }
            
        } else {
            if (columnIndex == 1) {
                // The same picks on oldCodes1 yield the same codes 2, 1, 3, 4, 0, because its
                // first eight entries match newCodes1.
                int[] indexs = new int[] {1, 0, 2, 3, 7};
                String[] typeLabels = resources.getStringArray(R.array.phone_labels_compatible);
                ContactKey[] view = new ContactKey[indexs.length];
                
                for (int i = 0; i < indexs.length; i++) {
                    ContactKey key = new ContactKey();
                    key.setCode(oldCodes1[indexs[i]]);
                    key.setLabel(typeLabels[indexs[i]]);
                    view[i] = key;
                }
                
                return view;
                
            } else if (columnIndex == 2) {
                // Indices {0, 1, 4} on oldCodes2 give codes 1, 2, 0; the extra code 4 at index 3
                // is not offered.
                int[] indexs = new int[] {0, 1, 4};
                String[] typeLabels = resources.getStringArray(R.array.email_labels_compatible);
                ContactKey[] view = new ContactKey[indexs.length];
                
                for (int i = 0; i < indexs.length; i++) {
                    ContactKey key = new ContactKey();
                    key.setCode(oldCodes2[indexs[i]]);
                    key.setLabel(typeLabels[indexs[i]]);
                    view[i] = key;
                    
                }
                
                return view;
                
            } else if (columnIndex == 3) {
                // Indices {4, 1, 5, 8} give codes 4, 1, 5, -1, adding the -1 entry that
                // oldDefault3 points at.
                int[] indexs = new int[] {4, 1, 5, 8};
                String[] typeLabels = resources.getStringArray(R.array.event_labels_compatible);
                ContactKey[] view = new ContactKey[indexs.length];
                for (int i = 0; i < indexs.length; i++) {
                    ContactKey key = new ContactKey();
                    key.setCode(oldCodes3[indexs[i]]);
                    key.setLabel(typeLabels[indexs[i]]);
                    view[i] = key;
                }
                
                return view;
            } else if (columnIndex == 4) {
                String[] typeLabels = resources.getStringArray(R.array.im_labels_compatible);
                ContactKey[] view = new ContactKey[typeLabels.length];
                
                for (int i = 0; i < typeLabels.length; i++) {
                    ContactKey key = new ContactKey();
                    key.setCode(oldCodes4[i]);
                    key.setLabel(typeLabels[i]);
                    view[i] = key;
                    
                }
                return view;
                
            } else if (columnIndex == 7) {
                String[] typeLabels = resources.getStringArray(R.array.postal_labels_compatible);
                ContactKey[] view = new ContactKey[typeLabels.length];
                for (int i = 0; i < typeLabels.length; i++) {
                    ContactKey key = new ContactKey();
                    key.setCode(oldCodes7[i]);
                    key.setLabel(typeLabels[i]);
                    view[i] = key;
                    
                }
                return view;
                
            }
        }
        
        // Unsupported kinds get an empty array, not null.
        return new ContactKey[]{};
    }
}
