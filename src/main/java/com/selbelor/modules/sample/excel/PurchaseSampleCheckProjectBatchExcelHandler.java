/*
 * Imports sample check projects one row at a time. Each row map is turned into a
 * PurchaseSampleCheckProject through a JSON round trip, gets a project number from the code
 * generator, and is saved on its own before the shared error handling runs with the row total.
 */
package com.selbelor.modules.sample.excel;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckProject;
import com.selbelor.modules.sample.service.PurchaseSampleCheckProjectService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 样品检测项目  导入文件处理类
 * </p>
 */
@Service("purchaseSampleCheckProjectBatchExcelHandler")
public class PurchaseSampleCheckProjectBatchExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

	private static final Logger log = LoggerFactory.getLogger(PurchaseSampleCheckProjectBatchExcelHandler.class);
	@Autowired
	private PurchaseSampleCheckProjectService PurchaseSampleCheckProjectService;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 批量导入样品检测项目
	 */
	@SrmTransaction(rollbackFor = Exception.class)
	public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
		List<Map<String, Object>> dataList = excelImportDTO.getDataList();
		// A zero total from the request falls back to the number of rows received.
		int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
		List<PurchaseSampleCheckProject> items = new ArrayList<>();
		for (Map<String,Object> data:dataList){
			// Keys matching the entity's properties fill it, and other keys are dropped.
			PurchaseSampleCheckProject checkProject = JSON.parseObject(JSON.toJSONString(data),PurchaseSampleCheckProject.class);
			items.add(checkProject);
		}
		// Every row has already been parsed before the first save, so a row that cannot be parsed
		// stops the import before anything is written.
		for (PurchaseSampleCheckProject item:items){
			// Returns the same object it was given, now with a project number, so the parsed row
			// itself is saved.
			PurchaseSampleCheckProject checkHead = initializationHead(item);
			PurchaseSampleCheckProjectService.save(checkHead);
		}
        // Runs after every row has been saved.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
		return dataList;
	}

	private PurchaseSampleCheckProject initializationHead(PurchaseSampleCheckProject item) {
		// Any project number read from the spreadsheet is overwritten by the generated one.
		item.setProjectNumber(invokeBaseRpcService.getNextCode("srmSampleCheckProjectNumber",item));
		return item;
	}

}
