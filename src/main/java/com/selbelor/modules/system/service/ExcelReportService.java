package com.selbelor.modules.system.service;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.servlet.ModelAndView;

/**
 * Builds an Excel export view. The kind of export comes from the request's exportType, and the
 * data comes from the service named by handlerName.
 */
public interface ExcelReportService {
    /**
	 * 导出excel
	 * @param request
	 * @param object
	 * @param handlerName
	 * @return
	 */
    ModelAndView exportXls(HttpServletRequest request, Map<String, Object> object, String handlerName);

}
