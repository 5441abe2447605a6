/*
 * Imports sheet rows as SupplierMasterCustom2 records. Each row map becomes an entity and is
 * linked to the supplier master data found by its account. All linked rows are then saved in one
 * batch. Rows without an account are skipped, and an unknown account aborts the import before
 * anything is saved.
 */
package com.selbelor.modules.supplier.excel;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom2;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterCustom2Service;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @desc 供应商自定义2Excel导入
 */
@Service("supplierCustom2DataExcelHandler")
public class SupplierCustom2DataExcelHandler implements ExcelImportRpcService {
	@Autowired
	private SupplierMasterCustom2Service supplierMasterCustom2Service;
	@Autowired
	private SupplierMasterDataService supplierMasterDataService;

	@Override
	public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
		List<Map<String, Object>> dataList = excelImportDTO.getDataList();
		// Spring's Assert throws IllegalArgumentException for a null or empty list, so nothing is
		// imported.
		Assert.notEmpty(dataList, I18nUtil.translate("", "导入数据不能为空"));
		List<SupplierMasterCustom2> supplierMasterCustom2s = new ArrayList<>();
		for (Map<String, Object> data : dataList) {
			// Serialising the map to JSON and back fills the entity properties whose names match
			// the row's keys. Keys with no matching property set nothing.
			SupplierMasterCustom2 entity = JSON.parseObject(JSON.toJSONString(data), SupplierMasterCustom2.class);
			// Skipped rows still appear in the returned list, which is the caller's dataList
			// itself.
			if (StringUtils.isBlank(entity.getElsAccount())) {
				continue;
			}
			// 供应商信息获取
			SupplierMasterData supplierMasterData = supplierMasterDataService.getByAccount(entity.getElsAccount());
			Assert.isTrue(null != supplierMasterData, I18nUtil.translate("", "供应商不存在！"));

			// 供应商ID外键关联
			entity.setHeadId(supplierMasterData.getId());
			// The target account is the purchaser of the matched supplier master data, whatever the
			// sheet contains.
			entity.setToElsAccount(supplierMasterData.getElsAccount());
			// Every imported row is stored with the not-deleted flag.
			entity.setDeleted(CommonConstant.DEL_FLAG_0);
			supplierMasterCustom2s.add(entity);
		}
		supplierMasterCustom2Service.saveBatch(supplierMasterCustom2s);
		return dataList;
	}
}
