package com.selbelor.common.util.encryption;

import com.selbelor.common.util.MD5Util;

/**
 * 摘要工具
 */
public class EncryptUtil {

    private EncryptUtil() {
    }

    /**
     * 小写十六进制 MD5（UTF-8），如百度翻译接口的 sign
     */
    public static String md5(String source) {
        // Same input, same 32-character result; suitable for comparing signatures.
        return MD5Util.md5Encode(source, "UTF-8");
    }
}
