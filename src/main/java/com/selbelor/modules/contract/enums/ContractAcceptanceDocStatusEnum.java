/*
 * Lists the statuses of a contract acceptance document, each pairing a Chinese display label from
 * getDesc with a string code from "0" to "4" from getValue.
 */
package com.selbelor.modules.contract.enums;

public enum ContractAcceptanceDocStatusEnum {

    WAITING_SEND("未发送","0"),
    WAITING_CONFIRM("待确认","1"),
    CONFIRM("已确认","2"),
    REFUSED("已拒绝","3"),
    VOID("已作废","4");



    private String desc;


    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }

    private String value;

    ContractAcceptanceDocStatusEnum(String desc, String value) {
        this.desc = desc;
        this.value = value;
    }
}
