/*
 * Declares a Spring Cloud Stream output binding, whose channel is bound under the name held in
 * OUTPUT_CUSTOMER.
 */
package com.selbelor.modules.offer.config;

import org.springframework.cloud.stream.annotation.Output;
import org.springframework.messaging.MessageChannel;

public interface SourceOfferImport {
    String OUTPUT_CUSTOMER = "outputOfferImport";
    @Output(SourceOfferImport.OUTPUT_CUSTOMER)
    MessageChannel outputOfferImport();
}
