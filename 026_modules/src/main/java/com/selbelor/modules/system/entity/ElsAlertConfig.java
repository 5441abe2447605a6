/*
 * Maps one row of the els_alert_config table through MyBatis-Plus, with each field bound to its
 * column by @TableField. A row holds an alert's identity and text, enable status, frequency, cron
 * expression and service, the flags and lists that pick who gets notified, two script texts, lead
 * days, a reminder time and five fbk columns. Lombok generates the accessors, and with
 * @Accessors(chain = true) each setter returns this, so setters can be chained. Because of
 * callSuper = false, equals and hashCode compare only the fields declared here and ignore every
 * BaseEntity field, so two rows with the same content but different ids count as equal.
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
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: els_alert_config
 */
@Data
@TableName("els_alert_config")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_alert_config对象", description = "预警")
public class ElsAlertConfig extends BaseEntity {
    /**
     * Under Java serialization this fixed value must match between the writer and the reader of an
     * instance; changing it makes earlier serialized copies fail with InvalidClassException.
     * Adding or removing fields doesn't require changing it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 预警编码
     */
    @ApiModelProperty(value = "预警编码", position = 2)
    @TableField(value = "alert_code")
    @SrmLength(max = 100)
	@KeyWord
	private String alertCode;
    /**
     * 预警名称
     */
	@ApiModelProperty(value = "预警名称", position = 3)
    @TableField(value = "alert_name")
    @SrmLength(max = 100,scopeTitle = "预警名称",scopeI18key = "i18n_field_alertName")
    @KeyWord
    private String alertName;

    /**
     * 预警描述
     */
    @ApiModelProperty(value = "预警描述", position = 4)
    @TableField(value = "alert_desc")
    @SrmLength(max = 1000,scopeTitle = "预警描述",scopeI18key = "i18n_field_alertDesc")
    @KeyWord
    private String alertDesc;

    /**
     * 启用状态
     */
    @ApiModelProperty(value = "启用状态", position = 5)
    @Dict(dicCode = "enableStatus")
    @SrmLength(max = 100)
    @TableField(value = "enable_status")
    private String enableStatus;

    /**
     * 预警参数
     */
    @ApiModelProperty(value = "预警参数", position = 6)
    @TableField(value = "alert_param")
    @SrmLength(max = 100,scopeTitle = "预警参数",scopeI18key = "i18n_field_UOsW_476a3cd0")
    private String alertParam;

    /**
     * 预警频率：1:次；2:天；3:周；4:月
     */
    @ApiModelProperty(value = "预警频率：1:次；2:天；3:周；4:月", position = 7)
    @Dict(dicCode = "alertFrequency")
    @SrmLength(max = 100)
    @TableField(value = "alert_frequency")
    private String alertFrequency;

    /**
     * cron表达式
     */
    @SrmLength(max = 100)
    @TableField(value = "cron_expression")
    private String cronExpression;

    /**
     * 预警服务
     */
    @ApiModelProperty(value = "预警服务", position = 8)
    @SrmLength(max = 100)
    @TableField(value = "alert_service")
    private String alertService;


    /**
     * 是否通知本方负责人
     */
    @ApiModelProperty(value = "是否通知本方负责人", position = 9)
    @SrmLength(max = 1)
    @TableField(value = "is_notice_principal")
    private String noticePrincipal;

    /**
     * 是否通知对方负责人
     */
    @ApiModelProperty(value = "是否通知对方负责人", position = 10)
    @SrmLength(max = 1)
    @TableField(value = "is_notice_to_principal")
    private String noticeToPrincipal;

    /**
     * 是否通知本方管理员
     */
    @ApiModelProperty(value = "是否通知本方管理员", position = 9)
    @SrmLength(max = 1)
    @TableField(value = "is_notice_admin")
    private String noticeAdmin;
    
    /**
     * 是否通知对方管理员
     */
    @ApiModelProperty(value = "是否通知对方管理员", position = 10)
    @SrmLength(max = 1)
    @TableField(value = "is_notice_to_admin")
    private String noticeToAdmin;
    
    /**
     * 是否通知本方创建人
     */
    @ApiModelProperty(value = "是否通知本方创建人", position = 9)
    @SrmLength(max = 1)
    @TableField(value = "is_notice_creater")
    private String noticeCreater;

    /**
     * 通知人
     */
    @ApiModelProperty(value = "通知人", position = 11)
    @SrmLength(max = 2000)
    @TableField(value = "notice_user")
    @Dict(dicCode = "id = '${noticeUser}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
    private String noticeUser;

    /**
     * 采购方通知对象
     */
    @TableField(value = "purchase_notice_obj")
    @ApiModelProperty(value = "采购方通知对象", position = 3)
    @SrmLength(max = 100)
    private String purchaseNoticeObj;

    /**
     * 供应方通知对象
     */
    @TableField(value = "sale_notice_obj")
    @ApiModelProperty(value = "供应方通知对象", position = 3)
    @SrmLength(max = 100)
    private String saleNoticeObj;

    /**
     * 通知角色
     */
    @ApiModelProperty(value = "通知角色", position = 12)
    @SrmLength(max = 2000)
    @TableField(value = "notice_role")
    private String noticeRole;
    
    /**
     * 通知职能人员
     */
    @ApiModelProperty(value = "通知职能人员", position = 11)
    @SrmLength(max = 2000)
    @TableField(value = "notice_to_function")
    private String noticeToFunction;
    
    /**
     * 采购人员脚本
     */
    @ApiModelProperty(value = "采购人员脚本", position = 11)
    @TableField(value = "pur_scenario")
    private String purScenario;
    
    /**
     * 销售人员脚本
     */
    @ApiModelProperty(value = "销售人员脚本", position = 12)
    @TableField(value = "sale_scenario")
    private String saleScenario;
    
    /**
     * 预警提前天
     */
    @ApiModelProperty(value = "预警提前天", position = 13)
    @SrmLength(max = 11)
    @TableField(value = "alert_days")
    private Integer alertDays;
    
    /**
     * 提醒时间
     */
    @ApiModelProperty(value = "提醒时间", position = 14)
    @SrmLength(max = 100)
    @TableField(value = "alert_time")
    private String alertTime;
    
    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 15)
    @SrmLength(max = 100)
    @TableField(value = "fbk1")
    private String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 16)
    @SrmLength(max = 100)
    @TableField(value = "fbk2")
    private String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 17)
    @SrmLength(max = 100)
    @TableField(value = "fbk3")
    private String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 18)
    @SrmLength(max = 100)
    @TableField(value = "fbk4")
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 19)
    @SrmLength(max = 100)
    @TableField(value = "fbk5")
    private String fbk5;


}
