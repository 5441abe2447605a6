/*
 * Exposes a single GET endpoint that exports the enquiry summary for one id as a file. The handler
 * returns void because the service writes the output straight into the servlet response, not
 * through a Result body.
 */
package com.selbelor.modules.enquiry.controller;

import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.modules.enquiry.service.PurchaseEnquirySumExcelService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 询价汇总
 */
@RestController
@RequestMapping("/enquiry/sumExcel")
@Api(tags = "询价汇总导出")
public class PurchaseEnquirySumExcelController {

    @Autowired
    private PurchaseEnquirySumExcelService service;

    /**
     * 导出
     */
    @AutoLog(value = "导出", operateType = 6)
    @ApiOperation(value = "询价汇总-导出", notes = "导出")
    @GetMapping("/exportExcel")
    @RequiresPermissions("enquiry#purchaseEnquirySum:exportExcel")
    public void exportExcel(@RequestParam(name = "id") String id, HttpServletResponse response) {
        // The id and response are passed on unchanged. Writing the file to the response, and
        // handling an unknown id, are left entirely to the service.
        service.exportExcel(id, response);
    }
}
