/*
 * Exposes two HTTP endpoints for the line difference report under /lineDifferenceReport/excel,
 * each handing its input straight to the report service, which writes the file to the servlet
 * response; the methods themselves return nothing.
 */
package com.selbelor.modules.logisticspurchase.linereport.controller;

import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceItem;
import com.selbelor.modules.logisticspurchase.linereport.service.LineDifferenceReportService;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/lineDifferenceReport/excel")
public class LineDifferenceReportController {

    @Resource
    private LineDifferenceReportService lineDifferenceReportService;

    /**
     * 差异报表导出
     */
    @AutoLog(value = "差异报表-导出", operateType = 6)
    @PostMapping("/exportExcel")
    public void exportExcel(@RequestBody LineDifferenceItem lineDifferenceItemDto, HttpServletRequest request, HttpServletResponse response, @RequestParam(required = false) Map<String, Object> object) {
        // The filter body is bound from the JSON request, while query parameters go to the service
        // as the raw servlet map, so each value arrives as a String array.
        lineDifferenceReportService.exportExcel(response,lineDifferenceItemDto, request.getParameterMap());
    }

    /**
     * 下载模板
     */
    @GetMapping("/downloadTemplate")
    @RequiresPermissions("lpEnquiry#SaleEnquiryHeadLp:quote")
    public void downloadTemplate(HttpServletResponse response, @RequestParam("id") String id) {
        // Reached only with the Shiro permission above; id is a required parameter, so Spring
        // rejects a request without it before this call.
        lineDifferenceReportService.downloadTemplate(response,id);
    }
}
