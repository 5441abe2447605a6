/*
 * Maps each account-initialization template type code to a display name and a template id.
 * findByType turns a type string into the matching template id.
 */
package com.selbelor.modules.system.enums;

import org.apache.commons.lang3.StringUtils;

/**
 * @desc 钉钉初始化账号模版类型
 */
public enum DINGInitializeAccountEnum {

    ORDER_CONFIRM("orderConfirm", "供应商订单确认", "7fdc9f38-38d0-4236-aa4e-2cca56891c67.schema"),
    DEDUCT_COST_CONFIRM("deductCostConfirm", "供应商扣款单确认", "54bcc376-509a-4735-ae91-943427f4caff.schema"),
    RECONCILIATION_CONFIRM("reconciliationConfirm", "供应商对账单确认", "24b5e83b-f2f5-4c40-ab66-780c71568320.schema"),
    SEND_INVOICE("sendInvoice", "销售发送发票确认", "12200b96-a393-4db1-a5aa-6570160f3454.schema"),
    LETTER_PUNISH("letterPunish", "往来对账函销售发布", "a8d785de-7da0-4764-b54b-b112c6533009.schema");

    /**
     * 类型
     */
    String type;

    /**
     * 名称
     */
    String name;

    /**
     * 模版id
     */
    String templateId;

    DINGInitializeAccountEnum(String type, String name, String templateId) {
        this.type = type;
        this.name = name;
        this.templateId = templateId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTemplateId() {
        return templateId;
    }

    /**
     * @param type 类型
     * @return 模版id，找不到时为null
     * @desc 根据类型找到模版id
     */
    public static String findByType(String type) {
        for (DINGInitializeAccountEnum typeEnum : DINGInitializeAccountEnum.values()) {
            // The type is checked first, so null or blank input returns null without matching any
            // constant. Matching is exact and case-sensitive: "orderConfirm" yields
            // ORDER_CONFIRM's template id, while "OrderConfirm" falls through to null. All type
            // codes differ, so the first hit is the only one.
            if (StringUtils.isNotBlank(type) && typeEnum.getType().equals(type)) {
                return typeEnum.getTemplateId();
            }
        }
        return null;
    }
}
