/*
 * Orders ActionEntity items in four stages. First comes the train body-part id, compared digit by
 * digit. Next, admin-created entries go after the others. Admin entries are ordered by the pinyin
 * initial of their name. Other entries are ordered by getCreateon(), with the larger value first.
 * Items without a body-part id go after those with one, and a null element goes after everything.
 */
package hk.fennono.tigercoach.utils;

import android.text.TextUtils;

import hk.fennono.tigercoach.mvp.mode.entity.ActionEntity;

import java.util.Comparator;

/**
 * 类描述：自定义比较器（需要根据部位排序，部位相同根据字母排序）
 */
@SuppressWarnings("ALL")
public class ActionEntityComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        return compareActionEntities((ActionEntity) o1, (ActionEntity) o2);
    }

    public int compareActionEntities(ActionEntity o1, ActionEntity o2) {
        // A null element sorts last, after entries with an empty body-part id, which sort after the rest.
        if (o1 == null || o2 == null)
            return o1 == o2 ? 0 : (o1 == null ? 1 : -1);
        if (!TextUtils.isEmpty(o1.getTrain_bodypart_id()) && !TextUtils.isEmpty(o2.getTrain_bodypart_id())) {
            // Ids are compared position by position over the shorter trimmed length, and the first
            // differing pair decides by numeric difference. For "13" vs "2", only index 0 is
            // compared: 1 - 2 = -1, so "13" sorts first. Ids equal on the common prefix, such as
            // "1" and "12", fall through to the creator test. A non-digit at the first difference
            // makes Integer.valueOf throw NumberFormatException.
            int len = Math.min(o1.getTrain_bodypart_id().toString().trim().length(), o2.getTrain_bodypart_id().toString().trim().length());
            for (int i = 0; i < len; i++) {
                if (o1.getTrain_bodypart_id().toString().trim().charAt(i) != o2.getTrain_bodypart_id().toString().trim().charAt(i)) {
                    return Integer.valueOf(String.valueOf(o1.getTrain_bodypart_id().toString().trim().charAt(i))) - Integer.valueOf(String.valueOf(o2.getTrain_bodypart_id().toString().trim().charAt(i)));
                }
            }
            if (o1.getCreateby().equals("admin") && o2.getCreateby().equals("admin")){
                if (TextUtils.isEmpty(o1.getName().trim()) && !TextUtils.isEmpty(o2.getName().trim())) {
                    // null always > foo
                    return 1;
                } else if (!TextUtils.isEmpty(o1.getName().trim()) && TextUtils.isEmpty(o2.getName().trim())) {
                    // foo always < null
                    return -1;
                } else if (TextUtils.isEmpty(o1.getName().trim()) && TextUtils.isEmpty(o2.getName().trim())) {
                    return 0;
                } else {
                    // Each name is converted by PinyinUtils and its first character upper-cased.
                    // The hashCode of a one-character string equals that character's code, so
                    // char1 and char2 are plain character codes.
                    int char1 = ("" + PinyinUtils.toPinyin(o1.getName()).charAt(0)).toUpperCase().hashCode();
                    int char2 = ("" + PinyinUtils.toPinyin(o2.getName()).charAt(0)).toUpperCase().hashCode();
                    // A flag marks an initial outside A to Z. Such names go after lettered ones.
                    // Within the same group the codes decide, so 'B' (66) comes before 'D' (68).
                    boolean flag1 = char1 < "A".hashCode() || char1 > "Z".hashCode();
                    boolean flag2 = char2 < "A".hashCode() || char2 > "Z".hashCode();
                    if (flag1 && !flag2) return 1;
                    else if (!flag1 && flag2) return -1;
                    else return char1 - char2;
                }
            }else if (o1.getCreateby().equals("admin") && !o2.getCreateby().equals("admin")){
                return 1;
            }else if (!o1.getCreateby().equals("admin") && o2.getCreateby().equals("admin")){
                return -1;
            }else return o2.getCreateon() - o1.getCreateon();

        } else
            return (TextUtils.isEmpty(o1.getTrain_bodypart_id()) ? 1 : 0) - (TextUtils.isEmpty(o2.getTrain_bodypart_id()) ? 1 : 0);
    }
}
