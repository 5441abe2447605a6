package com.selbelor.modules.system.util;

/**
 * 生成国际化 key 时把一个拼音的字母序号和（a=1 … z=26）折成一个字母：
 * 按 52 取模后落在 a-z、A-Z 上，如 "xiao" 为 49，得 'X'；"zhuang" 为 77，得 'z'。
 */
public class Hex {

    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private Hex() {
    }

    public static String byteToHex(int total) {
        // floorMod keeps negative totals in range: -1 gives index 51, 'Z'.
        return String.valueOf(LETTERS.charAt(Math.floorMod(total, LETTERS.length())));
    }
}
