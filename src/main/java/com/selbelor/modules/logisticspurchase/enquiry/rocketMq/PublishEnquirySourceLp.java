/*
 * Declares the Spring Cloud Stream output binding outputPublishEnquiry, exposed as a message
 * channel for sending.
 */
package com.selbelor.modules.logisticspurchase.enquiry.rocketMq;

import org.springframework.cloud.stream.annotation.Output;
import org.springframework.messaging.MessageChannel;

public interface PublishEnquirySourceLp {

    String OUTPUT_PUBLISH_ENQUIRY = "outputPublishEnquiry";

    @Output(OUTPUT_PUBLISH_ENQUIRY)
    MessageChannel outputInit();

}
