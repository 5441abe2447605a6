package com.selbelor.modules.tender.openbid.enumerate;

/**
 * Bid opening status of a subpackage or supplier: 0 not opened, 1 decrypting, 2 decrypted, 3 signing, 4 signed, 5 opening ended.
 */
public enum PurchaseOpenBidStatusEnum {
    NOT_OPEN_BID("0", "未开标"),
    DECRYPTING("1", "解密中"),
    DECRYPTED("2", "解密结束"),
    SIGNING("3", "签名中"),
    SIGNED("4", "签名结束"),
    END_BID("5", "开标结束");

    private final String value;
    private final String desc;

    PurchaseOpenBidStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The description of a status code, or the code itself when no status has it.
     */
    public static String getOpenBidStatusDesc(String value) {
        // Unknown codes come back unchanged and null returns null: "2" gives 解密结束, "9" gives "9".
        // A caller cannot tell a description from a raw code.
        for (PurchaseOpenBidStatusEnum status : values()) {
            if (status.value.equals(value)) {
                return status.desc;
            }
        }
        return value;
    }
}
