/*
 * Defines the org category code string that marks a cost center.
 */
package com.selbelor.modules.extend.api.constant;

public class OrgCategoryExtConstant {

    /**
     * 成本中心
     */
    public static final String COST_CENTER = "costCenter";
}
