/*
 * Maps the stored codes "0", "1" and "2" to the three ways an award can be withdrawn or
 * re-decided, each with a readable description.
 */
package com.selbelor.modules.inquiry.enumerate;

import cn.hutool.core.util.StrUtil;

/**
 * 悔标/重新定标方式
 */
public enum RegretFlagEnum {

    /**
     * 不在寻源
     */
    NOT_SOURCE("0","悔标,不在寻源:不变更需求池对应的行状态"),


    /**
     * 重新寻源
     */
    RE_SOURCE("1","悔标,重新寻源:变更需求池对应的行状态"),


    /**
     * 重新比价
     */
    RE_PRICED("2","重新比价/定标:不变更需求池对应行状态,寻源单重新定标");

    private final String value;

    private final String desc;

    RegretFlagEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Scans the constants for an exact code match; blank input and any unknown code both fall back
     * to RE_PRICED, so it never returns null. For example, "1" gives RE_SOURCE and "9" gives
     * RE_PRICED.
     */
    public static RegretFlagEnum getEnumByValue(String value){
        if(StrUtil.isBlank(value)){
            //默认值为2
            return RE_PRICED;
        }
        for (RegretFlagEnum enums : RegretFlagEnum.values()) {
            if (enums.getValue().equals(value)) {
                return enums;
            }
        }
        return RE_PRICED;
    }
}
