package com.selbelor.modules.linereport.service;

import com.selbelor.modules.linereport.api.dto.LineDifferenceItemDto;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * 专项线路差异报表：导出、导入与报价模板下载
 */
public interface LineDifferenceReportService {

    /**
     * 按条件导出差异报表
     */
    void exportExcel(HttpServletResponse response, LineDifferenceItemDto lineDifferenceItemDto, Map<String, String[]> parameterMap);

    /**
     * 导入报表
     */
    Map<String, Object> importExcel(MultipartFile file, Map<String, Object> otherRequestParam);

    /**
     * 下载询价单的报价模板
     */
    void downloadTemplate(HttpServletResponse response, String id);
}
