package com.selbelor.common.constant;

/**
 * SRM 通用常量
 */
public interface SrmConstant {

    /** 是 */
    Integer YES_1 = 1;

    /** 否 */
    Integer NO_0 = 0;
}
