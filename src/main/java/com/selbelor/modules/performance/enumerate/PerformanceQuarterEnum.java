/*
 * Defines the four quarters, each with a code, a label and its first and last month as two-digit
 * strings, and resolves codes back to constants.
 */
package com.selbelor.modules.performance.enumerate;

import cn.hutool.core.text.CharSequenceUtil;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 类名： PerformanceQuarterEnum
 * 类描述： 季度
 */
@AllArgsConstructor
@Getter
public enum PerformanceQuarterEnum {

    /**
     * 第1季度： Q1: 第1季度（01-03）
     * 第2季度： Q2: 第2季度（04-06）
     * 第3季度： Q3: 第3季度（07-09）
     * 第4季度： Q4: 第4季度（10-12）
     */
    Q1("Q1", "第1季度","01","03"),
    Q2("Q2", "第2季度","04","06"),
    Q3("Q3", "第3季度","07","09"),
    Q4("Q4", "第4季度","10","12");

    /**
     * 值
     */
    private final String value;
    /**
     * 描述
     */
    private final String desc;

    /**
     * Two-digit month strings, e.g. "04" to "06" for Q2.
     */
    private final String start;

    private final String end;

    /**
     * Exact, case-sensitive code match; blank or unknown input gives null.
     */
    public static PerformanceQuarterEnum builder(String value){
        if (CharSequenceUtil.isBlank(value)) {
            return null;
        }
        for (PerformanceQuarterEnum typeEnum : PerformanceQuarterEnum.values()) {
            if (typeEnum.getValue().equals(value)) {
                return typeEnum;
            }
        }
        return null;
    }

    /**
     * Takes the part after a single hyphen, so "X-Q3" yields Q3. With no hyphen or several, the
     * whole string is compared, so "Q3" matches but "A-B-Q3" gives null.
     */
    public static PerformanceQuarterEnum builderValue(String q){
        if (CharSequenceUtil.isBlank(q)) {
            return null;
        }
        String[] m=q.split("-");
        String  value =q;
        if(m.length==2){
            value = m[1];
        }
        for (PerformanceQuarterEnum typeEnum : PerformanceQuarterEnum.values()) {
            if (typeEnum.getValue().equals(value)) {
                return typeEnum;
            }
        }
        return null;
    }



}
