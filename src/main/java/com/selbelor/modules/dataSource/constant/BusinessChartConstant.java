package com.selbelor.modules.dataSource.constant;

/**
 * 括号常量
 */
public interface BusinessChartConstant {

    /**大括号开始*/
    String LEFT_BIG_BOAST = "{";

    /**大括号结束*/
    String RIGTH_BIG_BOAST = "}";

    /**中括号开始*/
    String LEFT_MIDDLE_BOAST = "[";

    /**中括号结束*/
    String RIGHT_MIDDLE_BOAST = "]";
}
