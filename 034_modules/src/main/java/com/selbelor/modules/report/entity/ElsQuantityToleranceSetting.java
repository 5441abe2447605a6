/*
 * Holds one quantity tolerance row per supplier, mapped by MyBatis-Plus to
 * els_quantity_tolerance_setting and described for Swagger. The supplier account, name, ERP code
 * and account group identify the supplier, quantityTolerance carries the tolerance value, and six
 * string columns fbk1 to fbk6 follow, while inherited columns come from BaseHeadEntity.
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
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, chained setters that return this, and equals/hashCode over the fields
 * declared here only, so rows that differ only in inherited fields compare equal, and BigDecimal
 * fields are compared with BigDecimal.equals, where 1.0 and 1.00 differ.
 */
@Data
@EqualsAndHashCode(callSuper=false)
@Accessors(chain = true)
@TableName("els_quantity_tolerance_setting")
@ApiModel(value="els_quantity_tolerance_setting对象", description="绩效明细报表数量容差设置")
public class ElsQuantityToleranceSetting extends BaseHeadEntity {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "供应商账号", position = 2)
	@TableField("to_els_account")
	@KeyWord
	@SrmLength(max = 50)
	private String toElsAccount;

	@ApiModelProperty(value = "供应商名称", position = 3)
	@TableField("supplier_name")
	@KeyWord
	@SrmLength(max = 100)
	private String supplierName;

	@ApiModelProperty(value = "供应商ERP编码", position = 4)
	@TableField("supplier_code")
	@KeyWord
	@SrmLength(max = 50)
	private String supplierCode;

	@ApiModelProperty(value = "账户组", position = 5)
	@TableField("account_group")
	@Dict(dicCode = "srmAccountGroup")
	@SrmLength(max = 100, scopeTitle = "账户组", scopeI18key = "i18n_title_accountGroup")
	private String accountGroup;
	
	@ApiModelProperty(value = "数量容差", position = 6)
	@TableField("quantity_tolerance")
	@SrmLength(max = 12, scopeTitle = "数量容差", scopeI18key = "i18n_field_quantityTolerance")
	private BigDecimal quantityTolerance;
	
	@ApiModelProperty(value = "fbk1", position = 7)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	@ApiModelProperty(value = "fbk2", position = 8)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	@ApiModelProperty(value = "fbk3", position = 9)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	@ApiModelProperty(value = "fbk4", position = 10)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	@ApiModelProperty(value = "fbk5", position = 11)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	@ApiModelProperty(value = "fbk6", position = 12)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	
}
