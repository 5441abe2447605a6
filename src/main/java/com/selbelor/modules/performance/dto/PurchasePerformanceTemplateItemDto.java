/*
 * Extends the template item entity with a template indicator id.
 */
package com.selbelor.modules.performance.dto;

import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItem;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality ignores inherited entity fields.
 */
@EqualsAndHashCode(callSuper=false)
@Data
public class PurchasePerformanceTemplateItemDto extends PurchasePerformanceTemplateItem {
    // 模板指标ID
    private String templateItemId;
}
