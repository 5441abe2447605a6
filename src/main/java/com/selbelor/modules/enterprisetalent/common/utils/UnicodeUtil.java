package com.selbelor.modules.enterprisetalent.common.utils;

/**
 * Talent names come from the platforms with their characters written as Unicode escapes (\\uXXXX).
 */
public class UnicodeUtil {

    private UnicodeUtil() {
    }

    /**
     * Turns each \\uXXXX escape into its character; the rest of the text stays as it is.
     */
    public static String decode(String unicode) {
        if (unicode == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(unicode.length());
        int i = 0;
        while (i < unicode.length()) {
            char c = unicode.charAt(i);
            if (c == '\\' && i + 1 < unicode.length() && unicode.charAt(i + 1) == 'u' && isHex(unicode, i + 2)) {
                sb.append((char) Integer.parseInt(unicode.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    private static boolean isHex(String s, int from) {
        if (from + 4 > s.length()) {
            return false;
        }
        for (int k = from; k < from + 4; k++) {
            if (Character.digit(s.charAt(k), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
