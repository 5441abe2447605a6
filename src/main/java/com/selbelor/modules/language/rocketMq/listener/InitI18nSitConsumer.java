/*
 * Consumes JSON messages from the inbound i18n channel and parses their i18nList array into I18n
 * entities. It then hands that list to I18nService.saveMqMessage.
 */
package com.selbelor.modules.language.rocketMq.listener;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.language.entity.I18n;
import com.selbelor.modules.language.rocketMq.InitI18nSitSink;
import com.selbelor.modules.language.service.I18nService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.stream.annotation.StreamListener;
import org.springframework.stereotype.Component;

@Component
public class InitI18nSitConsumer {

	private static final Logger log = LoggerFactory.getLogger(InitI18nSitConsumer.class);
	@Autowired
	private I18nService i18nService;

	@StreamListener(InitI18nSitSink.INIT_TABLE_SINK)
	public void receive(String msgBody) {
		try {
			if (StringUtils.isBlank(msgBody)) {
				return;
			}
			JSONObject body = JSONObject.parseObject(msgBody);
			// A message without an i18nList key is ignored and ends without an error.
			if (body.containsKey("i18nList")) {
				List<I18n> collection = JSONObject.parseArray(body.getString("i18nList"), I18n.class);
				i18nService.saveMqMessage(collection);
			}
		} catch (Exception e) {
			log.error("InitI18nConsumer_receive_msgBody:" + msgBody, e);
			// Rethrowing after logging lets the failure reach the stream binder instead of the
			// message counting as handled. No throws clause is needed because the try body can
			// only throw unchecked exceptions.
			throw e;
		}

	}

}
