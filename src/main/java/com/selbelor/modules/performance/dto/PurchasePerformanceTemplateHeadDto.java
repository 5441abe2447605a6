/*
 * Extends the template head entity with an approval status description for display.
 */
package com.selbelor.modules.performance.dto;

import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateHead;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * equals and hashCode ignore inherited fields, and the all-args constructor takes only
 * auditStatusStr.
 */
@EqualsAndHashCode(callSuper=false)
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PurchasePerformanceTemplateHeadDto extends PurchasePerformanceTemplateHead {
    /**
     * 审批状态描述
     */
    private String auditStatusStr;
}
