/*
 * Maps one row of the els_time_tolerance_setting_his table to a MyBatis-Plus entity, with each
 * field bound to a column through TableField. The fields hold a supplier's account, name, ERP code
 * and account group, along with early and late tolerances as BigDecimal and a time unit. Dict
 * links the time unit to the srmTimeUnit dictionary. Lombok generates the accessors, and its
 * setters return this so calls can be chained. The effective and expiry dates are stored in the
 * generic columns fbk1 and fbk2, and the version number is stored in fbk3. Both dates are read and
 * written as yyyy-MM-dd HH:mm:ss, and JSON uses GMT+8.
 */
package com.selbelor.modules.report.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: els_time_tolerance_setting_his
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_time_tolerance_setting_his")
@ApiModel(value = "els_time_tolerance_setting_his对象", description = "时间容差，历史表")
public class ElsTimeToleranceSettingHis extends BaseEntity {

    /**
     * Because EqualsAndHashCode sets callSuper to false, equals and hashCode compare only the
     * fields declared here and leave out every BaseEntity field. Two history rows with the same
     * values here are therefore equal even when their inherited fields differ.
     */
    private static final long serialVersionUID = 1L;


    /**供应商账号*/
	@ApiModelProperty(value = "供应商账号",position = 2)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
	private String toElsAccount;

    /**供应商名称*/
	@ApiModelProperty(value = "供应商名称",position = 3)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
	private String supplierName;
    /**供应商ERP编码*/
	@ApiModelProperty(value = "供应商ERP编码",position = 4)
    @TableField(value = "supplier_code")
    @SrmLength(max = 50)
	private String supplierCode;
    /**账户组*/
	@ApiModelProperty(value = "账户组",position = 5)
    @TableField(value = "account_group")
    @SrmLength(max = 100, scopeTitle = "账户组", scopeI18key = "i18n_title_accountGroup")
	private String accountGroup;
    /**提前差*/
	@ApiModelProperty(value = "提前差",position = 6)
    @TableField(value = "pre_time_tolerance")
    @SrmLength(max = 12, scopeTitle = "提前差", scopeI18key = "i18n_field_preTimeTolerance")
	private BigDecimal preTimeTolerance;
    /**延迟差*/
	@ApiModelProperty(value = "延迟差",position = 7)
    @TableField(value = "after_time_tolerance")
    @SrmLength(max = 12, scopeTitle = "延迟差", scopeI18key = "i18n_field_afterTimeTolerance")
	private BigDecimal afterTimeTolerance;
    /**时间判定单位，字典 hour/day  */
	@ApiModelProperty(value = "时间判定单位 hour/day",position = 8)
    @Dict(dicCode = "srmTimeUnit")
    @TableField(value = "timeUnit")
    @SrmLength(max = 100, scopeTitle = "时间判定单位", scopeI18key = "i18n_field_timeUnit")
	private String timeUnit;
    /**生效时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "生效时间",position = 9)
    @TableField(value = "fbk1")
	private Date fbk1;
    /**失效时间 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "失效时间",position = 10)
    @TableField(value = "fbk2")
	private Date fbk2;
    /**版本号*/
	@ApiModelProperty(value = "版本号",position = 11)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;
	/**
	 * A spare column with no business label, so the API title is the column name itself. It
	 * declares a maximum length of 100, the same as fbk3.
	 */
	@ApiModelProperty(value = "fbk4",position = 12)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;
	/**
	 * Another unlabelled spare column, declared the same way as fbk4.
	 */
	@ApiModelProperty(value = "fbk5",position = 13)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;
	/**
	 * The last spare column, also declared the same way as fbk4.
	 */
	@ApiModelProperty(value = "fbk6",position = 14)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
	private String fbk6;

}
