/*
 * Turns contact names into pinyin and uses the first letter to group, index, filter and order
 * contact lists, with starred contacts in a section of their own. Contacts with star == 1 take the
 * star key before their name is checked. Blank names and names whose pinyin starts with something
 * other than A to Z go under "#". buildIndex records where each key first appears, while
 * markSelected sorts the list and cuts it into runs of equal keys.
 */
package hk.fennono.tigercoach.utils;

import android.text.TextUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ActionEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.GridContactEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音转换工具
 */
public class PinyinUtils {

    /**
     * 汉字转换为汉语拼音，非汉字字符原样保留
     *
     * @param chines 汉子
     * @return 汉字转为的汉语拼音，字符之间直接拼接
     */
    public static String toPinyin(String chines) {

        String pinyinStr = "";

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

        // Lower case, no tone marks, and ü written as v, so a syllable like lü comes out as lv.
        format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(net.sourceforge.pinyin4j.format.HanyuPinyinVCharType.WITH_V);

        char[] charArray = chines.trim().toCharArray(); //将汉字转为字符数组

        try {
            for (char c : charArray) {
                // Each character is tested on its own against U+4E00 to U+9FA5. Only the first
                // reading pinyin4j returns is kept, so a character with several pronunciations
                // always gets the first one. Other characters pass through unchanged.
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    //匹配是否为汉字,是则实现转换
                    pinyinStr += PinyinHelper.toHanyuPinyinStringArray(c, format)[0];
                } else {
                    //不是汉字直接拼接原字符
                    pinyinStr += Character.toString(c);
                }
            }
            return pinyinStr;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return pinyinStr;
    }

    /**
     * Compares the upper-cased first letters of both names' pinyin, so 张 (zhang) and "Zoe" both
     * give Z and match; a null entity or a blank name gives false.
     */
    public static boolean isSameInitial(ContactEntity entity1, ContactEntity entity2) {
        if (entity1 == null ||
                entity2 == null ||
                TextUtils.isEmpty(entity1.getCustomer_name().trim()) ||
                TextUtils.isEmpty(entity2.getCustomer_name().trim())) {
            return false;
        }

        String initial1 = "" + PinyinUtils.toPinyin(entity1.getCustomer_name()).charAt(0);
        String initial2 = "" + PinyinUtils.toPinyin(entity2.getCustomer_name()).charAt(0);
        return initial1.toUpperCase().equals(initial2.toUpperCase());
    }

    /**
     * The first pinyin character, upper-cased, can be a digit or symbol rather than a letter.
     */
    public static String getInitial(ContactEntity entity) {
        if (TextUtils.isEmpty(entity.getCustomer_name().trim())) {
            return "";
        }
        String initial = "" + PinyinUtils.toPinyin(entity.getCustomer_name()).charAt(0);
        return initial.toUpperCase();
    }

    public static int randomContactColor() {
        Random random = new Random();
        // nextInt(1000) % 10 gives 0 to 9, one index for each entry of the ten-element array; the
        // value returned is a color resource id, not a color.
        int ranNumonversionBox = random.nextInt(1000) % 10;
        int[] colorID = {
                R.color.contact_color1,
                R.color.contact_color2,
                R.color.contact_color3,
                R.color.contact_color4,
                R.color.contact_color5,
                R.color.contact_color6,
                R.color.contact_color7,
                R.color.contact_color8,
                R.color.contact_color9,
                R.color.contact_color10,
        };
        return colorID[ranNumonversionBox];

    }

