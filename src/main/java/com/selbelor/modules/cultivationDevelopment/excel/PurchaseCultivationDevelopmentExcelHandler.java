/*
 * Adapts cultivation-development item rows to the configurable Excel import and export.
 * importExcel reshapes each uploaded row into a map with fixed keys and fills in the supplier name
 * from non-deleted supplier master data. getTemplate works out which template account, number and
 * version to request, preferring the values stored on an existing head record. getExportData
 * returns the items belonging to one head. Apart from the injected RPC client, services are looked
 * up from the Spring context on each call, and prototype scope gives each lookup its own instance
 * and headId.
 */
package com.selbelor.modules.cultivationDevelopment.excel;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.cultivationDevelopment.entity.PurchaseCultivationDevelopmentHead;
import com.selbelor.modules.cultivationDevelopment.entity.PurchaseCultivationDevelopmentItem;
import com.selbelor.modules.cultivationDevelopment.service.PurchaseCultivationDevelopmentItemService;
import com.selbelor.modules.cultivationDevelopment.service.impl.PurchaseCultivationDevelopmentHeadServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * 培养发展品类行项目Excel导入导出
 */
@Scope("prototype")
@Service("purchaseCultivationDevelopmentExcelHandler")
public class PurchaseCultivationDevelopmentExcelHandler extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

	private static final Logger log = LoggerFactory.getLogger(PurchaseCultivationDevelopmentExcelHandler.class);
	
	/**
	 * Set only in getTemplate, and only when the request carries a usable head id.
	 */
	private String headId;
	
	/**
	 * Field-injected and used only by getTemplate, unlike the services fetched through
	 * SpringContextUtils inside each method.
	 */
	@Autowired
	InvokeBaseRpcService invokeBaseRpcService;
	
	
	/**
	 * Builds one output map per input row, in input order, so the result has the same size as
	 * dataList.
	 */
	@Override
	public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
		List<Map<String, Object>> dataList = excelImportDTO.getDataList();

		// 供应商管理的数据
		SupplierMasterDataService supplierMasterDataService = SpringContextUtils.getBean(SupplierMasterDataService.class);
		// All non-deleted suppliers are loaded once before the loop, so each row is matched in
		// memory rather than by a query per row.
		QueryWrapper<SupplierMasterData> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("is_deleted", 0);
		List<SupplierMasterData> supplierMasterDataList = supplierMasterDataService.list(queryWrapper);

		List<Map<String, Object>> returnDataList = new ArrayList<>();
		for (int i = 0; i < dataList.size(); i++) {
			Map<String, Object> map = new HashMap<>();
			Map<String, Object> stringObjectMap = dataList.get(i);
			map.put("cultivateCategoryCode", (String) stringObjectMap.get("cultivateCategoryCode"));

			String supplierAccount1 = (String) stringObjectMap.get("supplierAccount");
			// A blank account leaves both supplierAccount and supplierName out of the row's map.
			if (StringUtils.isNotBlank(supplierAccount1)){
				map.put("supplierAccount", supplierAccount1);

				// Example: account "A1" keeps suppliers whose toElsAccount equals "A1" and takes
				// the name of the first one; with no match the map gets no supplierName key.
				List<SupplierMasterData> supplierAccount = supplierMasterDataList.stream().filter(SupplierMasterData1 -> SupplierMasterData1.getToElsAccount().equals((String)stringObjectMap.get("supplierAccount"))).collect(Collectors.toList());
				if (supplierAccount.size() > 0){
					SupplierMasterData supplierMasterData = supplierAccount.get(0);
					map.put("supplierName",supplierMasterData.getSupplierName());
				}
			}

			// The remaining cells are copied under the same keys, so a missing cell becomes a key
			// with a null value.
			map.put("cultivatedCategoryLevel", (String) stringObjectMap.get("cultivatedCategoryLevel"));
			map.put("targetProcurementVolume", (String) stringObjectMap.get("targetProcurementVolume"));
			map.put("targetProcurementAmount", (String) stringObjectMap.get("targetProcurementAmount"));
			map.put("cultivationDevelopmentGoals", (String) stringObjectMap.get("cultivationDevelopmentGoals"));
			map.put("auditStatus", (String) stringObjectMap.get("auditStatus"));
			map.put("yearDate", (String) stringObjectMap.get("yearDate"));
			map.put("remark", (String) stringObjectMap.get("remark"));
			returnDataList.add(map);
		}
		
		return returnDataList;
	}

	@Override
	public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
		PurchaseCultivationDevelopmentHeadServiceImpl purchaseCultivationDevelopmentHeadService = SpringContextUtils.getBean(PurchaseCultivationDevelopmentHeadServiceImpl.class);
		String templateAccount = excelByConfigDTO.getTemplateAccount();
		String templateVersion = excelByConfigDTO.getTemplateVersion();
		String templateNumber = excelByConfigDTO.getTemplateNumber();
		// The literal text "undefined" counts as no head id, so the template values from the DTO
		// are used unchanged.
		if(StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
			this.headId = excelByConfigDTO.getHeadId();
			PurchaseCultivationDevelopmentHead dbHead = (PurchaseCultivationDevelopmentHead)purchaseCultivationDevelopmentHeadService.getById(excelByConfigDTO.getHeadId());
			// The head's own template account wins; if it is blank, the head's elsAccount is used
			// instead.
			templateAccount = StringUtils.isNotBlank(dbHead.getTemplateAccount())?dbHead.getTemplateAccount():dbHead.getElsAccount();
			templateVersion = String.valueOf(dbHead.getTemplateVersion());
			templateNumber = String.valueOf(dbHead.getTemplateNumber());
		}
		// The same RPC call serves both paths; only the three arguments differ.
		return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
	}

	@Override
	public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
		PurchaseCultivationDevelopmentItemService bean = SpringContextUtils.getBean(PurchaseCultivationDevelopmentItemService.class);
		// Reads the head id from the request DTO, not from the headId field.
		List<PurchaseCultivationDevelopmentItem> itemList = bean.selectByMainId(excelByConfigDTO.getHeadId());
		// Copies the items into a new list so they can be returned as List<Object>.
		return Lists.newArrayList(itemList);

	}

	/**
	 * The same ten keys that importExcel writes into each row map.
	 */
	private static final List<String> MATER_STRING = Lists.newArrayList("cultivateCategoryCode",  "supplierName", "supplierAccount", "cultivatedCategoryLevel", "targetProcurementVolume", "targetProcurementAmount", "cultivationDevelopmentGoals", "yearDate", "auditStatus", "remark");

}
