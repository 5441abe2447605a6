/*
 * Links a table code to role codes and to the column codes tied to them, and getEnumByCode looks
 * up an entry by its table code.
 */
package com.selbelor.modules.extend.api.enums;

import java.util.Arrays;
import java.util.List;

public enum TableHiddenColumnEnum {

    /**
     * Arrays.asList gives fixed-size lists, so add or remove throws UnsupportedOperationException.
     * The getters return these same shared lists.
     */
    purchaseInformationRecordsList("purchaseInformationRecordsList", Arrays.asList("005","007"),Arrays.asList("supplierName","infoRecordNumber")),

    ;


    private final String tableCode;

    private final List<String> roleCodes;

    private final List<String> columnCodes;
    TableHiddenColumnEnum(String tableCode,List<String> roleCodes, List<String> columnCodes) {
        this.tableCode = tableCode;
        this.columnCodes = columnCodes;
        this.roleCodes = roleCodes;
    }

    public List<String> getRoleCodes() {
        return roleCodes;
    }

    public String getTableCode() {
        return tableCode;
    }

    public List<String> getColumnCodes() {
        return columnCodes;
    }

    /**
     * Scans values() in order and returns the first entry whose table code equals code. It returns
     * null when nothing matches, including when code is null.
     */
    public static TableHiddenColumnEnum getEnumByCode(String code) {
        for (TableHiddenColumnEnum tableHiddenColumnEnum :TableHiddenColumnEnum.values()) {
            if (tableHiddenColumnEnum.getTableCode().equals(code)) {
                return tableHiddenColumnEnum;
            }
        }
        return null;
    }
}
