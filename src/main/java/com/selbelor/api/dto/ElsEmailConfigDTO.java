/*
 * Holds a mail server account's settings together with one outgoing message, with its recipients,
 * subject, body and attachments, in a single object. Lombok @Data supplies the getters, toString,
 * equals and hashCode. Each setter is hand-written to return this, so calls chain, as in new
 * ElsEmailConfigDTO().setEmailHost(h).setEmailPort(25). Because callSuper is false, equality and
 * hash code ignore BaseDTO's fields. Attachments can travel as File objects, which fastjson leaves
 * out when serializing, or as path strings, which it keeps.
 */
package com.selbelor.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.enumerate.ElsExchangeVersion;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邮箱配置DTO
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ElsEmailConfigDTO extends BaseDTO {

	/**
	 * Fixed so Java serialization does not derive a new identifier whenever members change.
	 */
	private static final long serialVersionUID = 1L;

	/**主机域名*/
	private String emailHost;

	/**用户名*/
	private String emailUsername;

	/**密码*/
    private String emailPassword;

	/**端口*/
	private Integer emailPort;

	/**抄送人*/
	private String emailCc;

	/**是否启用*/
	@Dict(dicCode = "srmEnabledStatus")
	private String status;

	/**是否可用*/
	@Dict(dicCode = "yn")
	private String enabled;

	/**协议*/
    private String protocol;

	/**邮件协议类型*/
	@Dict(dicCode = "MailProtocolType")
	private String type;

	/**配置*/
	private String props;

	/**权重*/
	private Integer weight;

	/**排序*/
	private Integer sortOrder;

	/**预留字段*/
	private String fbk1;

	/**预留字段*/
	private String fbk2;

	/**预留字段*/
	private String fbk3;

	/**预留字段*/
	private String fbk4;

	/**预留字段*/
	private String fbk5;

	/**收件人*/
    private String[] to;

	/**密送人*/
	private String[] bcc;

	/**主题*/
	private String subject;

	/**内容*/
	private String content;

	/**是否需要抄送人*/
	private boolean needCc;

	/**域名*/
	private String domain;

	/**测试邮箱*/
	private String testEmail;

	/**exchange版本*/
	private ElsExchangeVersion exchangeVersion;

	/**附件*/
	@JSONField(serialize = false)
	private File[] attachmentFiles;

	/**内联图片map*/
	@JSONField(serialize = false)
	private Map<String, File> inlineMap;

	/**当前登录账户*/
	private String currentElsAccount;

	private String msgVO;

	private String sendLogId;

	/**
	 * 发送失败时是否持久化
	 */
	private boolean persistenceWhileFailed = true;

	private List<String> attachmentPathList;

	/**
	 * Declared as HashMap rather than Map, so its setter accepts only HashMap instances; like the
	 * path list, it is serialized, unlike inlineMap.
	 */
	private HashMap<String, String> inlineAttachmentPathMap;

	/**
	 * Lombok does not generate a setter where a method with that name already exists, so callers
	 * get this version, which returns this; the same holds for every setter below.
	 */
	public ElsEmailConfigDTO setEmailHost(String emailHost) {
		this.emailHost = emailHost;
		return this;
	}

	public ElsEmailConfigDTO setEmailUsername(String emailUsername) {
		this.emailUsername = emailUsername;
		return this;
	}

	public ElsEmailConfigDTO setEmailPassword(String emailPassword) {
		this.emailPassword = emailPassword;
		return this;
	}

	public ElsEmailConfigDTO setEmailPort(Integer emailPort) {
		this.emailPort = emailPort;
		return this;
	}

	public ElsEmailConfigDTO setEmailCc(String emailCc) {
		this.emailCc = emailCc;
		return this;
	}

	public ElsEmailConfigDTO setStatus(String status) {
		this.status = status;
		return this;
	}

	public ElsEmailConfigDTO setEnabled(String enabled) {
		this.enabled = enabled;
		return this;
	}

	public ElsEmailConfigDTO setProtocol(String protocol) {
		this.protocol = protocol;
		return this;
	}

	public ElsEmailConfigDTO setType(String type) {
		this.type = type;
		return this;
	}

	public ElsEmailConfigDTO setProps(String props) {
		this.props = props;
		return this;
	}

	public ElsEmailConfigDTO setWeight(Integer weight) {
		this.weight = weight;
		return this;
	}

	public ElsEmailConfigDTO setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
		return this;
	}

	@Override
	public ElsEmailConfigDTO setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	@Override
	public ElsEmailConfigDTO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	@Override
	public ElsEmailConfigDTO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	@Override
	public ElsEmailConfigDTO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	@Override
	public ElsEmailConfigDTO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	/**
	 * Keeps the caller's array itself, so later changes to that array show through this object.
	 */
	public ElsEmailConfigDTO setTo(String[] to) {
		this.to = to;
		return this;
	}

	public ElsEmailConfigDTO setBcc(String[] bcc) {
		this.bcc = bcc;
		return this;
	}

	public ElsEmailConfigDTO setSubject(String subject) {
		this.subject = subject;
		return this;
	}

	public ElsEmailConfigDTO setContent(String content) {
		this.content = content;
		return this;
	}

	public ElsEmailConfigDTO setNeedCc(boolean needCc) {
		this.needCc = needCc;
		return this;
	}

	public ElsEmailConfigDTO setDomain(String domain) {
		this.domain = domain;
		return this;
	}

	public ElsEmailConfigDTO setTestEmail(String testEmail) {
		this.testEmail = testEmail;
		return this;
	}

	public ElsEmailConfigDTO setExchangeVersion(ElsExchangeVersion exchangeVersion) {
		this.exchangeVersion = exchangeVersion;
		return this;
	}

	/**
	 * Fastjson skips this array when serializing, so an object rebuilt from that JSON has it null
	 * and only attachmentPathList remains.
	 */
	public ElsEmailConfigDTO setAttachmentFiles(File[] attachmentFiles) {
		this.attachmentFiles = attachmentFiles;
		return this;
	}

	/**
	 * Excluded from serialization like attachmentFiles; inlineAttachmentPathMap is the serialized
	 * counterpart.
	 */
	public ElsEmailConfigDTO setInlineMap(Map<String, File> inlineMap) {
		this.inlineMap = inlineMap;
		return this;
	}

	public ElsEmailConfigDTO setCurrentElsAccount(String currentElsAccount) {
		this.currentElsAccount = currentElsAccount;
		return this;
	}

	public ElsEmailConfigDTO setMsgVO(String msgVO) {
		this.msgVO = msgVO;
		return this;
	}

	public ElsEmailConfigDTO setSendLogId(String sendLogId) {
		this.sendLogId = sendLogId;
		return this;
	}

	/**
	 * The field starts as true, so persistence on failure stays requested unless this is called
	 * with false, while needCc starts false.
	 */
	public ElsEmailConfigDTO setPersistenceWhileFailed(boolean persistenceWhileFailed) {
		this.persistenceWhileFailed = persistenceWhileFailed;
		return this;
	}

	public ElsEmailConfigDTO setAttachmentPathList(List<String> attachmentPathList) {
		this.attachmentPathList = attachmentPathList;
		return this;
	}

	public ElsEmailConfigDTO setInlineAttachmentPathMap(HashMap<String, String> inlineAttachmentPathMap) {
		this.inlineAttachmentPathMap = inlineAttachmentPathMap;
		return this;
	}
}
