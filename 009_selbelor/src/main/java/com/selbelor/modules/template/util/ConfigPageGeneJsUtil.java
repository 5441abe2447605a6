/*
 * Renders two JavaScript files, a purchase one and a sale one, from FreeMarker templates filled
 * with a template header. generatorJs ensures the target directory exists, exposes the header to
 * both templates under the key "data", replaces any earlier file of the same name and writes UTF-8
 * output. Every failure, including failed Assert checks, becomes ELSBootException "N-CFG-002", so
 * true is the only return value. main prints a sample rendering to standard output.
 */
package com.selbelor.modules.template.util;

import com.selbelor.common.exception.ELSBootException;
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

/**
 * 根据模板配置生成js代码
 */
public class ConfigPageGeneJsUtil {


    /**
     * Both files share one model map, so the purchase and sale templates see the same header
     * object.
     */
    public static boolean generatorJs(String dirPath, TemplateHeadVO headVO) {
        try {
            File fileDir = new File(dirPath);
            if(!fileDir.exists()){
                // Assert.isTrue throws IllegalArgumentException when mkdirs returns false, and the
                // catch below turns that into the business exception.
                Assert.isTrue(fileDir.mkdirs(), "文件创建失败");
            }
            Map<String, Object> map = new HashMap<>(128);
            map.put("data", headVO);
            //生成采购
            String filePurName = "purchase_" + headVO.getBusinessType() +  "_"+ headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
            File savePurFile = new File(dirPath + File.separator, FilenameUtils.getName(filePurName));
            if (savePurFile.exists()) {
                // The old file is removed before writing so the output starts empty.
                Assert.isTrue(savePurFile.delete(), "文件删除失败");
            }
            Template purTemp = FreeMarkerTemplateUtils.getTemplate("js-code-pur.ftl");
            FileOutputStream fosPur = new FileOutputStream(savePurFile);
            BufferedWriter bfwPur = new BufferedWriter(new OutputStreamWriter(fosPur, StandardCharsets.UTF_8));
            purTemp.process(map, bfwPur);
            bfwPur.flush();
            bfwPur.close();
            //生成供应商
            String fileSupName = "sale_" + headVO.getBusinessType() +  "_"+ headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
            File saveSupFile = new File(dirPath + File.separator, FilenameUtils.getName(fileSupName));
            if (saveSupFile.exists()) {
                Assert.isTrue(saveSupFile.delete(), "文件删除失败");
            }
            Template supTemp = FreeMarkerTemplateUtils.getTemplate("js-code-sup.ftl");
            FileOutputStream fosSup = new FileOutputStream(saveSupFile);
            BufferedWriter bfwSup = new BufferedWriter(new OutputStreamWriter(fosSup, StandardCharsets.UTF_8));
            supTemp.process(map, bfwSup);
            bfwSup.flush();
            bfwSup.close();
        } catch (Exception e) {
            // The original exception is not passed on, so callers see only this code.
            throw new ELSBootException("N-CFG-002");
        }
        return true;
    }


    /**
     * Renders js-code.ftl with a single "table_name_small" entry.
     */
    public static void main(String[] args) throws IOException, TemplateException {
        Template t = FreeMarkerTemplateUtils.getTemplate("js-code.ftl");
        Map<String, Object> map = new HashMap<>(128);
        map.put("table_name_small", "dd");
        t.process(map, new OutputStreamWriter(System.out));
    }
}
