/*
 * Renders three JavaScript config files for a template head (purchase, purchase audit and sale)
 * from FreeMarker templates into a directory. When the active storage type is not local, it then
 * uploads them through FileStoreSignService and removes the local copies. The storage service bean
 * and the els.path.upload property are fetched from the Spring context on every call, so a running
 * context is required. Each uploaded record gets a path in which the configured upload root is
 * replaced by a fixed prefix. Any failure inside the try block comes out as an ELSBootException.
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
     * 生成配置文件
     */
    public static boolean generatorJs(String dirPath,TemplateHeadVO headVO){
        // Both lookups run before the try block, so a failure here is not wrapped into
        // ELSBootException.
        FileStoreSignService fileStoreSignService=(FileStoreSignService) SpringContextUtils.getBean("fileStoreSignServiceImpl");
        // 获取上传目录
        String uploadPath = CharSequenceUtil.emptyToDefault(SpringContextUtils.getBean(Environment.class).getProperty("els.path.upload"), "");
        // A missing or empty els.path.upload leaves uploadPath as "", which later keeps the local
        // path unchanged.
        FileOutputStream fosPur = null;
        FileOutputStream fosSup = null;
        try {
            File fileDir = new File(dirPath);
            if(!fileDir.exists()){
                Assert.isTrue(fileDir.mkdirs(), I18nUtil.translate("i18n_alert_QIcIKm_bf4b7162", "文件创建失败"));
            }
            Map<String, Object> map = new HashMap<>(128);
            //获取所有值
            map.put("data",headVO);

            //生成采购end-配置文件js
            String filePurName = "purchase_" + headVO.getBusinessType() + "_" + headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
            // FilenameUtils.getName keeps only the last segment, so businessType "a/b", number
            // "T01" and version 2 give "b_T01_2.js" inside dirPath.
            File savePurFile = new File(dirPath + File.separator,FilenameUtils.getName(filePurName));
            // An older file of the same name is removed first; a failed delete aborts before any
            // rendering.
            if(savePurFile.exists()){
                Assert.isTrue(savePurFile.delete(), I18nUtil.translate("i18n_alert_QIQGKm_c01dbc27", "文件删除失败"));
            }
            Template purTemp = FreeMarkerTemplateUtils.getTemplate("js-code-pur.ftl");
            fosPur = new FileOutputStream(savePurFile);
            BufferedWriter bfwPur = new BufferedWriter((new OutputStreamWriter(fosPur, StandardCharsets.UTF_8)));
            purTemp.process(map,bfwPur);
            bfwPur.flush();
            // Closed here because fosPur is reassigned to the audit stream next.
            fosPur.close();

            //生成采购审核流end-配置文件js
            String filePurAduitName = "purchase_audit_" + headVO.getBusinessType() + "_" + headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
            File savePurAduitFile = new File(dirPath + File.separator,FilenameUtils.getName(filePurAduitName));
            if(savePurAduitFile.exists()){
                Assert.isTrue(savePurAduitFile.delete(), I18nUtil.translate("i18n_alert_QIQGKm_c01dbc27", "文件删除失败"));
            }
            Template purAduitTemp = FreeMarkerTemplateUtils.getTemplate("js-code-pur-audit.ftl");
            fosPur = new FileOutputStream(savePurAduitFile);
            BufferedWriter bfwPurAduit = new BufferedWriter((new OutputStreamWriter(fosPur, StandardCharsets.UTF_8)));
            purAduitTemp.process(map,bfwPurAduit);
            // The audit stream stays open until the outer finally closes it through fosPur.
            bfwPurAduit.flush();

            //生成销售end-配置文件js
            String fileSupName = "sale_" + headVO.getBusinessType() + "_" + headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
            File saveSupFile = new File(dirPath + File.separator, FilenameUtils.getName(fileSupName));
            if(saveSupFile.exists()){
                Assert.isTrue(saveSupFile.delete(), I18nUtil.translate("i18n_alert_QIQGKm_c01dbc27", "文件删除失败"));
            }
            Template supTemp = FreeMarkerTemplateUtils.getTemplate("js-code-sup.ftl");
            // The inner finally closes the sale stream before the upload step reads the file; the
            // outer finally's second close has no effect.
            try {
                fosSup = new FileOutputStream(saveSupFile);
                BufferedWriter bfwSup = new BufferedWriter((new OutputStreamWriter(fosSup, StandardCharsets.UTF_8)));
                supTemp.process(map,bfwSup);
                bfwSup.flush();
            } finally {
                if (null != fosSup) {
                    fosSup.close();
                }
            }
            // The storage type is checked only after all three files are written, so with local
            // storage the method ends here and leaves the files in dirPath.
            String type = fileStoreSignService.activeType();
            // 非本地存储时，上传到文件存储服务
            if (!FileStorageTypeEnum.LOCAL.getCode().equals(type)) {
                // A new StorageFileInfo is built for each upload; its filename is the generated
                // name before getName stripping, and its size is the length of the file just
                // written.
                StorageFileInfo fileInfo = new StorageFileInfo();
                fileInfo.setFilename(filePurName);
                fileInfo.setSize(savePurFile.length());
                // Example: uploadPath "/data/upload" and local path
                // "/data/upload/tpl/purchase_x.js" give "/opt/upFiles/tpl/purchase_x.js";
                // String.replace swaps every occurrence of uploadPath, not just a leading one.
                fileInfo.setPath(uploadPath.isEmpty() ? savePurFile.getPath() : savePurFile.getPath().replace(uploadPath,"/opt/upFiles"));
                // Uploads run in the order purchase, audit, sale; an exception from any storeFile
                // call skips the remaining uploads and the local deletes.
                fileStoreSignService.storeFile(new FileInputStream(savePurFile), fileInfo, null);
                fileInfo = new StorageFileInfo();
                fileInfo.setFilename(filePurAduitName);
                fileInfo.setSize(savePurAduitFile.length());
                fileInfo.setPath(uploadPath.isEmpty() ? savePurAduitFile.getPath() : savePurAduitFile.getPath().replace(uploadPath,"/opt/upFiles"));
                fileStoreSignService.storeFile(new FileInputStream(savePurAduitFile), fileInfo, null);

                fileInfo = new StorageFileInfo();
                fileInfo.setFilename(fileSupName);
                fileInfo.setSize(saveSupFile.length());
                fileInfo.setPath(uploadPath.isEmpty() ? saveSupFile.getPath() : saveSupFile.getPath().replace(uploadPath,"/opt/upFiles"));
                fileStoreSignService.storeFile(new FileInputStream(saveSupFile), fileInfo, null);
                // 上传后删除本地文件
                savePurFile.delete();
                // The results of these deletes are not checked, so the method still returns true
                // if a local file remains.
                savePurAduitFile.delete();
                saveSupFile.delete();
            }
        } catch (Exception e) {
            // Any exception from rendering, file handling or storeFile is rethrown as
            // ELSBootException with the original message.
            throw new ELSBootException(I18nUtil.translate("", e.getMessage()));
        }finally {
            try {
                if(fosPur != null){
                    fosPur.close();
                }
                if (fosSup != null){
                    fosSup.close();
                }
            } catch (Exception e) {}
        }
        // Only true is returned; all failures are reported by throwing.
        return true;
    }

    /**
     * Renders js-code.ftl with the single variable table_name_small to standard output, separate
     * from generatorJs.
     */
    public static void main(String[] args) throws IOException, TemplateException {
        Template t = FreeMarkerTemplateUtils.getTemplate("js-code.ftl");
        Map<String, Object> map = new HashMap<>(128);
        map.put("table_name_small", "dd");
        t.process(map, new OutputStreamWriter(System.out));
    }
}
