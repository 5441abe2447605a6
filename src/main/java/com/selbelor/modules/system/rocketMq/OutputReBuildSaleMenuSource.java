/*
 * Declares one Spring Cloud Stream output binding; messages sent to its channel go to whatever
 * destination is bound to that name.
 */
package com.selbelor.modules.system.rocketMq;

import org.springframework.cloud.stream.annotation.Output;
import org.springframework.messaging.MessageChannel;

public interface OutputReBuildSaleMenuSource {

    String OUTPUT_RE_BUILD_SALE_MENU_SOURCE = "outputReBuildSaleMenu";

    /**
     * Uses the constant, so the binding name is defined in one place.
     */
    @Output(OUTPUT_RE_BUILD_SALE_MENU_SOURCE)
    MessageChannel outputReBuildSaleMenu();
}
