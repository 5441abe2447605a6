/*
 * Implements the attachment service by passing the head-id calls to the mapper and serving
 * downloads from a URL. A download builds a Spring UrlResource, reads the whole file into memory,
 * writes it to the caller's stream and then always closes that stream. Errors are logged and
 * rethrown as ELSBootException.
 */
package com.selbelor.modules.material.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.material.entity.PurchaseAttachmentExtDTO;
import com.selbelor.modules.material.mapper.PurchaseAttachmentExtDTOMapper;
import com.selbelor.modules.material.service.PurchaseAttachmentExtDTOService;
import com.qcloud.cos.utils.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;
import org.springframework.core.io.UrlResource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 采购文件
 */
@Slf4j
@Service
public class PurchaseAttachmentExtDTOServiceImpl extends BaseServiceImpl<PurchaseAttachmentExtDTOMapper, PurchaseAttachmentExtDTO> implements PurchaseAttachmentExtDTOService {

    @Autowired
    private PurchaseAttachmentExtDTOMapper purchaseAttachmentExtDTOMapper;

    @Override
    public List<PurchaseAttachmentExtDTO> selectPurchaseAttachmentByMainIds(List<String> mainIds) {
        return null;
    }

    @Override
    public void downloadFileWithOutput(HttpServletResponse response, OutputStream outputStream, String filePath,String saveType) {
        // Null comes back only when the path cannot be turned into a URL resource; a missing file
        // still yields a resource, and its failure shows up when the stream is opened below.
        Resource resource = loadAsResource(outputStream,filePath);
        if (null == resource) {
            // Looks up a translated message by key, with the Chinese text as the default.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee","文件不存在"));
        }
        try {
            InputStream in_withcode = resource.getInputStream();
            // The full content is buffered as one byte array, so memory use grows with file size.
            byte[] buf = IOUtils.toByteArray(in_withcode);
            outputStream.write(buf,0,buf.length) ;
            outputStream.flush();
        } catch (Exception e) {
            log.error("文件下载异常" + e.getMessage());
            throw new ELSBootException("文件下载异常" + e.getMessage());
        } finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                log.error("文件下载异常" + e.getMessage());
                // An exception thrown here replaces any exception already thrown from the try
                // block.
                throw new ELSBootException("文件下载异常" + e.getMessage());
            }
        }
    }

    @Override
    public List<PurchaseAttachmentExtDTO> selectByHeadId(String id) {
        List<PurchaseAttachmentExtDTO> items = purchaseAttachmentExtDTOMapper.selectByHeadId(id);
        return items;
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateByHeadId(String id) {
        purchaseAttachmentExtDTOMapper.updateByHeadId(id);
    }

    private Resource loadAsResource(OutputStream outputStream,String filePath) {
        try {
            URL url = new URL(filePath);
            Resource resource = new UrlResource(url);
            // Both branches return the resource. The check only adds a log line when the file
            // neither exists nor is readable, so a missing file is never signalled by null.
            if (resource.exists() || resource.isReadable()) {
                return resource;
            } else {
                log.error("当前文件存储类型文件" + filePath+"不存在或者无可读权限");
                return resource;
            }
        } catch (Exception e) {
            // A malformed path, such as one with no scheme, ends here and makes the caller report
            // that the file does not exist.
            log.error("当前文件存储类型" + filePath + "读取文件异常:" + e.getMessage());
            return null;
        }
    }
}
