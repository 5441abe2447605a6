package com.selbelor.modules.contract.enumerate;

/**
 * 开票申请来源（字典 applyInvoicingSource）：1 开票申请创建，2 历史发票数据导入。
 */
public enum ApplyInvoicingSource {

    /**
     * Value strings must match the applyInvoicingSource dictionary codes; "1" and "2" are the only
     * sources.
     */
    MANUAL_APPLICATION("1", "开票申请"),

    HISTORY_IMPORT("2", "历史数据导入");

    private final String value;

    private final String desc;

    ApplyInvoicingSource(String value, String desc) {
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
