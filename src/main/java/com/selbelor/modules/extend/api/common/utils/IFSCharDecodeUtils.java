/*
 * Decodes text received from IFS. The escape tokens CHR61, CHR47 and CHR43 are turned back into =,
 * / and +, and the result is then Base64-decoded and read as GBK.
 */
package com.selbelor.modules.extend.api.common.utils;

import java.nio.charset.Charset;
import java.util.Base64;

/**
 * IFS接收字符处理
 */
public class IFSCharDecodeUtils {

    private static final String equalsSign = "=";

    private static final String slashSign = "/";

    private static final String add = "+";

    private static final String replaceStr = "CHR61";

    private static final String replaceStr2 = "CHR47";

    private static final String replaceStr3 = "CHR43";




    public static String decodeIFSString(String str){

        // Null or empty input yields an empty string instead of throwing.
        if ("".equals(str) || str == null){
            return "";
        }

        String newStr = str.replace(replaceStr, equalsSign);
        String newStr1 = newStr.replace(replaceStr2, slashSign);
        String newStr2 = newStr1.replace(replaceStr3, add);

        // Malformed Base64 makes the decoder throw IllegalArgumentException.
        return new String(Base64.getDecoder().decode(newStr2), Charset.forName("GBK"));
    }

}
