package com.selbelor.modules.base.api.service.impl;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.attachment.oss.enumerate.AttachmentTypeEnum;
import com.selbelor.modules.attachment.oss.service.IAttachmnetService;
import com.selbelor.modules.base.api.service.FileRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class FileBeanServiceImpl implements FileRpcService {

    private static final Logger log = LoggerFactory.getLogger(FileBeanServiceImpl.class);

    @Value("${file.server.type}")
    private String fileServerType;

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
}
