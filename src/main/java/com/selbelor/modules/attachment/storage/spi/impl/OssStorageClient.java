package com.selbelor.modules.attachment.storage.spi.impl;

import cn.hutool.core.util.StrUtil;

import com.aliyun.oss.OSS;
import com.aliyun.oss.OSSClientBuilder;
import com.aliyun.oss.model.CompleteMultipartUploadRequest;
import com.aliyun.oss.model.DeleteObjectsRequest;
import com.aliyun.oss.model.InitiateMultipartUploadRequest;
import com.aliyun.oss.model.OSSObject;
import com.aliyun.oss.model.PartETag;
import com.aliyun.oss.model.UploadPartRequest;
import com.aliyun.oss.model.UploadPartResult;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.attachment.entity.ElsAttachmentPart;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.attachment.storage.config.StorageProperties;
import com.selbelor.modules.attachment.storage.enumerate.FileStorageTypeEnum;
import com.selbelor.modules.attachment.storage.spi.AbstractStorageSpi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 阿里云 OSS 存储：配置取 els-oss.properties 的 oss.*；文件的存储路径即对象键
 */
@Slf4j
@Service("ossStorageSpi")
public class OssStorageClient extends AbstractStorageSpi {

    /**
     * 分片上传：上传ID -> 对象键
     */
    private final Map<String, String> uploadKeys = new ConcurrentHashMap<>();

    /**
     * Built lazily once. volatile makes the finished client visible to all threads. Configuration
     * changed after the first build is not picked up.
     */
    private volatile OSS client;

    @Override
    public String type() {
        return FileStorageTypeEnum.OSS.getCode();
    }

    @Override
    public OSS loadStorageClient() {
        if (client == null) {
            synchronized (this) {
                if (client == null) {
                    StorageProperties.OssProperties oss = oss();
                    // Endpoint and keys come from StorageProperties, not from OSSConfigure or
                    // els-oss.properties.
                    client = new OSSClientBuilder().build(oss.getEndpointNet(), oss.getAccessKeyId(), oss.getAccessKeySecret());
                }
            }
        }
        return client;
    }

    @Override
    public String getBaseUrl() {
        StorageProperties.OssProperties oss = oss();
        String host = StrUtil.isNotBlank(oss.getPublicHost()) ? oss.getPublicHost() : oss.getAccessUrl();
        return StrUtil.removeSuffix(StrUtil.nullToEmpty(host), "/") + "/";
    }

    /**
     * 有公网访问域名时直接拼接，否则生成有时效的签名地址
     */
    @Override
    public String loadDownloadPath(String objectPath) {
        String key = key(objectPath);
        StorageProperties.OssProperties oss = oss();
        // With a public host the URL is plain and never expires, and no client call is made.
        if (StrUtil.isNotBlank(oss.getPublicHost())) {
            return getBaseUrl() + key;
        }
        // A null expireTime means 3600 s. 1000L keeps the product in long: 3600 gives 3,600,000
        // ms.
        int expireSeconds = oss.getExpireTime() == null ? 3600 : oss.getExpireTime();
        URL url = loadStorageClient().generatePresignedUrl(oss.getBucketName(), key, new Date(System.currentTimeMillis() + expireSeconds * 1000L));
        return url.toString();
    }

    @Override
    public boolean store(StorageFileInfo fileInfo) {
        try {
            // This method does not close the input stream itself. Failures are logged and reported
            // as false, never thrown.
            loadStorageClient().putObject(oss().getBucketName(), key(fileInfo.getPath()), fileInfo.getInputStream());
            return true;
        } catch (Exception e) {
            log.error(":::当前类型[{}]存储文件失败:{}", type(), e.getMessage());
            return false;
        }
    }

    @Override
    public boolean delete(String filePath) {
        // Returns true whenever the call returns; client errors propagate as exceptions.
        loadStorageClient().deleteObject(oss().getBucketName(), key(filePath));
        return true;
    }

