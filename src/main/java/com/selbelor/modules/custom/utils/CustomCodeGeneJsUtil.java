/*
 * Renders a custom business page config into JavaScript files with FreeMarker; each call writes
 * one purchase-side file and one sale-side file from the same data. The config JSON string in the
 * VO is parsed, one named node of it is placed under the key data in the template model, and both
 * templates are rendered to UTF-8 files in the given directory, replacing any earlier file with
 * the same name. generatorJs builds the detail page from configJson and generatorListJs the list
 * page from listConfigJson. Any failure is logged and rethrown as ELSBootException.
 */
package com.selbelor.modules.custom.utils;

import cn.hutool.json.JSONArray;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.custom.vo.BusinessCustomConfigVO;
import com.selbelor.modules.template.util.FreeMarkerTemplateUtils;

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

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.io.FilenameUtils;
import org.springframework.util.Assert;

@Slf4j
public class CustomCodeGeneJsUtil {

    /**
     * js 代码生成
     * @param dirPath  文件路径：绝对路径
     * @param headVO  参数
     */
    public static boolean generatorJs(String dirPath,
                               BusinessCustomConfigVO headVO) {
        // The streams are declared outside the try so the outer finally can close them on every
        // exit, including a failure after the first file was opened.
        FileOutputStream fosPur = null;
        FileOutputStream fosSup = null;
        try {
            //0、校验文件目录是否存在并创建
            File fileDir = new File(dirPath);
            // Missing directories are created together with their parents. If mkdirs reports
            // failure, the Assert throws, and the catch below wraps that as ELSBootException.
            if(!fileDir.exists()) {
                Assert.isTrue(fileDir.mkdirs(),
                        I18nUtil.translate("i18n_alert_QIcIKm_bf4b7162", "文件创建失败"));
            }
            //1、公共资源
            Map<String, Object> map = new HashMap<>(128);
            String configJsonStr = headVO.getConfigJson();
            JSONObject jsonObj = JSONObject.parseObject(configJsonStr);
            // Only the pageConfigTemplate node reaches the templates, under the model key data;
            // the rest of configJson is not used.
            map.put("data",jsonObj.get("pageConfigTemplate"));

            //2、采购端
            //2.1、文件名称
            String filePurName = "purchase_detail_" + headVO.getId() + "_" + headVO.getTemplateVersion() + ".js";

            //2.2、生成文件
            File savePurFile = new File(dirPath + File.separator, FilenameUtils.getName(filePurName));
            // An existing file for the same id and version is deleted first; if the delete fails,
            // the method stops before anything is rendered.
            if(savePurFile.exists()){
                Assert.isTrue(savePurFile.delete(), I18nUtil.translate("i18n_alert_QIQGKm_c01dbc27", "文件删除失败"));
            }
            Template purTemp = FreeMarkerTemplateUtils.getTemplate("custom-js-detail-purchase.ftl");
            fosPur = new FileOutputStream(savePurFile);
            BufferedWriter bfwPur = new BufferedWriter(new OutputStreamWriter(fosPur, StandardCharsets.UTF_8));
            // The model is rendered through a buffered UTF-8 writer; flush pushes the buffered
            // text into the stream before the stream is closed.
            purTemp.process(map, bfwPur);
            bfwPur.flush();

            //3、销售端
            //3.1、文件名称
            String fileSupName = "sale_detail_" + headVO.getId() + "_" + headVO.getTemplateVersion() + ".js";
            //3.2、生成文件
            File saveSupFile = new File(dirPath + File.separator, FilenameUtils.getName(fileSupName));
            if(saveSupFile.exists()){
                Assert.isTrue(saveSupFile.delete(), I18nUtil.translate("i18n_alert_QIQGKm_c01dbc27", "文件删除失败"));
            }
            Template supTemp = FreeMarkerTemplateUtils.getTemplate("custom-js-detail-sale.ftl");
            // The inner finally closes the sale stream as soon as its template has been rendered.
            try {
                fosSup = new FileOutputStream(saveSupFile);
                BufferedWriter bfwSup = new BufferedWriter(new OutputStreamWriter(fosSup, StandardCharsets.UTF_8));
                supTemp.process(map, bfwSup);
                bfwSup.flush();
            }finally{
                if (null != fosSup){
                    fosSup.close();
                }
            }
        }  catch (Exception e) {
            // Every failure ends here, from directory creation to template errors: it is logged
            // with its stack trace and rethrown as ELSBootException, carrying the original message
            // passed through I18nUtil.translate.
            log.error("generatorJs_failed:", e);
            throw new ELSBootException(I18nUtil.translate("", e.getMessage()));
        } finally{
            // Errors while closing are ignored so that they cannot replace the exception from the
            // main block.
            try{
                if (fosPur!=null){
                    fosPur.close();
                }
                if (fosSup!=null){
                    fosSup.close();
                }
            } catch (Exception e) {
            }
        }
        // true is returned only on success; failure is always reported by an exception, never by
        // false.
        return true;
    }

