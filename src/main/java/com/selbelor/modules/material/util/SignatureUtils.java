package com.selbelor.modules.material.util;

import cn.hutool.crypto.SecureUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signature of a request body: the non-empty entries except "sign", sorted by key and joined as
 * k=v&amp;..., then "&amp;key=" and the shared key, MD5 in upper case.
 */
public final class SignatureUtils {

    private SignatureUtils() {
    }

    public static String sign(Map<String, Object> dataMap, String signKey) {
        StringBuilder text = new StringBuilder();
        // TreeMap orders keys case-sensitively, uppercase before lowercase. Example: {b=2, a=1,
        // c=""} with key K signs "a=1&b=2&key=K".
        for (Map.Entry<String, Object> entry : new TreeMap<>(dataMap).entrySet()) {
            Object value = entry.getValue();
            // Skipping "sign" lets the same text be rebuilt from a received map. Empty and absent
            // values sign alike.
            if ("sign".equals(entry.getKey()) || value == null || "".equals(String.valueOf(value))) {
                continue;
            }
            text.append(entry.getKey()).append('=').append(value).append('&');
        }
        text.append("key=").append(signKey);
        return SecureUtil.md5(text.toString()).toUpperCase();
    }

    /** whether the "sign" entry of the map is the signature of the rest under the key */
    public static boolean checkIsSignValidFromResponseString(Map<String, Object> dataMap, String signKey) {
        Object sign = dataMap.get("sign");
        // A missing sign yields false. The comparison ignores case.
        return sign != null && sign.toString().equalsIgnoreCase(sign(dataMap, signKey));
    }
}
