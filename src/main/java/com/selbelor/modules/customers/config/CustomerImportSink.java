/*
 * Declares a Spring Cloud Stream subscribable input channel bound under the name held in
 * INPUT_CUSTOMER.
 */
package com.selbelor.modules.customers.config;

import org.springframework.cloud.stream.annotation.Input;
import org.springframework.messaging.SubscribableChannel;

/**
 * 客户主数据导入
 */
public interface CustomerImportSink {

    String INPUT_CUSTOMER = "inputCustomerImport";

    @Input(INPUT_CUSTOMER)
    SubscribableChannel inputCustomerImport();
}
