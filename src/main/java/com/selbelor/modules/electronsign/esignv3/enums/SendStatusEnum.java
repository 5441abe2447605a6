/*
 * Lists document send states with String codes "0" to "4" and Chinese descriptions; compare codes
 * with equals, since they are strings.
 */
package com.selbelor.modules.electronsign.esignv3.enums;

public enum SendStatusEnum {
    NOTSENT("0","未发送"),
    SENT("1","已发送"),
    REJECT("2","驳回"),
    CONFIRM("3","确认"),
    RETURNED("4","待采购确认回传文件");


    private String code;

    private String desc;

    private SendStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

}
