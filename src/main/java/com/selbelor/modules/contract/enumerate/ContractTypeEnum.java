package com.selbelor.modules.contract.enumerate;

/**
 * 合同类型（字典 srmContractType）：1 标准合同，2 框架协议。
 */
public enum ContractTypeEnum {

    /**
     * Only "1" and "2" exist and must match the srmContractType dictionary; there is no "0" entry.
     */
    NORMAL("1", "标准合同"),

    FRAME("2", "框架协议");

    private final String value;

    private final String desc;

    ContractTypeEnum(String value, String desc) {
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
