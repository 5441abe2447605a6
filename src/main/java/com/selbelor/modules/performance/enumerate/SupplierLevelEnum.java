/*
 * Maps supplier grade labels to BigDecimal score thresholds and back: one lookup finds the
 * threshold for a label, the other checks a score against the thresholds from highest to lowest to
 * pick a grade.
 */
package com.selbelor.modules.performance.enumerate;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

public enum SupplierLevelEnum {

    A("甲", new BigDecimal(81)), B("乙", new BigDecimal(71)), C("丙", new BigDecimal(59)), D("丁", new BigDecimal(59));

    private SupplierLevelEnum(String level, BigDecimal value) {
        this.level = level;
        this.value = value;
    }

    private String level;
    private BigDecimal value;

    // 根据level获取value
    public static BigDecimal getValueByLevel(String level) {

        for (SupplierLevelEnum supplierLevelEnum : SupplierLevelEnum.values()) {
            if (StringUtils.equals(supplierLevelEnum.getLevel(), level)) {
                return supplierLevelEnum.getValue();
            }
        }
        return new BigDecimal(100);
    }

    // 根据value获取level
    public static String getLevelByValue(BigDecimal value) {
        if (value.compareTo(SupplierLevelEnum.A.value) > -1) {
            return SupplierLevelEnum.A.level;
        } else if (value.compareTo(SupplierLevelEnum.B.value) > -1) {
            return SupplierLevelEnum.B.level;
        } else if (value.compareTo(SupplierLevelEnum.C.value) > -1) {
            return SupplierLevelEnum.C.level;
        } else if (value.compareTo(SupplierLevelEnum.D.value) > -1) {
            return SupplierLevelEnum.D.level;
        } else {
            return StringUtils.EMPTY;
        }
    }

    /***************
     * get
     **************/
    public String getLevel() {
        return level;
    }

    public BigDecimal getValue() {
        return value;
    }

}
