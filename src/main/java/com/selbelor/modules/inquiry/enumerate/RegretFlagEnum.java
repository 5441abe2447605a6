package com.selbelor.modules.inquiry.enumerate;

import org.springframework.util.StringUtils;

/**
 * @desc 悔标类型
 **/
public enum RegretFlagEnum {


    /** 0:不在寻源: 不变更需求池对应的行状态 */
    NOT_SOURCE("0", "悔标,不在寻源:不变更需求池对应的行状态"),

    /** 1:重新寻源: 变更需求池对应的行状态 */
    RE_SOURCE("1", "悔标,重新寻源:变更需求池对应的行状态"),

    /** 2:重新比价/定标：不变更需求池,寻源单重新定标 */
    RE_PRICED("2", "重新比价/定标:不变更需求池对应行状态,寻源单重新定标");

    /** 类型[value] */
    private final String value;

    /** 类型描述[desc] */
    private final String desc;

    /**
     *
     * @param value 类型[value]
     * @param desc 类型描述[desc]
     */
    RegretFlagEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     *
     * @return 类型[value]
     */
    public String getValue() {
        return this.value;
    }

    /**
     *
     * @return 类型描述[desc]
     */
    public String getDesc() {
        return this.desc;
    }


    /**
     * 根据类型返回枚举
     * @param value 类型[value]
     * @return 默认返回 RegretFlagEnum.RE_PRICED
     */
    public static RegretFlagEnum getEnumByValue(String value) {
        // Null and empty input both fall back to RE_PRICED rather than failing, so a missing flag
        // is treated as re-pricing with no demand-pool change.
        if (StringUtils.isEmpty(value)) {
            return RegretFlagEnum.RE_PRICED;
        }
        for (RegretFlagEnum enums : RegretFlagEnum.values()) {
            if (enums.getValue().equals(value)) {
                return enums;
            }
        }
        // An unrecognised code also falls back to RE_PRICED; callers cannot tell a bad value from
        // an explicit "2".
        return RegretFlagEnum.RE_PRICED;
    }
}
