/*
 * Declares a Spring Cloud Stream output channel bound under the name held in OUTPUT_CUSTOMER.
 */
package com.selbelor.modules.customers.config;

import org.springframework.cloud.stream.annotation.Output;
import org.springframework.messaging.MessageChannel;

public interface SourceCustomerImport {

    String OUTPUT_CUSTOMER = "outputCustomerImport";

    @Output(OUTPUT_CUSTOMER)
    MessageChannel outputCustomerImport();
}
