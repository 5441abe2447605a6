package com.selbelor.modules.system.rpc.service;

import com.selbelor.modules.base.api.service.ExcelExportRpcService;

/**
* excel导出接口
*/
public interface BaseInvokeExcelExportExecuteService {
	
	/**
	 * 获取excel导出接口服务
	 * @param handlerName
	 * @return
	 */
	ExcelExportRpcService getExcelExportRpcService(String handlerName);

}
