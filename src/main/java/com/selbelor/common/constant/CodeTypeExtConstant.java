/*
 * Keys naming the coding-rule types for procurement plan, RID and mold acceptance form numbers.
 */
package com.selbelor.common.constant;

/**
 * @Description: 编码规则类型
 */
public interface CodeTypeExtConstant {
    String PROCUREMENT_PLAN = "procurementPlanNumber";
    String RID_CODE = "ridCode";
    String MOLD_ACCEPTANCE_FORM = "moldAcceptanceFormCode";
}
