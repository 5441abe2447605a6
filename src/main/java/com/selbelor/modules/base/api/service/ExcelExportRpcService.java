package com.selbelor.modules.base.api.service;

import com.selbelor.common.excel.ExcelExportDTO;

import java.util.Map;

/**
 * 业务数据的 Excel 导出服务：按页面参数返回导出的列定义与数据
 */
public interface ExcelExportRpcService {

    /**
     * 导出的列定义与数据
     *
     * @param params     查询参数，查询对象在 "entity" 键下
     * @param requestMap 请求参数（含勾选导出的 selections）
     */
    ExcelExportDTO exportXlsParam(Map<String, Object> params, Map<String, String[]> requestMap);
}
