/*
 * Orders ContactEntity objects for sorting. Starred contacts (star equal to 1) come first, then
 * contacts with a non-blank name ahead of blank ones. Named contacts are then ordered by the
 * uppercased first character of the name's pinyin, with A to Z ahead of other characters. Only
 * that single character is compared, so contacts that share an initial compare as equal.
 */
package hk.fennono.tigercoach.utils;

import android.text.TextUtils;

import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;

import java.util.Comparator;

/**
 * <pre>
 *   比较两个联系人
 *   星标联系人优先
 *   有名字的联系人排在没有名字的联系人前面
 *   姓名拼音首字母为英文字母的排在前面，其余按首字母排序
 * </pre>
 */

public class ContactComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Uses the raw Comparator type, so any element that is not a ContactEntity throws
        // ClassCastException.
        ContactEntity entity1 = (ContactEntity) o1;
        ContactEntity entity2 = (ContactEntity) o2;
        return compareContacts(entity1, entity2);
    }

    public int compareContacts(ContactEntity o1, ContactEntity o2) {
        if (o1.getStar() == 1 && o2.getStar() != 1) {
            return -1;
        }
        if (o1.getStar() != 1 && o2.getStar() == 1) {
            return 1;
        }
        // Names are checked after trim, so a name made only of spaces counts as blank and sorts
        // after named contacts.
        if (TextUtils.isEmpty(o1.getCustomer_name().trim()) && !TextUtils.isEmpty(o2.getCustomer_name().trim())) {
            return 1;
        }
        if (!TextUtils.isEmpty(o1.getCustomer_name().trim()) && TextUtils.isEmpty(o2.getCustomer_name().trim())) {
            return -1;
        }

        if (TextUtils.isEmpty(o1.getCustomer_name().trim()) && TextUtils.isEmpty(o2.getCustomer_name().trim())) {
            return 0;
        } else {
            // The hashCode of a one-character string equals that character's code, so these ints
            // are char codes and the A to Z test is a plain range check.
            int o1Ascii = ("" + PinyinUtils.toPinyin(o1.getCustomer_name()).charAt(0)).toUpperCase().hashCode();
            int o2Ascii = ("" + PinyinUtils.toPinyin(o2.getCustomer_name()).charAt(0)).toUpperCase().hashCode();
            int o1NotLetter;
            int o2NotLetter;
            if (o1Ascii < "A".hashCode() || o1Ascii > "Z".hashCode()) {
                o1NotLetter = 1;
            } else {
                o1NotLetter = 0;
            }
            if (o2Ascii < "A".hashCode() || o2Ascii > "Z".hashCode()) {
                o2NotLetter = 1;
            } else {
                o2NotLetter = 0;
            }

            if (o1NotLetter != 0 && o2NotLetter == 0) {
                return 1;
            }

            if (o1NotLetter == 0 && o2NotLetter != 0) {
                return -1;
            }

            // Within the same group the code difference decides the order: initials B (66) and A
            // (65) give 1, which puts A first.
            return o1Ascii - o2Ascii;
        }
    }
}
