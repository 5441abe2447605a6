package com.selbelor.modules.contract.enumerate;

/**
 * 合同目标类型（字典 srmContractTargetType）：按金额或按数量考核。
 */
public enum ContractTargetTypeEnum {

    /**
     * Codes start at "0" here, while ContractTypeEnum starts at "1"; both must match their
     * dictionaries.
     */
    MONEY("0", "金额"),

    QUANTITY("1", "数量");

    private final String value;

    private final String desc;

    ContractTargetTypeEnum(String value, String desc) {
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
