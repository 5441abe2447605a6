package com.selbelor.modules.attachment.storage.spi;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.attachment.entity.ElsAttachmentPart;
import com.selbelor.modules.attachment.storage.config.StorageProperties;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.multipart.MultipartFile;

/**
 * 存储服务的公共部分：本地上传根目录与服务地址、存储配置、分片上传的分片登记（Redis，一天有效）、
 * 以及各存储方式未提供时的默认实现
 */
public abstract class AbstractStorageSpi implements StorageSpi {

    /**
     * 本地文件上传根目录：系统属性 els.path.upload，默认 /opt/upFiles
     */
    protected static final String UPLOAD_PATH = System.getProperty("els.path.upload", "/opt/upFiles");

    /**
     * 本地上传根目录
     */
    protected static Path rootLocation;

    /**
     * 本服务对外地址（els.config.service.address），用于拼接本地文件的访问地址
     */
    protected static String SERVICE_ADDRESS = "";

    /**
     * 分片登记的 Redis Hash，后接上传ID：分片序号 -> 分片信息
     */
    private static final String PART_KEY = "srm:base:attachment:part:";

    /**
     * 24 * 60 * 60 = 86,400 seconds, passed on every savePartInfo call.
     */
    private static final long PART_EXPIRE_SECONDS = 24 * 60 * 60L;

    /**
     * Optional: without a StorageProperties bean, getStoreProperties returns null and subclasses
     * must check for it.
     */
    @Autowired(required = false)
    private StorageProperties storeProperties;

    @Resource
    private RedisUtil redisUtil;

    /**
     * Setter injection writes a static field, so every subclass instance shares the last value
     * set. The default is an empty string.
     */
    @Value("${els.config.service.address:}")
    public void setServiceAddress(String serviceAddress) {
        SERVICE_ADDRESS = serviceAddress;
    }

    @Override
    public StorageProperties getStoreProperties() {
        return storeProperties;
    }

    /**
     * 默认经 downloadFileWithOutput 读出全部内容
     */
    @Override
    public InputStream downloadFileWithInputStream(String filePath) {
        // The whole file is buffered in memory before returning. The response is passed as null,
        // so downloadFileWithOutput must accept a null response.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        downloadFileWithOutput(null, out, filePath);
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public String getPartUploadId(String filePath) {
        // Types that support part upload override all three of these methods.
        throw new ELSBootException("存储类型 " + type() + " 不支持分片上传");
    }

    @Override
    public void uploadPart(ElsAttachmentPart part, MultipartFile uploadPart) {
        throw new ELSBootException("存储类型 " + type() + " 不支持分片上传");
    }

    @Override
    public List<ElsAttachmentPart> completePartUpload(String uploadId) {
        throw new ELSBootException("存储类型 " + type() + " 不支持分片上传");
    }

    /**
     * 登记一个已上传的分片
     *
     * @param part 分片
     */
    protected void savePartInfo(ElsAttachmentPart part) {
        // The hash field is the part index, so uploading the same index again replaces the earlier
        // entry.
        redisUtil.hmset(PART_KEY + part.getUploadId(),
                Collections.singletonMap(String.valueOf(part.getPartIndex()), JSON.toJSONString(part)), PART_EXPIRE_SECONDS);
    }

    /**
     * 某次分片上传已登记的分片，按分片序号
     *
     * @param uploadId 上传ID
     * @return 分片
     */
    protected List<ElsAttachmentPart> getPartList(String uploadId) {
        Map<Object, Object> parts = redisUtil.hgetAll(PART_KEY + uploadId);
        List<ElsAttachmentPart> result = new ArrayList<>();
        if (parts != null) {
            // Entries were written as JSON by savePartInfo and are parsed back one by one.
            parts.values().forEach(value -> result.add(JSON.parseObject(String.valueOf(value), ElsAttachmentPart.class)));
        }
        // Hash order is arbitrary, so parts are sorted by index, and parts without an index go
        // last. For example, indices 3, 1, 2 become 1, 2, 3.
        result.sort(Comparator.comparing(ElsAttachmentPart::getPartIndex, Comparator.nullsLast(Comparator.naturalOrder())));
        return result;
    }

    /**
     * 清除某次分片上传的登记
     *
     * @param uploadId 上传ID
     */
    protected void removePartList(String uploadId) {
        // Deletes the whole hash, so every part of this upload is forgotten at once.
        redisUtil.del(PART_KEY + uploadId);
    }
}
