package com.selbelor.modules.employ.util;

/**
 * 成本中心编码：同步到财务系统时所用的编码
 */
public class ConvertCostCenterUtil {

    /**
     * 财务系统的成本中心编码：去掉首尾空白后的组织编码，没有编码时为 null
     */
    public String convertCostCenter(String costCenterCode) {
        // Null passes through as null; a blank code becomes an empty string, not null.
        return costCenterCode == null ? null : costCenterCode.trim();
    }
}
