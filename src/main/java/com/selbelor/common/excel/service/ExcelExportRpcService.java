package com.selbelor.common.excel.service;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;

import java.util.Map;

/**
 * 业务数据的 Excel 导出服务
 * <p>
 * Implementations that support the custom export layout must override {@link #buildTemplateHeadVO};
 * the default always throws so a missing column setup fails loudly.
 */
public interface ExcelExportRpcService {

    /**
     * 导出的列定义与数据
     *
     * @param params     查询参数，查询对象在 "entity" 键下
     * @param requestMap 请求参数（含勾选导出的 selections）
     */
    ExcelExportDTO exportXlsParam(Map<String, Object> params, Map<String, String[]> requestMap);

    /**
     * 构建head对象
     * @param params 请求参数
     * @return head对象
     */
    default ExcelTemplateHeadVO buildTemplateHeadVO(Map<String, Object> params) {
        // Thrown on purpose: with no override there is no column layout to export with.
        throw new RuntimeException("Please setting excel column.");
    }
}
