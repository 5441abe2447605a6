package com.selbelor.modules.report.vo;

import com.selbelor.modules.report.entity.PerformanceReviewForm;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 绩效审核单（新增时的页面对象）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PerformanceReviewFormVO extends PerformanceReviewForm {

    /**
     * Adds no fields. equals and hashCode include the parent's fields through callSuper.
     */
    private static final long serialVersionUID = 1L;
}
