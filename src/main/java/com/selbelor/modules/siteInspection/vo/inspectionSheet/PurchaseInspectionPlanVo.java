package com.selbelor.modules.siteInspection.vo.inspectionSheet;

import com.selbelor.modules.siteInspection.entity.PurchaseInspectionPlan;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 现场考察单的考察计划行
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseInspectionPlanVo extends PurchaseInspectionPlan {

    /**
     * Adds no fields; equals and hashCode still compare all inherited plan fields.
     */
    private static final long serialVersionUID = 1L;
}
