/*
 * Builds a mail sender from an ElsEmailConfigDTO and sends mail through it. Each send helper first
 * writes the recipients, subject, content and cc settings onto the caller's config. If the config
 * has no current account, it takes the one from the logged-in user. It then calls
 * buildElsMailSender, which returns a JavaMail-backed CommonMailSender for smtp, imap and pop3, or
 * an EWS-backed ExchangeMailSender for exchange. In both paths, extra JSON props and an optional
 * BiConsumer can adjust the sender before use, and a missing username, password, host or type
 * raises ELSBootException.
 */
package com.selbelor.common.email;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.email.sender.CommonMailSender;
import com.selbelor.common.email.sender.ElsMailSender;
import com.selbelor.common.email.sender.ExchangeMailSender;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.enumerate.MailProtocolType;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.function.BiConsumer;

import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.core.enumeration.misc.ExchangeVersion;
import microsoft.exchange.webservices.data.credential.ExchangeCredentials;
import microsoft.exchange.webservices.data.credential.WebCredentials;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.mail.MailProperties;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.JavaMailSenderImpl;

public class ElsEmailBuilder {
	private static final Logger log = LoggerFactory.getLogger(ElsEmailBuilder.class);

	/**
	 * 发送邮件
	 * @param elsEmailConfigDTO
	 * @param to
	 * @param subject
	 * @param content
	 * @param cc
	 * @return
	 */
	public static boolean sendEmail(ElsEmailConfigDTO elsEmailConfigDTO, String to, String subject, String content, String cc,boolean needCc) {
		// The caller's DTO is changed in place, so these values overwrite anything it held and
		// stay on it after the send.
		elsEmailConfigDTO.setContent(content);
		elsEmailConfigDTO.setEmailCc(cc);
		elsEmailConfigDTO.setNeedCc(needCc);
		elsEmailConfigDTO.setSubject(subject);
		elsEmailConfigDTO.setTo(new String[]{to});
		LoginUser loginUser = SysUtil.getLoginUser();
		// The account is filled only when someone is logged in and the config has none, so a value
		// the caller set is kept.
		if (null != loginUser && CharSequenceUtil.isEmpty(elsEmailConfigDTO.getCurrentElsAccount())){
			elsEmailConfigDTO.setCurrentElsAccount(loginUser.getElsAccount());
		}
		ElsMailSender elsMailSender = ElsEmailBuilder.buildElsMailSender(elsEmailConfigDTO,(Properties)null,null);
		// Returns the boolean from the sender's sendEmail, while the sendEmailWithEp variants call
		// sendEmailWithThrowException and return nothing.
		return elsMailSender.sendEmail(elsEmailConfigDTO,null);
	}
	
	/**
	 * 发送邮件
	 * @param elsEmailConfigDTO
	 * @param to
	 * @param subject
	 * @param content
	 * @param cc
	 */
	public static void sendEmailWithEp(ElsEmailConfigDTO elsEmailConfigDTO, String to, String subject, String content, String cc,boolean needCc) {
		// Same preparation as sendEmail, but the send goes through sendEmailWithThrowException and
		// no result is returned.
		elsEmailConfigDTO.setContent(content);
		elsEmailConfigDTO.setEmailCc(cc);
		elsEmailConfigDTO.setNeedCc(needCc);
		elsEmailConfigDTO.setSubject(subject);
		elsEmailConfigDTO.setTo(new String[]{to});
		LoginUser loginUser = SysUtil.getLoginUser();
		if (null != loginUser && CharSequenceUtil.isEmpty(elsEmailConfigDTO.getCurrentElsAccount())){
			elsEmailConfigDTO.setCurrentElsAccount(loginUser.getElsAccount());
		}
		ElsMailSender elsMailSender = ElsEmailBuilder.buildElsMailSender(elsEmailConfigDTO,(Properties)null,null);
		elsMailSender.sendEmailWithThrowException(elsEmailConfigDTO,null);
		return;
	}
	
