/*
 * Declares the Spring Cloud Stream input binding inputPublishEnquiry, exposed to consumers as a
 * subscribable channel.
 */
package com.selbelor.modules.logisticspurchase.enquiry.rocketMq;

import org.springframework.cloud.stream.annotation.Input;
import org.springframework.messaging.SubscribableChannel;

public interface PublishEnquirySinkLp {

    String PUBLISH_ENQUIRY_SINK = "inputPublishEnquiry";

    @Input(PUBLISH_ENQUIRY_SINK)
    SubscribableChannel inputInit();
}
