/*
 * Exposes the account Excel export under the bean name "accountExportRpcServiceImpl" by handing
 * every call to the "accountExportServiceImpl" bean.
 */
package com.selbelor.modules.account.api.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("accountExportRpcServiceImpl")
public class AccountExportBeanServiceImpl implements ExcelExportRpcService {

	/**
	 * Injected by name because this class implements the same interface, so type-only matching
	 * could be ambiguous.
	 */
	@Resource(name = "accountExportServiceImpl")
	private ExcelExportRpcService accountExportServiceImpl;

	/**
	 * 导出excel的实现
	 * @param params 系统传过来的参数存储容器
	 * @param requestMap 页面传过来的参数容器
	 */
	@Override
	public ExcelExportDTO exportXlsParam(Map<String, Object> params, Map<String, String[]> requestMap) {
		// Both maps pass through unchanged, and the delegate's result is returned as is.
		return accountExportServiceImpl.exportXlsParam(params, requestMap);
	}

}
