/*
 * Builds an i18n key from free text. The text is first split into runs of ideographs, letters and
 * digits. Each run the ChineseAndEnglishUtil check accepts is converted to pinyin per character
 * and reduced to a letter sum. Other runs are copied as they are. The input's hashCode is appended
 * in hex.
 */
package com.selbelor.modules.language.util;

import cn.hutool.core.util.StrUtil;

import com.selbelor.modules.system.util.Hex;
import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.dictionary.py.Pinyin;

import java.util.List;

/**
 * @Description: 生成i18nKey
 * @Title: I18nKeyUtil
 */
public class I18nKeyUtil {
    public static String createI18nKey(String chinessStr) {
        if (StrUtil.isBlank(chinessStr)) {
            return "";
        }
        // The hash is taken from the full original string, so inputs that reduce to the same run
        // text still usually get different keys; a negative hash prints as eight hex digits.
        int keyHashCode = chinessStr.hashCode();
        StringBuilder stringBuilder = new StringBuilder();
        String chineseOrEnglishOrNumber = getChineseOrEnglishOrNumber(chinessStr);
        for (String text : chineseOrEnglishOrNumber.split("_")) {
            if (ChineseAndEnglishUtil.isChinese(text)) {
                List<Pinyin> pinyins = HanLP.convertToPinyinList(text);
                for (Pinyin s : pinyins) {
                    String headString = s.getPinyinWithoutTone();
                    int total = 0;
                    // Each pinyin byte minus 96 gives a-z the values 1 to 26, so "ni" sums to 14 +
                    // 9 = 23 before Hex.byteToHex is applied.
                    for (byte b : headString.getBytes()) {
                        total += (b - 96);
                    }
                    stringBuilder.append(Hex.byteToHex(total));
                }
            }
            if (!ChineseAndEnglishUtil.isChinese(text)) {
                stringBuilder.append(text);
            }
        }
        String key_temp = "i18n_" + stringBuilder.toString() + "_" + Integer.toHexString(keyHashCode);
        return key_temp;
    }

    /**
     * Keeps only ideographs in 0x4e00..0x9fbb, chars 65..122 and digits, dropping everything else.
     * An underscore is inserted whenever the kind changes. num holds the last kind: -1 before the
     * first match, then 0, 1 or 2. Example: "ab12中" becomes "ab_12_中".
     */
    private static final String getChineseOrEnglishOrNumber(String str) {
        StringBuffer sbf = new StringBuffer();
        char[] charArray = str.toCharArray();
        int num = -1;
        for (int i = 0; i < charArray.length; i++) {
            if ((charArray[i] >= 0x4e00) && (charArray[i] <= 0x9fbb)) {
                if ((num != 0) && (num != -1)) {
                    sbf.append("_");
                }
                sbf.append(charArray[i]);
                num = 0;
            }
            if ((charArray[i] >= 65) && (charArray[i] <= 122)) {
                if ((num != 1) && (num != -1)) {
                    sbf.append("_");
                }
                sbf.append(charArray[i]);
                num = 1;
            }
            if ((str.charAt(i) >= 48) && str.charAt(i) <= 57) {
                if ((num != 2) && (num != -1)) {
                    sbf.append("_");
                }
                sbf.append(charArray[i]);
                num = 2;
            }
        }
        return sbf.toString();
    }
}
