/*
 * Names the source systems a record can come from: MDM, three SAP instances and SRM itself. Each
 * constant uses the same string for its value and its description.
 */
package com.selbelor.modules.extend.api.enums;

public enum SourceSystemEnum {
    MDM("MDM","MDM"),
    JWSAP("经纬SAP","经纬SAP"),
    ZGSAP("重工SAP","重工SAP"),
    LXSAP("立信SAP","立信SAP"),
    SRM("SRM","SRM")
    ;

    private final String value;
    private final String desc;

    SourceSystemEnum(String value, String desc) {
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
