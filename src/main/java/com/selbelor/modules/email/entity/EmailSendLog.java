/*
 * Maps one row of els_email_send_log per send record to a MyBatis-Plus entity, holding the server,
 * sender, recipient, cc and bcc addresses, subject, content, send status, retry count and error
 * text. Unlike in EmailConfig, errorMsg here maps to the error_msg column and is stored.
 * emailConfigId holds the related configuration's ID as a String, and equals/hashCode skip
 * inherited BaseEntity fields.
 */
package com.selbelor.modules.email.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 邮件发送记录
 * @Description: email_send_log
 */
@Data
@TableName("els_email_send_log")
@EqualsAndHashCode(callSuper = false)
public class EmailSendLog extends BaseEntity {

    /**
     * Fixed serialization version; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = 1L;

	/**邮件服务器地址*/
	@TableField(value = "email_host")
	private  String emailHost;
	/**发件人邮箱*/
	@TableField(value = "from_email")
	private  String fromEmail;
	/**邮箱抄送地址*/
	@TableField(value = "email_cc")
	private  String emailCc;
	/**邮箱密送地址*/
	@TableField(value = "email_bc")
	private  String emailBc;
	/**邮箱主题*/
	@TableField(value = "email_subject")
	private  String emailSubject;
	/**邮箱内容*/
	@TableField(value = "email_content")
	private  String emailContent;
	/**收件人邮箱*/
	@TableField(value = "email_to")
	private  String emailTo;
	/**发送状态*/
	@Dict("emailSendStatus")
	@TableField(value = "email_send_status")
	private  String emailSendStatus;
	/**重试次数*/
	@TableField(value = "retry_count")
	private  Integer retryCount;
	/**错误信息*/
	@TableField(value = "error_msg")
	private  String errorMsg;
	/**消息配置内容*/
	@TableField(value = "msg_config_content")
	private  String msgConfigContent;
	/**发送邮箱配置表ID*/
	@TableField(value = "email_config_id")
	private  String emailConfigId;
}
