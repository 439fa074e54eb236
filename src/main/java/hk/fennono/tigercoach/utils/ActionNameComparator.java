/*
 * Sorts ActionEntity items by the first letter of the pinyin form of their name, using the same
 * rules as the admin branch of ActionEntityComparator. Blank names go last, initials outside A to
 * Z come after lettered ones, and the rest are ordered by character code. Only the first character
 * counts, so names sharing an initial compare equal.
 */
package hk.fennono.tigercoach.utils;

import android.text.TextUtils;

import hk.fennono.tigercoach.mvp.mode.entity.ActionEntity;

import java.util.Comparator;

/**
 * 类描述：根据动作名称字母排序
 */
@SuppressWarnings("ALL")
public class ActionNameComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        return compareByName((ActionEntity) o1, (ActionEntity) o2);
    }

    public int compareByName(ActionEntity o1, ActionEntity o2) {
        // getName() is trimmed before the emptiness test, so a name made only of spaces counts as
        // blank.
        if (TextUtils.isEmpty(o1.getName().trim()) && !TextUtils.isEmpty(o2.getName().trim())) {
            // null always > foo
            return 1;
        } else if (!TextUtils.isEmpty(o1.getName().trim()) && TextUtils.isEmpty(o2.getName().trim())) {
            // foo always < null
            return -1;
        } else if (TextUtils.isEmpty(o1.getName().trim()) && TextUtils.isEmpty(o2.getName().trim())) {
                    return 0;
        } else {
            int char1 = ("" + PinyinUtils.toPinyin(o1.getName()).charAt(0)).toUpperCase().hashCode();
            int char2 = ("" + PinyinUtils.toPinyin(o2.getName()).charAt(0)).toUpperCase().hashCode();
            boolean flag1 = char1 < "A".hashCode() || char1 > "Z".hashCode();
            boolean flag2 = char2 < "A".hashCode() || char2 > "Z".hashCode();
            if (flag1 && !flag2) return 1;
            else if (!flag1 && flag2) return -1;
            else return char1 - char2;
        }
    }
}
