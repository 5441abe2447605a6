package com.selbelor.modules.message.enumerate;

/**
 * The DouDian message tags that are handled, each with the name of its handler
 * (IDouDianMessageAdapter beans under @Adapter("order") and @Adapter("product")).
 */
public enum MessageTagTypeEnum {

    /**
     * code is the DouDian message tag. type names the adapter that handles it, so all five order
     * events go to the same "order" handler.
     */
    ORDER_CREATE("100", "order"),
    ORDER_PAID("101", "order"),
    ORDER_SHIPPED("102", "order"),
    ORDER_SUCCESS("103", "order"),
    ORDER_CANCELED("106", "order"),
    PRODUCT_CHANGE("400", "product");

    final String code;
    final String type;

    MessageTagTypeEnum(String code, String type) {
        this.code = code;
        this.type = type;
    }

    /**
     * Null for a tag that is not handled.
     */
    public static MessageTagTypeEnum getMessageTagTypeByCode(String code) {
        // The match is exact and case-sensitive. A null or unhandled tag gives null.
        for (MessageTagTypeEnum tagTypeEnum : MessageTagTypeEnum.values()) {
            if (tagTypeEnum.code.equals(code)) {
                return tagTypeEnum;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }
}
