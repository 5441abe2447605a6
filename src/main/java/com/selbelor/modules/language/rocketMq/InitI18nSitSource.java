/*
 * Declares the Spring Cloud Stream outbound channel, named by OUTPUT_INIT_TABLE, that
 * InitI18nMqUtil sends i18n messages through.
 */
package com.selbelor.modules.language.rocketMq;

import org.springframework.cloud.stream.annotation.Output;
import org.springframework.messaging.MessageChannel;

public interface InitI18nSitSource {

	String OUTPUT_INIT_TABLE = "outputI18nSit";
	
	@Output(OUTPUT_INIT_TABLE)
	MessageChannel outputInit();
	
}
