/*
 * Standalone main that builds a mail configuration in code and sends one HTML test message over
 * SMTP with Spring's JavaMailSenderImpl. Host, login, sender and recipient are fixed in the code.
 * Optional CC, BCC, attachments and inline parts are read from the config object, and every
 * failure surfaces as ELSBootException.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.BooleanUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.email.ElsEmailExtendBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.mail.internet.MimeMessage;

import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.mail.javamail.MimeMessageHelper;

public class StmpTest {
	public static void main(String[] args) {
		ElsEmailConfigDTO config = new ElsEmailConfigDTO();
		config.setEmailHost("smtp.mail.example");
		config.setEmailUsername("service@mail.example");
		config.setEmailPassword("<password>");
		config.setEmailCc("recipient@customer.example");
		config.setType("smtp");
		config.setProtocol("smtp");
		String toAddress="recipient@customer.example";
		Properties defaultProperties = new Properties();
		defaultProperties.put("mail.transport.protocol", "smtp");
		defaultProperties.put("mail.smtp.host", "smtp.mail.example");
		defaultProperties.put("mail.smtp.port", "25");
		defaultProperties.put("mail.smtp.auth", "true");
		defaultProperties.put("mail.debug", "true");
		defaultProperties.put("mail.smtp.starttls.enable", "true");
		defaultProperties.put("mail.smtp.starttls.required", "true");
		defaultProperties.put("mail.smtp.ssl.trust", "smtp.mail.example");
		// Starts empty, and props is only parsed when the config carries a JSON string; each value
		// is stored through getString, so non-string JSON values are kept as their text form.
		Map<String, String> prop = new HashMap<>();
		if (null != config.getProps()) {
			JSONObject map = JSON.parseObject(config.getProps(), JSONObject.class);
			prop = new HashMap<>();
			for (String k : map.keySet()) {
				prop.put(k, map.getString(k));
			}
		}
		new ElsEmailExtendBuilder();
		JavaMailSenderImpl mailSender = new JavaMailSenderImpl();
		// The config sets "smtp" above, so the fallback value is not used here.
		mailSender.setProtocol(CharSequenceUtil.isEmpty(config.getProtocol()) ? "stmp" : config.getProtocol());
		mailSender.setHost(config.getEmailHost());
		mailSender.setUsername(config.getEmailUsername());
		mailSender.setPassword(config.getEmailPassword());
		// No port is set on the config, so 25 is used, matching mail.smtp.port.
		mailSender.setPort(null == config.getEmailPort() ? 25 : config.getEmailPort());
		mailSender.setDefaultEncoding("UTF-8");
		// Replaces the sender's JavaMail properties with the set above, which requires
		// authentication and STARTTLS and trusts only the configured host for SSL.
		mailSender.setJavaMailProperties(defaultProperties);
		MimeMessage mimeMessage = mailSender.createMimeMessage();
		try {
			// Multipart mode is needed for addAttachment and addInline; without it those calls
			// throw.
			MimeMessageHelper helper = new MimeMessageHelper(mimeMessage, true);
			helper.setTo(toAddress);
			helper.setSubject("测试发信");
			helper.setFrom("service@mail.example");
			// CC is added only when needCc is true; BooleanUtil.isTrue treats null as false, and
			// the CC text is split on commas into addresses.
			if (BooleanUtil.isTrue(config.isNeedCc())) {
				if (StrUtil.isNotEmpty(config.getEmailCc())) {
					helper.setCc(config.getEmailCc().split(","));
				}
			}
			if (null != config.getBcc() && config.getBcc().length > 0) {
				helper.setBcc(config.getBcc());
			}
			if (null != config.getAttachmentFiles() && config.getAttachmentFiles().length > 0) {
				for (File file : config.getAttachmentFiles()) {
					helper.addAttachment(file.getName(), file);
				}
			}

			if (CollUtil.isNotEmpty(config.getInlineMap())) {
				for (String documentId : config.getInlineMap().keySet()) {
					try {
						// Each key is the content id that the HTML body can refer to; a failure on
						// any part stops the loop.
						helper.addInline(documentId, config.getInlineMap().get(documentId));
					} catch (Exception e) {
						throw new ELSBootException(e.getMessage());
					}
				}
			}
			// The second argument marks the body as HTML.
			helper.setText("测试内容", true);
			mailSender.send(mimeMessage);
		} catch (Exception e) {
			// Only the message text of the caught exception is carried into ELSBootException.
			throw new ELSBootException(e.getMessage());
		}
	}
}
