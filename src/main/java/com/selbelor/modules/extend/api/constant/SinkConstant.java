/*
 * Names two sink keys as plain strings: one collects the quota protocol report, the other closes a
 * delivery plan.
 */
package com.selbelor.modules.extend.api.constant;

public class SinkConstant {

    /**
     * 配额协议报表汇总
     */
    public static final String QUOTA_REPORT_COLLECT = "quotaProtocolReportCollect";

    /**
     * 关闭送货计划
     */
    public static final String OPERATE_CLOSE_DELIVERY_PLAN = "operateCloseDeliveryPlan";
}
