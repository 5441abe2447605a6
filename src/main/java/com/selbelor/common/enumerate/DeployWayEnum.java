package com.selbelor.common.enumerate;

/**
 * 部署方式（els.config.deployWay）
 */
public enum DeployWayEnum {

    /** 本地（私有化）部署 */
    LOCAL("local"),

    /** 云部署：各企业独立配置 */
    CLOUD("cloud"),

    /** SaaS 部署：采购方账号下多租户 */
    SAAS("saas");

    /**
     * A lowercase config value, e.g. "saas"; compare it with getValue(), not name().
     */
    private final String value;

    DeployWayEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
