/*
 * Builds one merged PDF from a batch of data rows, one rendered JimuReport per row. For each
 * element of objectList, the parameter JSON maps the row's fields to report query parameters. The
 * report chosen by excelConfigId is rendered with those parameters and exported to PDF at the
 * requested DPI. The decoded PDF bytes are queued in a PDFBox merger. After the loop the merger
 * writes into an in-memory buffer, which is copied to the current HTTP response as a PDF
 * attachment, without touching disk.
 */
package com.selbelor.modules.jmreport.controller;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.jmreport.entity.ElsJmReportPrint;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.jeecg.modules.jmreport.common.vo.Result;
import org.jeecg.modules.jmreport.desreport.entity.JimuReport;
import org.jeecg.modules.jmreport.desreport.service.IJimuReportService;
import org.jeecg.modules.jmreport.desreport.service.IJmReportExportPdf;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Base64Utils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 积木报表打印
 */
@RestController
@RequestMapping("/elsJmReportPrint")
@Api(tags = "批量打印")
public class ElsJmReportPrintController {

    private static final Logger log = LoggerFactory.getLogger(ElsJmReportPrintController.class);

    @Autowired
    private IJimuReportService jmReportDesignService;

    @Autowired
    private IJmReportExportPdf jmReportExportPdf;

    @AutoLog(value = "积木报表批量打印")
    @ApiOperation(value = "积木报表批量打印", notes = "积木报表批量打印")
    @PostMapping(value = "/batchPrint")
    public void batchPrint(@RequestBody ElsJmReportPrint elsJmReportPrint) throws Exception {
        // Default resolution used when the request leaves dpi null.
        float dpi = 96f;
        if(elsJmReportPrint.getDpi() != null){
            dpi = elsJmReportPrint.getDpi();
        }
        String excelConfigId = elsJmReportPrint.getExcelConfigId();
        PDFMergerUtility mergePdf = new PDFMergerUtility();

        List<Object> objectList = elsJmReportPrint.getObjectList();

        String parameter = elsJmReportPrint.getParameter();
        // The parameter JSON maps report parameter names to row field names; for example
        // {"billId":"id"} with a row {"id":"42"} yields queryParam {"billId":"42"}.
        Map<String, String> stringMap = JSONObject.parseObject(parameter, Map.class);
        for (int i=0;i<objectList.size();i++){
            Object o = objectList.get(i);
            // Each element is re-parsed from its toString() form, so it must print as JSON object
            // text.
            JSONObject jsonObject = JSONObject.parseObject(o.toString());

            JSONObject queryParam = new JSONObject();
            for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                String key = entry.getKey();
                String name = entry.getValue();
                // Mapped fields that are absent from the row are skipped, so the report gets no
                // entry for that parameter.
                if(jsonObject.containsKey(name)){
                    queryParam.put(key,jsonObject.get(name));
                }
            }

            Result<JimuReport> result = jmReportDesignService.show(excelConfigId, queryParam.toJSONString(), null);
            JimuReport jimuReport = result.getResult();
            // 导出
            Map<String, Object> resultMap = jmReportExportPdf.exportPdf(jimuReport, null, dpi);
            // The export result carries the PDF as Base64 under "file". Sources are added in loop
            // order, so the merged pages follow objectList order.
            String file = (String) resultMap.get("file");
            byte[] buffer = Base64Utils.decodeFromString(file);
            mergePdf.addSource(new ByteArrayInputStream(buffer));

        }

        HttpServletResponse response = SpringContextUtils.getHttpServletResponse();
        // Clears any headers or buffered content already set on the response before binary PDF
        // output is written.
        response.reset();
        response.setHeader("Content-Type", "application/pdf");
        response.setHeader("Content-Disposition", "attachment; filename=elsJmReportPrint.pdf");
        OutputStream os = response.getOutputStream();
        OutputStream byteOutputStream = new ByteArrayOutputStream();
        mergePdf.setDestinationStream(byteOutputStream);
        // Reads every queued source; it must run after all addSource calls and after the
        // destination stream is set.
        mergePdf.mergeDocuments();
        // The cast holds because the destination was set to a ByteArrayOutputStream just above.
        ByteArrayOutputStream mergerUtilityDestinationStream = (ByteArrayOutputStream) mergePdf.getDestinationStream();
        mergerUtilityDestinationStream.writeTo(os);
        byteOutputStream.close();
        os.flush();
    }

}
