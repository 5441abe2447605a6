/*
 * States of a tender project approval, coded "0" to "3" in declaration order with Chinese labels;
 * contains validates an incoming status code string.
 */
package com.selbelor.modules.tender.approval.enumerate;

/**
 * ClassName:TenderProjectApprovalStateEnum
 * desc:  采购申请-招采项目  状态
 */
public enum TenderProjectApprovalStateEnum {
    /**
     * 新建
     */
    NEW("0","新建"),
    /**
     * 未发布
     */
    NOT_ISSUE("1","未发布"),
    /**
     * 已发布
     */
    ISSUE("2","已发布"),
    /**
     * 作废
     */
    CANCELLATION("3","作废");
    private String value;
    private String desc;

    TenderProjectApprovalStateEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
    public String getValue(){
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 校验其中是否包含指定枚举
     */
    public static Boolean contains(String code) {
        // Uses equals on each constant's code, so "2" passes while " 2", "4" or null return false.
        for (TenderProjectApprovalStateEnum statusEnum : TenderProjectApprovalStateEnum.values()) {
            if (statusEnum.getValue().equals(code)) {
                return true;
            }
        }
        return false;
    }
}
