/*
 * Uploads byte arrays and resolves file access paths by delegating to a storage backend. The
 * three-argument upload picks an IAttachmnetService bean through AttachmentTypeEnum using
 * file.server.type. The typed upload and getRealPath instead go through storage(type), which
 * matches the injected StorageSpi list by type and falls back to file.server.type when no type is
 * given. A storage type that matches no backend raises ELSBootException.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.attachment.oss.enumerate.AttachmentTypeEnum;
import com.selbelor.modules.attachment.oss.service.IAttachmnetService;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.attachment.storage.spi.StorageSpi;
import com.selbelor.modules.base.api.service.FileRpcService;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class FileBeanServiceImpl implements FileRpcService {

    private static final Logger log = LoggerFactory.getLogger(FileBeanServiceImpl.class);

    @Value("${file.server.type}")
    private String fileServerType;

    /**
     * Not required, so this stays null when no StorageSpi beans exist; storage() treats that the
     * same as no match.
     */
    @Autowired(required = false)
    private List<StorageSpi> storageSpis;

    @Override
    public String uploadFiles(byte[] bytes, String remothPath, String documentName) {
        // Implementation bean chosen from file.server.type at each call, so the configured type
        // must match an AttachmentTypeEnum entry.
        IAttachmnetService iAttachmnetService = (IAttachmnetService) SpringContextUtils.getBean(AttachmentTypeEnum.getByType(fileServerType).getImplClass());

        try {
            return iAttachmnetService.uploadFile(bytes,remothPath,documentName);
        }catch (Exception e){
            // Errors are logged and not rethrown.
            log.error(":::{}",e.getMessage());
        }
        // An empty string means the upload failed; callers must check for it rather than catch an
        // exception.
        return "";
    }

    @Override
    public String uploadFiles(byte[] bytes, String remothPath, String documentName, String type) {
        StorageSpi storage = storage(type);
        StorageFileInfo fileInfo = new StorageFileInfo();
        fileInfo.setPath(remothPath);
        fileInfo.setFilename(documentName);
        fileInfo.setOriginalFilename(documentName);
        fileInfo.setSize((long) bytes.length);
        fileInfo.setSaveType(storage.type());
        fileInfo.setInputStream(new ByteArrayInputStream(bytes));
        // On success the caller's own remothPath is returned, not a path reported by the backend;
        // a false result from store gives an empty string, while exceptions from store propagate.
        return storage.store(fileInfo) ? remothPath : "";
    }

    @Override
    public String getRealPath(String path, String type, boolean safe) {
        StorageSpi storage = storage(type);
        // A signed path is produced only when it is both requested and supported; with safe true
        // on a backend without signing, the plain download path is returned.
        if (safe && storage.supportSign()) {
            StorageFileInfo fileInfo = new StorageFileInfo();
            fileInfo.setPath(path);
            fileInfo.setSaveType(storage.type());
            return storage.loadDownloadSafePath(fileInfo);
        }
        return storage.loadDownloadPath(path);
    }

    /**
     * 该存储类型的存储实现
     */
    private StorageSpi storage(String type) {
        // A null or empty type means the configured default, so with file.server.type set to "x",
        // storage("") returns the backend whose type() is "x".
        String storageType = type == null || type.isEmpty() ? fileServerType : type;
        if (storageSpis != null) {
            // The list is scanned in order, so if two backends report the same type the first one
            // wins.
            for (StorageSpi storage : storageSpis) {
                if (storageType.equals(storage.type())) {
                    return storage;
                }
            }
        }
        throw new ELSBootException("存储类型 " + storageType + " 未配置");
    }
}
