/*
 * Declares line difference report operations: export and template download write to the response,
 * while import reads an uploaded file plus params and returns a map.
 */
package com.selbelor.modules.logisticspurchase.linereport.service;

import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceItem;

import javax.servlet.http.HttpServletResponse;

import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 报表导入导出接口
 */
public interface LineDifferenceReportService {

    void exportExcel(HttpServletResponse response, LineDifferenceItem lineDifferenceItemDto, Map<String,String[]> parameterMap);

    Map<String, Object> importExcel(MultipartFile file, Map<String, Object> params);

    void downloadTemplate(HttpServletResponse response, String id);
}
