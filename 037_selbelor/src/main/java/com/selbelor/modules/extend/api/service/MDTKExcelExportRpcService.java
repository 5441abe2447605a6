package com.selbelor.modules.extend.api.service;

import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;

import java.util.Map;

/**
 * Implementations must override the default, which always throws so a missing column setup fails
 * loudly.
 */
public interface MDTKExcelExportRpcService {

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