    @Override
    public boolean deleteFileBatch(List<String> remotePaths) {
        // Null or empty input returns true without building the client.
        if (remotePaths == null || remotePaths.isEmpty()) {
            return true;
        }
        DeleteObjectsRequest request = new DeleteObjectsRequest(oss().getBucketName())
                .withKeys(remotePaths.stream().map(this::key).collect(Collectors.toList()));
        loadStorageClient().deleteObjects(request);
        return true;
    }

    @Override
    public void downloadFileWithOutput(HttpServletResponse response, OutputStream outputStream, String filePath) {
        // The object stream is closed here; outputStream is flushed but left open. response is not
        // used.
        try (InputStream in = downloadFileWithInputStream(filePath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
        } catch (IOException e) {
            throw new ELSBootException("文件读取异常");
        }
    }

    @Override
    public InputStream downloadFileWithInputStream(String filePath) {
        OSSObject object = loadStorageClient().getObject(oss().getBucketName(), key(filePath));
        // The caller must close the returned stream.
        return object.getObjectContent();
    }

    @Override
    public String getPartUploadId(String filePath) {
        String key = key(filePath);
        String uploadId = loadStorageClient().initiateMultipartUpload(new InitiateMultipartUploadRequest(oss().getBucketName(), key)).getUploadId();
        // This mapping lives only in this instance's memory. uploadPart falls back to it only when
        // the part carries no filePath.
        uploadKeys.put(uploadId, key);
        return uploadId;
    }

    @Override
    public void uploadPart(ElsAttachmentPart part, MultipartFile uploadPart) {
        // The part's own path comes first, so the key is found even when this instance did not
        // issue the upload id. If neither source has it, the key is null.
        String key = StrUtil.isNotBlank(part.getFilePath()) ? key(part.getFilePath()) : uploadKeys.get(part.getUploadId());
        try (InputStream in = uploadPart.getInputStream()) {
            UploadPartRequest request = new UploadPartRequest();
            request.setBucketName(oss().getBucketName());
            request.setKey(key);
            request.setUploadId(part.getUploadId());
            request.setInputStream(in);
            request.setPartSize(uploadPart.getSize());
            // partIndex is used directly as the OSS part number.
            request.setPartNumber(part.getPartIndex());
            UploadPartResult result = loadStorageClient().uploadPart(request);
            // The ETag, size and key are recorded before registration. completePartUpload needs
            // the ETag and takes the key from the first registered part.
            part.setETag(result.getETag());
            part.setPartSize(String.valueOf(uploadPart.getSize()));
            part.setFilePath(key);
            savePartInfo(part);
        } catch (IOException e) {
            throw new ELSBootException(e.getMessage(), e);
        }
    }

    @Override
    public List<ElsAttachmentPart> completePartUpload(String uploadId) {
        List<ElsAttachmentPart> partList = getPartList(uploadId);
        // No registered parts means the id is unknown or its one-day registration has expired.
        if (partList.isEmpty()) {
            throw new ELSBootException("分片不存在或已过期");
        }
        // getPartList already sorted the parts by index, so the tags go in part order.
        List<PartETag> tags = partList.stream().map(p -> new PartETag(p.getPartIndex(), p.getETag())).collect(Collectors.toList());
        loadStorageClient().completeMultipartUpload(new CompleteMultipartUploadRequest(oss().getBucketName(),
                partList.get(0).getFilePath(), uploadId, tags));
        // Cleanup runs only after completion succeeds. If completeMultipartUpload throws, the
        // registration stays in place for another attempt.
        uploadKeys.remove(uploadId);
        removePartList(uploadId);
        return partList;
    }

    private StorageProperties.OssProperties oss() {
        StorageProperties properties = getStoreProperties();
        // Missing configuration is reported on first use, not at startup.
        if (properties == null || properties.getOss() == null) {
            throw new ELSBootException("未配置阿里云OSS存储");
        }
        return properties.getOss();
    }

    private String key(String path) {
        // Only one leading '/' is removed and backslashes are kept, unlike toKey in the OSS
        // utility classes. A null path becomes "".
        return StrUtil.removePrefix(StrUtil.nullToEmpty(path), "/");
    }
}
