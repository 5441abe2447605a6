package com.selbelor.common.constant;

/**
 * @Description: 业务操作类型
 */
public interface BusinessOperationExtConstant {

    /**
     * 交付计划导入
     */
    String DELIVERY_SCHEDULE_IMPORT = "deliveryScheduleImport";

}
