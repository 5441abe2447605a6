package com.selbelor.modules.supplier.util;

import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.dictionary.py.Pinyin;

import java.util.List;

/**
 * 汉字转拼音首字母（如商品通用名生成助记码）。
 */
public class ChineseCharToEnUtil {

    /**
     * 每个汉字取其拼音首字母（小写），其他字符原样保留；null 返回空串。
     */
    public String getAllFirstLetter(String str) {
        if (str == null || str.isEmpty()) {
            return "";
        }
        // The list is read by character index; a position past its end keeps the character.
        List<Pinyin> pinyins = HanLP.convertToPinyinList(str);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            Pinyin py = i < pinyins.size() ? pinyins.get(i) : null;
            // Non-Han characters and Han characters without a reading (Pinyin.none5) are kept
            // unchanged, e.g. "中文A" gives "zwA".
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN && py != null && py != Pinyin.none5) {
                sb.append(py.getFirstChar());
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
