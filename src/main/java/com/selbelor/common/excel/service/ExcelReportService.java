package com.selbelor.common.excel.service;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.servlet.ModelAndView;

/**
 * 按导出处理类导出Excel报表
 */
public interface ExcelReportService {

    /**
     * 导出Excel
     *
     * @param request      请求，带文件名、导出方式等参数
     * @param object       查询条件
     * @param handlerClass 导出处理类（容器中的导出服务）
     * @return Excel视图
     */
    ModelAndView exportXls(HttpServletRequest request, Map<String, Object> object, Class<?> handlerClass);
}
