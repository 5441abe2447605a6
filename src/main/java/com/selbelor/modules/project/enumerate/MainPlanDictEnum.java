/*
 * Maps main plan field names to the dictionary codes used to look up their values, and getByField
 * turns a field name into its code.
 */
package com.selbelor.modules.project.enumerate;

public enum MainPlanDictEnum {

    mainPlanStatus("mainPlanStatus", "mainPlanStatus"),
    auditStatus("auditStatus", "srmAuditStatus"),
    projectCycle("projectCycle", "byStages"),
    projectStage("projectStage", "stage"),
    relationReceive("relationReceive", "yn")
    ;

    private final String field;
    private final String dictCode;

    MainPlanDictEnum(String field, String dictCode) {
        this.field = field;
        this.dictCode = dictCode;
    }

    public String getField() {
        return field;
    }

    public String getDictCode() {
        return dictCode;
    }

    /**
     * Scans every constant in turn. For example, "projectCycle" gives "byStages", while an unknown
     * or null field matches no constant and returns null.
     */
    public static String getByField(String field) {
        for (MainPlanDictEnum enums : MainPlanDictEnum.values()) {
            if (enums.getField().equals(field)) {
                return enums.getDictCode();
            }
        }
        return null;
    }
}
