/*
 * Holds the dictionary code used to look up tender period type options.
 */
package com.selbelor.modules.tender.common.constant;

public interface PeriodtypeConstant {

    /**
     * 字典-周期类型 可选项
     */
    String DICT_CODE_PERIODTYPE = "tenderPeriodType";

}
