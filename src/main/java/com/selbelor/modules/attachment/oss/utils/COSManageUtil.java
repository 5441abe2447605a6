package com.selbelor.modules.attachment.oss.utils;

import com.qcloud.cos.COSClient;
import com.qcloud.cos.model.COSObject;
import com.qcloud.cos.model.ObjectMetadata;
import com.selbelor.modules.attachment.oss.config.COSConfigure;
import com.selbelor.modules.attachment.oss.factory.COSClientFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 腾讯云COS文件操作：上传、下载、删除。对象键取文件路径去掉开头的 "/"。每次操作新建客户端，用完即关闭。
 */
public final class COSManageUtil {

    private COSManageUtil() {
    }

    /**
     * 上传文件
     *
     * @param content      文件内容
     * @param remotePath   存储路径
     * @param documentName 文件名（下载时的文件名）
     * @return 对象键
     */
    public static String uploadFileByStream(byte[] content, String remotePath, String documentName) throws UnsupportedEncodingException {
        // A null path throws NullPointerException here, before any client is created.
        String key = toKey(remotePath);
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentLength(content.length);
        if (documentName != null) {
            // The name is URL-encoded as UTF-8 so non-ASCII names fit in the header; URLEncoder
            // turns spaces into '+'.
            metadata.setContentDisposition("attachment;filename=" + URLEncoder.encode(documentName, StandardCharsets.UTF_8.name()));
        }
        // shutdown in finally releases the client even when the upload throws.
        COSClient client = COSClientFactory.create();
        try {
            client.putObject(COSConfigure.getOOSconfigure().getBucketName(), key, new ByteArrayInputStream(content), metadata);
        } finally {
            client.shutdown();
        }
        return key;
    }

    /**
     * 下载文件到输出流
     *
     * @param filePath     存储路径
     * @param outputStream 输出流
     */
    public static void downLoadFileByStream(String filePath, OutputStream outputStream) throws IOException {
        COSClient client = COSClientFactory.create();
        try {
            COSObject object = client.getObject(COSConfigure.getOOSconfigure().getBucketName(), toKey(filePath));
            // Only the object stream is closed here; the caller's outputStream is flushed but left
            // open.
            try (InputStream in = object.getObjectContent()) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    outputStream.write(buf, 0, len);
                }
                outputStream.flush();
            }
        } finally {
            client.shutdown();
        }
    }

    /**
     * 删除文件
     *
     * @param bucketName 存储桶
     * @param remotePath 存储路径
     */
    public static void deleteFile(String bucketName, String remotePath) {
        COSClient client = COSClientFactory.create();
        try {
            // Unlike the other methods, the bucket comes from the caller, not from COSConfigure.
            client.deleteObject(bucketName, toKey(remotePath));
        } finally {
            client.shutdown();
        }
    }

    /**
     * Backslashes become '/' and every leading '/' is dropped, e.g. "\\dir\\a.pdf" becomes
     * "dir/a.pdf". A null path throws NullPointerException.
     */
    private static String toKey(String path) {
        String key = path.replace('\\', '/');
        while (key.startsWith("/")) {
            key = key.substring(1);
        }
        return key;
    }
}
