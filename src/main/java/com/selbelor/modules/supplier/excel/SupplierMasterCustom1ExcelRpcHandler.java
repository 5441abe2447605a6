/*
 * Publishes the custom-1 supplier master Excel import under an RPC handler bean name, handing each
 * ExcelImportDTO to the bean supplierMasterCustom1ExcelHandler and returning its rows.
 */
package com.selbelor.modules.supplier.excel;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("supplierMasterCustom1ExcelRpcHandler")
public class SupplierMasterCustom1ExcelRpcHandler implements ExcelImportRpcService {
	/**
	 * The lazy proxy resolves the handler on first import, which avoids a startup cycle between
	 * the two beans.
	 */
	@Lazy
	@Resource(name = "supplierMasterCustom1ExcelHandler")
	private ExcelImportRpcService excelImportRpcService;

	@Override
	public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
		return excelImportRpcService.importExcel(excelImportDTO);
	}

}
