/*
 * Turns the row maps of an Excel import into BulkMaterialRelation records for the current tenant
 * and saves them. Each row goes through the inherited transferEntity, is stamped with tenant,
 * DEL_FLAG_0, the current time and a non-null description, then batch-saved; the inherited
 * errorHandle runs afterwards with the total count, and the input list is returned.
 */
package com.selbelor.modules.thirddata.excel;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.thirddata.entity.BulkMaterialRelation;
import com.selbelor.modules.thirddata.service.BulkMaterialRelationService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("bulkMaterialRelationImportRpcImpl")
public class BulkMaterialRelationImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

	@Autowired
	private BulkMaterialRelationService bulkMaterialRelationService;

	@Override
	public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
		List<Map<String, Object>> list = excelImportDTO.getDataList();
		// A totalCount of 0 counts as not given, so the row count is used instead, e.g. 0 with 350
		// rows gives 350.
		int totalCount = 0 == excelImportDTO.getTotalCount() ? list.size() : excelImportDTO.getTotalCount();
		String elsAccount = TenantContext.getTenant();
		List<BulkMaterialRelation> bulkMaterialRelationList = new ArrayList<>();
		for (Map<String, Object> head : list) {
			BulkMaterialRelation bulkMaterialRelation = transferEntity(head, BulkMaterialRelation.class, excelImportDTO);
			// Rows that transferEntity returns as null are skipped, though totalCount still
			// includes them.
			if (null == bulkMaterialRelation) {
				continue;
			}
			bulkMaterialRelation.setElsAccount(elsAccount);
			bulkMaterialRelation.setDeleted(CommonConstant.DEL_FLAG_0);
			bulkMaterialRelation.setCreateTime(new Date());
			// A null or empty description is stored as an empty string.
			bulkMaterialRelation.setMaterialDesc(CharSequenceUtil.emptyToDefault(bulkMaterialRelation.getMaterialDesc(), ""));
			bulkMaterialRelationList.add(bulkMaterialRelation);
		}
		if (!bulkMaterialRelationList.isEmpty()) {
			// Inserts in batches of 2000, e.g. 4500 rows go as 2000, 2000 and 500; with no rows
			// the save is skipped but errorHandle still runs.
			bulkMaterialRelationService.saveBatch(bulkMaterialRelationList, 2000);
		}
		errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
		return list;
	}
}