    /**
     * Maps each section key to the first position where it appears and ignores later entries with
     * the same key. A null or empty list gives null, not an empty map.
     */
    public static HashMap<String, Integer> buildIndex(List<ContactEntity> mData) {
        if (mData == null || mData.size() <= 0) {
            return null;
        }
        HashMap<String, Integer> mHashMap = new HashMap<>();
        for (int i = 0; i < mData.size(); i++) {
            // Star status is checked before the name, so a starred contact is always indexed under
            // the star key, whatever its name.
            if (mData.get(i).getStar() == 1) {
                if (!mHashMap.containsKey("\u661f\u6807\u5b66\u5458")) {
                    mHashMap.put("\u661f\u6807\u5b66\u5458", i);
                }
                continue;
            }
            if (TextUtils.isEmpty(mData.get(i).getCustomer_name().trim())) {
                if (!mHashMap.containsKey("#")) {
                    mHashMap.put("#", i);
                }
                continue;
            }
            String initial = "" + PinyinUtils.toPinyin(mData.get(i).getCustomer_name()).charAt(0);
            initial = initial.toUpperCase();
            if (isLetter(initial)) {
                if (!mHashMap.containsKey(initial)) {//同一个首字母索引上放置第一条联系人数据
                    mHashMap.put(initial, i);
                }
            } else {//#，通讯录
                if (!mHashMap.containsKey("#")) {
                    mHashMap.put("#", i);
                }
            }
        }
        return mHashMap;

    }

    /**
     * Sorts mData in place, sets check to true on every contact whose customerId matches one in
     * checkedItems, then groups runs of equal section keys. Flags are only ever set, never
     * cleared, so a contact flagged in an earlier call stays flagged. A null or empty list gives
     * null.
     */
    public static List<GridContactEntity> markSelected(List<ContactEntity> mData, List<ContactEntity> checkedItems) {
        if (mData == null || mData.size() <= 0) {
            return null;
        }
        List<GridContactEntity> gridContactEntities = new ArrayList<>();
        Collections.sort(mData, new ContactComparator());
        if (!ViewUtils.isListEmpty(checkedItems)) {
            for (ContactEntity contactEntity : mData) {
                for (ContactEntity checked : checkedItems) {
                    if (checked.getCustomerId().equals(contactEntity.getCustomerId())) {
                        contactEntity.setCheck(true);
                        break;
                    }
                }
            }
        }
        String nowIndexChar = "";
        String contactChar = "";
        List<ContactEntity> tempItems = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {//星标学员单独归为一组
            if (mData.get(i).getStar() == 1) {
                contactChar = "\u661f\u6807\u5b66\u5458";
            } else if (TextUtils.isEmpty(mData.get(i).getCustomer_name().trim())) {
                contactChar = "#";
            } else {
                String initial = "" + PinyinUtils.toPinyin(mData.get(i).getCustomer_name()).charAt(0);
                contactChar = initial.toUpperCase();
                //名字是字母，按名字首字母归类，否则#
                if (!isLetter(contactChar)) {
                    contactChar = "#";
                }
            }

            // Groups follow adjacency: keys star, star, A, # give groups of 2, 1 and 1, but a key
            // that reappears after a different one starts a new group, so equal keys must sit
            // together after the sort.
            if (i == 0) {
                tempItems = new ArrayList<>();
                tempItems.add(mData.get(i));
                nowIndexChar = contactChar;
            } else {
                if (nowIndexChar.equals(contactChar)) {
                    tempItems.add(mData.get(i));
                } else {
                    GridContactEntity contactEntity = new GridContactEntity(nowIndexChar, tempItems);
                    gridContactEntities.add(contactEntity);
                    tempItems = new ArrayList<>();
                    nowIndexChar = contactChar;
                    tempItems.add(mData.get(i));
                }
            }

            // The last run has no later key change to close it, so it is added here after the
            // final element.
            if (i == mData.size() - 1) {
                GridContactEntity contactEntity = new GridContactEntity(nowIndexChar, tempItems);
                gridContactEntities.add(contactEntity);
            }
        }
        return gridContactEntities;
    }

    /**
     * Keys on the whole, untrimmed train_bodypart value rather than an initial, with blank values
     * under "#". Each key maps to its first position, and null or empty input gives null.
     */
    public static HashMap<String, Integer> buildIndexMap(List<ActionEntity> mData) {
        if (mData == null || mData.size() <= 0) {
            return null;
        }
        HashMap<String, Integer> mHashMap = new HashMap<>();
        for (int i = 0; i < mData.size(); i++) {

            if (TextUtils.isEmpty(mData.get(i).getTrain_bodypart().trim())) {
                if (!mHashMap.containsKey("#")) {
                    mHashMap.put("#", i);
                }
                continue;
            }
            String initial = mData.get(i).getTrain_bodypart();
            if (!mHashMap.containsKey(initial)) {
                mHashMap.put(initial, i);
            }
        }
        return mHashMap;

    }

