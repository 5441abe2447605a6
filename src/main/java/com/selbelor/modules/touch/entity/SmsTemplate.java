package com.selbelor.modules.touch.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_sms_template
 */
@TableName("mcn_sms_template")
@ApiModel(value="mcn_sms_template对象", description="短信模板")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SmsTemplate extends BaseEntity {
	
	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;
	
	/**租户账号*/
	@ApiModelProperty(value = "租户账号", position = 2)
	@TableField(value="to_els_account")
	@KeyWord
	private java.lang.String toElsAccount;
	/**企业名称*/
	@ApiModelProperty(value = "企业名称", position = 3)
	@TableField(value="company_name")
	@KeyWord
	private java.lang.String companyName;
	/**短信类型*/
	@ApiModelProperty(value = "短信类型", position = 4)
	@TableField(value="sms_type")
	@Dict(dicCode = "smsType")
	private java.lang.String smsType;
	/**短信签名*/
	@ApiModelProperty(value = "短信签名", position = 5)
	@TableField(value="sms_sign")
	private java.lang.String smsSign;
	/**短信内容*/
	@ApiModelProperty(value = "短信内容", position = 6)
	@TableField(value="sms_content")
	private java.lang.String smsContent;
	/**短信尾缀*/
	@ApiModelProperty(value = "短信尾缀", position = 7)
	@TableField(value="sms_affix")
	@Dict(dicCode = "smsAffix")
	private java.lang.String smsAffix;
	/**短信模板*/
	@ApiModelProperty(value = "短信模板", position = 8)
	@TableField(value="sms_template")
	private java.lang.String smsTemplate;
	/**短信发送时段*/
	@ApiModelProperty(value = "短信发送时段", position = 9)
	@TableField(value="sms_time_section")
	@Dict(dicCode = "smsTimeSection")
	private java.lang.String smsTimeSection;
	/**短信模板状态*/
	@ApiModelProperty(value = "短信模板状态", position = 10)
	@TableField(value="template_status")
	@Dict(dicCode = "touchTerminalAuthStatus")
	private java.lang.String templateStatus;
	/**备注*/
	@ApiModelProperty(value = "备注", position = 11)
	@TableField(value="remark")
	private java.lang.String remark;
	/**创建人ID*/
	@ApiModelProperty(value = "创建人ID", position = 12)
	@TableField(value="create_by_id")
	private java.lang.String createById;
	/**修改人ID*/
	@ApiModelProperty(value = "修改人ID", position = 13)
	@TableField(value="update_by_id")
	private java.lang.String updateById;

}
