/*
 * Attachment storage on Alibaba Cloud OSS, picked by the bean name aliCloudOssFileServiceImpl.
 * Upload and download pass the bytes or the caller's stream straight to OSSManageUtil. Delete and
 * deleteBatch first prefix each key with the configured upload path. generatorJs renders a
 * purchase-side and a supplier-side JavaScript file for one template header and uploads both under
 * a per-tenant directory.
 */
package com.selbelor.modules.attachment.oss.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.FreeMarkerTemplateUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.oss.service.IAttachmnetService;
import com.selbelor.modules.attachment.oss.utils.OSSManageUtil;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import freemarker.template.Template;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 阿里云存储
 *
 */
@Service("aliCloudOssFileServiceImpl")
public class AliCloudOssFileServiceImpl implements IAttachmnetService {

    private static final Logger log = LoggerFactory.getLogger(AliCloudOssFileServiceImpl.class);

    @Autowired
    private PurchaseAttachmentService purchaseAttachmentService;

    /**
     * Joined to keys in delete and deleteBatch by plain concatenation, with no separator added:
     * '/up/' plus 'a.pdf' gives '/up/a.pdf'.
     */
    @Value("${els.path.upload}")
    private String uploadpath;

    @Override
    public String uploadFile(MultipartFile uploadFile, String remothPath) throws IOException {
        String documentName = uploadFile.getOriginalFilename();
        // The client's original file name and the caller's remote path go to OSSManageUtil, whose
        // result is returned as the stored key.
        return OSSManageUtil.uploadFile(uploadFile.getBytes(), documentName, remothPath);
    }

    @Override
    public void downloadFile(OutputStream outputStream, String filePath) throws FileNotFoundException, Exception {
        OSSManageUtil.downloadFile(filePath, outputStream);
    }

    @Override
    public void delete(String filePath) {
        String remotePath = uploadpath + filePath;
        OSSManageUtil.deleteFile(remotePath);
    }

    @Override
    public void deleteBatch(List<String> filePaths) {
        // A null or empty list makes no OSS call. Otherwise every path is prefixed and passed to
        // one deleteFileBatch call.
        if (CollectionUtil.isNotEmpty(filePaths)) {
            List<String> remotePaths = new ArrayList<>();
            for (String filePath : filePaths) {
                remotePaths.add(uploadpath + filePath);
            }
            if (CollectionUtil.isNotEmpty(remotePaths)) {
                OSSManageUtil.deleteFileBatch(remotePaths);
            }
        }
    }


    @Override
    public void generatorJs(String savePathDir, TemplateHeadVO headVO) {
        log.info("generatorJs in aliOss------------");
        StringWriter purOut = new StringWriter();
        StringWriter saleOut = new StringWriter();
        try {
            // This replaces the caller's savePathDir. Output goes under /opt/upFiles/js/ followed
            // by the current tenant from TenantContext, so each tenant gets its own directory.
            savePathDir = "/opt/upFiles/js" + File.separator + TenantContext.getTenant();
            //企业js模板存储路径
            String filePurName = "purchase" + "_" + headVO.getBusinessType() + "_" +
                    headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
            // The file name follows purchase_<businessType>_<templateNumber>_<templateVersion>.js.
            // For business type order, number T01 and version 2 it is purchase_order_T01_2.js,
            // uploaded as <dir>/purchase_order_T01_2.js.
            Template purTemp = FreeMarkerTemplateUtils.getTemplate("js-code-pur.ftl");
            // One model serves both templates and exposes the header under the key data.
            Map<String,Object> map = new HashMap<>(128);
            map.put("data",headVO);
            purTemp.process(map, purOut);
            // The rendered text is encoded as UTF-8 before upload, and the returned key is not
            // kept.
            OSSManageUtil.uploadFile(purOut.toString().getBytes("UTF-8"),filePurName,savePathDir + File.separator +filePurName);
            //供应商js模板存储路径
            String fileSupName = "sale" + "_" + headVO.getBusinessType() + "_" +
                    headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
            Template supTemp = FreeMarkerTemplateUtils.getTemplate("js-code-sup.ftl");
            // This runs after the purchase upload, so a failure here leaves the purchase file
            // already stored.
            supTemp.process(map, saleOut);
            OSSManageUtil.uploadFile(saleOut.toString().getBytes("UTF-8"),fileSupName,savePathDir + File.separator +fileSupName);
        } catch (Exception e) {
            // Any template, encoding or upload failure surfaces as ELSBootException with its cause
            // attached.
            throw new ELSBootException("上传模板文件至OSS异常!", e);
        } finally {
            if (purOut != null) {
                try {
                    purOut.close();
                } catch (IOException e) {

                }
            }
            if (saleOut != null) {
                try {
                    saleOut.close();
                } catch (IOException e) {

                }
            }
        }
    }
}
