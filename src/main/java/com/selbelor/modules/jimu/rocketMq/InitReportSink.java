/*
 * Spring Cloud Stream binding for the inputReport input channel, which InitReportConsumer listens
 * on for sharing messages.
 */
package com.selbelor.modules.jimu.rocketMq;

import org.springframework.cloud.stream.annotation.Input;
import org.springframework.messaging.SubscribableChannel;

public interface InitReportSink {

    // input channel name
    String INIT_TABLE_SINK = "inputReport";

    @Input(INIT_TABLE_SINK)
    SubscribableChannel inputInit();
}
