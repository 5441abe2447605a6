/*
 * Imports sheet rows as UnqualifiedSupplier records stamped with the default "unQualifiedSupplier"
 * template. The template list is fetched once, and its first entry supplies the name, number,
 * version and account. buildUnqualifiedSupplier applies these and fixed audit fields to every row,
 * then one batch save follows. No row is skipped or checked against supplier data.
 */
package com.selbelor.modules.supplier.excel;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.supplier.entity.UnqualifiedSupplier;
import com.selbelor.modules.supplier.service.UnqualifiedSupplierService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("unQualifiedSupplierExcelHandler")
public class UnQualifiedSupplierExcelHandler implements ExcelImportRpcService {

	@Autowired
	UnqualifiedSupplierService unqualifiedSupplierService;

	@Resource
	private InvokeBaseRpcService templateHeadService;

	@Override
	public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
		List<Map<String, Object>> dataList = excelImportDTO.getDataList();
		Assert.notEmpty(dataList, I18nUtil.translate("", "导入数据不能为空"));


		List<TemplateHeadDTO> templateList = this.templateHeadService.getDefaultTemplateByType("unQualifiedSupplier");

		// Each field reads only the first template. An empty list would give "" or 0 here, but the
		// assertion below rejects that case before any row is built.
		String templateName = templateList.stream().findFirst().map(TemplateHeadDTO::getTemplateName).orElse("");
		String templateNumber = templateList.stream().findFirst().map(TemplateHeadDTO::getTemplateNumber).orElse("");
		Integer templateVersion = templateList.stream().findFirst().map(TemplateHeadDTO::getTemplateVersion).orElse(0);
		String templateAccount = templateList.stream().findFirst().map(TemplateHeadDTO::getTemplateAccount).orElse("");
		Assert.notEmpty(templateList, I18nUtil.translate("", "请先正确配置不合格供应商模板。"));


		List<UnqualifiedSupplier> entityList = dataList.stream().map(e -> buildUnqualifiedSupplier(e, templateName, templateNumber, templateVersion, templateAccount)).collect(Collectors.toList());

		unqualifiedSupplierService.saveBatch(entityList);
		return dataList;
	}
	/**
	 * Converts the row through JSON so that keys matching property names become properties. It
	 * then overwrites the template and audit fields, whatever the sheet held.
	 */
	public UnqualifiedSupplier buildUnqualifiedSupplier(Map<String, Object> data, String templateName, String templateNumber, Integer templateVersion ,String templateAccount) {
		UnqualifiedSupplier entity = JSON.parseObject(JSON.toJSONString(data), UnqualifiedSupplier.class);
		entity.setTemplateAccount(templateAccount);
		entity.setTemplateName(templateName);
		entity.setTemplateVersion(templateVersion);
		entity.setTemplateNumber(templateNumber);
		// Clearing the id drops any id column from the sheet and leaves the key to the save.
		entity.setId(null);
		// Creator, updater and elsAccount are fixed literals, not taken from the sheet or the
		// current user.
		entity.setCreateBy("admin");
		entity.setCreateTime(new Date());
		entity.setDeleted(0);
		entity.setUpdateTime(new Date());
		entity.setUpdateBy("admin");
		entity.setElsAccount("100000");


		return entity;
	}
}
