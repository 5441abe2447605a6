/*
 * Maps one row of the els_time_window_setting table through MyBatis-Plus, with Lombok generating
 * the accessors, equals, hashCode and toString, and builds on BaseHeadEntity rather than the
 * BaseEntity used by the tolerance history record. A row links a supplier's account, name and ERP
 * code, all three marked with @KeyWord, to an account group and a window type. Those two are
 * translated through the srmAccountGroup and srmRectificationWindowType dictionaries. The window
 * length is a BigDecimal, and this entity has no field giving its unit. Remarks may be up to 1000
 * characters, and all six fbk columns here are plain strings capped at 100.
 */
package com.selbelor.modules.report.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: els_time_window_setting对象
 *
 */
@Data
@TableName("els_time_window_setting")
@Tag(name="els_time_window_setting对象", description="时间窗口设置")
public class ElsTimeWindowSetting extends BaseHeadEntity {
    /**
     * Java serialization checks this constant against serialized data, so altering it breaks the
     * reading of instances that were stored earlier.
     */
    private static final long serialVersionUID = 1L;

    /**供应商账号*/
    @KeyWord
    @Schema(description = "供应商账号")
    @TableField(value = "to_els_account")
	@SrmLength(max = 50)
    private String toElsAccount;
    /**供应商名称*/
    @KeyWord
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
	@SrmLength(max = 100)
    private String supplierName;
    /**供应商ERP编码*/
    @KeyWord
    @Schema(description = "供应商ERP编码")
    @TableField(value = "supplier_code")
	@SrmLength(max = 50)
    private String supplierCode;
    /**账户组*/
    @Dict("srmAccountGroup")
    @Schema(description = "账户组")
    @TableField(value = "account_group")
	@SrmLength(max = 100, scopeTitle = "账户组", scopeI18key = "i18n_title_accountGroup")
    private String accountGroup;
    /**窗口类型*/
    @Dict("srmRectificationWindowType")
    @Schema(description = "窗口类型")
    @TableField(value = "window_type")
	@SrmLength(max = 100, scopeTitle = "窗口类型", scopeI18key = "i18n_field_windowType")
    private String windowType;
    /**时间窗口*/
    @Schema(description = "时间窗口")
    @TableField(value = "time_window")
	@SrmLength(max = 12, scopeTitle = "时间窗口", scopeI18key = "i18n_field_timeWindow")
    private BigDecimal timeWindow;
    /**备注*/
    @Schema(description = "备注")
    @TableField(value = "remark")
	@SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_qd_b34c1")
    private String remark;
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
    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
	@SrmLength(max = 100)
    private String fbk6;
}
