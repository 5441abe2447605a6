/*
 * Holds one row of the els_alert_config table as a MyBatis-Plus entity: each field is bound to its
 * column by @TableField, and Lombok @Data generates the getters, setters, equals, hashCode and
 * toString. Each field declares its own @SrmLength maximum, and purScenario and saleScenario are
 * the only fields without one. @Dict names a dictionary for enableStatus and alertFrequency, and
 * @KeyWord marks the code, name and description. The five notice flags are limited to one
 * character, alertDays is the only numeric field, and cronExpression carries no @Schema
 * description.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: els_alert_config对象
 */
@Data
@TableName("els_alert_config")
@Tag(name = "els_alert_config对象", description = "预警")
public class ElsAlertConfig extends BaseEntity {
 	 
	/**
	 * Java serialization compares this value when reading an object back, so changing it makes
	 * instances written under 1L fail to deserialize with an InvalidClassException. Adding or
	 * removing fields while keeping 1L still lets older data load, and any field absent from that
	 * data is left at its default value.
	 */
	private static final long serialVersionUID = 1L;
	
	/**预警编码*/
    @Schema(description = "预警编码")
    @TableField(value = "alert_code")
	@SrmLength(max = 100)
	@KeyWord
	private String alertCode;
	/**预警名称*/
    @Schema(description = "预警名称")
    @TableField(value = "alert_name")
	@SrmLength(max = 100,scopeTitle = "预警名称",scopeI18key = "i18n_field_alertName")
	@KeyWord
	private String alertName;
	/**预警描述*/
    @Schema(description = "预警描述")
    @TableField(value = "alert_desc")
	@SrmLength(max = 1000,scopeTitle = "预警描述",scopeI18key = "i18n_field_alertDesc")
	@KeyWord
	private String alertDesc;
	/**启用状态*/
    @Schema(description = "启用状态")
    @TableField(value = "enable_status")
    @Dict("enableStatus")
    @SrmLength(max = 100)
	private String enableStatus;
	/**预警参数*/
    @Schema(description = "预警参数")
    @TableField(value = "alert_param")
	@SrmLength(max = 100,scopeTitle = "预警参数",scopeI18key = "i18n_field_UOsW_476a3cd0")
	private String alertParam;
	/**预警频率：1:次；2:天；3:周；4:月*/
    @Schema(description = "预警频率：1:次；2:天；3:周；4:月")
    @TableField(value = "alert_frequency")
    @Dict("alertFrequency")
    @SrmLength(max = 100)
	private String alertFrequency;
	/**执行周期*/
    @SrmLength(max = 100)
	@TableField(value = "cron_expression")
	private String cronExpression;
	/**预警服务*/
    @Schema(description = "预警服务")
    @TableField(value = "alert_service")
    @SrmLength(max = 100)
	private String alertService;
	/**是否通知本方负责人*/
    @Schema(description = "是否通知本方负责人")
    @TableField(value = "is_notice_principal")
    @SrmLength(max = 1)
	private String noticePrincipal;
	/**是否通知对方负责人*/
    @Schema(description = "是否通知对方负责人")
    @TableField(value = "is_notice_to_principal")
    @SrmLength(max = 1)
	private String noticeToPrincipal;
	/**是否通知本方管理员*/
    @Schema(description = "是否通知本方管理员")
    @TableField(value = "is_notice_admin")
    @SrmLength(max = 1)
	private String noticeAdmin;
	/**是否通知对方管理员*/
    @Schema(description = "是否通知对方管理员")
    @TableField(value = "is_notice_to_admin")
    @SrmLength(max = 1)
	private String noticeToAdmin;
	/**是否通知本方创建人*/
    @Schema(description = "是否通知本方创建人")
    @TableField(value = "is_notice_creater")
    @SrmLength(max = 1)
	private String noticeCreater;
	/**通知人*/
    @Schema(description = "通知人")
    @TableField(value = "notice_user")
	@SrmLength(max = 2000)
	private String noticeUser;
	/**通知人名称*/
    @Schema(description = "通知人名称")
    @TableField(value = "notice_user_name")
	@SrmLength(max = 2000)
	private String noticeUserName;
	/**采购方通知对象*/
	@TableField(value = "purchase_notice_obj")
	@Schema(description = "采购方通知对象")
	@SrmLength(max = 100)
	private String purchaseNoticeObj;
	/**供应方通知对象*/
	@TableField(value = "sale_notice_obj")
	@Schema(description = "供应方通知对象")
	@SrmLength(max = 100)
	private String saleNoticeObj;
	/**通知角色*/
    @Schema(description = "通知角色")
    @TableField(value = "notice_role")
	@SrmLength(max = 2000)
	private String noticeRole;
	/**通知职能人员*/
    @Schema(description = "通知职能人员")
    @TableField(value = "notice_to_function")
	@SrmLength(max = 2000)
	private String noticeToFunction;
	/**采购人员脚本*/
    @Schema(description = "采购人员脚本")
    @TableField(value = "pur_scenario")
	private String purScenario;
	/**销售人员脚本*/
    @Schema(description = "销售人员脚本")
    @TableField(value = "sale_scenario")
	private String saleScenario;
	/**预警提前天*/
    @Schema(description = "预警提前天")
    @TableField(value = "alert_days")
    @SrmLength(max = 11)
	private Integer alertDays;
	/**提醒时间*/
    @Schema(description = "提醒时间")
    @TableField(value = "alert_time")
    @SrmLength(max = 100)
	private String alertTime;
	/**fbk1*/
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
}
