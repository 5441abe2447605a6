package eunmerate;

/**
 * 合同的来源（采购合同头 fbk11）
 */
public enum ContractSourceEnum {

    SRM("0", "SRM创建"),

    CONTRACT_SYSTEM("1", "合同系统推送");

    /**
     * value is the code kept in fbk11 of the purchase contract head; desc is only its display
     * text.
     */
    private final String value;
    private final String desc;

    ContractSourceEnum(String value, String desc) {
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