	/**
	 * js 代码生成
	 * @param dirPath  文件路径：绝对路径
	 * @param headVO  参数
	 */
	public static boolean generatorListJs(String dirPath,
								BusinessCustomConfigVO headVO) {
		// Same flow as generatorJs, but it reads listConfigJson and its listPageConfigTemplate
		// node and renders the list templates into purchase_list_ and sale_list_ files.
		FileOutputStream fosPur = null;
		FileOutputStream fosSup = null;
		try {
			//0、校验文件目录是否存在并创建
			File fileDir = new File(dirPath);
			if(!fileDir.exists()) {
				Assert.isTrue(fileDir.mkdirs(),
						I18nUtil.translate("i18n_alert_QIcIKm_bf4b7162", "文件创建失败"));
			}
			//1、公共资源
			Map<String, Object> map = new HashMap<>(128);
			String configJsonStr = headVO.getListConfigJson();
			JSONObject jsonObj = JSONObject.parseObject(configJsonStr);
			map.put("data",jsonObj.get("listPageConfigTemplate"));

			//2、采购端
			//2.1、文件名称
			String filePurName = "purchase_list_" + headVO.getId() + "_" + headVO.getTemplateVersion() + ".js";

			//2.2、生成文件
			File savePurFile = new File(dirPath + File.separator, FilenameUtils.getName(filePurName));
			if(savePurFile.exists()){
				Assert.isTrue(savePurFile.delete(), I18nUtil.translate("i18n_alert_QIQGKm_c01dbc27", "文件删除失败"));
			}
			Template purTemp = FreeMarkerTemplateUtils.getTemplate("custom-js-list-purchase.ftl");
			fosPur = new FileOutputStream(savePurFile);
			BufferedWriter bfwPur = new BufferedWriter(new OutputStreamWriter(fosPur, StandardCharsets.UTF_8));
			purTemp.process(map, bfwPur);
			bfwPur.flush();

			//3、销售端
			//3.1、文件名称
			String fileSupName = "sale_list_" + headVO.getId() + "_" + headVO.getTemplateVersion() + ".js";
			//3.2、生成文件
			File saveSupFile = new File(dirPath + File.separator, FilenameUtils.getName(fileSupName));
			if(saveSupFile.exists()){
				Assert.isTrue(saveSupFile.delete(), I18nUtil.translate("i18n_alert_QIQGKm_c01dbc27", "文件删除失败"));
			}
			Template supTemp = FreeMarkerTemplateUtils.getTemplate("custom-js-list-sale.ftl");
			try {
				fosSup = new FileOutputStream(saveSupFile);
				BufferedWriter bfwSup = new BufferedWriter(new OutputStreamWriter(fosSup, StandardCharsets.UTF_8));
				supTemp.process(map, bfwSup);
				bfwSup.flush();
			}finally{
				if (null != fosSup){
					fosSup.close();
				}
			}
		}  catch (Exception e) {
			log.error("generatorJs_failed:", e);
			throw new ELSBootException(I18nUtil.translate("", e.getMessage()));
		} finally{
			try{
				if (fosPur!=null){
					fosPur.close();
				}
				if (fosSup!=null){
					fosSup.close();
				}
			} catch (Exception e) {
			}
		}
		return true;
	}

