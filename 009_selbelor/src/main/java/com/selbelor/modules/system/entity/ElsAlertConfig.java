/*
 * Maps one alert configuration row of table els_alert_config to an object, with each field bound
 * to a column by @TableField; note that noticePrincipal and noticeToPrincipal are stored in
 * columns prefixed is_. The same fields feed spreadsheet import and export through @Excel, where
 * the name is the column header, and API documentation through @ApiModelProperty, ordered by
 * position from 2 upward. enableStatus and alertFrequency carry @Dict, so their stored codes are
 * resolved against the dictionaries enableStatus and alertFrequency; by its label, frequency code
 * 1 means once, 2 daily, 3 weekly and 4 monthly. Lombok generates accessors, and chained setters
 * return this, so calls such as setAlertCode(x).setAlertDays(3) can be strung together. Equality
 * and hash code compare only the fields declared here and ignore those inherited from BaseEntity.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 预警
 */
@Data
@TableName("els_alert_config")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_alert_config对象", description = "预警")
public class ElsAlertConfig extends BaseEntity {
    /**
     * Fixed at 1 so Java serialization does not compute a version from the class shape; adding or
     * removing fields keeps the same value, so older serialized copies still load and any new
     * fields come back null.
     */
    private static final long serialVersionUID = 1L;

    /**预警编码*/
    @Excel(name = "预警编码", width = 15)
    @ApiModelProperty(value = "预警编码", position = 2)
    @TableField("alert_code")
    private String alertCode;
    /**预警名称*/
    @Excel(name = "预警名称", width = 15)
    @ApiModelProperty(value = "预警名称", position = 3)
    @TableField("alert_name")
    private String alertName;
    /**描述*/
    @Excel(name = "预警描述", width = 15)
    @ApiModelProperty(value = "预警描述", position = 4)
    @TableField("alert_desc")
    private String alertDesc;
    /**启用状态*/
    @Excel(name = "启用状态", width = 15)
    @ApiModelProperty(value = "启用状态", position = 5)
    @TableField("enable_status")
    @Dict(dicCode = "enableStatus")
    private String enableStatus;
    /**预警参数*/
    @Excel(name = "预警参数", width = 15)
    @ApiModelProperty(value = "预警参数", position = 6)
    @TableField("alert_param")
    private String alertParam;
    /**预警频率*/
    @Excel(name = "预警频率：1:次；2:天；3:周；4:月", width = 15)
    @ApiModelProperty(value = "预警频率：1:次；2:天；3:周；4:月", position = 7)
    @TableField("alert_frequency")
    @Dict(dicCode = "alertFrequency")
    private String alertFrequency;
    /**预警服务*/
    @Excel(name = "预警服务", width = 15)
    @ApiModelProperty(value = "预警服务", position = 8)
    @TableField("alert_service")
    private String alertService;
    /**是否通知本方负责人*/
    @Excel(name = "是否通知本方负责人", width = 15)
    @ApiModelProperty(value = "是否通知本方负责人", position = 9)
    @TableField("is_notice_principal")
    private String noticePrincipal;

    /**是否通知对方负责人*/
    @Excel(name = "是否通知对方负责人", width = 15)
    @ApiModelProperty(value = "是否通知对方负责人", position = 10)
    @TableField("is_notice_to_principal")
    private String noticeToPrincipal;

    /**通知用户*/
    @Excel(name = "通知人", width = 15)
    @ApiModelProperty(value = "通知人", position = 11)
    @TableField("notice_user")
    private String noticeUser;
    /**通知角色*/
    @Excel(name = "通知角色", width = 15)
    @ApiModelProperty(value = "通知角色", position = 12)
    @TableField("notice_role")
    private String noticeRole;
    /**预警天数*/
    @Excel(name = "预警提前天", width = 15)
    @ApiModelProperty(value = "预警提前天", position = 13)
    @TableField("alert_days")
    private Integer alertDays;
    /**提醒时间*/
    @Excel(name = "提醒时间", width = 15)
    @ApiModelProperty(value = "提醒时间", position = 14)
    @TableField("alert_time")
    private String alertTime;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @ApiModelProperty(value = "fbk1", position = 15)
    @TableField(value = "fbk1")
    private String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @ApiModelProperty(value = "fbk2", position = 16)
    @TableField(value = "fbk2")
    private String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @ApiModelProperty(value = "fbk3", position = 17)
    @TableField(value = "fbk3")
    private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @ApiModelProperty(value = "fbk4", position = 18)
    @TableField(value = "fbk4")
    private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @ApiModelProperty(value = "fbk5", position = 19)
    @TableField(value = "fbk5")
    private String fbk5;

}
