/*
 * Exposes the Excel export contract as a Spring bean that hands each export request unchanged to
 * another named export service.
 */
package com.selbelor.modules.quartz.api.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.modules.base.api.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("quartzJobRpcExportImpl")
public class QuartzJobBeanExportImpl implements ExcelExportRpcService {

	/**
	 * Injected by bean name because this class is itself an ExcelExportRpcService.
	 */
	@Resource(name = "quartzJobExportServiceImpl")
	private ExcelExportRpcService quartzJobExportServiceImpl;

	@Override
	public ExcelExportDTO exportXlsParam(Map<String, Object> params, Map<String, String[]> exportField) {
		// The delegate's result comes back as is.
		return quartzJobExportServiceImpl.exportXlsParam(params, exportField);
	}
}
