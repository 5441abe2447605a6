package com.selbelor.modules.attachment.oss.utils;

import com.aliyun.oss.OSSClient;
import com.aliyun.oss.model.DeleteObjectsRequest;
import com.aliyun.oss.model.OSSObject;
import com.aliyun.oss.model.ObjectMetadata;
import com.selbelor.modules.attachment.oss.config.OSSConfigure;
import com.selbelor.modules.attachment.oss.factory.OSSClientFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 阿里云OSS文件操作：上传、下载、删除、签名下载地址。对象键取文件路径去掉开头的 "/"。
 * 每次操作新建客户端，用完即关闭。
 */
public final class OSSManageUtil {

    private OSSManageUtil() {
    }

    /**
     * 上传文件
     *
     * @param content      文件内容
     * @param documentName 文件名（下载时的文件名）
     * @param remotePath   存储路径
     * @return 对象键
     */
    public static String uploadFile(byte[] content, String documentName, String remotePath) throws UnsupportedEncodingException {
        // The parameter order differs from COSManageUtil.uploadFileByStream: the name comes before
        // the path. A null path fails here, before any client is created.
        String key = toKey(remotePath);
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentLength(content.length);
        if (documentName != null) {
            // The name is URL-encoded as UTF-8 so non-ASCII names fit in the header; spaces become
            // '+'.
            metadata.setContentDisposition("attachment;filename=" + URLEncoder.encode(documentName, StandardCharsets.UTF_8.name()));
        }
        // shutdown in finally releases the client even when the upload throws.
        OSSClient client = OSSClientFactory.create();
        try {
            client.putObject(OSSConfigure.getOOSconfigure().getBucketName(), key, new ByteArrayInputStream(content), metadata);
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
    public static void downloadFile(String filePath, OutputStream outputStream) throws IOException {
        OSSClient client = OSSClientFactory.create();
        try {
            OSSObject object = client.getObject(OSSConfigure.getOOSconfigure().getBucketName(), toKey(filePath));
            // Only the object stream is closed; the caller's outputStream is flushed but left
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
     * @param remotePath 存储路径
     */
    public static void deleteFile(String remotePath) {
        OSSClient client = OSSClientFactory.create();
        try {
            client.deleteObject(OSSConfigure.getOOSconfigure().getBucketName(), toKey(remotePath));
        } finally {
            client.shutdown();
        }
    }

    /**
     * 批量删除文件
     *
     * @param remotePaths 存储路径
     */
    public static void deleteFileBatch(List<String> remotePaths) {
        // All keys are built before the client is created, so a null path throws without opening a
        // client.
        List<String> keys = new ArrayList<>(remotePaths.size());
        for (String remotePath : remotePaths) {
            keys.add(toKey(remotePath));
        }
        OSSClient client = OSSClientFactory.create();
        try {
            DeleteObjectsRequest request = new DeleteObjectsRequest(OSSConfigure.getOOSconfigure().getBucketName());
            request.setKeys(keys);
            client.deleteObjects(request);
        } finally {
            client.shutdown();
        }
    }

    /**
     * 签名下载地址，有效期取配置 oss.expireTime（秒）
     *
     * @param filePath 存储路径
     * @return 下载地址
     */
    public static String getDownload(String filePath) {
        OSSConfigure configure = OSSConfigure.getOOSconfigure();
        // 1000L keeps the product in long. For example, expireTime 3600 gives now plus 3,600,000
        // ms.
        Date expiration = new Date(System.currentTimeMillis() + configure.getExpireTime() * 1000L);
        OSSClient client = OSSClientFactory.create();
        try {
            return client.generatePresignedUrl(configure.getBucketName(), toKey(filePath), expiration).toString();
        } finally {
            client.shutdown();
        }
    }

    /**
     * Backslashes become '/' and every leading '/' is dropped, e.g. "//dir/a.pdf" becomes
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
