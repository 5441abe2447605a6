package com.selbelor.modules.eightReportPoc.enumerate;

/**
 * 8D report (step form): who acts next on the report (fbk3). The codes are chosen here in the
 * order of the flow: the purchaser raises it, the supplier contains, the purchaser confirms, the
 * supplier improves, the improvement is audited, the supplier verifies, SQE and IQC test, the
 * supplier sums up, the report ends.
 */
public enum EightReportExamineStatusEnum {

    /**
     * The codes are single-digit strings from "0" to "9". A tenth stage coded "10" would sort as
     * text before "2".
     */
    NEW("0", "新建"),
    SUPPLIER_CONTAINMENT("1", "供应商围堵"),
    PURCHASE_CONFIRM("2", "采购方确认"),
    SUPPLIER_IMPROVE("3", "供应商改善"),
    INOROVE_AUDIT("4", "改善审核"),
    SUPPLIER_VRIFIR("5", "供应商验证"),
    SQE_TEST("6", "SQE验证"),
    IQC_TEXG("7", "IQC验证"),
    SUPPLIER_SUMMONY("8", "供应商总结"),
    END("9", "结束");

    /**
     * value is the stored code, and desc is the display label.
     */
    private final String value;
    private final String desc;

    EightReportExamineStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
