/*
 * Declares the cost-accounting Excel operations: download an empty import template, export one
 * enquiry item's cost data to the servlet response, and import an uploaded workbook as JSON.
 */
package com.selbelor.modules.enquiry.cost.service;

import com.alibaba.fastjson.JSONObject;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 成本核算excel导入导出
 */
public interface CostExcelService {

    /**
     * 下载excel模板
     *
     * @param request  请求
     * @param response 响应
     */
    void downloadTemplate(HttpServletRequest request, HttpServletResponse response);

    void exportExcel(HttpServletRequest request, HttpServletResponse response);

    JSONObject importExcel(HttpServletRequest request);
}