	/**
	 * 发送邮件
	 * @param elsEmailConfigDTO
	 * @param to
	 * @param subject
	 * @param content
	 * @param cc
	 */
	public static void sendEmailWithEp(ElsEmailConfigDTO elsEmailConfigDTO, String[] to, String subject, String content, String cc,boolean needCc) {
		elsEmailConfigDTO.setContent(content);
		elsEmailConfigDTO.setEmailCc(cc);
		elsEmailConfigDTO.setNeedCc(needCc);
		elsEmailConfigDTO.setSubject(subject);
		// The array is stored as the recipient list unchanged, whereas the single-address overload
		// wraps its one address in a new array.
		elsEmailConfigDTO.setTo(to);
		LoginUser loginUser = SysUtil.getLoginUser();
		if (null != loginUser && CharSequenceUtil.isEmpty(elsEmailConfigDTO.getCurrentElsAccount())){
			elsEmailConfigDTO.setCurrentElsAccount(loginUser.getElsAccount());
		}
		ElsMailSender elsMailSender = ElsEmailBuilder.buildElsMailSender(elsEmailConfigDTO,(Properties)null,null);
		elsMailSender.sendEmailWithThrowException(elsEmailConfigDTO,null);
		return;
	}

	/**
	 * 邮件发送者构建
	 * @param elsEmailConfigDTO
	 * @param properties
	 * @param enhanceBuilder 额外对象构建
	 * @return
	 */
	public static ElsMailSender buildElsMailSender(ElsEmailConfigDTO elsEmailConfigDTO,Properties properties,BiConsumer<ElsEmailConfigDTO, Object> enhanceBuilder) {
		// An unrecognised type string resolves to null and fails here, with the type value placed
		// in the message.
		MailProtocolType mailProtocolType = MailProtocolType.buildMailProtocolType(elsEmailConfigDTO.getType());
		if (null == mailProtocolType){
			throw new ELSBootException(I18nUtil.translate("", "不支持${0}邮箱协议配置",elsEmailConfigDTO.getType()));
		}
		Map<String,String> prop = new HashMap<>();
		// props holds a JSON object, and each value is read back as text, so
		// {"mail.smtp.timeout":5000} becomes the string "5000". With no props the map stays empty.
		if (null != elsEmailConfigDTO.getProps()){
			JSONObject map = JSON.parseObject(elsEmailConfigDTO.getProps(), JSONObject.class);
			prop = new HashMap<>();
			for (String k:map.keySet()) {
				prop.put(k,map.getString(k));
			}
		}
		// smtp, imap and pop3 all take the JavaMail path, and only exchange uses the EWS client.
		switch (mailProtocolType){
			case smtp:
			case imap:
			case pop3:
				return new CommonMailSender(ElsEmailBuilder.buildJavaMailSender(elsEmailConfigDTO,prop,enhanceBuilder));
			case exchange:
				return new ExchangeMailSender(ElsEmailBuilder.buildExchangeServiceSender(elsEmailConfigDTO, prop,enhanceBuilder));
			default:
				throw new ELSBootException(I18nUtil.translate("", "不支持${0}邮箱协议配置",elsEmailConfigDTO.getType()));
		}
	}

	public static JavaMailSender buildJavaMailSender(ElsEmailConfigDTO elsEmailConfigDTO, Map<String, String> prop) {
		return buildJavaMailSender(elsEmailConfigDTO, prop,null);
	}

	public static JavaMailSender buildJavaMailSender(ElsEmailConfigDTO elsEmailConfigDTO, Map<String, String> prop,BiConsumer<ElsEmailConfigDTO, Object> emailSenderEnhanceBuilder) {
		// The secure flag is true when type equals protocol plus "s": protocol "smtp" with type
		// "smtps" gives true, while type "smtp" gives false. Entries from prop are put afterwards,
		// so they override any default with the same key.
		Properties properties = MailProtocolType.buildDefaultProperties(elsEmailConfigDTO,elsEmailConfigDTO.getType().equals(elsEmailConfigDTO.getProtocol()+"s"),null);
		for (String key:prop.keySet()) {
			properties.put(key,prop.get(key));
		}
		configCheck(elsEmailConfigDTO);
		JavaMailSenderImpl mailSender = new JavaMailSenderImpl();
		// An empty protocol falls back to smtp.
		mailSender.setProtocol(CharSequenceUtil.isEmpty(elsEmailConfigDTO.getProtocol())?"smtp":elsEmailConfigDTO.getProtocol());
		mailSender.setHost(elsEmailConfigDTO.getEmailHost());
		mailSender.setUsername(elsEmailConfigDTO.getEmailUsername());
		mailSender.setPassword(elsEmailConfigDTO.getEmailPassword());
		// Port 25 is used when the config gives none.
		mailSender.setPort(null == elsEmailConfigDTO.getEmailPort() ? 25 : elsEmailConfigDTO.getEmailPort());
		mailSender.setDefaultEncoding("UTF-8");
		mailSender.setJavaMailProperties(properties);
		// The enhancer runs after every setting above, so it can override any of them; it receives
		// the JavaMailSenderImpl typed as Object.
		if (null != emailSenderEnhanceBuilder){
			emailSenderEnhanceBuilder.accept(elsEmailConfigDTO, mailSender);
		}
		return mailSender;
	}

