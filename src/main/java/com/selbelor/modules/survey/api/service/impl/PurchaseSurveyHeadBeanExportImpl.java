/*
 * Registers a Spring bean that hands both export data building and template header building to
 * another ExcelExportRpcService bean, passing arguments and results through unchanged.
 */
package com.selbelor.modules.survey.api.service.impl;

import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.excel.service.ExcelExportRpcService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseSurveyHeadRpcExportImpl")
public class PurchaseSurveyHeadBeanExportImpl implements ExcelExportRpcService {

    /**
     * Resolved by name because this class itself implements ExcelExportRpcService, so the name is
     * what picks the target.
     */
    @Resource(name = "purchaseSurveyHeadExportServiceImpl")
    private ExcelExportRpcService purchaseSurveyHeadExportServiceImpl;

    @Override
    public ExcelExportDTO exportXlsParam(Map<String, Object> exportParams, Map<String, String[]> requestParams) {
        return purchaseSurveyHeadExportServiceImpl.exportXlsParam(exportParams,requestParams);
    }

    /**
     * The template header comes from the same target as the export data, so both use one
     * implementation.
     */
    @Override
    public ExcelTemplateHeadVO buildTemplateHeadVO(Map<String, Object> exportParams) {
        return purchaseSurveyHeadExportServiceImpl.buildTemplateHeadVO(exportParams);
    }

}
