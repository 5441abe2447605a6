/*
 * Declares one Spring Cloud Stream output binding for outgoing messages.
 */
package com.selbelor.modules.system.rocketMq;

import org.springframework.cloud.stream.annotation.Output;
import org.springframework.messaging.MessageChannel;

public interface InitReportSource {

    String OUTPUT_INIT_TABLE = "outputReport";

    @Output(OUTPUT_INIT_TABLE)
    MessageChannel outputInit();
}
