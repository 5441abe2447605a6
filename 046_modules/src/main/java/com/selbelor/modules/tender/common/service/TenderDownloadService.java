package com.selbelor.modules.tender.common.service;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

/**
 * 标书模板处理service
 *
 * @Description: TenderDownloadService
 */
public interface TenderDownloadService {

    /**
     * 下载PDF文档逻辑
     *
     * @param businessId
     * @param type
     */
    void downloadPDF(String businessId, String type, HttpServletRequest request, HttpServletResponse response);
}
