/*
 * Declares a contract of three cost operations: two write their output to the HTTP response, and
 * one reads the request and returns JSON.
 */
package com.selbelor.modules.enquiry.cost.service;

import com.alibaba.fastjson.JSONObject;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface CostExcelService {

    void downloadTemplate(HttpServletRequest request, HttpServletResponse response);

    void exportExcel(HttpServletRequest request, HttpServletResponse response);

    /**
     * This operation returns its result to the caller instead of writing to the response.
     */
    JSONObject importExcel(HttpServletRequest request);
}
