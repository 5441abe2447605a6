/*
 * Marks which follow-up order a record was turned into; its values are lowercase words rather than
 * numeric codes.
 */
package com.selbelor.modules.mould.enumerate;

import lombok.Getter;

@Getter
public enum TargetStatusEnum {

    MAINTAIN("maintain", "已转维修单"),
    SCRAPPED("scrapped", "已转报废单"),
    TRANSFER("transfer", "已转调拨单");

    private String value;
    private String desc;

    TargetStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
