/*
 * Routes attachment storage work to a StorageSpi bean picked by a type string, using the
 * configured els.storage.type whenever the type is empty. Signing, direct stores, downloads,
 * deletes and multipart uploads all go through that lookup, and the store and multipart paths
 * share one layout, /files/<tenant>/<yyyyMMdd>/<name>_<millis>[.<ext>]. Multipart uploads need
 * calls in order: getPartUploadId saves the object path in Redis under the returned upload id,
 * uploadPart reads it back for each part, and completePartUpload removes it once the backend
 * finishes. The three multipart methods use storeType and take no per-call type.
 */
package com.selbelor.modules.attachment.storage.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.entity.ElsAttachmentPart;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.attachment.storage.enumerate.FileStorageTypeEnum;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;
import com.selbelor.modules.attachment.storage.spi.StorageSpi;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.Resource;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>说明:不支持签名的文件存储类型直接忽略签名接口</p>
 */
@Service("fileStoreSignServiceImpl")
@Slf4j
public class FileStoreSignServiceImpl implements FileStoreSignService {

    /**
     * Default storage type: it replaces empty type arguments, forms the bean-name prefix and is
     * what activeType returns.
     */
    @Value("${els.storage.type}")
    private String storeType;

    private static final String STR_FORMAT = "yyyyMMdd";
    private static final String STR_SPLIT = "_";
    private static final String STR_DOT = ".";
    private static final String BIZ_PATH = "files";
    /**
     * Redis key prefix; the full key is this prefix plus the upload id, and the value is the
     * object path chosen for that upload.
     */
    private static final String PART_UPLOAD_CACHE = "srm:part:upload:";

    /**
     * Resolves the backend by bean name, type plus "StorageSpi", so an empty type with storeType
     * "oss" looks up "ossStorageSpi".
     */
    protected StorageSpi getClientService(String type) {
        type = CharSequenceUtil.emptyToDefault(type, storeType);
        return (StorageSpi) SpringContextUtils.getBean(type + "StorageSpi");
    }

