/*
 * Publishes a non-blank string payload to the outbound i18n channel. Each message gets a newly
 * generated IdWorker id in its KEYS header.
 */
package com.selbelor.modules.language.rocketMq.util;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.language.rocketMq.InitI18nSitSource;

import org.springframework.messaging.support.MessageBuilder;

public class InitI18nMqUtil {

	public static void sendInitMsg(String msg) {
		if (StrUtil.isBlank(msg)) {
			return;
		}
		
		InitI18nSitSource sourceSit = SpringContextUtils.getBean(InitI18nSitSource.class);
		// If the bean lookup yields null, nothing is sent.
		if (sourceSit != null) {
			sourceSit.outputInit().send(MessageBuilder.withPayload(msg).setHeader("KEYS", IdWorker.getIdStr()).build());
		}
	}
}
