/*
 * Declares the Spring Cloud Stream inbound channel, named by INIT_TABLE_SINK, that the i18n
 * consumer listens on.
 */
package com.selbelor.modules.language.rocketMq;

import org.springframework.cloud.stream.annotation.Input;
import org.springframework.messaging.SubscribableChannel;

public interface InitI18nSitSink {

	String INIT_TABLE_SINK = "inputI18nSit";
	
	@Input(INIT_TABLE_SINK)
	SubscribableChannel inputInit();

}
