package com.selbelor.modules.third.jdyxc.util;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.HexUtil;
import cn.hutool.crypto.digest.HMac;
import cn.hutool.crypto.digest.HmacAlgorithm;

import com.selbelor.common.exception.ELSBootException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.http.HttpServletRequest;

/**
 * 金蝶云星辰云市场的请求处理：取请求头、参数与请求体，计算与校验签名，解密登录参数。
 * <p>
 * 签名串为 请求方法、URL 编码的路径、排序后的参数串、x-api-nonce、x-api-timestamp 各占一行，
 * 以应用密钥做 HmacSHA256，十六进制结果再做 Base64，即 X-Api-Signature。
 */
public class XcMarketUtil {

    private static final String SIGNATURE = "x-api-signature";
    private static final String NONCE = "x-api-nonce";
    private static final String TIMESTAMP = "x-api-timestamp";

    private XcMarketUtil() {
    }

    /**
     * 请求头，头名转为小写
     */
    public static Map<String, String> getHeaders(HttpServletRequest request) {
        Map<String, String> headers = new HashMap<>();
        Enumeration<String> names = request.getHeaderNames();
        while (names != null && names.hasMoreElements()) {
            String name = names.nextElement();
            // Lower-casing lets later lookups ignore how the container spells header names. Names
            // that differ only by case overwrite each other, and getHeader keeps only the first
            // value of a repeated header.
            headers.put(name.toLowerCase(Locale.ROOT), request.getHeader(name));
        }
        return headers;
    }

    /**
     * 请求参数，每个参数取第一个值
     */
    public static Map<String, Object> getParam(HttpServletRequest request) {
        Map<String, Object> params = new HashMap<>();
        for (Map.Entry<String, String[]> e : request.getParameterMap().entrySet()) {
            String[] values = e.getValue();
            // Only the first value of a repeated parameter is kept. A parameter with no values
            // maps to null, which processParam2 signs as an empty value.
            params.put(e.getKey(), values == null || values.length == 0 ? null : values[0]);
        }
        return params;
    }

    /**
     * 请求体（UTF-8）
     */
    public static String getRequestBody(HttpServletRequest request) {
        try {
            // The servlet input stream can be read only once, so call this at most once per
            // request.
            return IoUtil.read(request.getInputStream(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new ELSBootException("cannot read request body: " + e.getMessage());
        }
    }

    /**
     * 计算签名；headers 须含 X-Api-Nonce 与 X-Api-TimeStamp（头名不区分大小写）
     */
    public static String getSign(Map<String, String> headers, String clientSecret, String path, String method,
                                 String paramData) throws UnsupportedEncodingException {
        // A missing nonce or timestamp is concatenated as the text "null", and the signature will
        // not match.
        String nonce = header(headers, NONCE);
        String timestamp = header(headers, TIMESTAMP);
        // Header names are written in lower case, and every line, the last included, ends with
        // "\n". Example: GET, path /a/b, params id=1, nonce n, timestamp 1 gives
        // "GET\n%2Fa%2Fb\nid=1\nx-api-nonce:n\nx-api-timestamp:1\n".
        String toSign = method.toUpperCase(Locale.ROOT) + "\n"
                + URLEncoder.encode(path == null ? "" : path, StandardCharsets.UTF_8.name()) + "\n"
                + (paramData == null ? "" : paramData) + "\n"
                + NONCE + ":" + nonce + "\n"
                + TIMESTAMP + ":" + timestamp + "\n";
        byte[] mac = new HMac(HmacAlgorithm.HmacSHA256, clientSecret.getBytes(StandardCharsets.UTF_8))
                .digest(toSign.getBytes(StandardCharsets.UTF_8));
        // The lowercase hex text of the 32-byte MAC is 64 characters, and it is that text that is
        // Base64-encoded. This gives an 88-character signature, not the Base64 of the raw MAC
        // bytes.
        return Base64.getEncoder().encodeToString(HexUtil.encodeHexStr(mac).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 校验回调的签名：按 POST 与回调参数重新计算签名，与请求头 X-Api-Signature 比较
     */
    public static boolean checkSign(Map<String, String> headers, Map<String, String> params, String clientSecret)
            throws UnsupportedEncodingException {
        String requestSign = header(headers, SIGNATURE);
        // A missing signature header or secret rejects the request without computing anything.
        if (requestSign == null || clientSecret == null) {
            return false;
        }
        // Callbacks are always signed as POST with an empty path, so only the parameters, nonce
        // and timestamp vary.
        String serviceSign = getSign(headers, clientSecret, "", "POST", KingdeeCloudApiUtil.processParam2(params));
        return requestSign.equals(serviceSign);
    }

    /**
     * 解密云市场登录参数：AES/CBC/PKCS5Padding，密钥为应用密钥，密文为 Base64
     */
    public static String decryptBody(String cipherCode, String iv, String clientSecret) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // AES accepts only 16, 24 or 32-byte keys, so the UTF-8 length of the secret chooses
            // the variant. Any other length fails and is rethrown below.
            SecretKeySpec key = new SecretKeySpec(clientSecret.getBytes(StandardCharsets.UTF_8), "AES");
            // A 16-character IV is used as its raw UTF-8 bytes, and any other length is
            // Base64-decoded. Either way CBC needs exactly 16 bytes.
            byte[] ivBytes = iv.length() == 16 ? iv.getBytes(StandardCharsets.UTF_8) : Base64.getDecoder().decode(iv);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivBytes));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(cipherCode));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ELSBootException("cannot decrypt login parameters: " + e.getMessage());
        }
    }

    /**
     * A case-insensitive scan lets callers pass either lowercased maps or mixed-case ones like
     * buildHeader's. With keys differing only by case, the first one found in iteration order
     * wins.
     */
    private static String header(Map<String, String> headers, String name) {
        if (headers == null) {
            return null;
        }
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (name.equalsIgnoreCase(e.getKey())) {
                return e.getValue();
            }
        }
        return null;
    }
}
