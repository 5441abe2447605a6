package com.selbelor.common.util.superSearch;

/**
 * 高级查询的条件规则
 */
public enum QueryRuleEnum {

    /** 大于 */
    GT,
    /** 大于等于 */
    GE,
    /** 小于 */
    LT,
    /** 小于等于 */
    LE,
    /** 等于 */
    EQ,
    /** 不等于 */
    NE,
    /** 包含于 */
    IN,
    /** 模糊匹配 */
    LIKE,
    /** 以值结尾 */
    LEFT_LIKE,
    /** 以值开头 */
    RIGHT_LIKE
}
