package com.selbelor.modules.electronsign.esign.util;

import cn.hutool.core.io.FileUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import java.io.IOException;

/**
 * 把文件以 PUT 流的方式上传到 e签宝返回的文件上传地址，请求头带 Content-MD5 与 Content-Type。
 */
public class FileHelper {

    private static final String PDF = "application/pdf";
    private static final String OCTET_STREAM = "application/octet-stream";

    private FileHelper() {
    }

    /**
     * 上传本地文件
     */
    public static void streamUpload(String path, String uploadUrl, String contentMd5) throws IOException {
        // Reads the whole file into memory before sending.
        streamUploadBytes(FileUtil.readBytes(path), uploadUrl, contentMd5, contentType(path));
    }

    /**
     * 上传已读出的文件内容，path 只用于判断内容类型
     */
    public static void streamUploadFile(byte[] bytes, String path, String uploadUrl, String contentMd5) throws IOException {
        streamUploadBytes(bytes, uploadUrl, contentMd5, contentType(path));
    }

    /**
     * 上传文件内容；上传地址返回非 2xx 时抛出 IOException
     */
    public static void streamUploadBytes(byte[] bytes, String uploadUrl, String contentMd5, String contentType) throws IOException {
        // contentMd5 must be the Base64 MD5 of exactly these bytes, or the upload target can
        // reject the body.
        try (HttpResponse response = HttpRequest.put(uploadUrl)
                .header("Content-MD5", contentMd5)
                .header("Content-Type", contentType)
                .body(bytes)
                .execute()) {
            // Any non-2xx status becomes an IOException carrying the response body.
            if (!response.isOk()) {
                throw new IOException("upload failed, http status " + response.getStatus() + ": " + response.body());
            }
        }
    }

    private static String contentType(String path) {
        // Only a ".pdf" suffix, in any case, gives application/pdf. For example "A.PDF" does. A
        // null path or any other suffix gives octet-stream.
        return path != null && path.toLowerCase().endsWith(".pdf") ? PDF : OCTET_STREAM;
    }
}