	/**
	 * 调试
	 * @param args
	 * @throws IOException
	 * @throws TemplateException
	 */
	public static void main(String[] args) throws IOException, TemplateException {

		// Builds a small sample pageConfigTemplate with buttons, one group, one head field and one
		// item field, wraps it as configJson, and renders the detail files to a fixed local
		// directory so the templates can be checked by hand.
		JSONObject configJsonObj = new JSONObject();
		JSONArray templatePageButtons = new JSONArray();
		JSONObject templatePageButton = new JSONObject();
		templatePageButton.put("purchaseShow", "1");
		templatePageButton.put("value", "新增");
		templatePageButton.put("status", "新增");
		templatePageButton.put("disabled", "false");
		JSONArray purchaseActiveStatusArray = new JSONArray();
		purchaseActiveStatusArray.add("1");
		purchaseActiveStatusArray.add("2");
		templatePageButton.put("purchaseActiveStatus", purchaseActiveStatusArray);
		templatePageButtons.add(templatePageButton);

		JSONObject templatePageButton1 = new JSONObject();
		templatePageButton1.put("text", "编辑");
		templatePageButton1.put("value", "编辑");
		templatePageButton1.put("status", "编辑");
		templatePageButtons.add(templatePageButton1);

		configJsonObj.put("templatePageButtons", templatePageButtons);

		JSONArray templateGroupList = new JSONArray();
		JSONObject templateGroup = new JSONObject();
		templateGroup.put("groupName", "基础信息");
		templateGroup.put("groupCode", "baseFrom");
		JSONArray groupButtonList = new JSONArray();
		JSONObject groupeButton1 = new JSONObject();
		groupeButton1.put("text", "编辑");
		groupeButton1.put("value", "编辑");
		groupeButton1.put("status", "编辑");
		JSONObject attrsObj = new JSONObject();
		attrsObj.put("xxx", "ssss");
		attrsObj.put("xxx1", "ssss1");
		groupeButton1.put("attrs", attrsObj);
		groupButtonList.add(groupeButton1);
		templateGroup.put("buttons", groupButtonList);
		templateGroupList.add(templateGroup);
		configJsonObj.put("templateGroupList", templateGroupList);

		JSONArray templateConfigHeadList = new JSONArray();
		JSONObject templateConfigHead = new JSONObject();
		templateConfigHead.put("purchaseShow", "1");
		templateConfigHead.put("groupCode", "baseFrom");
		templateConfigHead.put("fieldLabel", "xxxxx");
		JSONArray options = new JSONArray();
		JSONObject option = new JSONObject();
		option.put("label", "新建");
		option.put("value", "0");
		options.add(option);
		templateConfigHead.put("options", options);
		templateConfigHeadList.add(templateConfigHead);
		configJsonObj.put("templateConfigHeadList", templateConfigHeadList);


		JSONArray templateConfigItemList = new JSONArray();
		JSONObject templateConfigItem = new JSONObject();
		templateConfigItem.put("purchaseShow", "1");
		templateConfigItem.put("groupCode", "baseFrom");
		templateConfigItem.put("fieldLabel", "xxxxx");
		templateConfigItemList.add(templateConfigItem);
		configJsonObj.put("templateConfigItemList", templateConfigItemList);



		JSONObject result = new JSONObject();
		result.put("pageConfigTemplate", configJsonObj);
		BusinessCustomConfigVO configVO = new BusinessCustomConfigVO();
		configVO.setId(IdWorker.getIdStr());
		configVO.setConfigJson(result.toJSONString());
		// A fresh id and version 1 make the output files purchase_detail_<id>_1.js and
		// sale_detail_<id>_1.js.
		configVO.setTemplateVersion(1);
		generatorJs("D:/test",  configVO);
	}
}
