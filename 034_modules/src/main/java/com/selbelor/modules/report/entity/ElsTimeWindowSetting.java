/*
 * Maps one row of table els_time_window_setting, a time window setting tied to a supplier, as a
 * MyBatis-Plus entity built on BaseHeadEntity. The supplier's account, name and ERP code are
 * marked @KeyWord. Account group and window type are coded values linked to the dictionaries
 * srmAccountGroup and srmRectificationWindowType through @Dict. The time window itself is a
 * BigDecimal, so it can hold fractions. A remark and six spare fbk string columns finish the
 * record, and @SrmLength puts a length cap on every mapped field.
 */
package com.selbelor.modules.report.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok makes getters, setters, equals, hashCode and toString, and chain = true makes each setter
 * return this, so new ElsTimeWindowSetting().setToElsAccount(a).setWindowType(t) builds a record
 * in one expression.
 */
@Data
@Accessors(chain = true)
@TableName("els_time_window_setting")
@ApiModel(value = "els_time_window_setting对象", description = "时间窗口设置")
public class ElsTimeWindowSetting extends BaseHeadEntity {
    private static final long serialVersionUID = 1L;
    /**
     * Every field starts out null; setters or MyBatis row mapping fill them in afterwards.
     */
    public ElsTimeWindowSetting() {

    }

    /**供应商账号*/
    @ApiModelProperty(value = "供应商账号", position = 2)
    @TableField(value = "to_els_account")
    @KeyWord
    @SrmLength(max = 50)
    private String toElsAccount;

    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 3)
    @TableField(value="supplier_name")
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;

    /**供应商ERP编码*/
    @ApiModelProperty(value = "供应商ERP编码", position = 4)
    @TableField(value = "supplier_code")
    @KeyWord
    @SrmLength(max = 50)
    private String supplierCode;

    /**账户组*/
    @ApiModelProperty(value = "账户组", position = 5)
    @TableField(value="account_group")
    @Dict(dicCode = "srmAccountGroup")
    @SrmLength(max = 100,scopeTitle = "账户组", scopeI18key = "i18n_title_accountGroup")
    private String accountGroup;

    /**窗口类型*/
    @ApiModelProperty(value = "窗口类型", position = 6)
    @TableField(value="window_type")
    @Dict(dicCode = "srmRectificationWindowType")
    @SrmLength(max = 100,scopeTitle = "窗口类型", scopeI18key = "i18n_field_windowType")
    private String windowType;

    /**时间窗口*/
    @ApiModelProperty(value = "时间窗口", position = 7)
    @TableField(value="time_window")
    @SrmLength(max = 12,scopeTitle = "时间窗口", scopeI18key = "i18n_field_timeWindow")
    private java.math.BigDecimal timeWindow;

    /**备注*/
    @ApiModelProperty(value = "备注", position = 8)
    @TableField(value="remark")
    @SrmLength(max = 1000,scopeTitle = "备注", scopeI18key = "i18n_field_qd_b34c1")
    private String remark;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 9)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 10)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 11)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 12)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 13)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 14)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

}
