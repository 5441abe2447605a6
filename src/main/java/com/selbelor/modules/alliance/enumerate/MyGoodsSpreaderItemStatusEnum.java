package com.selbelor.modules.alliance.enumerate;

/**
 * 推广人行状态（字典 alliance_itemStatus：待确认、已确认、已拒绝、不需确认）
 */
public enum MyGoodsSpreaderItemStatusEnum {
    /**
     * The values are alliance_itemStatus dictionary codes; change one only together with the
     * dictionary and the stored rows.
     */
    UNCONFIRMED("0", "待确认"),
    CONFIRMED("1", "已确认"),
    REFUND("2", "已拒绝"),
    NEEDLESS("3", "不需确认");

    private final String value;
    private final String desc;

    MyGoodsSpreaderItemStatusEnum(String value, String desc) {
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
