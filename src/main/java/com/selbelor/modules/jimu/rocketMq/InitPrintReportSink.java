/*
 * Spring Cloud Stream binding that exposes the inputPrintReport input channel, to which
 * InitPrintReportConsumer subscribes by this constant.
 */
package com.selbelor.modules.jimu.rocketMq;

import org.springframework.cloud.stream.annotation.Input;
import org.springframework.messaging.SubscribableChannel;

public interface InitPrintReportSink {

    // input channel name
    String INIT_TABLE_SINK = "inputPrintReport";

    @Input(INIT_TABLE_SINK)
    SubscribableChannel inputInit();
}
