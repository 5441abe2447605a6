/*
 * Maps one row of the els_time_tolerance_setting_his table through MyBatis-Plus, with Lombok
 * generating the accessors, equals, hashCode and toString. Each row ties a supplier, identified by
 * account, name and ERP code plus an account group, to an early tolerance and a late tolerance
 * held as BigDecimal, and to a time unit that is translated through the srmTimeUnit dictionary.
 * The fbk1 and fbk2 columns are Date values that serve as effective and expiry times, bound from
 * request strings and written to JSON as yyyy-MM-dd HH:mm:ss in GMT+8, while fbk3 holds a version
 * number as text. The window-setting entity uses the same fbk1 and fbk2 column names for String
 * fields, so code that copies values between the two must convert them.
 */
package com.selbelor.modules.report.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: els_time_tolerance_setting_his对象
 *
 */
@Data
@TableName("els_time_tolerance_setting_his")
@Tag(name="els_time_tolerance_setting_his对象", description="时间容差，历史表")
public class ElsTimeToleranceSettingHis extends BaseEntity {
    /**
     * Java serialization compares this fixed value with the one stored in the serialized data, so
     * changing it makes instances written before the change fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**供应商账号*/
    @Schema(description = "供应商账号")
    @TableField(value = "to_els_account")
	@SrmLength(max = 50)
    private String toElsAccount;
    /**供应商名称*/
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
	@SrmLength(max = 100)
    private String supplierName;
    /**供应商ERP编码*/
    @Schema(description = "供应商ERP编码")
    @TableField(value = "supplier_code")
	@SrmLength(max = 50)
    private String supplierCode;
    /**账户组*/
    @Schema(description = "账户组")
    @TableField(value = "account_group")
	@SrmLength(max = 100, scopeTitle = "账户组", scopeI18key = "i18n_title_accountGroup")
    private String accountGroup;
    /**提前差*/
    @Schema(description = "提前差")
    @TableField(value = "pre_time_tolerance")
	@SrmLength(max = 12, scopeTitle = "提前差", scopeI18key = "i18n_field_preTimeTolerance")
    private BigDecimal preTimeTolerance;
    /**延迟差*/
    @Schema(description = "延迟差")
    @TableField(value = "after_time_tolerance")
	@SrmLength(max = 12, scopeTitle = "延迟差", scopeI18key = "i18n_field_afterTimeTolerance")
    private BigDecimal afterTimeTolerance;
    /**时间判定单位 hour/day*/
    @Dict("srmTimeUnit")
    @Schema(description = "时间判定单位 hour/day")
    @TableField(value = "timeUnit")
	@SrmLength(max = 100, scopeTitle = "时间判定单位", scopeI18key = "i18n_field_timeUnit")
    private String timeUnit;
    /**生效时间*/
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "生效时间")
    @TableField(value = "fbk1")
    private Date fbk1;
    /**失效时间*/
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "失效时间")
    @TableField(value = "fbk2")
    private Date fbk2;
    /**版本号*/
    @Schema(description = "版本号")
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
