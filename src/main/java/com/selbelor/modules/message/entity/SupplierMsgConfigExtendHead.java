/*
 * Maps one row of els_msg_config_head through MyBatis-Plus, with each field bound by @TableField
 * to its column. A row ties a business type, operate type and job function to the notice targets
 * on the purchase and sale sides, with a script field for each side. Most string fields carry an
 * @SrmLength cap of 100; purchaseAssignee and remark allow 1000, and the two script fields have
 * none. purchaseAssignee names a lookup in els_subaccount_info that shows sub_account and realname
 * joined by an underscore. Lombok generates chained setters that return this, plus equals and
 * hashCode that ignore BaseEntity fields.
 */
package com.selbelor.modules.message.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 消息配置头
 */
@Data
@TableName("els_msg_config_head")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "els_msg_config_head对象", description = "消息配置头")
public class SupplierMsgConfigExtendHead extends BaseEntity{

	private static final long serialVersionUID = 1L;

	/** 业务类型 */
	@TableField(value = "business_type")
	@ApiModelProperty(value = "业务类型", position = 2)
	@Dict(dicCode = "srmBusinessType")
	@SrmLength(max = 100)
	private String businessType;

	/** 操作类型 */
	@TableField(value = "operate_type")
	@ApiModelProperty(value = "操作类型",position = 3)
	@Dict(dicCode = "srmOperateType")
	@SrmLength(max = 100)
	private String operateType;

	/** 职能 */
	@TableField(value = "job_function")
	@ApiModelProperty(value = "职能",position = 3)
	@Dict(dicCode = "JobFunction")
	@SrmLength(max = 100)
	private String jobFunction;

	/** 采购方通知对象 */
	@TableField(value = "purchase_notice_obj")
	@ApiModelProperty(value = "采购方通知对象",position = 3)
	@SrmLength(max = 100)
	private String purchaseNoticeObj;

	/** 采购方指定人 */
	@TableField( value = "purchase_assignee")
	@ApiModelProperty(value = "采购方指定人", position = 3)
	@SrmLength(max = 1000)
	@Dict(dicCode = "id = '${purchaseAssignee}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
	private String purchaseAssignee;

	/** 采购方自定义脚本 */
	@TableField( value = "purchase_script")
	@ApiModelProperty(value = "采购方自定义脚本", position = 3)
	private String purchaseScript;

	/** 供应方通知对象 */
	@TableField(value = "sale_notice_obj")
	@ApiModelProperty(value = "供应方通知对象",position = 3)
	@SrmLength(max = 100)
	private String saleNoticeObj;

	/** 供应方自定义脚本 */
	@TableField(value = "sale_script")
	@ApiModelProperty(value = "供应方自定义脚本", position = 3)
	private String saleScript;

	/** 备注 */
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 4)
	@SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
	private String remark;

	/** fbk1 */
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 5)
	@SrmLength(max = 100)
	private String fbk1;

	/** fbk2 */
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 6)
	@SrmLength(max = 100)
	private String fbk2;

	/** fbk3 */
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 7)
	@SrmLength(max = 100)
	private String fbk3;

	/** fbk4 */
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 8)
	@SrmLength(max = 100)
	private String fbk4;

	/** fbk5 */
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 9)
	@SrmLength(max = 100)
	private String fbk5;

	/** fbk6 */
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 10)
	@SrmLength(max = 100)
	private String fbk6;

	/** fbk7 */
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 11)
	@SrmLength(max = 100)
	private String fbk7;

	/** fbk8 */
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 12)
	@SrmLength(max = 100)
	private String fbk8;

	/** fbk9 */
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 13)
	@SrmLength(max = 100)
	private String fbk9;

	/** fbk10 */
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 14)
	@SrmLength(max = 100)
	private String fbk10;

	/** 扩展字段 */
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 15)
	@SrmLength(max = 100)
	private String extendField;



}
