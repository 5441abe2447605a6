package com.selbelor.common.constant;

/**
 * @Description: 物料流向单状态（字典 srmMaterialFlowStatus）
 */
public enum SrmMaterialFlowStatus {

    /** 新建 */
    NEW("0", "新建"),
    /** 待确认：销售方发布后等待采购方确认 */
    WAIT_CONFIRM("1", "待确认"),
    /** 待付款：采购方确认后等待销售方付款再发布 */
    WAIT_PAY("2", "待付款"),
    /** 已付款 */
    PAID("3", "已付款"),
    /** 已退回：采购方退回 */
    REFUSED("4", "已退回");

    /**
     * value is the stored dictionary code, compared as a string; the ordinal is not stored, so the
     * constants can be reordered.
     */
    private final String value;
    private final String desc;

    SrmMaterialFlowStatus(String value, String desc) {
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
