/*
 * Exposes three Excel endpoints for cost composition data: template download, export and import.
 * Each is a thin wrapper that hands the raw servlet request, and the response where a file is
 * sent, to the service. Download and export return void because the service writes the file body
 * to the response itself. Import returns the service's JSON summary inside Result.ok.
 */
package com.selbelor.modules.enquiry.cost.controller;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.modules.enquiry.cost.service.CostExcelService;

import io.swagger.annotations.Api;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cost/excel")
@Api(tags= "Excel配置")
public class CostExcelController {

    @Autowired
    private CostExcelService service;

    /**
     * The AutoLog aspect records each call under its own description and operate type.
     */
    @AutoLog(value = "成本组成Excel-下载模板", operateType = 6)
    @GetMapping("/downloadTemplate")
    public void downloadTemplate(HttpServletRequest request, HttpServletResponse response) {
        service.downloadTemplate(request, response);
    }

    @AutoLog(value = "成本组成Excel-导出", operateType = 6)
    @GetMapping("/exportExcel")
    public void exportExcel(HttpServletRequest request, HttpServletResponse response) {
        service.exportExcel(request, response);
    }

    @AutoLog(value = "成本组成Excel-导入", operateType = 5)
    @PostMapping("/importExcel")
    public Result<?> importExcel(HttpServletRequest request) {
        // The service reads the upload from the request itself, so no multipart parameter is bound
        // in this signature.
        JSONObject result = service.importExcel(request);
        return Result.ok(result);
    }

}
