package com.selbelor.modules.tender.notice.enumerate;

/**
 * How a margin is collected: 0 virtual sub-account, 1 cash, 2 wire transfer, 3 letter of guarantee, 4 not collected.
 */
public enum TenderProjectMarginPayTypeEnum {
    /**
     * FREE is "4", the last code. There is no lookup by code, so callers compare getValue() with
     * equals.
     */
    VIRTUAL_ACCOUNT("0", "虚拟子账号托管"),
    CASH("1", "现金"),
    WIRE_TRANSFER("2", "电汇"),
    LETTER_GUARANTEE("3", "保函"),
    FREE("4", "不收取");

    private final String value;
    private final String desc;

    TenderProjectMarginPayTypeEnum(String value, String desc) {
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
