/*
 * Maps one row of the els_alert_config table to a MyBatis-Plus entity that describes an alert: its
 * code, name, parameters, frequency, target service, who to notify, and how early and when it
 * fires. Lombok generates accessors whose setters return this, so calls can be chained. Because
 * equals and hashCode use only the fields declared here, two configs that differ only in inherited
 * BaseEntity fields compare equal. The Swagger position values set the order of these properties
 * in the API docs, starting at 2.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 预警配置
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_alert_config")
@ApiModel(value = "els_alert_config对象", description = "预警")
public class ElsAlertConfig extends BaseEntity {
	private static final long serialVersionUID = 1L;
    
	/**预警编码*/
	@ApiModelProperty(value = "预警编码", position = 2)
	@TableField("alert_code")
	private String alertCode;
	/**预警名称*/
	@ApiModelProperty(value = "预警名称", position = 3)
	@TableField("alert_name")
	private String alertName;
	/**预警描述*/
	@ApiModelProperty(value = "预警描述", position = 4)
	@TableField("alert_desc")
	private String alertDesc;
	/**启用状态*/
	@ApiModelProperty(value = "启用状态", position = 5)
	@TableField("enable_status")
	@Dict(dicCode = "enableStatus")
	private String enableStatus;
	/**预警参数*/
	@ApiModelProperty(value = "预警参数", position = 6)
	@TableField("alert_param")
	private String alertParam;
	/**预警频率：1:次；2:天；3:周；4:月*/
	@ApiModelProperty(value = "预警频率：1:次；2:天；3:周；4:月", position = 7)
	@TableField("alert_frequency")
	@Dict(dicCode = "alertFrequency")
	private String alertFrequency;
	/**预警服务*/
	@ApiModelProperty(value = "预警服务", position = 8)
	@TableField("alert_service")
	private String alertService;
	/**是否通知本方负责人*/
	@ApiModelProperty(value = "是否通知本方负责人", position = 9)
	@TableField("is_notice_principal")
	private String noticePrincipal;
	/**是否通知对方负责人*/
	@ApiModelProperty(value = "是否通知对方负责人", position = 10)
	@TableField("is_notice_to_principal")
	private String noticeToPrincipal;
	/**通知人*/
	@ApiModelProperty(value = "通知人", position = 11)
	@TableField("notice_user")
	private String noticeUser;
	/**通知角色*/
	@ApiModelProperty(value = "通知角色", position = 12)
	@TableField("notice_role")
	private String noticeRole;
	/**预警提前天*/
	@ApiModelProperty(value = "预警提前天", position = 13)
	@TableField("alert_days")
	private Integer alertDays;
	
	@ApiModelProperty(value = "提醒时间", position = 14)
	@TableField("alert_time")
	private String alertTime;
	
	/**
	 * fbk1 through fbk5 are plain String columns with the same names. Nothing in this class gives
	 * them a fixed meaning, and they take Swagger positions 15 to 19.
	 */
	@ApiModelProperty(value = "fbk1", position = 15)
	@TableField("fbk1")
    private String fbk1;
    
    @ApiModelProperty(value = "fbk2", position = 16)
    @TableField("fbk2")
    private String fbk2;
    
    @ApiModelProperty(value = "fbk3", position = 17)
    @TableField("fbk3")
    private String fbk3;
    
    @ApiModelProperty(value = "fbk4", position = 18)
    @TableField("fbk4")
    private String fbk4;
    
    @ApiModelProperty(value = "fbk5", position = 19)
    @TableField("fbk5")
    private String fbk5;
}
