/*
 * Exposes a GET endpoint that turns request parameters into an Excel export. It requires a
 * handlerName parameter, then hands the request, the full parameter map and that name to
 * ExcelReportService and returns its ModelAndView for rendering.
 */
package com.selbelor.modules.system.controller;

import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.service.ExcelReportService;

import io.swagger.annotations.Api;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

@RestController
@RequestMapping("/base/excelReport")
@Api(tags = "Excel导出")
public class ExcelReportController {

	private static final Logger log = LoggerFactory.getLogger(ExcelReportController.class);
 
    @Autowired
    private ExcelReportService excelReportService;

    /**
	 * 导出excel
	 * @param request
	 * @param object
	 * @param response
	 */
    @GetMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object, HttpServletResponse response) {
		// handlerName is also in the object map, because @RequestParam on a Map binds every
		// request parameter. Assert.hasText rejects a null, empty or whitespace-only name with an
		// IllegalArgumentException that carries the translated message.
		String handlerName = request.getParameter("handlerName");
		//设置handlerName非空校验
		Assert.hasText(handlerName, I18nUtil.translate("i18n_alert_empty_header_name","handlerName不能为空"));
		return excelReportService.exportXls(request, object,handlerName);
    }

}
