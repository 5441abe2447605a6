/*
 * Writes the same three FreeMarker-generated JavaScript files as ConfigPageGeneJsUtil (purchase,
 * purchase audit and sale) into a local directory. When the active file storage is not local, it
 * then uploads each file through FileStoreSignService and deletes the local copies. The storage
 * service and the upload root come from the Spring context, so the method needs a running
 * application. Stored paths are derived by swapping the configured upload root for a fixed
 * /opt/upFiles prefix, and any failure is rethrown as ELSBootException.
 */
package com.selbelor.modules.template.util;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.attachment.storage.enumerate.FileStorageTypeEnum;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.springframework.core.env.Environment;
import org.springframework.util.Assert;

public class NewConfigPageGeneJsUtil {

    /**
     * Returns true on success, and write, upload and pre-write delete failures surface as
     * ELSBootException. The local deletes after upload are the exception: their results are not
     * checked.
     */
    public static boolean generatorJs(String dirPath, TemplateHeadVO headVO) {

        // The service is fetched by bean name. The els.path.upload property falls back to an empty
        // string when unset, which later turns off the path rewrite.
        FileStoreSignService fileStoreSignService = (FileStoreSignService) SpringContextUtils.getBean("fileStoreSignServiceImpl");
        // 存储路径
        String uploadPath = CharSequenceUtil.emptyToDefault(SpringContextUtils.getBean(Environment.class).getProperty("els.path.upload"), "");

        FileOutputStream fosPur = null;
        FileOutputStream fosSup = null;

        try {

            File fileDir = new File(dirPath);

            // mkdirs also creates missing parent directories. If it reports failure, the assertion
            // throws and the error is wrapped below.
            if (!fileDir.exists()) {
                Assert.isTrue(fileDir.mkdirs(), I18nUtil.translate("i18n_alert_QIcIKm_bf4b7162", "文件创建失败"));
            }

            Map<String, Object> map = new HashMap(128);
            // One model map serves all three templates, with the head under the key "data".
            map.put("data", headVO);
            //采购方动态js脚本生成
            String filePurName = "purchase_" + headVO.getBusinessType() + "_" + headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
            // For business type "order", number "T01" and version 3, this gives
            // purchase_order_T01_3.js. getName drops everything up to the last path separator.
            File savePurFile = new File(dirPath + File.separator, FilenameUtils.getName(filePurName));
            // A file left from an earlier run is removed first, and a failed delete aborts the
            // whole generation.
            if (savePurFile.exists()) {
                Assert.isTrue(savePurFile.delete(), I18nUtil.translate("i18n_alert_QIQGKm_c01dbc27", "文件删除失败"));
            }
            Template purTemp = FreeMarkerTemplateUtils.getTemplate("js-code-pur.ftl");

            fosPur = new FileOutputStream(savePurFile);
            BufferedWriter bfwPur = new BufferedWriter(new OutputStreamWriter(fosPur, StandardCharsets.UTF_8));
            purTemp.process(map, bfwPur);
            bfwPur.flush();
            // Closed before fosPur is reused for the audit file. The audit stream itself is closed
            // only in the outer finally.
            fosPur.close();

            String filePurAduitName = "purchase_aduit_" + headVO.getBusinessType() + "_" + headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
            File savePurAduitFile = new File(dirPath + File.separator, FilenameUtils.getName(filePurAduitName));
            if (savePurAduitFile.exists()) {
                Assert.isTrue(savePurAduitFile.delete(), I18nUtil.translate("i18n_alert_QIQGKm_c01dbc27", "文件删除失败"));
            }
            Template purAduitTemp = FreeMarkerTemplateUtils.getTemplate("js-code-pur-aduit.ftl");

            fosPur = new FileOutputStream(savePurAduitFile);
            BufferedWriter bfwPurAduit = new BufferedWriter(new OutputStreamWriter(fosPur, StandardCharsets.UTF_8));
            purAduitTemp.process(map, bfwPurAduit);
            bfwPurAduit.flush();

            //供应商方动态js脚本生成
            String fileSupName = "sale_" + headVO.getBusinessType() + "_" + headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
            File saveSupFile = new File(dirPath + File.separator, FilenameUtils.getName(fileSupName));
            if (saveSupFile.exists()) {
                Assert.isTrue(saveSupFile.delete(), I18nUtil.translate("i18n_alert_QIQGKm_c01dbc27", "文件删除失败"));
            }
            Template supTemp = FreeMarkerTemplateUtils.getTemplate("js-code-sup.ftl");


            // The sale stream is closed here even on a template error, and always before the
            // upload step reads the file.
            try {
                fosSup = new FileOutputStream(saveSupFile);
                BufferedWriter bfwSup = new BufferedWriter(new OutputStreamWriter(fosSup, StandardCharsets.UTF_8));
                supTemp.process(map, bfwSup);
                bfwSup.flush();
            } finally {
                if (null != fosSup) {
                    fosSup.close();
                }
            }
            
            // The files are always written locally first, and only the storage type decides
            // whether they are also uploaded.
            String type = fileStoreSignService.activeType();
            // With the LOCAL code, the files stay in dirPath and nothing is uploaded or deleted.
            if(!FileStorageTypeEnum.LOCAL.getCode().equals(type)){
            	
            	//上传采购方的js
            	StorageFileInfo fileInfo = new StorageFileInfo();
                fileInfo.setFilename(filePurName);
                fileInfo.setSize(savePurFile.length());
                // With uploadPath "/data/up" and a file at /data/up/js/purchase_order_T01_3.js,
                // the stored path becomes /opt/upFiles/js/purchase_order_T01_3.js. String.replace
                // swaps every occurrence, and an empty uploadPath keeps the local path unchanged.
                fileInfo.setPath(uploadPath.isEmpty() ? savePurFile.getPath() : savePurFile.getPath().replace(uploadPath, "/opt/upFiles"));
                // 部署现场修改此处
                fileStoreSignService.storeFile(new FileInputStream(savePurFile), fileInfo, null);
            	
                // 上传采购方审核js
                fileInfo = new StorageFileInfo();
                fileInfo.setFilename(filePurAduitName);
                // The size is read from the file on disk after its content was flushed above.
                fileInfo.setSize(savePurAduitFile.length());
                fileInfo.setPath(uploadPath.isEmpty() ? savePurAduitFile.getPath() : savePurAduitFile.getPath().replace(uploadPath, "/opt/upFiles"));
                // 部署现场修改此处
                fileStoreSignService.storeFile(new FileInputStream(savePurAduitFile), fileInfo, null);
                // 上传供应商js
                fileInfo = new StorageFileInfo();
                fileInfo.setFilename(fileSupName);
                fileInfo.setSize(saveSupFile.length());
                fileInfo.setPath(uploadPath.isEmpty() ? saveSupFile.getPath() : saveSupFile.getPath().replace(uploadPath, "/opt/upFiles"));
                // 部署现场修改此处
                fileStoreSignService.storeFile(new FileInputStream(saveSupFile), fileInfo, null);
                
                // The local copies are removed only after all three uploads return, so if an
                // upload throws, the files stay on disk.
                savePurFile.delete();
                savePurAduitFile.delete();
                saveSupFile.delete();
            }

        } catch (Exception e) {
            // The exception message is passed as the default text of the translation, with an
            // empty key.
            throw new ELSBootException(I18nUtil.translate("", e.getMessage()));
        } finally {
            // Errors while closing are swallowed, so they cannot replace the exception being
            // thrown.
            try {
                if (fosPur != null) {
                    fosPur.close();
                }
                if (fosSup != null) {
                    fosSup.close();
                }
            } catch (Exception e) {
            }
        }
        return true;
    }

    /**
     * Renders js-code.ftl to standard output with the single variable table_name_small, without
     * using the Spring context.
     */
    public static void main(String[] args) throws IOException, TemplateException {
        Template t = FreeMarkerTemplateUtils.getTemplate("js-code.ftl");
        Map<String, Object> map = new HashMap(128);
        map.put("table_name_small", "dd");
        t.process(map, new OutputStreamWriter(System.out));
    }
}