	public static ExchangeService buildExchangeServiceSender(ElsEmailConfigDTO elsEmailConfigDTO, Map<String, String> prop) {
		return buildExchangeServiceSender(elsEmailConfigDTO, prop, null);
	}

	public static ExchangeService buildExchangeServiceSender(ElsEmailConfigDTO elsEmailConfigDTO, Map<String, String> prop,BiConsumer<ElsEmailConfigDTO, Object> emailSenderEnhanceBuilder){
		configCheck(elsEmailConfigDTO);
		// Exchange2010 is the default. A configured version is mapped by constant name, so its
		// names must match ExchangeVersion; a name that doesn't match throws
		// IllegalArgumentException before the try block.
		ExchangeVersion exchangeVersion = ExchangeVersion.Exchange2010;
		if (null != elsEmailConfigDTO.getExchangeVersion()){
			exchangeVersion = ExchangeVersion.valueOf(elsEmailConfigDTO.getExchangeVersion().name());
		}
		try {
			ExchangeService exchangeService = new ExchangeService(exchangeVersion);
			// A null or empty domain is passed as an empty string.
			ExchangeCredentials exchangeCredentials = new WebCredentials(
					elsEmailConfigDTO.getEmailUsername(),
					elsEmailConfigDTO.getEmailPassword(),
					CharSequenceUtil.isEmpty(elsEmailConfigDTO.getDomain())?"":elsEmailConfigDTO.getDomain()
			);
			exchangeService.setCredentials(exchangeCredentials);
			// The EWS endpoint is always HTTPS, with the fixed path /ews/Exchange.asmx appended to
			// the configured host.
			String url = new StringBuilder().append("https://")
					.append(elsEmailConfigDTO.getEmailHost())
					.append("/ews/Exchange.asmx")
					.toString();
			exchangeService.setUrl(new URI(url));
			if (null != emailSenderEnhanceBuilder){
				emailSenderEnhanceBuilder.accept(elsEmailConfigDTO, exchangeService);
			}
			return exchangeService;
		}catch (Exception e){
			// Every failure in the block, such as a URISyntaxException from a malformed host, is
			// rethrown as ELSBootException carrying only the original message, not the cause.
			throw new ELSBootException(e.getMessage());
		}
	}

	/**
	 * The checks run in order: null config, then username or password, then host, then type. The
	 * first failure decides the message, and port and protocol are not checked.
	 */
	private static void configCheck(ElsEmailConfigDTO elsEmailConfigDTO) {
		if(null == elsEmailConfigDTO) {
			throw new ELSBootException(I18nUtil.translate("", "邮件发送配置不能为空))"));
		}
		if(StringUtils.isEmpty(elsEmailConfigDTO.getEmailUsername()) || StringUtils.isEmpty(elsEmailConfigDTO.getEmailPassword())) {
			throw new ELSBootException(I18nUtil.translate("", "邮件发送者信息不能为空))"));
		}
		if(StringUtils.isEmpty(elsEmailConfigDTO.getEmailHost())) {
			throw new ELSBootException(I18nUtil.translate("", "邮件发送host不能为空))"));
		}
		if (StringUtils.isEmpty(elsEmailConfigDTO.getType())){
			throw new ELSBootException(I18nUtil.translate("", "邮件发送协议type不能为空))"));
		}
	}


	/**
	 * 应用邮件参数
	 * @param properties
	 * @param sender
	 */
	private static void applyProperties(MailProperties properties, JavaMailSenderImpl sender) {
		// Host, username and password are always overwritten, even with null. Port, encoding and
		// JavaMail properties are applied only when present, so the sender's existing values
		// survive otherwise.
		sender.setHost(properties.getHost());
		if (properties.getPort() != null) {
			sender.setPort(properties.getPort());
		}
		sender.setUsername(properties.getUsername());
		sender.setPassword(properties.getPassword());
		if (properties.getDefaultEncoding() != null) {
			sender.setDefaultEncoding(properties.getDefaultEncoding().name());
		}
		if (!properties.getProperties().isEmpty()) {
			sender.setJavaMailProperties(asProperties(properties.getProperties()));
		}
	}

	/**
	 * Copies every map entry into a new Properties object.
	 */
	private static Properties asProperties(Map<String, String> source) {
		Properties properties = new Properties();
		properties.putAll(source);
		return properties;
	}

}
