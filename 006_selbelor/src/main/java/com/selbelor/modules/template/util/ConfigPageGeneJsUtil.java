/*
 * Renders three JavaScript config files for a template head from FreeMarker templates into one
 * directory: a purchase file, a purchase audit file and a sale file. All three templates get the
 * same model, with the head stored under the key "data". generatorJs creates the directory if it
 * is missing, deletes any older file of the same name, then renders and flushes each file in turn.
 * Any failure, including a failed assert, comes out as an ELSBootException. main renders a
 * separate template to standard output.
 */
package com.selbelor.modules.template.util;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.springframework.util.Assert;

public class ConfigPageGeneJsUtil {

    /**
     * 生成配置文件
     */
    public static boolean generatorJs(String dirPath,TemplateHeadVO headVO){
        // Both streams are declared outside the try so the outer finally can close whatever is
        // still open if rendering stops midway; fosPur is reused for the audit file.
        FileOutputStream fosPur = null;
        FileOutputStream fosSup = null;
        try {
            File fileDir = new File(dirPath);
            if(!fileDir.exists()){
                // If mkdirs returns false, Assert.isTrue throws IllegalArgumentException, which
                // the catch block below rewraps.
                Assert.isTrue(fileDir.mkdirs(), I18nUtil.translate("i18n_alert_QIcIKm_bf4b7162", "文件创建失败"));
            }
            Map<String, Object> map = new HashMap<>(128);
            //获取所有值
            map.put("data",headVO);

            //生成采购end-配置文件js
            String filePurName = "purchase_" + headVO.getBusinessType() + "_" + headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
            // FilenameUtils.getName keeps only the last path segment: businessType "a/b", number
            // "T01" and version 2 give "purchase_a/b_T01_2.js", which is reduced to "b_T01_2.js"
            // inside dirPath.
            File savePurFile = new File(dirPath + File.separator,FilenameUtils.getName(filePurName));
            // An existing file is deleted first so the new render replaces it; a failed delete
            // aborts before any template is loaded.
            if(savePurFile.exists()){
                Assert.isTrue(savePurFile.delete(), I18nUtil.translate("i18n_alert_QIQGKm_c01dbc27", "文件删除失败"));
            }
            Template purTemp = FreeMarkerTemplateUtils.getTemplate("js-code-pur.ftl");
            fosPur = new FileOutputStream(savePurFile);
            BufferedWriter bfwPur = new BufferedWriter((new OutputStreamWriter(fosPur, StandardCharsets.UTF_8)));
            purTemp.process(map,bfwPur);
            bfwPur.flush();
            // Closing here releases the purchase file before fosPur is reassigned to the audit
            // stream.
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
            // The audit stream is left open here and is closed by the outer finally through
            // fosPur.
            bfwPurAduit.flush();

            //生成销售end-配置文件js
            String fileSupName = "sale_" + headVO.getBusinessType() + "_" + headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
            File saveSupFile = new File(dirPath + File.separator, FilenameUtils.getName(fileSupName));
            if(saveSupFile.exists()){
                Assert.isTrue(saveSupFile.delete(), I18nUtil.translate("i18n_alert_QIQGKm_c01dbc27", "文件删除失败"));
            }
            Template supTemp = FreeMarkerTemplateUtils.getTemplate("js-code-sup.ftl");
            // The sale stream has its own finally, so it is closed even when processing throws;
            // the outer finally closes it again, and a second close of a FileOutputStream has no
            // effect.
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
        } catch (Exception e) {
            // Every exception, including FreeMarker's TemplateException and the asserts'
            // IllegalArgumentException, is rethrown as ELSBootException carrying the original
            // message.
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
        // Only true is ever returned; failure is reported solely through the exception.
        return true;
    }

    /**
     * Renders js-code.ftl with the single variable table_name_small to standard output,
     * independent of generatorJs.
     */
    public static void main(String[] args) throws IOException, TemplateException {
        Template t = FreeMarkerTemplateUtils.getTemplate("js-code.ftl");
        Map<String, Object> map = new HashMap<>(128);
        map.put("table_name_small", "dd");
        t.process(map, new OutputStreamWriter(System.out));
    }
}
