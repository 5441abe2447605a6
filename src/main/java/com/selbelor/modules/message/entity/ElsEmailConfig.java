/*
 * Maps one row of the els_email_config table to a MyBatis-Plus entity that holds a mail server
 * setup: host, account, password, CC, port, protocol, domain, extra properties, status flags,
 * weight, sort order, spare columns and a test recipient. Lombok builds the getters and setters,
 * and chained accessors make each setter return the same object so calls can be strung together.
 * Equality and hashing use only the fields declared here, not those inherited from BaseEntity.
 * Host, account and password carry the non-empty check, and most string columns carry a length
 * limit of at most 100. Fields marked with a dictionary code hold coded values that are resolved
 * through that dictionary.
 */
package com.selbelor.modules.message.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.common.validator.SrmNotEmpty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: els_email_config
 */
@Data
@TableName("els_email_config")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_email_config对象", description = "邮箱配置")
public class ElsEmailConfig extends BaseEntity {
	/**
	 * Kept fixed so serialized instances stay readable after fields are added or reordered.
	 */
	private static final long serialVersionUID = 1L;

    /**邮箱域名*/
	@SrmNotEmpty
    @ApiModelProperty(value = "邮箱域名",position = 2)
    @TableField(value = "email_host")
    @SrmLength(max = 100,scopeTitle ="邮箱域名", scopeI18key = "")
    private String emailHost;
    /**邮箱账号*/
	@SrmNotEmpty
    @ApiModelProperty(value = "邮箱账号",position = 3)
    @TableField(value = "email_username")
    @SrmLength(max = 100,scopeI18key ="i18n_field_jdUR_439fd411" ,scopeTitle ="邮箱账号")
	@BusinessNumber
    private String emailUsername;
    /**邮箱密码*/
	@SrmNotEmpty
    @ApiModelProperty(value = "邮箱密码",position = 4)
    @TableField(value = "email_password")
    @SrmLength(max = 100,scopeI18key ="i18n_field_jdwo_43a070fe" ,scopeTitle ="邮箱密码")
    private String emailPassword;
    /**邮件CC*/
    @ApiModelProperty(value = "邮件CC",position = 4)
    @TableField(value = "email_cc")
    @SrmLength(max = 100,scopeI18key ="i18n_field_jIBdL_1c34df55" ,scopeTitle ="邮件抄送人")
    private String emailCc;
    /**邮箱服务器端口*/
    @ApiModelProperty(value = "邮箱服务器端口",position = 5)
    @TableField(value = "email_port")
    @SrmLength(max = 10, scopeI18key = "i18n_field_jdBSAOV_5afe4aa5",scopeTitle = "邮箱服务器端口")
    private Integer emailPort;
	/**使用状态*/
	@ApiModelProperty(value = "使用状态",position = 6)
	@TableField(value = "status")
	@Dict(dicCode = "srmEnabledStatus")
	@SrmLength(max = 100,scopeI18key ="i18n_field_KjzE_25e91b54" ,scopeTitle ="使用状态")
	private String status;
	/**协议*/
	@Dict(dicCode = "MailProtocolType")
	@SrmLength(max = 100,scopeTitle ="协议", scopeI18key = "")
	@TableField(value = "type")
	private String type;
	/**
	 * Stored apart from the dictionary-coded type field and limited to 100 characters; it has no
	 * API model property, so it is left out of the generated API docs.
	 */
	@SrmLength(max = 100,scopeI18key ="protocol",scopeTitle ="protocol")
	@TableField(value = "protocol")
	private String protocol;
	/**
	 * Only a length limit of 100 applies, so it may be null or empty when saved.
	 */
	@SrmLength(max = 100,scopeTitle ="域", scopeI18key = "")
	@TableField(value = "domain")
	private String domain;
	/**
	 * Free text in the props column with no length, non-empty or dictionary check, so any length
	 * the column accepts passes validation here.
	 */
	@TableField(value = "props")
	private String props;

	/**是否可用*/
	@ApiModelProperty(value = "是否可用",position = 6)
	@TableField(value = "is_enabled")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100,scopeI18key ="i18n_field_enable" ,scopeTitle ="是否可用")
	private String enabled;
	/**权重*/
	@ApiModelProperty(value = "权重",position = 7)
	@TableField(value = "weight")
	@SrmLength(max = 10, scopeI18key = "i18n_alert_bs_d12ea",scopeTitle = "权重")
	private Integer weight;
	/**排序*/
	@ApiModelProperty(value = "排序",position = 8)
	@TableField(value = "sort_order")
	@SrmLength(max = 8,scopeI18key ="i18n_title_sort" ,scopeTitle ="排序")
	private Integer sortOrder;
	/**备用字段1*/
	@ApiModelProperty(value = "备用字段1",position = 9)
	@TableField(value = "fbk1")
	@SrmLength(max = 100,scopeTitle ="备用字段1", scopeI18key = "")
	private String fbk1;
	/**备用字段2*/
	@ApiModelProperty(value = "备用字段2",position = 10)
	@TableField(value = "fbk2")
	@SrmLength(max = 100,scopeTitle ="备用字段2", scopeI18key = "")
	private String fbk2;
	/**备用字段3*/
	@ApiModelProperty(value = "备用字段3",position = 11)
	@TableField(value = "fbk3")
	@SrmLength(max = 100,scopeTitle ="备用字段3", scopeI18key = "")
	private String fbk3;
	/**备用字段4*/
	@ApiModelProperty(value = "备用字段4",position = 12)
	@TableField(value = "fbk4")
	@SrmLength(max = 100,scopeTitle ="默认值", scopeI18key = "")
	private String fbk4;
	/**备用字段5*/
	@ApiModelProperty(value = "备用字段5",position = 13)
	@TableField(value = "fbk5")
	@SrmLength(max = 100,scopeTitle ="备用字段5", scopeI18key = "")
	private String fbk5;

	/**
	 * Marked as not existing in the table, so MyBatis-Plus leaves it out of inserts, updates and
	 * selects; it only carries a message on the object in memory.
	 */
	@TableField(exist = false)
	private String errorMsg;

	/**
	 * Persisted in test_email with a length limit of 100 but no non-empty check, so a
	 * configuration can be saved without a test recipient.
	 */
	@SrmLength(max = 100,scopeTitle ="测试收件人", scopeI18key = "")
	@TableField(value = "test_email")
	private String testEmail;

	/**专用邮件发送 1:是 0:否*/
	@ApiModelProperty(value = "示例客户邮件发送 1:是 0:否",position = 13)
	@TableField(value = "raffles_status")
	@Dict(dicCode = "yn")
	private String rafflesStatus;
}
