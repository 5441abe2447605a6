/*
 * Contract for supplying the ExcelDetail column list used in Excel import and export, selected by
 * a custom-field token.
 */
package com.selbelor.modules.system.service;

import com.selbelor.modules.system.entity.ExcelDetail;

import java.util.List;

public interface ExcelColumnProvider {

    /**
     * excel导出导入实体
     *
     * @param customToken 自定义字段的特征标识
     */
    List<ExcelDetail> getColumns(String customToken);
}
