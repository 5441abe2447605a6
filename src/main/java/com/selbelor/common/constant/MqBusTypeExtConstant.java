/*
 * Holds the MQ business-type key that tags delivery schedule import messages.
 */
package com.selbelor.common.constant;

/**
 * @Description: MQ业务类型
 */
public interface MqBusTypeExtConstant {

    String DELIVERYSCHEDULE_IMPORT_MSG = "deliveryScheduleImportMessage";
}
