/*
 * Imports spreadsheet rows as cost fields for the current tenant and inserts only those whose
 * field name the tenant does not already have. It reads the existing names once, converts each row
 * through JSON, batch-saves the new rows, then passes the DTO and row count to the inherited
 * errorHandle.
 */
package com.selbelor.modules.enquiry.cost.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.enquiry.cost.entity.CostField;
import com.selbelor.modules.enquiry.cost.service.CostFieldService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 成本构成字段
 */
@Service
public class CostFieldImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService{
	@Resource
	private CostFieldService costFieldService;

	@Override
	public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {

		List<Map<String, Object>> dataList = excelImportDTO.getDataList();
		// A reported total of 0 falls back to the row count, e.g. 0 with 25 rows gives 25.
		int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
		String elsAccount = TenantContext.getTenant();
		List<CostField> list = new ArrayList<>();
		List<String> keyList = new ArrayList<>();

		// Selects only field_name, since the lookup needs nothing else.
		List<CostField> list1 = costFieldService.list(new QueryWrapper<CostField>()
				.lambda().select(CostField::getFieldName)
				.eq(BaseEntity::getElsAccount, elsAccount));
		// Blank names are dropped; if the tenant has a name twice, the first entity is kept rather
		// than toMap throwing.
		Map<String, CostField> collect = list1.stream().filter(item -> StringUtils.isNotBlank(item.getFieldName())).collect(Collectors.toMap(CostField::getFieldName, Function.identity(), (k1, k2) -> k1));
		// 遍历数据集合
		for (Map<String, Object> data : dataList) {
			CostField costField = JSON.parseObject(JSON.toJSONString(data), CostField.class);
			costField.setElsAccount(elsAccount);
			keyList.add(costField.getFieldName());
			// The map is not updated in this loop, so a new name repeated within one file is added
			// once per row.
			if (!collect.containsKey(costField.getFieldName())) {
				list.add(costField);
			}

		}
		if(!CollectionUtils.isEmpty(list)){
			// Skips the insert when every row already existed; otherwise saves in batches of 2000.
			costFieldService.saveBatch(list,2000);
		}
		errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
		// Returns the incoming row maps unchanged, including rows that were skipped.
		return dataList;
	}

}
