/*
 * Exposes a POST endpoint that takes an ElsPrintBatch body and passes it to
 * ElsUReportPrintService. The service writes the merged PDF straight to the HTTP response, so this
 * method returns nothing.
 */
package com.selbelor.modules.ureport.controller;

import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.modules.ureport.entity.ElsPrintBatch;
import com.selbelor.modules.ureport.service.ElsUReportPrintService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 批量打印
 */
@RestController
@RequestMapping("/print/elsUReportPrint")
@Api(tags = "批量打印")
public class ElsUReportPrintController {

    private static final Logger log = LoggerFactory.getLogger(ElsUReportPrintController.class);
    @Autowired
    private ElsUReportPrintService elsUReportPrintService;
    /**
     * 批量打印并下载pdf
     */
    @AutoLog(value = "大屏设计器头表-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/downLoadPdfprint")
    public void downLoadPdfprint(@RequestBody ElsPrintBatch elsPrintBatch) {
        // Failures reach the caller as the ELSBootException that the service throws after logging.
        elsUReportPrintService.downLoadPdfprint(elsPrintBatch);
    }

}
