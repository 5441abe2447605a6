/*
 * Renders a template head VO into two JavaScript files, one prefixed purchase_ and one prefixed
 * sale_, by running two FreeMarker templates over the same model. The directory is created if
 * absent, any existing file with the same name is deleted, and each template's output is written
 * as UTF-8. main renders a different template to standard output with a single sample key.
 */
package com.selbelor.modules.template.util;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.FreeMarkerTemplateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.springframework.util.Assert;

/**
 * 配置页面生成代码
 */
public class ConfigPageGeneJsUtil {

	/**
	 * Returns true whenever it returns at all: any failure, including the Assert checks that throw
	 * when mkdirs or delete fails, is caught and rethrown as ELSBootException, and the original
	 * exception is dropped.
	 */
	public static boolean generatorJs(String dirPath, TemplateHeadVO headVO) {
		BufferedWriter bfwPur;
		BufferedWriter bfwSup;
		FileOutputStream fosPur = null;
		FileOutputStream fosSup = null;
		try {
			// 1.创建文件夹
			File fileDir = new File(dirPath);
			if (!fileDir.exists()) {
				Assert.isTrue(fileDir.mkdirs(), I18nUtil.translate("", "文件创建失败"));
			}
			// 2.创建采购方js文件
			Map<String, Object> map = new HashMap<>(128);
			// Both templates receive the VO under the key data.
			map.put("data", headVO);
			// For business type X, template number T01 and version 2 the name is
			// purchase_X_T01_2.js; FilenameUtils.getName keeps only the text after the last
			// separator, so a number such as a/b would yield b_2.js.
			String filePurName = "purchase_" + headVO.getBusinessType() + "_" + headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
			File savePurFile = new File(dirPath + File.separator, FilenameUtils.getName(filePurName));
			//判断 如果存在 进行删除操作
			if (savePurFile.exists()) {
				Assert.isTrue(savePurFile.delete(), I18nUtil.translate("", "文件删除失败"));
			}
			Template purTemp = FreeMarkerTemplateUtils.getTemplate("js-code-pur.ftl");
			fosPur = new FileOutputStream(savePurFile);
			bfwPur = new BufferedWriter(new OutputStreamWriter(fosPur, StandardCharsets.UTF_8));
			purTemp.process(map, bfwPur);
			bfwPur.flush();

			//3.创建销售方js文件
			String fileSupName = "sale_" + headVO.getBusinessType() + "_" + headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
			File saveSupFile = new File(dirPath + File.separator, FilenameUtils.getName(fileSupName));
			//判断 如果存在 进行删除操作
			if (saveSupFile.exists()) {
				Assert.isTrue(saveSupFile.delete(), I18nUtil.translate("", "文件删除失败"));
			}
			Template supTemp = FreeMarkerTemplateUtils.getTemplate("js-code-sup.ftl");
			fosSup = new FileOutputStream(saveSupFile);
			bfwSup = new BufferedWriter(new OutputStreamWriter(fosSup, StandardCharsets.UTF_8));
			supTemp.process(map, bfwSup);
			bfwSup.flush();

		} catch (Exception e) {
			throw new ELSBootException(I18nUtil.translate("", "N-CFG-002"));
		} finally {
			// Only the file streams are closed here, and exceptions from closing are swallowed so
			// they cannot replace the exception thrown from the try block.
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


	
	public static void main(String[] args) throws IOException, TemplateException {
		Template t = FreeMarkerTemplateUtils.getTemplate("js-code.ftl");
		Map<String, Object> map = new HashMap<>(128);
		map.put("table_name_small", "dd");

		Writer out = new OutputStreamWriter(System.out);
		t.process(map, out);

	}
}
