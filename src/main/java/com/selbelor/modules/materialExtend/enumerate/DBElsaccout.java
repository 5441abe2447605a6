package com.selbelor.modules.materialExtend.enumerate;

/**
 * 商品首营对接 ERP 的企业账号：资质图片推送、附件归属时所用的企业（租户）账号。
 */
public enum DBElsaccout {

    /** 对接 ERP 的企业账号 */
    DB_ELSACCOUT("100000", "对接ERP的企业账号");

    /**
     * The account is fixed in code, not read from configuration. Changing it changes it for every
     * caller.
     */
    private final String value;

    private final String desc;

    DBElsaccout(String value, String desc) {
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
