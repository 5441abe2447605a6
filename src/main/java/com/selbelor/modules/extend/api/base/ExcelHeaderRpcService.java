package com.selbelor.modules.extend.api.base;

import com.selbelor.modules.base.api.dto.ExcelDetailDTO;

import java.util.List;

/**
 * 扩展接口：Excel模板
 */
public interface ExcelHeaderRpcService {

    /**
     * 按模板编码取Excel模板行
     *
     * @param excelCode 模板编码
     * @return 模板行
     */
    List<ExcelDetailDTO> getExcelDetail(String excelCode);
}
