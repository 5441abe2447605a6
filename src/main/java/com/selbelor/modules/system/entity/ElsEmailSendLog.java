/*
 * Maps one row of the els_email_send_log table to a MyBatis-Plus entity, recording one outgoing
 * email and how sending it went. It extends BaseEntity, and Lombok's @Data generates the getters,
 * setters, equals and hashCode for every field. Each field is bound to its column by an explicit
 * @TableField name. Recipients and copy lists, subject, body, attachment paths and the two
 * message-config contents are all plain strings. retryCount is the only numeric field. sendStatus
 * is tagged with the "yn" dictionary code, subject and emailTo carry @KeyWord, and the sender
 * account is limited to 100 characters by @SrmLength.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**   
 * @Description: 邮箱发送记录
 */
@Data
@TableName("els_email_send_log")
@ApiModel(value="ElsEmailSendLog对象", description="邮箱发送记录")
public class ElsEmailSendLog extends BaseEntity {
	
	/**
	 * Fixes the serialized version at 1, so changing it would make copies serialized earlier fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**邮箱域名*/
    @ApiModelProperty(value = "邮箱域名", position = 2)
    @TableField("email_host")
    private String emailHost;
	/**发送者邮箱账号*/
    @ApiModelProperty(value = "发送者邮箱账号", position = 3)
    @TableField("from_email_username")
    @SrmLength(scopeTitle = "发送者邮箱账号", scopeI18key = "", max = 100)
    private String fromEmailUsername;
	/**邮件CC*/
    @ApiModelProperty(value = "邮件CC", position = 4)
    @TableField("email_cc")
    private String emailCc;
	/**邮件Bc*/
    @ApiModelProperty(value = "邮件Bc", position = 4)
    @TableField("email_bc")
    private String emailBc;
	/**邮件标题*/
    @KeyWord
    @ApiModelProperty(value = "邮件标题", position = 4)
    @TableField("subject")
    private String subject;
	/**邮件正文*/
    @ApiModelProperty(value = "邮件正文", position = 4)
    @TableField("content")
    private String content;
	/**邮件接收人*/
    @KeyWord
    @ApiModelProperty(value = "邮件接收人", position = 4)
    @TableField("email_to")
    private String emailTo;
	/**邮件发送状态*/
    @Dict("yn")
    @ApiModelProperty(value = "邮件发送状态", position = 4)
    @TableField("send_status")
    private String sendStatus;
	/**重试次数*/
    @ApiModelProperty(value = "重试次数", position = 4)
    @TableField("retry_count")
    private Integer retryCount;
	/**错误信息*/
    @ApiModelProperty(value = "错误信息", position = 4)
    @TableField("error_msg")
    private String errorMsg;
    /**消息配置内容*/
    @TableField("msg_config_content")
    private String msgConfigContent;

    /**消息项配置内容*/
    @TableField("msg_item_config_content")
    private String msgItemConfigContent;
    /**
     * 附件路径
     */
    @TableField("attachment_path")
    private String attachmentPath;
    /**
     * 内嵌的附件路径
     */
    @TableField("inline_attachment_path")
    private String inlineAttachmentPath;
    

}
