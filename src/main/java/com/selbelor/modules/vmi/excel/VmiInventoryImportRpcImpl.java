/*
 * Exposes VMI inventory Excel import under the bean name vmiInventoryImportRpcImpl by forwarding
 * each request to another import implementation and returning its result as is.
 */
package com.selbelor.modules.vmi.excel;

import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * （VMI库存）Excel导入
 *
 */
@Service("vmiInventoryImportRpcImpl")
public class VmiInventoryImportRpcImpl implements ExcelImportRpcService {

	/**
	 * Resolved by bean name, so startup needs a bean called vmiInventoryImportImpl.
	 */
	@Resource(name = "vmiInventoryImportImpl")
	private ExcelImportRpcService excelImportRpcService;

	@Override
	public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
		return excelImportRpcService.importExcel(excelImportDTO);
	}
}
