/*
 * Lists the approval flows for purchase-request projects. Each constant holds a value code, a
 * Chinese description and a short id from "0" to "8". getValueById turns one of those ids back
 * into the matching value code.
 */
package com.selbelor.modules.demand.enumerate;

import org.apache.commons.lang3.StringUtils;

public enum PurchaseRequestAuditEnum {

    SRM034("198946", "SRM034人力类采购立项审批流程", "0"),

    SRM035("198947", "SRM035信息化采购立项审批申请", "1"),

    SRM036("198948", "SRM036专业类采购立项审批流程", "2"),

    SRM037("198949", "SRM037宣策活动物资采购立项流程", "3"),

    SRM038("198950", "SRM038法律事务采购立项审批流程", "4"),

    SRM039("198952", "SRM039财务类采购立项审批流程", "5"),

    SRM055("226429", "SRM055智慧社区采购需求立项流程", "6"),

    SRM057("226929", "SRM057多种经营采购立项审批流程", "7"),

    SRM059("227429", "SRM059行政综合类采购立项审批流程", "8");

    private final String value;

    private final String desc;

    private final String id;


    private PurchaseRequestAuditEnum(String value, String desc, String id) {
        this.value = value;
        this.desc = desc;
        this.id = id;
    }

    /**
     * Scans all constants in declaration order and compares ids by exact string match. For
     * example, "2" returns SRM036's value, while "02", " 2", an unknown id or an empty input all
     * return null.
     */
    public static String getValueById(String num) {
        if (StringUtils.isEmpty(num)) {
            return null;
        }
        for (PurchaseRequestAuditEnum PurchaseRequestAudit : PurchaseRequestAuditEnum.values()) {
            if (PurchaseRequestAudit.getId().equals(num)) {
                return PurchaseRequestAudit.getValue();
            }
        }
        return null;
    }

    public String getValue() {
        return this.value;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getId() {
        return this.id;
    }


}