    /**
     * Edits policyParam in place: COS must already carry "key" or the call fails, while OSS gets
     * saveType "2" only when the caller gave none.
     */
    private JSONObject rebuildPolicyParam(String type, JSONObject policyParam) {
        FileStorageTypeEnum fileStorageType = FileStorageTypeEnum.getType(type);
        switch (fileStorageType) {
            case COS:
                if (!policyParam.containsKey("key")) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_APQIMGAcMGWWWsWlT_2a9af70a","当前文件存储类型存储key参数必须"));
                }
                break;
            case OSS:
                if (!policyParam.containsKey("saveType")) {
                    policyParam.put("saveType", "2");
                }
                break;
            default:
                break;
        }
        return policyParam;
    }

    @Override
    public JSONObject sign(JSONObject policyParam, boolean callBack, String type, HttpServletResponse response) {
        type = CharSequenceUtil.emptyToDefault(type, storeType);
        //重组policyParam
        rebuildPolicyParam(type, policyParam);

        //为本地存储类型时，不需要调用签名接口
        if (FileStorageTypeEnum.LOCAL.getCode().equals(type)) {
            // Local storage answers with only supportSign=false, before any backend lookup or
            // directory is built.
            JSONObject result = new JSONObject();
            result.put("supportSign", false);
            return result;
        }
        StorageSpi clientService = getClientService(type);
        //非本地存储类型，判断必要的服务是否配置

        if (null == clientService) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_BjqjjnICQIMGBSWVImERKQiR_8a9b2e1f","没有可用的第三方文件存储服务,请检查配置是否正确"));
        }
        // A backend that cannot sign gets the same supportSign=false reply as local storage, so
        // callers handle both alike.
        if (!clientService.supportSign()) {
            JSONObject result = new JSONObject();
            result.put("supportSign", false);
            return result;
        }
        //设置上传目录，支持回调时获取带回调的签名
        policyParam.put("dir", buildDir());
        JSONObject result;
        // A callback policy is used only when the caller asks for one and the backend supports it;
        // otherwise the plain policy is requested.
        if (callBack && clientService.supportCallBack()) {
            result = getClientService(type).getPolicyAndCallback(policyParam, response);
        } else {
            result = getClientService(type).getPolicy(policyParam, response);
        }

        if (null == result) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_QIXVVVPRKm_798aa173","文件上传请求签名失败"));
        }
        // A successful result is tagged with supportSign=true and the backend's own type.
        result.put("supportSign", true);
        result.put("storageType", clientService.type());
        return result;
    }

    @Override
    public String getDownloadPath(String objectPath, String type) {
        type = CharSequenceUtil.emptyToDefault(type, storeType);
        return getClientService(type).loadDownloadPath(objectPath);
    }

    @Override
    public String loadDownloadSafePath(String objectPath, String fileName, String type) {
        type = CharSequenceUtil.emptyToDefault(type, storeType);
        StorageFileInfo fileInfo = new StorageFileInfo();
        fileInfo.setPath(objectPath);
        //未指定文件名时从路径中截取
        if (CharSequenceUtil.isEmpty(fileName) && null != objectPath) {
            String replace = objectPath.replace("\\", "/");
            fileInfo.setFilename(replace.substring(Math.max(0, replace.lastIndexOf("/"))));
        } else {
            fileInfo.setFilename(fileName);
        }

        return getClientService(type).loadDownloadSafePath(fileInfo);
    }

    @Override
    public void verifyCallbackRequest(HttpServletRequest request, HttpServletResponse response, String type) {
        //第三方存储的校验请求回调
        type = CharSequenceUtil.emptyToDefault(type, storeType);

        StorageSpi clientService = getClientService(type);
        if (null == clientService) {
            log.warn(":::没有可用的第三方文件存储服务,请检查配置是否正确...");
            return;
        }
        // Returns early only when the backend has no callback support and its store properties
        // also report no signing for this type.
        if (!clientService.supportCallBack() && !clientService.getStoreProperties().supportSign(type)) {
            log.warn(":::当前存储方式不支持回调校验:{}", type);
            return;
        }
        clientService.verifyCallbackRequest(request, response);
    }


    /**
     * 取文件名中最后一级名称，去掉其中的目录部分
     */
    private static String lastPathSegment(String name) {
        // Keeps the text after the last slash or backslash: "C:\\dir\\a.txt" gives "a.txt", and
        // with no separator lastIndexOf is -1, so the whole name is kept. The name must not be
        // null.
        String normalized = name.replace("\\", "/");
        return normalized.substring(normalized.lastIndexOf('/') + 1);
    }

    /**
     * 生成文件存储目录: files/租户/日期/
     *
     * @return 以"/"分隔的目录
     */
    private String buildDir() {
        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
        String nowday = dtf.format(time);
        // Built with File.separator and then normalised to "/", so the result is
        // "files/<tenant>/<yyyyMMdd>/" on every platform, with no leading slash.
        String dir = new StringBuilder(BIZ_PATH).append(File.separator)
                .append(TenantContext.getTenant()).append(File.separator)
                .append(nowday).append(File.separator).toString();
        return dir.replace("\\", "/");
    }

    @Override
    public StorageFileInfo storeFile(MultipartFile uploadFile, String savePath, String type, String caType) {
        type = CharSequenceUtil.emptyToDefault(type, storeType);
        StorageFileInfo fileInfo = new StorageFileInfo();
        try {
            // The upload stream is opened first; an IOException is rethrown as ELSBootException
            // carrying its message.
            fileInfo.setInputStream(uploadFile.getInputStream());
        } catch (IOException e) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_XVQIIH_b56fc95b", "上传文件异常:{}", new String[]{e.getMessage()}));
        }
        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
        String nowday = dtf.format(time);

        String documentName = lastPathSegment(uploadFile.getOriginalFilename());
        // Hyphens in the original name become underscores before the timestamp is added.
        documentName = documentName.replaceAll("-", "_");
        String documentType = "";
        String fileName = "";
        int suffixLocation = documentName.lastIndexOf(STR_DOT);
        // suffixLocation > 0 treats a name that starts with a dot as having no extension:
        // "report.pdf" becomes "report_<millis>.pdf", ".env" becomes ".env_<millis>".
        if (suffixLocation > 0) {
            documentType = documentName.substring(suffixLocation + 1);
            fileName = documentName.substring(0, documentName.lastIndexOf(STR_DOT)) + STR_SPLIT + System.currentTimeMillis() + STR_DOT + documentType;
        } else {
            fileName = documentName + STR_SPLIT + System.currentTimeMillis();
        }
        String documentLocation = File.separator + BIZ_PATH + File.separator + TenantContext.getTenant() + File.separator + nowday + File.separator + fileName;

        if (documentLocation.contains("\\")) {
            documentLocation = documentLocation.replace("\\", "/");
        }
        // A non-empty caller savePath replaces the generated location; spaces are replaced in
        // whichever path is used, but not in fileName.
        savePath = CharSequenceUtil.emptyToDefault(savePath, documentLocation);
        savePath = savePath.replaceAll(" ", "_");
        fileInfo.setPath(savePath);
        fileInfo.setFilename(fileName);
        fileInfo.setSize(uploadFile.getSize());
        fileInfo.setOriginalFilename(uploadFile.getOriginalFilename());
        fileInfo.setSaveType(type);
        fileInfo.setCaType(caType);
        // The backend receives the fully filled fileInfo, and that same object is returned to the
        // caller.
        getClientService(type).store(fileInfo);

        return fileInfo;
    }

    @Override
    public StorageFileInfo storeFile(byte[] bytes, StorageFileInfo fileInfo, String type) {
        // Null bytes are logged and yield null rather than an exception.
        if (null == bytes) {
            log.error("storeFile bytes is null");
            return null;
        }
        return storeFile(new ByteArrayInputStream(bytes), fileInfo, type);
    }

    @Override
    public StorageFileInfo storeFile(InputStream inputStream, StorageFileInfo fileInfo, String type) {
        // Null inputs return null silently, while a blank filename or path throws, so callers must
        // fill both before calling.
        if (null == inputStream || null == fileInfo) {
            return null;
        }
        if (CharSequenceUtil.isBlank(fileInfo.getFilename()) || CharSequenceUtil.isBlank(fileInfo.getPath())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_QIMGHOIH_2b77810a","文件存储路径异常"));
        }
        // When no original name is set, the stored filename stands in for it.
        if (CharSequenceUtil.isBlank(fileInfo.getOriginalFilename())) {
            fileInfo.setOriginalFilename(fileInfo.getFilename());
        }
        fileInfo.setInputStream(inputStream);
        // saveType records the type exactly as passed, possibly empty, although getClientService
        // still falls back to storeType for the lookup.
        fileInfo.setSaveType(type);
        getClientService(type).store(fileInfo);
        return fileInfo;
    }

    @Override
    public void downloadFileWithOutput(HttpServletResponse response, OutputStream outputStream, String filePath, String type) {
        type = CharSequenceUtil.emptyToDefault(type, storeType);
        getClientService(type).downloadFileWithOutput(response, outputStream, filePath);
    }

    @Override
    public InputStream downloadFileWithInputStream(String filePath, String type) {
        type = CharSequenceUtil.emptyToDefault(type, storeType);
        return getClientService(type).downloadFileWithInputStream(filePath);
    }

    @Override

    public Resource loadAsResource(OutputStream outputStream, String storageKey, String type) {
        type = CharSequenceUtil.emptyToDefault(type, storeType);
        return getClientService(type).loadAsResource(outputStream, storageKey);
    }

    @Override
    public boolean delete(String keyName, String type) {
        type = CharSequenceUtil.emptyToDefault(type, storeType);
        return getClientService(type).delete(keyName);
    }

    @Override
    public boolean deleteFileBatch(List<String> remotePaths, String type) {
        type = CharSequenceUtil.emptyToDefault(type, storeType);
        return getClientService(type).deleteFileBatch(remotePaths);
    }

    @Override
    public String activeType() {
        // Reports the configured default only, never a type given to a single call.
        return storeType;
    }

    @Override
    public void generatorJs(String savePathDir, TemplateHeadVO headVO, String type) {
        type = CharSequenceUtil.emptyToDefault(type, storeType);
        getClientService(type).generatorJs(savePathDir, headVO);
    }

    @Override
    public String getPartUploadId(String fileName) {
        // Normalises the name like storeFile but also turns spaces into underscores, and keeps the
        // extension with its dot: "my file.zip" becomes "my_file_<millis>.zip".
        String documentName = lastPathSegment(fileName).replaceAll("-", STR_SPLIT).replaceAll(" ", STR_SPLIT);
        int suffixLocation = documentName.lastIndexOf(STR_DOT);
        if (suffixLocation > 0) {
            fileName = documentName.substring(0, documentName.lastIndexOf(STR_DOT)) + STR_SPLIT + System.currentTimeMillis() + documentName.substring(suffixLocation);
        } else {
            fileName = documentName + STR_SPLIT + System.currentTimeMillis();
        }
        String documentLocation = File.separator + BIZ_PATH + File.separator + TenantContext.getTenant() + File.separator + DateUtil.format(new Date(), "yyyyMMdd") + File.separator + fileName;
        if (documentLocation.contains("\\")) {
            documentLocation = documentLocation.replace("\\", "/");
        }
        // The backend opens the multipart upload for this path and supplies the id that later part
        // calls must send.
        String partUploadId = getClientService(storeType).getPartUploadId(documentLocation);
        RedisUtil redis = SpringContextUtils.getBean(RedisUtil.class);
        // Maps the upload id to its path so uploadPart and completePartUpload can find it without
        // the client sending it again.
        redis.set(PART_UPLOAD_CACHE + partUploadId, documentLocation);
        return partUploadId;
    }

    @Override
    public void uploadPart(ElsAttachmentPart part, MultipartFile uploadPart) {
        RedisUtil redis = SpringContextUtils.getBean(RedisUtil.class);
        // A missing or empty entry fails Assert.hasText with an IllegalArgumentException before
        // any part reaches the backend.
        String documentLocation = (String)redis.get(PART_UPLOAD_CACHE + part.getUploadId());
        Assert.hasText(documentLocation, "uploadId已过期，请重新获取");
        // The path from Redis overrides whatever filePath the part carried.
        part.setFilePath(documentLocation);
        getClientService(storeType).uploadPart(part, uploadPart);
    }

    @Override
    public List<ElsAttachmentPart> completePartUpload(String uploadId) {
        RedisUtil redis = SpringContextUtils.getBean(RedisUtil.class);
        String documentLocation = (String)redis.get(PART_UPLOAD_CACHE + uploadId);
        Assert.hasText(documentLocation, "uploadId已过期，请重新获取");
        // The Redis entry is removed only after completion returns, so if completion throws, the
        // id still maps to its path.
        List<ElsAttachmentPart> partList = getClientService(storeType).completePartUpload(uploadId);
        redis.del(PART_UPLOAD_CACHE + uploadId);
        return partList;
    }
}
