package com.selbelor.modules.language.util;

/**
 * 中英文判断
 */
public final class ChineseAndEnglishUtil {

    private ChineseAndEnglishUtil() {
    }

    /**
     * 文本中是否含有汉字（CJK统一汉字、扩展A、兼容汉字）
     */
    public static boolean isChinese(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        // Checks each UTF-16 char on its own. Ideographs outside the BMP arrive as surrogate pairs
        // and so never match these three blocks.
        for (int i = 0; i < text.length(); i++) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(text.charAt(i));
            if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) {
                return true;
            }
        }
        return false;
    }
}
