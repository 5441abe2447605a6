/*
 * Maps each way a forecast detail can originate to a stored string code: "0" manual creation, "1"
 * Excel import, "2" ERP.
 */
package com.selbelor.modules.forecast.enumerate;

import lombok.Getter;

@Getter
public enum DetailSourceTypeEnum {
    NEW("0", "手工新建"),

    EXCEL("1", "Excel导入"),

    ERP("2", "ERP获取");
    private String value;

    private String desc;

    DetailSourceTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