    public static boolean isValidInitial(ContactEntity entity) {

        if (TextUtils.isEmpty(entity.getCustomer_name().trim())) {
            return false;
        }
        String initial = getInitial(entity);
        return isLetter(initial);
    }

    public static boolean isLetter(String initial) {
        initial = initial.toUpperCase();
        // For a one-character string, hashCode equals the character's code, so this checks it lies
        // between A (65) and Z (90): "z" becomes Z (90) and passes, while "#" (35) fails.
        return ((initial.hashCode() >= "A".hashCode() && initial.hashCode() <= "Z".hashCode()));
    }

    /**
     * Returns a new list with starred contacts first, each group keeping its original order; null
     * or empty input gives an empty list.
     */
    public static List<ContactEntity> sortList(List<ContactEntity> allContacts) {

        if (ViewUtils.isListEmpty(allContacts)) {
            return new ArrayList<>();
        }

        List<ContactEntity> star = new ArrayList<>();
        List<ContactEntity> nostar = new ArrayList<>();

        for (ContactEntity contactEntity : allContacts) {
            if (contactEntity.getStar() == 1) {
                star.add(contactEntity);
                continue;
            }
            nostar.add(contactEntity);
        }

        star.addAll(nostar);
        return star;
    }

    /**
     * Two non-starred contacts match whatever their star values, so 0 and 2 match, while star 1
     * matches only star 1.
     */
    public static boolean isSameStarLevel(ContactEntity entity1, ContactEntity entity2) {

        if (entity1 == null ||
                entity2 == null) {
            return false;
        }

        if (entity1.getStar() == 1 || entity2.getStar() == 1) {
            return entity1.getStar() == entity2.getStar();
        }

        return true;

    }

    /**
     * Keeps contacts whose trimmed name contains name as a case-sensitive substring; blank names
     * never match.
     */
    public static List<ContactEntity> filterByName(String name, List<ContactEntity> mData) {
        List<ContactEntity> filtedData = new ArrayList<>();

        if (ViewUtils.isListEmpty(mData)) {
            return filtedData;
        }

        for (ContactEntity contactEntity : mData) {
            String cusName = contactEntity.getCustomer_name().trim();
            if (contactEntity != null &&
                    !TextUtils.isEmpty(cusName)) {

                if (cusName.contains(name)) {
                    filtedData.add(contactEntity);
                }
            }
        }
        return filtedData;
    }

    /**
     * 按汉字中英文截取长字符串
     *
     * @param str   字符串
     * @param limit 中文长度、限制
     * @return 返回截取后的字符串
     */
    public static String truncate(String str, Integer limit) {

        // Chinese characters and upper-case A to Z count 2, everything else 1. Once the count
        // equals limit, ".." is appended and the loop stops, so with limit 4 "ABCDE" gives "AB.."
        // and "abcde" gives "abcd..".
        StringBuffer seprateStr = new StringBuffer();
        Integer textNum = 0;
        for (int i = 0; i < str.length(); i++) {
            String sepChar = str.substring(i, i + 1);
            boolean isChinse = sepChar.matches("[\u4e00-\u9fa5]");
            boolean isEn = sepChar.matches("[A-Z]");

            if (textNum.equals(limit)) {
                seprateStr.append("..");
                break;
            }
            // A Chinese character that arrives at limit - 1 is skipped without being counted, and
            // later characters are still examined.
            if (textNum == limit - 1 && isChinse)
                continue;
            if (isChinse || isEn) {
                textNum = textNum + 2;
            } else {
                textNum = textNum + 1;
            }
            seprateStr.append(sepChar);
            // An upper-case letter at limit - 1 pushes the count past limit and ends the loop with
            // no "..": "aB" with limit 2 gives "aB".
            if (textNum > limit) {
                seprateStr.append("");
                break;
            }
        }

        return seprateStr.toString();
    }
}
