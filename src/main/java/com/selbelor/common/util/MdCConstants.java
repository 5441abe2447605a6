package com.selbelor.common.util;

/**
 *  mdc值key
 */
public class MdCConstants {

    /**
     * 请求id
     */
    public static final String REQUEST_ID = "requestId";


    /**
     * 耗时
     */
    public static final String COST_TIME = "costTime";


    /**
     * 开始时间
     */
    public static final String START_TIME = "startTime";

}
