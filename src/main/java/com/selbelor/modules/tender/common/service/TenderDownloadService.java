package com.selbelor.modules.tender.common.service;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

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
