/*
 * Renders a template head into three JavaScript files with FreeMarker: a purchase page, a purchase
 * audit page and a sale page. Each file is named from the business type, template number and
 * version, and is written as UTF-8 into the given directory. An existing file with the same name
 * is deleted first, so each run replaces the previous output. Any failure along the way is
 * rethrown as ELSBootException.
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
   * Returns true on success, and every failure surfaces as ELSBootException instead of false.
   */
  public static boolean generatorJs(String dirPath, TemplateHeadVO headVO) {
    FileOutputStream fosPur = null;
    FileOutputStream fosSup = null;

    try {

      File fileDir = new File(dirPath);

      if (!fileDir.exists()) {
        Assert.isTrue(fileDir.mkdirs(), I18nUtil.translate("i18n_alert_QIcIKm_bf4b7162", "文件创建失败"));
      }

      // All three templates read the same model, which exposes the head under the single key
      // "data".
      Map<String, Object> map = new HashMap(128);
      map.put("data", headVO);

      // 采购方动态js脚本生成
      String filePurName = "purchase_" + headVO.getBusinessType() + "_" + headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
      // With business type "order", template number "T01" and version 2, the name is
      // purchase_order_T01_2.js. FilenameUtils.getName keeps only the part after the last slash or
      // backslash, so the file lands directly in dirPath.
      File savePurFile = new File(dirPath + File.separator, FilenameUtils.getName(filePurName));

      if (savePurFile.exists()) {
          Assert.isTrue(savePurFile.delete(), I18nUtil.translate("i18n_alert_QIQGKm_c01dbc27", "文件删除失败"));
      }

      Template purTemp = FreeMarkerTemplateUtils.getTemplate("js-code-pur.ftl");
      fosPur = new FileOutputStream(savePurFile);
      BufferedWriter bfwPur = new BufferedWriter(new OutputStreamWriter(fosPur, StandardCharsets.UTF_8));
      purTemp.process(map, bfwPur);
      bfwPur.flush();
      // Closed here because fosPur is reassigned just below to the audit file's stream.
      fosPur.close();

      String filePurAduitName = "purchase_aduit_" + headVO.getBusinessType() + "_" + headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
      File savePurAduitFile = new File(dirPath + File.separator, FilenameUtils.getName(filePurAduitName));
      if (savePurAduitFile.exists()) {
        Assert.isTrue(savePurAduitFile.delete(), I18nUtil.translate("i18n_alert_QIQGKm_c01dbc27", "文件删除失败"));
      }

      Template purAduitTemp = FreeMarkerTemplateUtils.getTemplate("js-code-pur-aduit.ftl");
      // From here on, fosPur holds the audit stream, which the outer finally block closes.
      fosPur = new FileOutputStream(savePurAduitFile);
      BufferedWriter bfwPurAduit = new BufferedWriter(new OutputStreamWriter(fosPur, StandardCharsets.UTF_8));
      purAduitTemp.process(map, bfwPurAduit);
      bfwPurAduit.flush();


      // 供应商方动态js脚本生成
      String fileSupName = "sale_" + headVO.getBusinessType() + "_" + headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
      File saveSupFile = new File(dirPath + File.separator, FilenameUtils.getName(fileSupName));
      if (saveSupFile.exists()) {
          Assert.isTrue(saveSupFile.delete(), I18nUtil.translate("i18n_alert_QIQGKm_c01dbc27", "文件删除失败"));
      }

      Template supTemp = FreeMarkerTemplateUtils.getTemplate("js-code-sup.ftl");
      // The inner finally closes the sale stream even when template processing fails, before the
      // outer catch wraps the error.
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

    } catch (Exception e) {
      // The exception message is passed as the default text of the translation, with an empty key.
      throw new ELSBootException(I18nUtil.translate("", e.getMessage()));
    } finally {
      // Closing a FileOutputStream twice has no further effect. Errors while closing are ignored,
      // so they cannot replace the exception being thrown.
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
   * Renders js-code.ftl to standard output with one variable, table_name_small, outside of any
   * application context.
   */
  public static void main(String[] args) throws IOException, TemplateException {
    Template t = FreeMarkerTemplateUtils.getTemplate("js-code.ftl");
    Map<String, Object> map = new HashMap(128);
    map.put("table_name_small", "dd");
    t.process(map, new OutputStreamWriter(System.out));
  }

}
