package com.selbelor.modules.base.api.service;

import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;

import java.util.List;

/**
 * @desc : 基于配置化的excel接口
 **/
public interface ExcelItemByConfigRpcService extends ExcelImportRpcService {


    /**
     * 获取模板头
     */
    TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO);

    /**
     * 获取导出数据
     */
    List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO);



}
