/*
 * Extends the report item entity with its data source type and template indicator id.
 */
package com.selbelor.modules.performance.dto;

import com.selbelor.modules.performance.entity.PurchasePerformanceReportItem;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality compares only these two added fields.
 */
@EqualsAndHashCode(callSuper=false)
@Data
public class PurchasePerformanceReportItemDto extends PurchasePerformanceReportItem {
    // 数据来源类型
    private String sourceType;
    // 模板指标ID
    private String templateItemId;

}
