/*
 * Serves the purchase reconciliation Excel export under the bean name
 * purchaseReconciliationRpcExportImpl by handing both parameter maps to the bean named
 * purchaseReconciliationExportServiceImpl and returning its ExcelExportDTO as is.
 */
package com.selbelor.modules.reconciliation.api.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.modules.base.api.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @desc : 调用purchaseReconciliationExportServiceImpl的导出接口
 */
@Service("purchaseReconciliationRpcExportImpl")
public class PurchaseReconciliationBeanExportImpl implements ExcelExportRpcService {

	/**
	 * Chosen by name because this class is also an ExcelExportRpcService bean, making injection by
	 * type alone ambiguous.
	 */
	@Resource(name = "purchaseReconciliationExportServiceImpl")
	private ExcelExportRpcService purchaseReconciliationExportServiceImpl;

	@Override
	public ExcelExportDTO exportXlsParam(Map<String, Object> map, Map<String, String[]> requestParamMap) {
        return purchaseReconciliationExportServiceImpl.exportXlsParam(map,requestParamMap);
    }
}
