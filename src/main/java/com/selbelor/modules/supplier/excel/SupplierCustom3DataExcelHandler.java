/*
 * Imports sheet rows as SupplierMasterCustom3 records. Each row map becomes an entity, gets the id
 * of the supplier master data matched by its account as its head id, and joins a single batch
 * save. Rows with a blank account are ignored. A supplier that cannot be found throws before
 * saveBatch, so that sheet saves no rows.
 */
package com.selbelor.modules.supplier.excel;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom3;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterCustom3Service;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @desc 供应商自定义3Excel导入实现
 */
@Service("supplierCustom3DataExcelHandler")
public class SupplierCustom3DataExcelHandler implements ExcelImportRpcService {
	@Autowired
	private SupplierMasterCustom3Service supplierMasterCustom3Service;
	@Autowired
	private SupplierMasterDataService supplierMasterDataService;

	@Override
	public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
		List<Map<String, Object>> dataList = excelImportDTO.getDataList();
		// An empty or null row list fails here with IllegalArgumentException.
		Assert.notEmpty(dataList, I18nUtil.translate("", "导入数据不能为空"));
		List<SupplierMasterCustom3> supplierMasterCustom3s = new ArrayList<>();
		for (Map<String, Object> data : dataList) {
			// The JSON round trip copies only the keys that match SupplierMasterCustom3 property
			// names.
			SupplierMasterCustom3 entity = JSON.parseObject(JSON.toJSONString(data), SupplierMasterCustom3.class);
			// An ignored row is still part of the dataList returned to the caller.
			if (StringUtils.isBlank(entity.getElsAccount())) {
				continue;
			}
			// 供应商信息获取
			SupplierMasterData supplierMasterData = supplierMasterDataService.getByAccount(entity.getElsAccount());
			Assert.isTrue(null != supplierMasterData, I18nUtil.translate("", "供应商不存在！"));

			// 供应商ID外键关联
			entity.setHeadId(supplierMasterData.getId());
			// The target account is the purchaser of the matched supplier master data.
			entity.setToElsAccount(supplierMasterData.getElsAccount());
			// Imported rows are always stored as not deleted.
			entity.setDeleted(CommonConstant.DEL_FLAG_0);
			supplierMasterCustom3s.add(entity);
		}
		supplierMasterCustom3Service.saveBatch(supplierMasterCustom3s);
		return dataList;
	}
}
