/*
 * Turns local files and object-storage images into Base64, downloads file bytes over HTTP, and
 * builds the Base64 MD5 sent as an upload Content-MD5. GetUrlImageToBase64 checks the address
 * first and then fetches through getFileByUrl. Content-MD5 takes two calls in order: digest the
 * stream, then encode the digest.
 */
package com.selbelor.modules.electronsign.esign.util;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.crypto.digest.DigestUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.attachment.storage.spi.impl.OssStorageClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

/**
 * e签宝文件处理：文件与网络图片转 Base64、按地址取文件字节、计算上传用的 Content-MD5。
 */
public class EsignFileEncryptUtil {

    private EsignFileEncryptUtil() {
    }

    /**
     * 本地文件内容的 Base64 编码
     */
    public static String fileToBase64(String path) {
        return Base64.getEncoder().encodeToString(FileUtil.readBytes(path));
    }

    /**
     * 对象存储上图片内容的 Base64 编码；其他地址不取
     */
    public static String GetUrlImageToBase64(String url) throws IOException {
        // The storage client is looked up from the Spring context on each call; an address without
        // its base URL prefix throws before any download.
        if (!url.startsWith(SpringContextUtils.getBean(OssStorageClient.class).getBaseUrl())) {
            throw new ELSBootException("not an object storage address: " + url);
        }
        return Base64.getEncoder().encodeToString(getFileByUrl(url));
    }

    /**
     * 按 http(s) 地址取文件字节
     */
    public static byte[] getFileByUrl(String url) {
        // try-with-resources closes the HTTP response once the body bytes are read.
        try (HttpResponse response = HttpRequest.get(url).execute()) {
            // A status outside the OK range throws instead of returning an error body as file
            // content.
            if (!response.isOk()) {
                throw new ELSBootException("download failed, http status " + response.getStatus() + ": " + url);
            }
            return response.bodyBytes();
        }
    }

    /**
     * 流内容的 128 位 MD5 摘要；流读完后关闭。
     */
    public static byte[] getFileMD5Bytes1282(InputStream inputStream) {
        try {
            return DigestUtil.md5(inputStream);
        } finally {
            // The stream is closed even when digesting fails, so callers must not reuse it.
            IoUtil.close(inputStream);
        }
    }

    /**
     * MD5 摘要的 Base64 编码，即上传文件时的 Content-MD5
     */
    public static String getStringContentMD5(byte[] md5Bytes) {
        // A 16-byte MD5 digest encodes to a 24-character Base64 string.
        return Base64.getEncoder().encodeToString(md5Bytes);
    }
}
